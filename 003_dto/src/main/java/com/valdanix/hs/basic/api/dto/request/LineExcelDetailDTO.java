package com.valdanix.hs.basic.api.dto.request;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.valdanix.hs.basic.api.dto.converter.LocalDateTimeConverter;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @classDesc 功能描述:(管线Excel表格对应DTO)
 */
@Data
public class LineExcelDetailDTO {

    /** 编号 */
    @ExcelProperty("编号")
    @ApiModelProperty("编号")
    private String code;

    /** 起点 */
    @ExcelProperty("起点")
    @ApiModelProperty("起点")
    private String startPoint;

    /** 终点 */
    @ExcelProperty("终点")
    @ApiModelProperty("终点")
    private String endPoint;

    /** 管线性质 */
    @ExcelProperty("管线性质")
    @ApiModelProperty("管线性质")
    private String netType;

    /** 起点埋深 */
    @ExcelProperty("起点埋深")
    @ApiModelProperty("起点埋深")
    private String startDeep;

    /** 终点埋深 */
    @ExcelProperty("终点埋深")
    @ApiModelProperty("终点埋深")
    private String endDeep;

    /** 起点高程 */
    @ExcelProperty("起点高程")
    @ApiModelProperty("起点高程")
    private String startZ;

    /** 终点高程 */
    @ExcelProperty("终点高程")
    @ApiModelProperty("终点高程")
    private String endZ;

    /** 材质 */
    @ExcelProperty("材质")
    @ApiModelProperty("材质")
    private String lineTexture;

    /** 埋设方式 */
    @ExcelProperty("埋设方式")
    @ApiModelProperty("埋设方式")
    private String layWay;

    /** 管径 */
    @ExcelProperty("管径")
    @ApiModelProperty("管径")
    private String ds;

    /** 线型 */
    @ExcelProperty("线型")
    @ApiModelProperty("线型")
    private String lineType;

    /** 流向0正向1反向2双向 */
    @ExcelIgnore
    @ApiModelProperty("流向0正向1反向2双向")
    private Integer directionId;

    /** 流向0正向1反向2双向 */
    @ExcelProperty("流向")
    @ApiModelProperty("流向0正向1反向2双向")
    private String directionvalue;

    /** 道路名 */
    @ExcelProperty("道路名")
    @ApiModelProperty("道路名")
    private String roadvalue;

    /** 线长度 */
    @ExcelProperty("线长度")
    @ApiModelProperty("线长度")
    private String lineLength;


    /** 探测日期 */
    @ExcelProperty(value = "探测日期",converter = LocalDateTimeConverter.class)
    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    /** 竣工日期 */
    @ExcelProperty(value = "竣工日期",converter = LocalDateTimeConverter.class)
    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    /** 备注 */
    @ExcelProperty("备注")
    @ApiModelProperty("备注")
    private String remark;

    /** 起点编码 */
    @ApiModelProperty("起点编码")
    private String startCode;

    /** 终点编码 */
    @ApiModelProperty("终点编码")
    private String endCode;

    /** 管道糙率 */
    @ApiModelProperty("管道糙率")
    private String roughness;

    /** 管道形状 */
    @ApiModelProperty("管道形状")
    private String shapeType;

    /** 区域Id */
    @ApiModelProperty("区域id")
    private Integer areaId;

    /** 乡镇名 */
    @ApiModelProperty("管道所在乡镇名称")
    private String county;

    /** 数据来源 */
    @ApiModelProperty("数据来源")
    private String dataSrc;

    /** 数据获取日期 */
    @ApiModelProperty("数据获取日期")
    private LocalDateTime recordDate;

    /** 数据填报单位 */
    @ApiModelProperty("数据填报单位")
    private String reportDept;

    /** 数据填报日期 */
    @ApiModelProperty("数据填报日期")
    private LocalDateTime reportDate;
}
