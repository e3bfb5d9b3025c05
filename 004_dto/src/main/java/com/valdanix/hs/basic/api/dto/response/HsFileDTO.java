/*
 * Describes a stored file by its id, name, address and an integer type code.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class HsFileDTO {

    /**
     * EventProcessDTO and TaskExecutorRecordDTO hold lists of this type next to a comma-separated
     * fileId string.
     */
    @ApiModelProperty(value = "文件id")
    private Integer id;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "文件地址")
    private String address;

    @ApiModelProperty(value = "文件类型")
    private Integer fileType;
}
