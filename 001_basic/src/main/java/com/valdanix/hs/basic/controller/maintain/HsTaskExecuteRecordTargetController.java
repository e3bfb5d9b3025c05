package com.valdanix.hs.basic.controller.maintain;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务执行记录考核指标
 */
@RestController
@RequestMapping("/hsTaskExecuteRecordTarget")
public class HsTaskExecuteRecordTargetController {
}
