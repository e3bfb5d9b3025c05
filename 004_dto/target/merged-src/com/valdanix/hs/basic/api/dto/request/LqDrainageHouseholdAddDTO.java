package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class LqDrainageHouseholdAddDTO {

    /**
     * ID
     */
    private Integer id;

    /**
     * 经度
     */
    @ApiModelProperty("经度")
    private Double longitude;

    /**
     * 纬度
     */
    @ApiModelProperty("纬度")
    private Double latitude;

    @ApiModelProperty("gisId")
    private Integer gisId;

    /**
     * 排水户名称
     */
    @ApiModelProperty("排水户名称")
    private String name;

    /**
     * 许可证编号
     */
    @ApiModelProperty("许可证编号")
    private String license;

    /**
     * 检查井
     */
    @ApiModelProperty("检查井")
    private String inspectionWell;

    /**
     * 是否为重点排水户
     */
    @ApiModelProperty("是否为重点排水户")
    private String isKey;

    /**
     * 法人代表
     */
    @ApiModelProperty("法人代表")
    private String legalRepresentative;

    /**
     * 联系电话
     */
    @ApiModelProperty("联系电话")
    private String tel;

    /**
     * 设施状态
     */
    @ApiModelProperty("设施状态")
    private String state;

    /**
     * 许可证颁发日期
     */
    @ApiModelProperty("许可证颁发日期")
    private LocalDateTime licenseIssueDate;

    /**
     * 自备水量
     */
    @ApiModelProperty("自备水量")
    private String selfProvidedWater;

    /**
     * 前池宽
     */
    @ApiModelProperty("前池宽")
    private String forebayWidth;

    /**
     * 污水处理方式
     */
    @ApiModelProperty("污水处理方式")
    private String dealWay;

    /**
     * 污水处理规模
     */
    @ApiModelProperty("污水处理规模")
    private String dealScale;

    /**
     * 主管单位
     */
    @ApiModelProperty("主管单位")
    private String competentUnit;

    /**
     * 第一类污染物
     */
    @ApiModelProperty("第一类污染物")
    private String contaminantsFirst;

    /**
     * 第二类污染物
     */
    @ApiModelProperty("第二类污染物")
    private String contaminantsSecond;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("关联管点id")
    List<Integer> ponitIds;

    @ApiModelProperty("点信息")
    private GisPoint2D hsPoint;

    @ApiModelProperty("排水户编号")
    private String code;

}
