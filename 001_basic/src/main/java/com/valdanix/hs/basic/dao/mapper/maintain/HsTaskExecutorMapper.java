package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecutor;

/**
 * <p>
 * 任务执行人中间表mapper
 * </p>
 *
 */
public interface HsTaskExecutorMapper extends BaseMapper<HsTaskExecutor> {

}
