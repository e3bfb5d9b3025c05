/*
 * Maps one row of lq_sewage_treatment_plant, a sewage treatment plant, to a MyBatis-Plus entity.
 * It holds treatment level, methods, design scales, sludge handling, location and build date. It
 * has no logical-delete column, so MyBatis-Plus deletes on this entity remove rows physically.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 污水处理厂
 */
@Data
@TableName("lq_sewage_treatment_plant")
@ApiModel(value = "LqSewageTreatmentPlant对象", description = "污水处理厂")
public class LqSewageTreatmentPlant implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("污水厂编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("污水厂名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("污水处理级别")
    @TableField("deal_level")
    private String dealLevel;

    @ApiModelProperty("处理设施类型")
    @TableField("type")
    private String type;

    @ApiModelProperty("污水处理方法")
    @TableField("deal_method")
    private String dealMethod;

    /**
     * Code of the receiving water body, matched as a string value rather than a numeric id.
     */
    @ApiModelProperty("受纳水体编码")
    @TableField("river_code")
    private String riverCode;

    /**
     * Daily design scales for sewage, rain and sludge, each in cubic metres per day and stored as
     * text.
     */
    @ApiModelProperty("污水设计处理规模(m3/日)")
    @TableField("sewage_scale")
    private String sewageScale;

    @ApiModelProperty("雨水设计处理规模(m3/日)")
    @TableField("rain_scale")
    private String rainScale;

    @ApiModelProperty("污泥设计处理规模(m3/日)")
    @TableField("sludge_scale")
    private String sludgeScale;

    @ApiModelProperty("污泥处置方式")
    @TableField("sludge_deal_method")
    private String sludgeDealMethod;

    /**
     * Pump count is held as a string, so arithmetic on it needs parsing.
     */
    @ApiModelProperty("水泵台数")
    @TableField("water_pump_count")
    private String waterPumpCount;

    @ApiModelProperty("污水处理工艺")
    @TableField("sewage_deal_workmanship")
    private String sewageDealWorkmanship;

    @ApiModelProperty("污泥处理工艺")
    @TableField("sludge_deal_workmanship")
    private String sludgeDealWorkmanship;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    /**
     * Longitude and latitude are doubles here, unlike the BigDecimal coordinates on HsEvent.
     */
    @ApiModelProperty("经度")
    @TableField("longitude")
    private Double longitude;

    @ApiModelProperty("纬度")
    @TableField("latitude")
    private Double latitude;

    /**
     * Integer id of the related map feature, separate from the primary key.
     */
    @ApiModelProperty("gisId")
    @TableField("gis_id")
    private Integer gisId;

    /**
     * No fill strategy is set, so this holds whatever the caller assigns. It is a full date-time
     * even though only a date is described.
     */
    @ApiModelProperty("建成日期")
    @TableField("build_date")
    private LocalDateTime buildDate;
}
