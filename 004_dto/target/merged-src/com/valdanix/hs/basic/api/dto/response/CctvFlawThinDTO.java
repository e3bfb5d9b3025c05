package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvFlawThinDTO{

    private Integer id;

    @ApiModelProperty("缺陷id")
    private Integer flawId;

    @ApiModelProperty("缺陷名称代码")
    private String thinCode;

    @ApiModelProperty("距离")
    private String thinDistance;

    @ApiModelProperty("分值")
    private String thinScore;

    @ApiModelProperty("等级")
    private Integer thinLevel;

    @ApiModelProperty("描述")
    private String describe;

    @ApiModelProperty("损坏情况")
    private String damage;

    @ApiModelProperty("修复/养护建议")
    private String repairAdjust;

    @ApiModelProperty("图片id")
    private Integer fileId;

    private String fileName;

    private String filePath;

    private String x;

    private String y;

    @ApiModelProperty("管段编号")
    private String lineCode;

    /**
     * cctv管段编号
     */
    @ApiModelProperty("cctv管段编号")
    private String cctvLineCode;
}
