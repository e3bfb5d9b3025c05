/*
 * Maps a role group in hs_sys_role_group, a named bucket that HsSysRole rows point to through
 * roleGroupId; it holds only an auto-increment id and a name, with Lombok accessors.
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
 * 角色组
 */
@Data
@TableName("hs_sys_role_group")
@ApiModel(value = "HsSysRoleGroup对象", description = "角色组")
public class HsSysRoleGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("角色组名称")
    @TableField("name")
    private String name;
}
