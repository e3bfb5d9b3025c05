package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class LineDetailDTO {
    private Integer id;

    @ApiModelProperty(value = "编号")
    private String code;
    @ApiModelProperty(value = "起点")
    private String startPoint;
    @ApiModelProperty(value = "终点")
    private String endPoint;
    @ApiModelProperty(value = "管线性质")
    private String netType;

    @ApiModelProperty(value = "起点埋深")
    private String startDeep;
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;

    @ApiModelProperty(value = "起点高程")
    private String startZ;
    @ApiModelProperty(value = "终点高程")
    private String endZ;

    @ApiModelProperty(value = "材质")
    private String lineTexture;
    @ApiModelProperty(value = "埋设方式")
    private String layWay;
    @ApiModelProperty(value = "管径")
    private String ds;

    @ApiModelProperty(value = "线型")
    private String lineType;
    @ApiModelProperty(value = "线长度")
    private String lineLength;

    @ApiModelProperty(value = "流向0正向1反向2双向")
    private Integer directionId;

    @ApiModelProperty(value = "道路名")
    private String roadName;
    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;
    @ApiModelProperty(value = "竣工日期")
    private LocalDateTime completedDate;
    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "管龄")
    private Integer lineAge;

    private Integer gisId;

    @ApiModelProperty(value = "管段充溢度预警阈值")
    private String fullThresholdValue;
    @ApiModelProperty(value = "管段流量预警阈值")
    private String flowThresholdValue;
    @ApiModelProperty(value = "是否开启预警 0启用 1停用")
    private Integer isOpenAlarm;
    @ApiModelProperty("最后充溢度数据时间")
    private LocalDateTime lastFullTime;
    @ApiModelProperty("最后充溢度值")
    private String lastFull;
    @ApiModelProperty("最后流量数据时间")
    private LocalDateTime lastFlowTime;
    @ApiModelProperty("最后流量值")
    private String lastFlow;
    @ApiModelProperty("最后流速值")
    private String lastSpeed;
    @ApiModelProperty("最后液位值")
    private String lastWaterLevel;

    @ApiModelProperty(value = "文件id集合")
    private String fileIds;
    private List<String> filePaths;

    private String startLonLat;

    private String endLonLat;

    @ApiModelProperty(value = "流量设备ID")
    private Integer flowDeviceId;

    @ApiModelProperty(value = "淤积风险值")
    private String sedimentation;


}
