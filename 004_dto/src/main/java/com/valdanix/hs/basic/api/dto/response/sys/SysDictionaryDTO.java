/*
 * A dictionary tree node: children share the root's code, orderIndex orders siblings, and count is
 * filled for roots.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 字典DTO
 */
@Data
@ApiModel(value = "SysDictionaryDTO", description = "字典DTO")
public class SysDictionaryDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("上级id，根节点为空")
    private Integer parentId;

    @ApiModelProperty(value = "名称", required = true)
    @NotBlank(message = "名称不能为空")
    private String name;

    /**
     * A child repeats its parent's code, so code alone does not identify an entry; id does.
     */
    @ApiModelProperty("编码，子项与父项相同")
    private String code;

    @ApiModelProperty(value = "排序", required = true)
    @NotNull(message = "排序不能为空")
    private Integer orderIndex;

    /**
     * Per its description this is set only on root nodes, so on children it can be null.
     */
    @ApiModelProperty("直接子项数量（仅根节点）")
    private Integer count;

    @ApiModelProperty("子项")
    private List<SysDictionaryDTO> children;
}
