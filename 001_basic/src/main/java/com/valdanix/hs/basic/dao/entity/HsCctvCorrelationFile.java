/*
 * Maps one row of hs_cctv_correlation_file, which links an inspection report to a stored image or
 * video file by id.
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
 * 影像文件表
 */
@Data
@TableName("hs_cctv_correlation_file")
@ApiModel(value = "HsCctvCorrelationFile对象", description = "影像文件表")
public class HsCctvCorrelationFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("报告id")
    private Integer infoId;

    @ApiModelProperty("文件id")
    private Integer fileId;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("文件后缀")
    private String fileSuffix;
}
