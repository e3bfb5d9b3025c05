package com.valdanix.hs.basic.controller.maintain;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务指标关联表(HsTaskTarget)表控制层
 */
@RestController
@RequestMapping("/hsTaskTarget")
public class HsTaskTargetController {
}
