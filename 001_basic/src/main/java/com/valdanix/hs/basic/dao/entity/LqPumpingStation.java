/*
 * Maps one row of lq_pumping_station, a pumping station, to a MyBatis-Plus entity. It holds water
 * levels, design capacities, forebay size, contact and ownership data, plus a pipe point link.
 * Most measurements are strings, while forebay length and width are doubles. Deletes are logical
 * through the deleted flag.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 泵站
 */
@Data
@TableName("lq_pumping_station")
@ApiModel(value = "LqPumpingStation对象", description = "泵站")
public class LqPumpingStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("泵站编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("泵站名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("类型")
    @TableField("type")
    private String type;

    /**
     * Control and warning water levels are both text, so checking a level against them needs
     * numeric parsing first.
     */
    @ApiModelProperty("控制水位")
    @TableField("control_water_level")
    private String controlWaterLevel;

    @ApiModelProperty("警戒水位")
    @TableField("warning_water_level")
    private String warningWaterLevel;

    /**
     * The pump count is a string column, so summing counts across stations needs parsing; "2" +
     * "3" concatenates to "23".
     */
    @ApiModelProperty("泵台数")
    @TableField("pump_table_count")
    private String pumpTableCount;

    /**
     * Design capacity in cubic metres per second, kept as text. The sewage capacity below uses the
     * same unit.
     */
    @ApiModelProperty("设计雨水排水能力(m3/s)")
    @TableField("rain_deal")
    private String rainDeal;

    @ApiModelProperty("设计污水排水能力(m3/s)")
    @TableField("sewage_deal")
    private String sewageDeal;

    /**
     * Forebay length and width are Double but depth is String. A volume such as 10.0 × 4.0 × 2.5 =
     * 100 m³ needs depth parsed before multiplying.
     */
    @ApiModelProperty("前池长")
    @TableField("forebay_length")
    private Double forebayLength;

    @ApiModelProperty("前池宽")
    @TableField("forebay_width")
    private Double forebayWidth;

    @ApiModelProperty("前池深")
    @TableField("forebay_depth")
    private String forebayDepth;

    @ApiModelProperty("进水池最高水位")
    @TableField("high_level_intake")
    private String highLevelIntake;

    @ApiModelProperty("出水池最高水位")
    @TableField("high_level_outtake")
    private String highLevelOuttake;

    @ApiModelProperty("设计暴雨重现期")
    @TableField("storm_period")
    private String stormPeriod;

    @ApiModelProperty("设施状态")
    @TableField("state")
    private String state;

    @ApiModelProperty("联系电话")
    @TableField("tel")
    private String tel;

    @ApiModelProperty("权属单位")
    @TableField("ownership_unit")
    private String ownershipUnit;

    @ApiModelProperty("探测单位")
    @TableField("detection_unit")
    private String detectionUnit;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    /**
     * Id of the associated pipe point, kept as a bare integer column.
     */
    @ApiModelProperty("关联管点id")
    @TableField("point_id")
    private Integer pointId;

    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
