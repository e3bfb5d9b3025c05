/*
 * The fields a user may change on their own profile: id selects the user, and the rest are
 * optional.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 用户简要信息DTO（本人修改资料）
 */
@Data
@ApiModel(value = "SysUserBriefDTO", description = "用户简要信息DTO")
public class SysUserBriefDTO {

    @ApiModelProperty(value = "用户id", required = true)
    @NotNull(message = "用户id不能为空")
    private Integer id;

    @ApiModelProperty("真实姓名")
    private String realName;

    @ApiModelProperty("联系方式")
    private String contact;

    @ApiModelProperty("职务")
    private String duty;

    /**
     * Per its description, this holds the text for male or female, but no validation restricts the
     * value.
     */
    @ApiModelProperty("性别：男/女")
    private String sex;
}
