/*
 * Reports a district's patrol status as a numeric code plus its display name.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DistrictTaskRecord {

    @ApiModelProperty(value = "片区id")
    private Integer id;

    /**
     * Both status fields are set independently; no code in this class derives statusName from
     * status.
     */
    @ApiModelProperty(value = "巡查状态 0执行中 1已结束")
    private Integer status;

    @ApiModelProperty(value = "巡查状态名称")
    private String statusName;
}
