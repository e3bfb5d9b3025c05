/*
 * Holds a time series as three separate lists: timestamps, flow values and rainfall values, the
 * last two kept as strings. Nothing here checks that the lists have equal length or line up by
 * index.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class FlowCureDTO {

    @ApiModelProperty("时间")
    private List<LocalDateTime> localTimes;
    @ApiModelProperty("流量")
    private List<String> flows;
    @ApiModelProperty("雨量")
    private List<String> speeds;

    public List<LocalDateTime> getLocalTimes() {
        return localTimes;
    }

    public List<String> getFlows() {
        return flows;
    }

    public List<String> getSpeeds() {
        return speeds;
    }

    /**
     * Setters keep the caller's list object, so later changes to that list show in this object.
     */
    public void setLocalTimes(List<LocalDateTime> localTimes) {
        this.localTimes = localTimes;
    }

    public void setFlows(List<String> flows) {
        this.flows = flows;
    }

    public void setSpeeds(List<String> speeds) {
        this.speeds = speeds;
    }
}
