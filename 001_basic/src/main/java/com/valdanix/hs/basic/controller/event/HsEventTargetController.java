package com.valdanix.hs.basic.controller.event;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 事件对象 前端控制器
 */
@RestController
@RequestMapping("/hsEventTarget")
public class HsEventTargetController{
}
