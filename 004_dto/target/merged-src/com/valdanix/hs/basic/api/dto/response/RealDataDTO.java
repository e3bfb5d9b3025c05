package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 获取实时数据dto
 */
@Data
@ApiModel("数据dto")
public class RealDataDTO {
    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("时间")
    private LocalDateTime dataTime;
    /**
     * These three levels have no ApiModelProperty, so the docs list them undescribed. All readings
     * are strings, not numbers.
     */
    private String level;
    private String absLevel;
    private String huangLevel;
    @ApiModelProperty("氨氮")
    private String nh;
    @ApiModelProperty("总磷")
    private String p;
    @ApiModelProperty("cod")
    private String cod;
    @ApiModelProperty("ph值")
    private String ph;

}
