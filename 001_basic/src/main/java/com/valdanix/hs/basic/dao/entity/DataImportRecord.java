/*
 * Maps one row of data_import_record, which logs an uploaded file together with its data year,
 * surveying unit, remark and import counts.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 上传记录
 */
@Data
@TableName("data_import_record")
@ApiModel(value = "DataImportRecord对象", description = "上传记录")
public class DataImportRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("文件名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("数据年份")
    @TableField("data_year")
    private String dataYear;

    @ApiModelProperty("测量单位")
    @TableField("survey_unit")
    private String surveyUnit;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

    /**
     * The three counts are stored as given; nothing here makes imported plus abnormal add up to
     * the total.
     */
    @ApiModelProperty("总数")
    @TableField("total_count")
    private Integer totalCount;

    @ApiModelProperty("导入成功数")
    @TableField("imported_count")
    private Integer importedCount;

    @ApiModelProperty("异常数")
    @TableField("abnormal_count")
    private Integer abnormalCount;

    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
