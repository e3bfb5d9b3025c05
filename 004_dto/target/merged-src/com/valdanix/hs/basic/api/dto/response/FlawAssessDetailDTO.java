package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FlawAssessDetailDTO {

    private Integer id;

    private Integer infoId;

    private String lineCode;

    private String netType;

    @ApiModelProperty("cctv\u7ba1\u6bb5\u7f16\u7801")
    private String cctvLineCode;

    @ApiModelProperty("\u7ba1\u5f84")
    private String ds;

    @ApiModelProperty("\u6750\u8d28")
    private String texture;

    @ApiModelProperty("\u957f\u5ea6")
    private String lineLength;

    private String startDeep;

    private String endDeep;

    @ApiModelProperty("\u7ed3\u6784\u6027\u5e73\u5747\u503c")
    private String constructionAvg;

    @ApiModelProperty("\u7ed3\u6784\u6027\u6700\u5927\u503c")
    private String constructionMax;

    @ApiModelProperty("\u7ed3\u6784\u6027\u7f3a\u9677\u7b49\u7ea7")
    private String constructionLevel;

    @ApiModelProperty("\u7ed3\u6784\u6027\u7f3a\u9677\u5bc6\u5ea6")
    private String constructionDensity;

    @ApiModelProperty("\u7ed3\u6784\u6027\u4fee\u590d\u6307\u6570")
    private String constructionRepair;

    @ApiModelProperty("\u7ed3\u6784\u6027\u7efc\u5408\u8bc4\u4ef7")
    private String constructionAssess;

    @ApiModelProperty("\u529f\u80fd\u6027\u5e73\u5747\u503c")
    private String functionAvg;

    @ApiModelProperty("\u529f\u80fd\u6027\u6700\u5927\u503c")
    private String functionMax;

    @ApiModelProperty("\u529f\u80fd\u6027\u7f3a\u9677\u7b49\u7ea7")
    private String functionLevel;

    @ApiModelProperty("\u529f\u80fd\u6027\u5bc6\u5ea6")
    private String functionDensity;

    @ApiModelProperty("\u529f\u80fd\u6027\u4fee\u590d\u6307\u6570")
    private String functionRepair;

    @ApiModelProperty("\u529f\u80fd\u6027\u7efc\u5408\u8bc4\u4ef7")
    private String functionAssess;

}
