package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskTarget;

/**
 * <p>
 * 任务巡检对象中间表Mapper
 * </p>
 *
 */
public interface HsTaskTargetMapper extends BaseMapper<HsTaskTarget> {

}
