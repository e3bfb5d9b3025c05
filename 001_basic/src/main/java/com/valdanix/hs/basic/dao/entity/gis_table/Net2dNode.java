/*
 * Maps one row of the net_2d_node table to a MyBatis-Plus entity, with each field bound to its
 * column by an explicit name. Lombok generates accessors, equals and hashCode over these fields, a
 * builder, and no-arg and all-args constructors.
 */
package com.valdanix.hs.basic.dao.entity.gis_table;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@TableName("net_2d_node")
@ApiModel(value = "Net2dNode对象", description = "")
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class Net2dNode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO leaves the key to the database's auto-increment, so a new row should be inserted with
     * SmID left null.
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

    @TableField("SmNodeID")
    private Integer SmNodeID;

    @TableField("NetType")
    private String NetType;

    @TableField("PointType")
    private String PointType;

    @TableField("Feature")
    private String Feature;

    @TableField("Appdant")
    private String Appdant;

    /**
     * Lowercase field names make Lombok generate getX and getY, while the explicit column names
     * keep them mapped to X and Y.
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

    /**
     * LocalDateTime carries no zone, so OverTime and CheckTime hold the local time the column
     * stores.
     */
    @TableField("OverTime")
    private LocalDateTime OverTime;

    @TableField("CheckTime")
    private LocalDateTime CheckTime;

    @TableField("Code")
    private String Code;

    @TableField("WellHigh")
    private Double WellHigh;

}
