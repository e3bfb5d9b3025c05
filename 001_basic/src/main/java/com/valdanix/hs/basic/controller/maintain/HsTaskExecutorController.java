package com.valdanix.hs.basic.controller.maintain;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务执行人(HsTaskExecutor)表控制层
 */
@RestController
@RequestMapping("/hsTaskExecutor")
public class HsTaskExecutorController {
}
