package com.valdanix.hs.basic.controller.maintain;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务执行记录问题表(HsTaskExecuteRecordIssue)表控制层
 */
@RestController
@RequestMapping("/hsTaskExecuteRecordIssue")
public class HsTaskExecuteRecordIssueController {
}
