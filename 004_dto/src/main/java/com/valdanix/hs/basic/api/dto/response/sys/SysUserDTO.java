/*
 * Carries a user between the API and its clients, and is also the row type of the personnel import
 * template. Only fields with @Excel become template columns, laid out by orderNum from 0 to 6. The
 * fields id, organizationId, status, orderIndex, createTime and roles have no column. Bean
 * validation requires userName and realName to be non-blank and organizationId to be set.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import cn.afterturn.easypoi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 用户DTO，也是人员导入模板的行（第 4 列性别、第 5 列部门带下拉框）
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "SysUserDTO", description = "用户DTO")
public class SysUserDTO {

    /**
     * orderNum 0 puts the row number in the first column; this value is separate from both id and
     * orderIndex.
     */
    @ApiModelProperty("序号（仅导入模板）")
    @Excel(name = "序号", orderNum = "0")
    private Integer order;

    @ApiModelProperty("用户id")
    private Integer id;

    @ApiModelProperty(value = "账号", required = true)
    @NotBlank(message = "账号不能为空")
    @Excel(name = "账号", orderNum = "1", width = 20)
    private String userName;

    @ApiModelProperty(value = "真实姓名", required = true)
    @NotBlank(message = "真实姓名不能为空")
    @Excel(name = "姓名", orderNum = "2", width = 20)
    private String realName;

    @ApiModelProperty("联系方式")
    @Excel(name = "联系方式", orderNum = "3", width = 20)
    private String contact;

    @ApiModelProperty("性别：男/女")
    @Excel(name = "性别", orderNum = "4")
    private String sex;

    @ApiModelProperty("部门名称（导入时为各级名称用/连接的路径）")
    @Excel(name = "部门", orderNum = "5", width = 40)
    private String organizationName;

    @ApiModelProperty("职务")
    @Excel(name = "职务", orderNum = "6", width = 20)
    private String duty;

    @ApiModelProperty(value = "部门id", required = true)
    @NotNull(message = "部门不能为空")
    private Integer organizationId;

    /**
     * Swagger hides this field and Jackson skips it in both directions, so it never appears in
     * JSON responses and is never read from request bodies.
     */
    @ApiModelProperty(value = "密码", hidden = true)
    @JsonIgnore
    private String password;

    @ApiModelProperty("状态：0-停用，1-启用")
    private Integer status;

    @ApiModelProperty("排序")
    private Integer orderIndex;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("角色")
    private List<SysRoleDTO> roles;
}
