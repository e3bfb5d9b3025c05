package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FlowMonitorDTO {

    @ApiModelProperty("时间戳")
    private List<Long> times;

    @ApiModelProperty("降雨量")
    private List<Double> rains;

    @ApiModelProperty("入流入渗量")
    private List<Double> intFlows;

    @ApiModelProperty("监测流量")
    private List<Double> monitorValues;

    @ApiModelProperty("旱季流量")
    private List<Double> hjValues;

    public List<Long> getTimes() {
        return times;
    }

    public List<Double> getRains() {
        return rains;
    }

    public List<Double> getIntFlows() {
        return intFlows;
    }

    public List<Double> getMonitorValues() {
        return monitorValues;
    }

    public List<Double> getHjValues() {
        return hjValues;
    }

    public void setTimes(List<Long> times) {
        this.times = times;
    }

    public void setRains(List<Double> rains) {
        this.rains = rains;
    }

    public void setIntFlows(List<Double> intFlows) {
        this.intFlows = intFlows;
    }

    public void setMonitorValues(List<Double> monitorValues) {
        this.monitorValues = monitorValues;
    }

    public void setHjValues(List<Double> hjValues) {
        this.hjValues = hjValues;
    }
}
