/*
 * Filters tasks by one status code from the client, where 3 stands for both stopped and timed out.
 * It also holds a list of status codes hidden from the docs.
 */
package com.valdanix.hs.basic.api.dto.request.maintain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 任务查询条件
 */
@Data
public class TaskQueryDTO {

    @ApiModelProperty("任务状态 0停用 1启用 2已超时 3停用及已超时")
    private Integer status;

    @ApiModelProperty(value = "查询的任务状态", hidden = true)
    private List<Integer> statusList;
}
