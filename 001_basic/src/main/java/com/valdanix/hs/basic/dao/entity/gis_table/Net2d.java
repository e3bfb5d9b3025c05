/*
 * Maps one row of the net_2d table to a Java object through MyBatis-Plus, with Lombok generating
 * the accessors, both constructors and a builder, so rows can be read, inserted or updated without
 * hand-written mapping code.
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

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TableName("net_2d")
@ApiModel(value = "Net2d对象", description = "")
public class Net2d implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible edits, instead
     * of relying on a value computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the key is left null on insert and the database assigns it, and
     * MyBatis-Plus writes the generated value back into this field.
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

    /**
     * Geometry is held as plain text, so whatever format the column stores passes through without
     * conversion.
     */
    @TableField("SmGeometry")
    private String SmGeometry;


    @TableField("SmUserID")
    private Integer SmUserID;

    @TableField("SmEdgeID")
    private Integer SmEdgeID;

    @TableField("SmFNode")
    private Integer SmFNode;

    @TableField("SmTNode")
    private Integer SmTNode;

    @TableField("SmResistanceA")
    private Double SmResistanceA;

    @TableField("SmResistanceB")
    private Double SmResistanceB;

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
     * The field name is lower-case while the column is DS, so this annotation is what binds them.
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
     * Both time fields are kept as strings, so no date parsing or validation happens on read or
     * write.
     */
    @TableField("OverTime")
    private String OverTime;

    @TableField("CheckTime")
    private String CheckTime;

}
