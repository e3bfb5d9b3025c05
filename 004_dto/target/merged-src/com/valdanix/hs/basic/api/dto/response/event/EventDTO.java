package com.valdanix.hs.basic.api.dto.response.event;

import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value = "EventDTO", description = "事件DTO")
public class EventDTO {

    @ApiModelProperty("事件id")
    private Integer id;
    @ApiModelProperty("关联id")
    private Integer relationId;
    @ApiModelProperty(value = "事件名称", required = true)
    @NotBlank(message = "事件名称不能为空")
    private String name;
    @ApiModelProperty(value = "事发时间", required = true)
    @NotNull(message = "事发时间不能为空")
    private LocalDateTime occurTime;
    @ApiModelProperty(value = "处置时限")
    private LocalDateTime limitTime;
    @ApiModelProperty(value = "事件来源类型", required = true)
    @NotNull(message = "事件来源类型不能为空")
    private Integer sourceType;
    @ApiModelProperty(value = "来源类型名称")
    private String sourceTypeName;
    @ApiModelProperty(value = "事件类型", required = true)
    @NotNull(message = "事件类型")
    private Integer type;
    @ApiModelProperty(value = "事件类型名称")
    private String typeName;
    @ApiModelProperty(value = "事件等级", required = true)
    @NotNull(message = "事件等级")
    private Integer level;
    @ApiModelProperty(value = "事件等级名称")
    private String levelName;
    @ApiModelProperty(value = "上报人id")
    private Integer reporterId;
    @ApiModelProperty(value = "道路id", required = true)
    private Integer roadId;
    @ApiModelProperty(value = "所属道路名称")
    private String roadName;
    @ApiModelProperty(value = "片区id")
    private String districtId;
    @ApiModelProperty(value = "所属片区名称")
    private String districtName;
    @ApiModelProperty(value = "上报人姓名")
    private String reporterName;
    @ApiModelProperty("上报人联系方式")
    private String reporterContact;
    @ApiModelProperty("上报人")
    private SysUserDTO reporter;
    @ApiModelProperty(value = "目标类型", required = true)
    @NotNull(message = "目标类型:0-管线，1-窨井")
    private Integer targetType;
    @ApiModelProperty(value = "目标类型名称")
    private String targetTypeName;
    @ApiModelProperty(value = "事发地点", required = true)
    @NotBlank(message = "事发地点不能为空")
    private String address;
    @ApiModelProperty(value = "内容", required = true)
    @NotBlank(message = "事件内容不能为空")
    private String content;
    @ApiModelProperty(value = "事件暂存状态：0->暂存；1->已发布")
    private Integer publishStatus;
    @ApiModelProperty(value = "事件状态:0->待提交，1->处置中,2->已完成,3->已撤销,4->已超时")
    private Integer status;
    @ApiModelProperty(value = "状态名称")
    private String statusName;
    @ApiModelProperty(value = "是否超时")
    private Integer timeStatus;
    @ApiModelProperty(value = "事件超时时间标记")
    private String timeoutRemark;
    @ApiModelProperty(value = "限定时间时间差-小时")
    private Long hourDifference;
    @ApiModelProperty(value = "限定时间时间差-分钟")
    private Long minuteDifference;
    @ApiModelProperty(value = "经度")
    private BigDecimal longitude;
    @ApiModelProperty(value = "纬度")
    private BigDecimal latitude;
    @ApiModelProperty(value = "事件对象")
    @NotEmpty(message = "事件对象不能为空")
    private List<EventTargetDTO> targets;
    @ApiModelProperty(value = "附件id")
    private String fileId;
    @ApiModelProperty(value = "事件附件")
    private List<HsFileDTO> files;
    @ApiModelProperty(value = "最新处理步骤")
    private EventProcessDTO lastProcess;
    @ApiModelProperty(value = "待处理步骤id")
    private Integer toProcessId;
    @ApiModelProperty(value = "待处理部门id", hidden = true)
    private Integer toProcessOrgId;
    @ApiModelProperty(value = "事件的待处理人id", hidden = true)
    private Integer toProcessorId;
    @ApiModelProperty(value = "接收时间")
    private LocalDateTime receiveTime;
    @ApiModelProperty(value = "最后更新时间")
    private LocalDateTime lastUpdateTime;
    @ApiModelProperty(value = "允许操作类型")
    private String availableTypes;
    @ApiModelProperty(value = "处理时间")
    private LocalDateTime dealTime;
}
