/*
 * Maps one dictionary entry in hs_sys_dictionary. Entries form a tree through parentId, and
 * children repeat their parent's code, so every item of one dictionary shares a code and parentId
 * tells the header from its items. orderIndex orders siblings.
 */
package com.valdanix.hs.basic.dao.entity.sys;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统字典
 */
@Data
@TableName("hs_sys_dictionary")
@ApiModel(value = "HsSysDictionary对象", description = "系统字典")
public class HsSysDictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("字典名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("字典编码，子项与父项相同")
    @TableField("code")
    private String code;

    /**
     * Integer, so a header row can leave it null.
     */
    @ApiModelProperty("父级id")
    @TableField("parent_id")
    private Integer parentId;

    @ApiModelProperty("排序")
    @TableField("order_index")
    private Integer orderIndex;
}
