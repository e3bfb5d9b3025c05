package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "搜索基础类")
public class SearchBase implements Serializable {

    @ApiModelProperty("每页显示条数，默认 10")
    private long size = 10;

    @ApiModelProperty("当前页 默认1")
    private long current = 1;

    @ApiModelProperty("SQL 排序 ASC 数组")
    private String[] ascs;

    @ApiModelProperty("SQL 排序 DESC 数组")
    private String[] descs;
}
