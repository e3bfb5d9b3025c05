package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * 井的相关数据统计表传输类
 */
@Data
@ToString
@EqualsAndHashCode
public class ManHoleDayDTO {


    private Long id;
    @ApiModelProperty("窨井id")
    private Long manHoleId;

    @ApiModelProperty("窨井编码")
    private String manHoleCode;

    /**
     * 窨井平均值
     */
    @ApiModelProperty("窨井平均值")
    private Double avgValue;

    @ApiModelProperty("imei")
    private String manHoleImei;

    @ApiModelProperty("统计时间")
    private LocalDateTime stcTime;

}
