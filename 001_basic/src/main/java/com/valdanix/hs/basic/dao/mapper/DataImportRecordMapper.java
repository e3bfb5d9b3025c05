package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.DataImportRecord;

/**
 * <p>
 * 上传记录表 Mapper 接口
 * </p>
 *
 */
public interface DataImportRecordMapper extends BaseMapper<DataImportRecord> {

}
