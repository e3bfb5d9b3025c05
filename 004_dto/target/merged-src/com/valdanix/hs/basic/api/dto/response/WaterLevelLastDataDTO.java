package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 液位数据实体类
 */
@Data
public class WaterLevelLastDataDTO {
    /**
     * 站点编码
     */
    @ApiModelProperty("站点编码")
    private String stationCode;

    /**
     * 因子名称
     */
    @ApiModelProperty("因子名称")
    private String factorCode;

    /**
     * 时间戳
     */
    @ApiModelProperty("时间戳")
    private Long longTime;

    private LocalDateTime localDateTime;

    /**
     * 值
     */
    @ApiModelProperty("值")
    private String value;
}
