package com.valdanix.hs.basic.controller.message;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息接收人(HsMessageReceiver)表控制层
 */
@RestController
@RequestMapping("/hsMessageReceiver")
public class HsMessageReceiverController {
}
