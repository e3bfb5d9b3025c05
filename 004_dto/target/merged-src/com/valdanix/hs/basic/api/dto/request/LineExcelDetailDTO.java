package com.valdanix.hs.basic.api.dto.request;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.valdanix.hs.basic.api.dto.converter.LocalDateTimeConverter;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class LineExcelDetailDTO {
	/**
	 * 编号
	 */
	@ExcelProperty("编号")
	@ApiModelProperty(value = "编号")
	private String code;
	
	/**
	 * 起点
	 */
	@ExcelProperty("起点")
	@ApiModelProperty(value = "起点")
	private String startPoint;
	
	/**
	 * 终点
	 */
	@ExcelProperty("终点")
	@ApiModelProperty(value = "终点")
    private String endPoint;
	/**
	 * 管线性质
	 */
	@ExcelProperty("管线性质")
	@ApiModelProperty(value = "管线性质")
	private String netType;
	
	/**
	 * 起点埋深
	 */
	@ExcelProperty("起点埋深")
	@ApiModelProperty(value = "起点埋深")
	private String startDeep;
	
	/**
	 * 终点埋深
	 */
	@ExcelProperty("终点埋深")
	@ApiModelProperty(value = "终点埋深")
	private String endDeep;
	
	/**
	 * 起点高程
	 */
	@ExcelProperty("起点高程")
	@ApiModelProperty(value = "起点高程")
	private String startZ;
	
	/**
	 * 终点高程
	 */
	@ExcelProperty("终点高程")
	@ApiModelProperty(value = "终点高程")
	private String endZ;
	
	/**
	 * 材质
	 */
	@ExcelProperty("材质")
	@ApiModelProperty(value = "材质")
	private String lineTexture;
	
	/**
	 * 埋设方式
	 */
	@ExcelProperty("埋设方式")
	@ApiModelProperty(value = "埋设方式")
	private String layWay;
	
	/**
	 * 管径
	 */
	@ExcelProperty("管径")
	@ApiModelProperty(value = "管径")
	private String ds;
	
	/**
	 * 线型
	 */
	@ExcelProperty("线型")
	@ApiModelProperty(value = "线型")
	private String lineType;
	
	/**
	 * 流向0正向1反向2双向
	 */
	@ExcelIgnore
	@ApiModelProperty(value = "流向0正向1反向2双向")
	private Integer directionId;
	
	/**
	 * 流向0正向1反向2双向
	 */
	@ExcelProperty("流向")
	@ApiModelProperty(value = "流向0正向1反向2双向")
	private String directionvalue;
	
	/**
	 * 道路名
	 */
	@ExcelProperty("道路名")
	@ApiModelProperty(value = "道路名")
	private String roadvalue;
	
	/**
	 * 线长度
	 */
	@ExcelProperty("线长度")
	@ApiModelProperty(value = "线长度")
	private String lineLength;
	
	/**
	 * 探测日期
	 */
	@ExcelProperty(value = "探测日期",converter = LocalDateTimeConverter.class)
	@ApiModelProperty(value = "探测日期")
	private LocalDateTime detectDate;
	
	/**
	 * 竣工日期
	 */
	@ExcelProperty(value = "竣工日期",converter = LocalDateTimeConverter.class)
	@ApiModelProperty(value = "竣工日期")
	private LocalDateTime completedDate;
	
	/**
	 * 备注
	 */
	@ExcelProperty("备注")
	@ApiModelProperty(value = "备注")
	private String remark;
	
	
}
