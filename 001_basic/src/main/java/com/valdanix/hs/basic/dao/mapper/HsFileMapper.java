package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsFile;

/**
 * <p>
 * 文件地址表数据库操作层
 * </p>
 */
public interface HsFileMapper extends BaseMapper<HsFile> {

}
