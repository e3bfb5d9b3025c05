/*
 * Maps one row of hs_line for MyBatis-Plus: a pipe segment with its geometry, material, flow
 * direction, alert thresholds, latest readings and attached files. Unannotated fields take
 * snake_case column names by default. health is not a column, createTime is filled on insert, and
 * deleted turns deletes into soft deletes.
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
 * 管段信息表
 */
@Data
@TableName("hs_line")
@ApiModel(value = "HsLine对象", description = "管段信息表")
public class HsLine implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * HsRoadALine and HsHealthValue refer to a segment through this code, not through the id.
     */
    @ApiModelProperty("编号")
    private String code;

    @ApiModelProperty("起点编号")
    private String startPoint;

    @ApiModelProperty("终点编号")
    private String endPoint;

    @ApiModelProperty("管线性质")
    private String netType;

    /**
     * Depths, elevations, diameter and length are all text, so any arithmetic on them needs
     * parsing first.
     */
    @ApiModelProperty("起点埋深")
    private String startDeep;

    @ApiModelProperty("终点埋深")
    private String endDeep;

    @ApiModelProperty("起点高程")
    private String startZ;

    @ApiModelProperty("终点高程")
    private String endZ;

    @ApiModelProperty("材质")
    private String lineTexture;

    @ApiModelProperty("埋设方式")
    private String layWay;

    @ApiModelProperty("管径")
    private String ds;

    @ApiModelProperty("线型")
    private String lineType;

    /**
     * Swagger gives 0 forward, 1 reverse and 2 both ways.
     */
    @ApiModelProperty("流向0正向1反向2双向")
    private Integer directionId;

    @ApiModelProperty("道路名")
    private String roadName;

    @ApiModelProperty("线长度")
    private String lineLength;

    @ApiModelProperty("道路id")
    private Integer roadId;

    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("supermap二维线ID")
    private Integer gisId;

    @ApiModelProperty("管龄")
    private Integer lineAge;

    /**
     * Both thresholds are text, like lastFull and lastFlow, so comparing a reading with a
     * threshold needs both parsed to numbers.
     */
    @ApiModelProperty("管段充溢度预警阈值")
    private String fullThresholdValue;

    @ApiModelProperty("管段流量预警阈值")
    private String flowThresholdValue;

    /**
     * 0 means alerts are enabled and 1 disabled, so a zero value turns alerts on.
     */
    @ApiModelProperty("是否开启预警 0启用 1停用")
    private Integer isOpenAlarm;

    /**
     * Each last reading has its own time column; nothing here updates a value and its time
     * together.
     */
    @ApiModelProperty("最后充溢度数据时间")
    private LocalDateTime lastFullTime;

    @ApiModelProperty("最后充溢度值")
    private String lastFull;

    @ApiModelProperty("最后流量数据时间")
    private LocalDateTime lastFlowTime;

    @ApiModelProperty("最后流量值")
    private String lastFlow;

    @ApiModelProperty("最后流速值")
    private String lastSpeed;

    /**
     * Holds HsFile ids separated by commas; "3,7,12", for example, split on commas gives three
     * ids.
     */
    @ApiModelProperty("文件ID集合，逗号隔开")
    private String fileIds;

    /**
     * exist = false keeps this field out of generated inserts, updates and selects, so it is null
     * after a query unless code sets it.
     */
    @ApiModelProperty("健康度")
    @TableField(exist = false)
    private String health;

    /**
     * FieldFill.INSERT lets the MyBatis-Plus fill handler supply the value on insert; updates do
     * not refill it.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty("是否删除 0否1是")
    @TableLogic
    @TableField("is_deleted")
    private Integer deleted;
}
