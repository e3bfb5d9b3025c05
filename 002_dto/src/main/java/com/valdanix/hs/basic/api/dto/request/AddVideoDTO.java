/*
 * Request body for adding a video; only the name is marked required, and only in the Swagger docs.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AddVideoDTO {
	@ApiModelProperty("检测信息id")          private Long    monitorId;

	@ApiModelProperty(value = "视频名称", required = true)          private String  videoName;
	@ApiModelProperty("视频文件ID")                   private Long   videoId;
}
