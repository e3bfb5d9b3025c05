/*
 * Maps one row of the event table, a reported incident, to a MyBatis-Plus entity. It carries
 * timing, classification codes, location, draft or published state, processing status and closure
 * time. Attachments and targets are kept in separate link tables keyed by this id. Audit times and
 * the delete flag are filled on write by a fill handler.
 */
package com.valdanix.hs.basic.dao.entity.event;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@TableName("event")
@ApiModel(value = "HsEvent对象", description = "事件表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Id of a related record. Which table it points to is not fixed by this entity.
     */
    @ApiModelProperty("关联id")
    @TableField("relation_id")
    private Integer relationId;

    @ApiModelProperty("事件名称")
    @TableField("name")
    private String name;

    /**
     * Occurrence time and disposal deadline are both caller-set; nothing here checks that the
     * deadline falls after the occurrence.
     */
    @ApiModelProperty("事发时间")
    @TableField("occur_time")
    private LocalDateTime occurTime;

    @ApiModelProperty("处置时限")
    @TableField("limit_time")
    private LocalDateTime limitTime;

    @ApiModelProperty("事件来源类型")
    @TableField("source_type")
    private Integer sourceType;

    @ApiModelProperty("事件类型")
    @TableField("type")
    private Integer type;

    @ApiModelProperty("事件等级")
    @TableField("level")
    private Integer level;

    @ApiModelProperty("上报人id")
    @TableField("reporter_id")
    private Integer reporterId;

    @ApiModelProperty("道路id")
    @TableField("road_id")
    private Integer roadId;

    /**
     * District id is a String while roadId is an Integer, so the two are matched with different
     * types.
     */
    @ApiModelProperty("片区id")
    @TableField("district_id")
    private String districtId;

    /**
     * Event-level target type code. Individual targets are listed in event_target with their own
     * type.
     */
    @ApiModelProperty("目标类型")
    @TableField("target_type")
    private Integer targetType;

    @ApiModelProperty("事发地点")
    @TableField("address")
    private String address;

    @ApiModelProperty("内容")
    @TableField("content")
    private String content;

    /**
     * Draft flag: 0 is a saved draft and 1 is published. It is kept apart from status.
     */
    @ApiModelProperty("事件暂存状态：0->暂存；1->已发布")
    @TableField("publish_status")
    private Integer publishStatus;

    /**
     * Lifecycle code: 0 awaiting submission, 1 in progress, 2 completed, 3 withdrawn.
     */
    @ApiModelProperty("事件状态:0->待提交，1->处置中,2->已完成,3->已撤销")
    @TableField("status")
    private Integer status;

    /**
     * Timeliness code: 0 on time, 1 overdue. It is a stored column, not computed from limitTime
     * here.
     */
    @ApiModelProperty("时效状态:0->正常，1->超时")
    @TableField("time_status")
    private Integer timeStatus;

    /**
     * Coordinates use BigDecimal, so decimal degrees keep their exact scale, with no
     * floating-point rounding.
     */
    @ApiModelProperty("经度")
    @TableField("longitude")
    private BigDecimal longitude;

    @ApiModelProperty("纬度")
    @TableField("latitude")
    private BigDecimal latitude;

    /**
     * Attachment reference held as a String, whereas event_attachment stores each file id as an
     * Integer.
     */
    @ApiModelProperty("附件id")
    @TableField("file_id")
    private String fileId;

    /**
     * Closure time is set by the caller, for example when the status moves to completed. It has no
     * fill strategy.
     */
    @ApiModelProperty("结案时间")
    @TableField("close_time")
    private LocalDateTime closeTime;

    /**
     * Filled by the MyBatis-Plus fill handler on insert; updateTime is also refilled on each
     * update.
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Logical delete: MyBatis-Plus deletes become updates of is_deleted, and its generated queries
     * exclude deleted rows. Set on insert by the fill handler.
     */
    @TableField(value = "is_deleted", fill = FieldFill.INSERT)
    @TableLogic
    private Boolean deleted;

}
