/*
 * Maps one row of hs_point for MyBatis-Plus: a pipe point or manhole with its location, cover
 * details, level alert settings, latest level readings and links to a drainage household and a
 * sewage plant. Unannotated fields take snake_case column names by default. createTime is filled
 * on insert, and deleted makes deletes soft.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 管点信息表
 */
@Data
@TableName("hs_point")
@ApiModel(value = "HsPoint对象", description = "管点信息表")
public class HsPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Point codes are what HsLine start and end points, HsManHoleData.pointCode and
     * HsRoadAPoint.pointCode hold.
     */
    @ApiModelProperty("编号")
    private String code;

    @ApiModelProperty("管线性质")
    private String netType;

    /**
     * The coordinates and the ground elevation are text, so they need parsing before any distance
     * or height calculation.
     */
    @ApiModelProperty("经度")
    private String x;

    @ApiModelProperty("纬度")
    private String y;

    @ApiModelProperty("地面高程")
    private String z;

    @ApiModelProperty("节点性质")
    private String nodeProperty;

    @ApiModelProperty("特征")
    private String feature;

    @ApiModelProperty("附属物")
    private String appendant;

    @ApiModelProperty("井盖类型")
    private String wellType;

    @ApiModelProperty("井盖尺寸")
    private String wellScale;

    @ApiModelProperty("井盖材质")
    private String wellTexture;

    @ApiModelProperty("井深")
    private String wellDeep;

    @ApiModelProperty("道路名")
    private String roadName;

    @ApiModelProperty("道路id")
    private Integer roadId;

    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("supermap二维点ID")
    private Integer gisId;

    /**
     * The threshold and the last levels are all text, so comparing them needs both sides parsed to
     * numbers.
     */
    @ApiModelProperty("液位预警阈值")
    private String levelThresholdValue;

    /**
     * 0 means alerts are enabled and 1 disabled.
     */
    @ApiModelProperty("是否开启预警 0启用 1停用")
    private Integer isOpenAlarm;

    @ApiModelProperty("最后液位数据时间")
    private LocalDateTime lastLevelTime;

    @ApiModelProperty("最后绝对液位值")
    private String lastAbsLevel;

    @ApiModelProperty("最后黄海液位值")
    private String lastHuangLevel;

    /**
     * A second threshold, kept apart from levelThresholdValue; nothing here sets an order between
     * the two.
     */
    @ApiModelProperty("满管预警阈值")
    private String fullAlertValue;

    /**
     * Both links are plain Integer ids with no foreign key declared here.
     */
    @ApiModelProperty("排水户id")
    private Integer drainageHouseholdId;

    @ApiModelProperty("污水处理厂id")
    private Integer sewageTreatmentId;

    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty("是否删除 0否1是")
    @TableLogic
    @TableField("is_deleted")
    private Integer deleted;
}
