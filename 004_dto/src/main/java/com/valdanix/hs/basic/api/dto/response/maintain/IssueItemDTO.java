/*
 * One node of the three-level issue tree, linked upward by parentId and downward by children.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 问题项DTO（问题项、主类别、子类别三级树）
 */
@Data
@ApiModel(value = "IssueItemDTO", description = "问题项DTO")
public class IssueItemDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    /**
     * A null parentId marks a root.
     */
    @ApiModelProperty(value = "上级id，根节点为空")
    private Integer parentId;

    @ApiModelProperty(value = "名称", required = true)
    @NotBlank(message = "名称不能为空")
    private String name;

    /**
     * Starts as an empty list, so a new node can take children at once and is written out as []
     * rather than null unless a client sends null.
     */
    @ApiModelProperty(value = "下级")
    private List<IssueItemDTO> children = new ArrayList<>();
}
