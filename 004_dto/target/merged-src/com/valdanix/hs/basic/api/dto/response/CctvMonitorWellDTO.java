package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 对象功能:CCTV检测井Dto对象
 */
@Data
public class CctvMonitorWellDTO {
    private Integer id;

    @ApiModelProperty(value = "报告ID")
    private Integer infoId;

    @ApiModelProperty(value = "井编码")
    private String pointCode;

    @ApiModelProperty(value = "井盖材质")
    private String wellTexture;

    @ApiModelProperty(value = "井盖形状尺寸")
    private String wellFormSize;

    @ApiModelProperty(value = "井盖位置")
    private String wellLocation;

    @ApiModelProperty(value = "井盖是否混盖")
    private String mix;

    @ApiModelProperty(value = "井盖下沉或凸起")
    private String sink;

    @ApiModelProperty(value = "井盖是否破损")
    private String damaged;

    @ApiModelProperty(value = "井盖是否辨识")
    private String recognize;

    @ApiModelProperty(value = "有无防坠网")
    private String prevent;

    @ApiModelProperty(value = "防坠网是否完好")
    private String preventGood;

    @ApiModelProperty(value = "井圈材质")
    private String wallingCribTexture;

    @ApiModelProperty(value = "井圈是否破损")
    private String wallingDamaged;

    @ApiModelProperty(value = "井圈井盖是否配套")
    private String wallingWell;

    @ApiModelProperty(value = "井圈井筒是否错位")
    private String wallingShaft;

    @ApiModelProperty(value = "有无爬梯/爬梯有无破损")
    private String ladder;

    @ApiModelProperty(value = "井室类型")
    private String orderlyType;

    @ApiModelProperty(value = "井室是否有明显倾斜")
    private String orderlySlant;

    @ApiModelProperty(value = "内室是否抹面")
    private String wallPlaster;

    @ApiModelProperty(value = "内壁是否有明显裂缝")
    private String wallCrack;

    @ApiModelProperty(value = "裂缝宽度")
    private String crackWidth;

    @ApiModelProperty(value = "无裂缝")
    private String crack;

    @ApiModelProperty(value = "内壁是否有明显渗漏")
    private String wallLeakage;

    @ApiModelProperty(value = "是否流槽")
    private String runner;

    @ApiModelProperty(value = "流槽是否破损")
    private String runnerWorn;

    @ApiModelProperty(value = "是否落底")
    private String isDrop;

    @ApiModelProperty(value = "井室与底板有无明显渗漏")
    private String floorLeakage;

    @ApiModelProperty(value = "井室有无管线穿过")
    private String pipeline;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "存在问题")
    private String existProblem;

    @ApiModelProperty(value = "有无底板")
    private String baseboard;

    @ApiModelProperty(value = "图片id集合")
    private String fileIds;

    private List<String> filePaths;

}
