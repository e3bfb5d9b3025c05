/*
 * Maps one Excel row through EasyPoi. The column headed 文件名称 fills fileName, and that column is
 * written 40 wide on export.
 */
package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvFileImportDTO {

    @Excel(name = "文件名称", width = 40)
    @ApiModelProperty("文件名称")
    private String fileName;
}
