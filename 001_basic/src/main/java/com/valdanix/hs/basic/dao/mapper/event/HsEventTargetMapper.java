package com.valdanix.hs.basic.dao.mapper.event;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;

/**
 * <p>
 * 事件目标表 Mapper 接口
 * </p>
 *
 */
public interface HsEventTargetMapper extends BaseMapper<HsEventTarget> {

}
