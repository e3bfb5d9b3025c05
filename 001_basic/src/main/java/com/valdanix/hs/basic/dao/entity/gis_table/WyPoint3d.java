/*
 * Maps one row of the wy_point_3d table to a MyBatis-Plus entity. Each field names its column
 * explicitly, and Lombok generates accessors, equals/hashCode, a builder and both constructors.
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
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("wy_point_3d")
@ApiModel(value="WyPoint3d对象", description="")
public class WyPoint3d implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID=1L;

    /**
     * With IdType.AUTO the database assigns the key on insert, so leave it null when inserting;
     * MyBatis-Plus writes the generated key back into this field.
     */
    @TableId(value = "SmID", type = IdType.AUTO)
    private Integer SmID;

    @TableField("SmKey")
    private Integer SmKey;

    @TableField("SmX")
    private Double SmX;

    @TableField("SmY")
    private Double SmY;

    @TableField("SmZ")
    private Double SmZ;

    @TableField("SmUserID")
    private Integer SmUserID;

    @TableField("NetType")
    private String NetType;

    @TableField("PointType")
    private String PointType;

    @TableField("Feature")
    private String Feature;

    @TableField("Appdant")
    private String Appdant;

    /**
     * Unlike the other fields, x and y are lowercase, so Lombok generates getX/setX; the
     * annotation still binds them to the X and Y columns.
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
     * LocalDateTime stores no zone or offset.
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
