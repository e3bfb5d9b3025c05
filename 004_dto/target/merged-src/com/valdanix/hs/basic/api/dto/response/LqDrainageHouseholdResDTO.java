package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * - 返回数据
 **/
@Data
public class LqDrainageHouseholdResDTO {


    private Integer id;
    @ApiModelProperty("经度")
    private Double longitude;
    @ApiModelProperty("纬度")
    private Double latitude;
    @ApiModelProperty("gisId")
    private Integer gisId;
    @ApiModelProperty("排水户名称")
    private String name;
    @ApiModelProperty("许可证编号")
    private String license;

    @ApiModelProperty("检查井")
    private String inspectionWell;
    @ApiModelProperty("是否为重点排水户")
    private String isKey;
    @ApiModelProperty("法人代表")
    private String legalRepresentative;
    @ApiModelProperty("联系电话")
    private String tel;
    @ApiModelProperty("设施状态")
    private String state;
    @ApiModelProperty("许可证颁发日期")
    private LocalDateTime licenseIssueDate;
    @ApiModelProperty("自备水量")
    private String selfProvidedWater;
    @ApiModelProperty("前池宽")
    private String forebayWidth;
    @ApiModelProperty("污水处理方式")
    private String dealWay;
    @ApiModelProperty("污水处理规模")
    private String dealScale;
    @ApiModelProperty("主管单位")
    private String competentUnit;
    @ApiModelProperty("第一类污染物")
    private String contaminantsFirst;
    @ApiModelProperty("第二类污染物")
    private String contaminantsSecond;
    @ApiModelProperty("地址")
    private String address;
    @ApiModelProperty("排水户编号")
    private String code;

    @ApiModelProperty("接入检查井状态(ture 能关联 false 无法关联)")
    private Boolean concatPointStatus ;


}
