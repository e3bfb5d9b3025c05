/*
 * Maps one row of hs_file for MyBatis-Plus: a stored file's name, address and kind, and its two
 * identifiers in a file service, with Lombok accessors.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 文件地址
 */
@Data
@TableName("hs_file")
@ApiModel(value = "HsFile对象", description = "文件地址")
public class HsFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("文件名称")
    @TableField("file_name")
    private String fileName;

    @ApiModelProperty("文件地址")
    @TableField("address")
    private String address;

    /**
     * Swagger gives 1 attachment, 2 image and 3 video; nothing here checks the code.
     */
    @ApiModelProperty("文件类型 1附件 2图片 3视频")
    @TableField("file_type")
    private Integer fileType;

    /**
     * The file service fid and the file service record id are kept as separate text columns.
     */
    @ApiModelProperty("文件服务fid")
    @TableField("file_dfs_fid")
    private String fileDfsFid;

    @ApiModelProperty("文件服务记录id")
    @TableField("file_dfs_id")
    private String fileDfsId;
}
