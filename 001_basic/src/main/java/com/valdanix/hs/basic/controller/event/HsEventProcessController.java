package com.valdanix.hs.basic.controller.event;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 事件流程 前端控制器
 */
@RestController
@RequestMapping("/hsEventProcess")
public class HsEventProcessController{
}
