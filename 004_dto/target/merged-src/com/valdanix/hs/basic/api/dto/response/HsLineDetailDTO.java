package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisLine2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class HsLineDetailDTO {
    @ExcelIgnore
    private Integer id;

    @Excel(name = "编号", width = 20)
    @ApiModelProperty(value = "编号")
    private String code;

    @Excel(name = "起点", width = 20)
    @ApiModelProperty(value = "起点")
    private String startPoint;

    @Excel(name = "终点", width = 20)
    @ApiModelProperty(value = "终点")
    private String endPoint;

    @Excel(name = "管线性质", width = 20)
    @ApiModelProperty(value = "管线性质")
    private String netType;

    @Excel(name = "起点埋深", width = 20)
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;

    @Excel(name = "终点埋深", width = 20)
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;

    @Excel(name = "起点高程", width = 20)
    @ApiModelProperty(value = "起点高程")
    private String startZ;

    @Excel(name = "终点高程", width = 20)
    @ApiModelProperty(value = "终点高程")
    private String endZ;

    @Excel(name = "材质", width = 20)
    @ApiModelProperty(value = "材质")
    private String lineTexture;

    @Excel(name = "埋设方式", width = 20)
    @ApiModelProperty(value = "埋设方式")
    private String layWay;

    @Excel(name = "管径", width = 20)
    @ApiModelProperty(value = "管径")
    private String ds;

    @Excel(name = "线型", width = 20)
    @ApiModelProperty(value = "线型")
    private String lineType;

    @ExcelIgnore
    @ApiModelProperty(value = "流向0正向1反向2双向")
    private Integer directionId;

    @Excel(name = "流向", width = 20)
    @ApiModelProperty(value = "流向0正向1反向2双向")
    private String directionName;

    @Excel(name = "道路名", width = 20)
    @ApiModelProperty(value = "道路名")
    private String roadName;

    @Excel(name = "线长度", width = 20)
    @ApiModelProperty(value = "线长度")
    private String lineLength;

    @ExcelIgnore
    @ApiModelProperty(value = "道路id")
    private Integer roadId;

    @Excel(name = "探测日期", width = 20)
    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;

    @Excel(name = "竣工日期", width = 20)
    @ApiModelProperty(value = "竣工日期")
    private LocalDateTime completedDate;

    @Excel(name = "备注", width = 20)
    @ApiModelProperty(value = "备注")
    private String remark;

    @ExcelIgnore
    @ApiModelProperty(value = "gis id ")
    private Integer gisId;

    @ExcelIgnore
    @ApiModelProperty(value = "线信息")
    private GisLine2D gisLine;

    @ExcelIgnore
    @ApiModelProperty(value = "健康度")
    private String health;

    @ExcelIgnore
    @ApiModelProperty(value = "充溢度")
    private String lastFull;

    @ExcelIgnore
    @ApiModelProperty(value = "流量")
    private String flow;

    @ExcelIgnore
    @ApiModelProperty(value = "坡度")
    private String slope;

    @ExcelIgnore
    @ApiModelProperty(value = "起点经纬度")
    private String startxy;

    @ExcelIgnore
    @ApiModelProperty(value = "终点经纬度")
    private String endxy;

    @ExcelIgnore
    @ApiModelProperty(value = "文件ID集合，逗号隔开")
    private String fileIds;

    private List<String> filePaths;

}
