/*
 * MyBatis-Plus entity for rows of the wy_line_3d table: each field is bound to its column by the
 * explicit annotation name, and Lombok generates accessors, a builder and both constructors.
 * Instances carry no logic, so any checks on depths, heights or codes must happen in the code that
 * reads or writes them.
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

/**
 * Equality and hash code use only the fields declared here, so two instances with the same values
 * are equal regardless of identity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("wy_line_3d")
@ApiModel(value="WyLine3d对象", description="")
public class WyLine3d implements Serializable {

    /**
     * Keeping this constant fixed keeps previously serialized instances readable after the class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert, so builders of new rows should leave it null.
     */
    @TableId(value = "SmID", type = IdType.AUTO)
    private Integer SmID;

    @TableField("SmKey")
    private Integer SmKey;

    @TableField("SmSdriW")
    private Double SmSdriW;

    @TableField("SmSdriN")
    private Double SmSdriN;

    @TableField("SmSdriE")
    private Double SmSdriE;

    @TableField("SmSdriS")
    private Double SmSdriS;

    @TableField("SmGranule")
    private Double SmGranule;

    @TableField("SmGeometry")
    private String SmGeometry;

    @TableField("SmUserID")
    private Integer SmUserID;

    @TableField("SmLibTileID")
    private Long SmLibTileID;

    @TableField("SmLength")
    private Double SmLength;

    @TableField("SmTopoError")
    private Integer SmTopoError;

    @TableField("Code")
    private String Code;

    @TableField("NetType")
    private String NetType;

    @TableField("StartCode")
    private String StartCode;

    @TableField("EndCode")
    private String EndCode;

    @TableField("StartDeep")
    private Double StartDeep;

    @TableField("EndDeep")
    private Double EndDeep;

    @TableField("StartHigh")
    private Double StartHigh;

    @TableField("EndHigh")
    private Double EndHigh;

    @TableField("Material")
    private String Material;

    @TableField("DType")
    private String DType;

    /**
     * The Java name is lowercase while the column is DS, so the annotation alone decides the
     * mapping, and Lombok exposes it as getDs and setDs.
     */
    @TableField("DS")
    private String ds;

    @TableField("Direction")
    private Integer Direction;

    @TableField("Road")
    private String Road;

    @TableField("Length")
    private Double Length;

    @TableField("Remark")
    private String Remark;

    /**
     * Both time columns are kept as plain strings, with no parsing or format check here.
     */
    @TableField("OverTime")
    private String OverTime;

    @TableField("CheckTime")
    private String CheckTime;

}
