/*
 * Maps one row of hs_cctv_videos: one inspection video for a pipe segment, with its score, defects
 * and grade, tied to the report by monitorInfoId.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * cctv检测视频表
 */
@Data
@TableName("hs_cctv_videos")
@ApiModel(value = "HsCctvVideos对象", description = "cctv检测视频表")
public class HsCctvVideos implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("cctv检测基础信息id")
    private Integer monitorInfoId;

    @ApiModelProperty("视频名称")
    private String videoName;

    @ApiModelProperty("管线编号")
    private String lineCode;

    /**
     * Score, defects and grade are all text, and the defects are held in a single string rather
     * than as rows of their own.
     */
    @ApiModelProperty("分值")
    private String score;

    @ApiModelProperty("缺陷")
    private String defects;

    @ApiModelProperty("等级")
    private String level;

    @ApiModelProperty("文件ID")
    private Integer fileId;
}
