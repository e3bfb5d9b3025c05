package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class LinePortrayalDTO {

    private Integer id;

    /**
     * 编号
     */
    @ApiModelProperty(value = "编号")
    private String code;
    /**
     * 起点
     */
    @ApiModelProperty(value = "起点")
    private String startPoint;
    /**
     * 终点
     */
    @ApiModelProperty(value = "终点")
    private String endPoint;
    /**
     * 管线性质
     */
    @ApiModelProperty(value = "管线性质")
    private String netType;
    /**
     * 起点埋深
     */
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;
    /**
     * 终点埋深
     */
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;
    /**
     * 起点高程
     */
    @ApiModelProperty(value = "起点高程")
    private String startZ;
    /**
     * 终点高程
     */
    @ApiModelProperty(value = "终点高程")
    private String endZ;
    /**
     * 材质
     */
    @ApiModelProperty(value = "材质")
    private String lineTexture;
    /**
     * 埋设方式
     */
    @ApiModelProperty(value = "埋设方式")
    private String layWay;


    /**
     * 管径
     */
    @ApiModelProperty(value = "管径")
    private String ds;


    @ApiModelProperty(value = "线型")
    private String lineType;


    @ApiModelProperty(value = "线长度")
    private String lineLength;


    /**
     * 流向 0正向 1反向 2双向
     */
    @ApiModelProperty(value = "流向0正向1反向2双向")
    private Integer directionId;


    @ApiModelProperty(value = "道路名")
    private String roadName;


    @ApiModelProperty(value = "道路id")
    private Integer roadId;

    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;

    @ApiModelProperty(value = "竣工日期")
    private LocalDateTime completedDate;

    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * 管段使用年限
     */
    private Integer lineAge;

    private Integer gisId;

    @ApiModelProperty(value = "管段充溢度预警阈值")
    private String fullThresholdValue;

    @ApiModelProperty(value = "管段流量预警阈值")
    private String flowThresholdValue;

    @ApiModelProperty(value = "是否开启预警 0启用 1停用")
    private Integer isOpenAlarm;

    @ApiModelProperty(value = "最后充溢度数据时间")
    private LocalDateTime lastFullTime;
    @ApiModelProperty(value = "最后充溢度值")
    private String lastFull;
    @ApiModelProperty(value = "最后流量数据时间")
    private LocalDateTime lastFlowTime;
    @ApiModelProperty(value = "最后流量值")
    private String lastFlow;

    @ApiModelProperty(value = "最后流速值")
    private String lastSpeed;

    @ApiModelProperty(value = "文件id集合")
    private String fileIds;

    private List<String> filePaths;

    @ApiModelProperty(value = "起点")
    private PointPortrayalDTO start;
    @ApiModelProperty(value = "终点")
    private PointPortrayalDTO end;

}
