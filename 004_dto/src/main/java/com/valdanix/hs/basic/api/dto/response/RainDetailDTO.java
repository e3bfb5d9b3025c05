/*
 * A rainfall site row used both as an API response and as an Excel row read by easypoi, with its
 * online, ordering and GIS link fields kept out of the sheet.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RainDetailDTO {

    @ExcelIgnore
    private Integer id;

    @Excel(name = "编号", width = 20)
    @ApiModelProperty("编号")
    private String code;

    @Excel(name = "名称", width = 20)
    @ApiModelProperty("名称")
    private String name;

    @ExcelIgnore
    @ApiModelProperty("是否在线")
    private Boolean isOnline;

    @ExcelIgnore
    @ApiModelProperty("排序")
    private Integer orderField;

    @ExcelIgnore
    private Integer gisId;

    @ExcelIgnore
    private GisPoint2D gisPoint;

    /**
     * Says whether the associated GIS point is deleted too; because the flag is boxed, it can be
     * null.
     */
    @ExcelIgnore
    @ApiModelProperty("是否删除关联的点")
    private Boolean isDeleteGis;
}
