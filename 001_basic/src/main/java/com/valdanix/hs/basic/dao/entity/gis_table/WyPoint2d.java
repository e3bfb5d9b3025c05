/*
 * Maps one row of the wy_point_2d table to a MyBatis-Plus entity, with Lombok generating its
 * accessors, equals, hashCode, toString, builder and constructors, and Swagger describing it as an
 * API model.
 */
package com.valdanix.hs.basic.dao.entity.gis_table;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@Builder
@TableName("wy_point_2d")
@ApiModel(value="WyPoint2d对象", description="")
@NoArgsConstructor
@AllArgsConstructor
public class WyPoint2d implements Serializable {

    /**
     * A fixed version ID keeps serialized instances readable after field changes unless it is
     * bumped deliberately.
     */
    private static final long serialVersionUID = 1L;

    /**
     * AUTO makes the database assign this key on insert when it is null.
     */
    @TableId(value = "SmID", type = IdType.AUTO)
    private Integer SmID;

    @TableField("SmX")
    private Double SmX;

    @TableField("SmY")
    private Double SmY;

    @TableField("SmLibTileID")
    private Long SmLibTileID;

    @TableField("SmUserID")
    private Integer SmUserID;

    @TableField("NetType")
    private String NetType;

    @TableField("PointType")
    private String PointType;

    @TableField("Feature")
    private String Feature;

    /**
     * The lowercase field name yields the accessor getAppdant while the column stays Appdant.
     */
    @TableField("Appdant")
    private String appdant;

    /**
     * Lowercase x and y give getX and getY, distinct from getSmX and getSmY.
     */
    @TableField("X")
    private Double x;

    @TableField("Y")
    private Double y;

    @TableField("SurfHigh")
    private Double SurfHigh;

    @TableField("WellDeep")
    private Double WellDeep;

    @TableField("WellType")
    private String WellType;

    @TableField("WellScale")
    private String WellScale;

    @TableField("WellMateri")
    private String WellMateri;

    @TableField("PointSymbo")
    private Double PointSymbo;

    @TableField("Road")
    private String Road;

    @TableField("Remark")
    private String Remark;

    @TableField("OverTime")
    private LocalDateTime OverTime;

    @TableField("CheckTime")
    private LocalDateTime CheckTime;

    @TableField("Code")
    private String Code;

    @TableField("WellHigh")
    private Double WellHigh;

    @TableField("Color")
    private String Color;

    @TableField("IsCheck")
    @ApiModelProperty("是否检查井  0不是 1是")
    private Integer IsCheck;

}
