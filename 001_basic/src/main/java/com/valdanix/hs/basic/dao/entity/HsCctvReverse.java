/*
 * Maps one row of hs_cctv_reverse: an inverted siphon found in an inspection report. It records
 * the river it passes under, the segment, the well bottoms, the height drop, and any silting and
 * leakage seen.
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
 * 倒虹管信息表
 */
@Data
@TableName("hs_cctv_reverse")
@ApiModel(value = "HsCctvReverse对象", description = "倒虹管信息表")
public class HsCctvReverse implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("报告id")
    private Integer infoId;

    @ApiModelProperty("河道名称")
    private String riverName;

    @ApiModelProperty("河道水质")
    private String riverQuality;

    @ApiModelProperty("倒虹管段")
    private String reverseLineCode;

    @ApiModelProperty("检查井落底情况")
    private String dropInfo;

    @ApiModelProperty("上下游管高差")
    private String upDownHeight;

    @ApiModelProperty("管道淤积情况")
    private String depositInfo;

    @ApiModelProperty("管道渗漏情况")
    private String leakageInfo;

    @ApiModelProperty("视频文件id")
    private Integer videoId;

    @ApiModelProperty("备注")
    private String remark;
}
