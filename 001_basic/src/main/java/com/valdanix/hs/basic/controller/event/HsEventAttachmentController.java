/*
 * Exposes one POST endpoint that takes a multipart file, passes it to the injected attachment
 * service, and returns what the service gives back inside a success Result.
 */
package com.valdanix.hs.basic.controller.event;

import com.valdanix.hs.basic.service.event.HsEventAttachmentService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 事件附件 前端控制器
 */
@Api(tags = "事件附件")
@RestController
@RequestMapping("/hsEventAttachment")
public class HsEventAttachmentController{

	@Resource
	private HsEventAttachmentService hsEventAttachmentService;
	
	@PostMapping("/upload")
	@ApiOperation(value="文件上传")
	public Result upload(MultipartFile file) {
		// The response is marked successful whenever the service returns normally, so any upload
		// failure has to surface as an exception from the service.
		return Result.success("文件上传成功",hsEventAttachmentService.upload(file));
	}
}
