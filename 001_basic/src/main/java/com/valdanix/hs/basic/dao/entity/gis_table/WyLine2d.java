/*
 * Maps one row of the wy_line_2d table to a Java object for MyBatis-Plus, with each field tied to
 * its column by the name in its annotation. Lombok generates the getters, setters,
 * equals/hashCode, builder and both constructors, and Swagger annotations describe the type in the
 * API docs.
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

/**
 * The builder calls the all-args constructor, and MyBatis-Plus creates rows through the no-args
 * one, so none of these three annotations can be dropped alone.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("wy_line_2d")
@ApiModel(value = "WyLine2d对象", description = "")
public class WyLine2d implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits;
     * changing it breaks deserializing older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns this key on insert, so leave it null when inserting
     * and read it back afterwards.
     */
    @TableId(value = "SmID", type = IdType.AUTO)
    private Integer SmID;

    /**
     * Column names are given explicitly because the default camel-to-underscore mapping would turn
     * SmKey into sm_key.
     */
    @TableField("SmKey")
    private Integer SmKey;

    /**
     * Wrapper types such as Double let a NULL column stay null instead of becoming 0.
     */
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

    @TableField("SmUserID")
    private Integer SmUserID;

    @TableField("SmLibTileID")
    private Long SmLibTileID;

    /**
     * SmLength is a separate column from Length further down.
     */
    @TableField("SmLength")
    private Double SmLength;

    /**
     * 拓扑错误
     */
    @TableField("SmTopoError")
    private Integer SmTopoError;

    /**
     * 地标信息
     */
    @TableField("Code")
    private String Code;

    /**
     * 管网类型
     */
    @TableField("NetType")
    private String NetType;

    /**
     * 起始点地标信息
     */
    @TableField("StartCode")
    private String StartCode;

    /**
     * 结点地标信息
     */
    @TableField("EndCode")
    private String EndCode;

    /**
     * 起始点底标深度
     */
    @TableField("StartDeep")
    private Double StartDeep;

    /**
     * 终点底标深度
     */
    @TableField("EndDeep")
    private Double EndDeep;

    /**
     * 起始点管内底高
     */
    @TableField("StartHigh")
    private Double StartHigh;

    /**
     * 终点管内底高
     */
    @TableField("EndHigh")
    private Double EndHigh;

    /**
     * 管材
     */
    @TableField("Material")
    private String Material;

    /**
     * 管径或宽*高
     */
    @TableField("DType")
    private Integer DType;

    /**
     * 埋设方式|供气方式|出土段类型
     */
    @TableField("DS")
    private String ds;

    /**
     * 流向
     */
    @TableField("Direction")
    private Integer Direction;

    /**
     * 所在道路
     */
    @TableField("Road")
    private String Road;

    /**
     * 管线长度
     */
    @TableField("Length")
    private Double Length;

    /**
     * 备注
     */
    @TableField("Remark")
    private String Remark;

    /**
     * 过期时间
     */
    @TableField("OverTime")
    private LocalDateTime OverTime;

    /**
     * 核实时间
     */
    @TableField("CheckTime")
    private LocalDateTime CheckTime;

    /**
     * 颜色
     */
    @TableField("Color")
    private String Color;

    /**
     * 管道质量(CCTV检测)
     */
    @TableField("CctvAssessLevel")
    private Integer CctvAssessLevel;

    /**
     * With a Boolean wrapper, Lombok names the getter getHasFlowDevice, not isHasFlowDevice.
     */
    @ApiModelProperty(value = "是否有流量设备  1是0不是")
    @TableField("has_flow_device")
    private Boolean hasFlowDevice;
}
