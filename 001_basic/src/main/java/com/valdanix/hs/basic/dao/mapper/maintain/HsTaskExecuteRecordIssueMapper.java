package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordIssue;

/**
 * <p>
 * 任务执行记录问题项中间表mapper
 * </p>
 *
 */
public interface HsTaskExecuteRecordIssueMapper extends BaseMapper<HsTaskExecuteRecordIssue> {

}
