package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordTarget;

/**
 * <p>
 * 任务执行记录巡检对象中间表mapper
 * </p>
 *
 */
public interface HsTaskExecuteRecordTargetMapper extends BaseMapper<HsTaskExecuteRecordTarget> {

}
