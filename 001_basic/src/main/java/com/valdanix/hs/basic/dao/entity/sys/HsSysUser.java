/*
 * Maps a user in hs_sys_user and also serves as the Spring Security UserDetails principal. Column
 * fields come from the table. roles, organizationType and unitId are not columns and stay null
 * until filled outside the mapper, so authorities depend on roles being loaded first. Authorities
 * are the role names. The account-expiry, lock and credential-expiry checks always pass, and only
 * status 0 disables the user.
 */
package com.valdanix.hs.basic.dao.entity.sys;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 系统用户，也是 Spring Security 的登录主体
 */
@Data
@TableName("hs_sys_user")
@ApiModel(value = "HsSysUser对象", description = "系统用户")
public class HsSysUser implements UserDetails {

    /**
     * UserDetails extends Serializable, so this id applies even though the class does not list
     * Serializable itself.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("账号")
    @TableField("user_name")
    private String userName;

    /**
     * Lombok's getPassword fulfils UserDetails.getPassword, so Spring Security's password encoder
     * compares the raw login input against this stored hash.
     */
    @ApiModelProperty("密码（BCrypt）")
    @TableField("password")
    private String password;

    @ApiModelProperty("真实姓名")
    @TableField("real_name")
    private String realName;

    @ApiModelProperty("联系方式（手机号）")
    @TableField("contact")
    private String contact;

    @ApiModelProperty("职务")
    @TableField("duty")
    private String duty;

    @ApiModelProperty("性别")
    @TableField("sex")
    private String sex;

    @ApiModelProperty("所属组织id")
    @TableField("organization_id")
    private Integer organizationId;

    @ApiModelProperty("排序")
    @TableField("order_index")
    private Integer orderIndex;

    @ApiModelProperty("状态：0-停用，1-启用")
    @TableField("status")
    private Integer status;

    /**
     * FieldFill.INSERT lets a MyBatis-Plus MetaObjectHandler set this value when the row is
     * inserted; updates leave it alone.
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Not a column; it stays null until loaded, and getAuthorities reads it.
     */
    @ApiModelProperty("角色（登录时查出）")
    @TableField(exist = false)
    private List<HsSysRole> roles;

    @ApiModelProperty("所属组织类型（登录时查出）")
    @TableField(exist = false)
    private Integer organizationType;

    @ApiModelProperty("所属单位（顶级组织）id（登录时设置）")
    @TableField(exist = false)
    private Integer unitId;

    /**
     * Lombok skips getUserName because of getUsername, so both are written out: bean copies to
     * and from the DTOs use userName, Spring Security uses username.
     */
    public String getUserName() {
        // Returns the same field as getUsername.
        return userName;
    }

    @Override
    public String getUsername() {
        return userName;
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // A user read straight from the table has no roles, so this returns an empty list rather
        // than null to Spring Security.
        if (null == roles) {
            return Collections.emptyList();
        }
        // Each role name becomes one authority as it is, with no ROLE_ prefix added, so hasRole
        // checks, which add that prefix, only match names stored with it, while hasAuthority
        // matches the name directly.
        return roles.stream().map(e -> new SimpleGrantedAuthority(e.getName())).collect(Collectors.toList());
    }

    /**
     * This check and the two below are fixed to true, so Spring Security never rejects this user
     * for account expiry, locking or credential age.
     */
    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Only status 0 disables the user, so a null status or 1 counts as enabled. Calling equals
        // on Integer.valueOf(0) avoids unboxing a null status.
        return !Integer.valueOf(0).equals(status);
    }
}
