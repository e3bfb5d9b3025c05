package com.valdanix.hs.basic.dao.mapper.event;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.event.HsEventProcess;

/**
 * <p>
 * 事件处理表 Mapper 接口
 * </p>
 *
 */
public interface HsEventProcessMapper extends BaseMapper<HsEventProcess> {

}
