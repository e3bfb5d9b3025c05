/*
 * Links an event to one target, a pipeline or a manhole, identified by its code.
 */
package com.valdanix.hs.basic.api.dto.response.event;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 事件对象DTO
 */
@Data
@ApiModel(value = "EventTargetDTO", description = "事件对象DTO")
public class EventTargetDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("事件id")
    private Integer eventId;

    /**
     * 0 means pipeline and 1 means manhole; per its description, saving takes this value from the
     * event's own target type, not from this field.
     */
    @ApiModelProperty("目标类型:0-管线，1-窨井（保存时取事件的目标类型）")
    private Integer targetType;

    @ApiModelProperty("目标编号")
    private String targetCode;
}
