/*
 * Carries one timestamped set of readings as a response object. Lombok @Data generates its
 * accessors, equals, hashCode and toString, and the Swagger annotations describe it in the API
 * docs.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 数据dto
 * </p>
 *
 */
@Data
@ApiModel("数据dto")
public class RealDataDTO {

    @ApiModelProperty("id")
    private Integer id;
    /**
     * This and id are the only typed fields; every measurement below is a String, so callers must
     * parse the values.
     */
    @ApiModelProperty("时间")
    private LocalDateTime dataTime;

    /**
     * 液位
     */
    private String level;

    /**
     * This field has no Swagger description and no doc comment, so the API docs show only its
     * name.
     */
    private String absLevel;

    /**
     * 黄液位
     */
    private String huangLevel;

    /**
     * 氨氮
     */
    @ApiModelProperty("氨氮")
    private String nh;

    /**
     * 总磷
     */
    @ApiModelProperty("总磷")
    private String p;
    /**
     * cod
     */
    @ApiModelProperty("cod")
    private String cod;
    /**
     * ph值
     */
    @ApiModelProperty("ph值")
    private String ph;

    @ApiModelProperty("电导率")
    private String ddl;
}
