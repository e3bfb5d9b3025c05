package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvMonitorWellImportDTO {
    /**
     * 检查井井号
     */
    @Excel(name = "检查井井号" , width = 20, fixedIndex = 0)
    @ApiModelProperty(value = "检查井井号")
    private String pointCode;

    /**
     * 井盖形状尺寸
     */
    @Excel(name = "井盖形状尺寸" , width = 20, fixedIndex = 1)
    @ApiModelProperty(value = "井盖形状尺寸")
    private String wellFormSize;

    /**
     * 井盖材质
     */
    @Excel(name = "井盖材质" , width = 20, fixedIndex = 2)
    @ApiModelProperty(value = "井盖材质")
    private String wellTexture;

    /**
     * 井盖位置
     */
    @Excel(name = "井盖位置" , width = 20, fixedIndex = 3)
    @ApiModelProperty(value = "井盖位置")
    private String wellLocation;

    /**
     * 井盖是否混盖
     */
    @Excel(name = "井盖是否混盖" , width = 20, fixedIndex = 4)
    @ApiModelProperty(value = "井盖是否混盖")
    private String mix;

    /**
     * 井盖下沉或突起
     */
    @Excel(name = "井盖下沉或突起" , width = 20, fixedIndex = 5)
    @ApiModelProperty(value = "井盖下沉或突起")
    private String sink;

    /**
     * 井盖是否破损
     */
    @Excel(name = "井盖是否破损" , width = 20, fixedIndex = 6)
    @ApiModelProperty(value = "井盖是否破损")
    private String damaged;

    /**
     * 井盖能否辨识
     */
    @Excel(name = "井盖能否辨识" , width = 20, fixedIndex = 7)
    @ApiModelProperty(value = "井盖能否辨识")
    private String recognize;

    /**
     * 有无防坠网
     */
    @Excel(name = "有无防坠网" , width = 20, fixedIndex = 8)
    @ApiModelProperty(value = "有无防坠网")
    private String prevent;

    /**
     * 防坠网是否完好
     */
    @Excel(name = "防坠网是否完好" , width = 20, fixedIndex = 9)
    @ApiModelProperty(value = "防坠网是否完好")
    private String preventGood;

    /**
     * 井圈材质
     */
    @Excel(name = "井圈材质" , width = 20, fixedIndex = 10)
    @ApiModelProperty(value = "井圈材质")
    private String wallingCribTexture;

    /**
     * 井圈是否破损
     */
    @Excel(name = "井圈是否破损" , width = 20, fixedIndex = 11)
    @ApiModelProperty(value = "井圈是否破损")
    private String wallingDamaged;

    /**
     * 井圈井盖是否配套
     */
    @Excel(name = "井圈井盖是否配套" , width = 20, fixedIndex = 12)
    @ApiModelProperty(value = "井圈井盖是否配套")
    private String wallingWell;

    /**
     * 井圈与井筒是否错位
     */
    @Excel(name = "井圈与井筒是否错位" , width = 20, fixedIndex = 13)
    @ApiModelProperty(value = "井圈与井筒是否错位")
    private String wallingShaft;

    /**
     * 有无爬梯/爬梯有无缺损
     */
    @Excel(name = "有无爬梯/爬梯有无缺损" , width = 20, fixedIndex = 14)
    @ApiModelProperty(value = "有无爬梯/爬梯有无缺损")
    private String ladder;

    /**
     * 井室（筒、身）类型
     */
    @Excel(name = "井室（筒、身）类型" , width = 20, fixedIndex = 15)
    @ApiModelProperty(value = "井室（筒、身）类型")
    private String orderlyType;

    /**
     * 井室（筒、身）是否有明显倾斜
     */
    @Excel(name = "井室（筒、身）是否有明显倾斜" , width = 20, fixedIndex = 16)
    @ApiModelProperty(value = "井室（筒、身）是否有明显倾斜")
    private String orderlySlant;

    /**
     * 内壁是否抹面（粉刷）
     */
    @Excel(name = "内壁是否抹面（粉刷）" , width = 20, fixedIndex = 17)
    @ApiModelProperty(value = "内壁是否抹面（粉刷）")
    private String wallPlaster;

    /**
     * 内壁是否有明显裂缝
     */
    @Excel(name = "内壁是否有明显裂缝" , width = 20, fixedIndex = 18)
    @ApiModelProperty(value = "内壁是否有明显裂缝")
    private String wallCrack;

    /**
     * 裂缝宽度
     */
    @Excel(name = "裂缝宽度" , width = 20, fixedIndex = 19)
    @ApiModelProperty(value = "裂缝宽度")
    private String crackWidth;

    /**
     * 无裂缝
     */
    @Excel(name = "无裂缝" , width = 20, fixedIndex = 20)
    @ApiModelProperty(value = "无裂缝")
    private String crack;

    /**
     * 内壁是否有明显渗漏
     */
    @Excel(name = "内壁是否有明显渗漏" , width = 20, fixedIndex = 21)
    @ApiModelProperty(value = "内壁是否有明显渗漏")
    private String wallLeakage;

    /**
     * 是否流槽
     */
    @Excel(name = "是否流槽" , width = 20, fixedIndex = 22)
    @ApiModelProperty(value = "是否流槽")
    private String runner;

    /**
     * 流槽是否破损
     */
    @Excel(name = "流槽是否破损" , width = 20, fixedIndex = 23)
    @ApiModelProperty(value = "流槽是否破损")
    private String runnerWorn;

    /**
     * 是否落底
     */
    @Excel(name = "是否落底" , width = 20, fixedIndex = 24)
    @ApiModelProperty(value = "是否落底")
    private String isDrop;

    /**
     * 有无底板
     */
    @Excel(name = "有无底板" , width = 20, fixedIndex = 25)
    @ApiModelProperty(value = "有无底板")
    private String baseboard;

    /**
     * 井室与底板有无明显渗漏
     */
    @Excel(name = "井室与底板有无明显渗漏" , width = 20, fixedIndex = 26)
    @ApiModelProperty(value = "井室与底板有无明显渗漏")
    private String floorLeakage;

    /**
     * 井室有无管线穿过
     */
    @Excel(name = "井室有无管线穿过" , width = 20, fixedIndex = 27)
    @ApiModelProperty(value = "井室有无管线穿过")
    private String pipeline;

    /**
     * 存在问题
     */
    @Excel(name = "存在问题" , width = 20, fixedIndex = 28)
    @ApiModelProperty(value = "存在问题")
    private String existProblem;

    /**
     * 备注
     */
    @Excel(name = "备注" , width = 20, fixedIndex = 29)
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 图片文件名称
     */
    @Excel(name = "图片文件名称" , width = 20, fixedIndex = 30)
    @ApiModelProperty(value = "图片文件名称")
    private String filePaths;

}
