package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 同期对比入参对象
 */

public class SameTimeContrastiveDTO {

    @ApiModelProperty("设备类型 1：液位计 2：流量计 3：雨量站")
    private Integer type;

    @ApiModelProperty("设备id")
    private Integer deviceId;

    @ApiModelProperty("因子名称 液位计：液位； 流量计：流量，流速； 雨量站：雨量")
    private String factorName;


    @ApiModelProperty("时间段 1：年 2：月 3：日")
    private Integer timeType;

    @ApiModelProperty("时间集合")
    private List<Long> times;

    public Integer getType() {
        return this.type;
    }

    public Integer getDeviceId() {
        return this.deviceId;
    }

    public String getFactorName() {
        return this.factorName;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public List<Long> getTimes() {
        return this.times;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setDeviceId(final Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setFactorName(final String factorName) {
        this.factorName = factorName;
    }

    public void setTimeType(final Integer timeType) {
        this.timeType = timeType;
    }

    public void setTimes(final List<Long> times) {
        this.times = times;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SameTimeContrastiveDTO)) {
            return false;
        }
        final SameTimeContrastiveDTO other = (SameTimeContrastiveDTO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        typeMatches:
        {
            if (this$type == null) {
                if (other$type == null) {
                    break typeMatches;
                }
            } else if (this$type.equals(other$type)) {
                break typeMatches;
            }
            return false;
        }
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        deviceIdMatches:
        {
            if (this$deviceId == null) {
                if (other$deviceId == null) {
                    break deviceIdMatches;
                }
            } else if (this$deviceId.equals(other$deviceId)) {
                break deviceIdMatches;
            }
            return false;
        }
        final Object this$factorName = this.getFactorName();
        final Object other$factorName = other.getFactorName();
        factorNameMatches:
        {
            if (this$factorName == null) {
                if (other$factorName == null) {
                    break factorNameMatches;
                }
            } else if (this$factorName.equals(other$factorName)) {
                break factorNameMatches;
            }
            return false;
        }
        final Object this$timeType = this.getTimeType();
        final Object other$timeType = other.getTimeType();
        timeTypeMatches:
        {
            if (this$timeType == null) {
                if (other$timeType == null) {
                    break timeTypeMatches;
                }
            } else if (this$timeType.equals(other$timeType)) {
                break timeTypeMatches;
            }
            return false;
        }
        final Object this$times = this.getTimes();
        final Object other$times = other.getTimes();
        if (this$times == null) {
            if (other$times == null) {
                return true;
            }
        } else if (this$times.equals(other$times)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SameTimeContrastiveDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * 59 + (($type == null) ? 43 : $type.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * 59 + (($deviceId == null) ? 43 : $deviceId.hashCode());
        final Object $factorName = this.getFactorName();
        result = result * 59 + (($factorName == null) ? 43 : $factorName.hashCode());
        final Object $timeType = this.getTimeType();
        result = result * 59 + (($timeType == null) ? 43 : $timeType.hashCode());
        final Object $times = this.getTimes();
        result = result * 59 + (($times == null) ? 43 : $times.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SameTimeContrastiveDTO(type=" + this.getType() + ", deviceId=" + this.getDeviceId() + ", factorName=" + this.getFactorName() + ", timeType=" + this.getTimeType() + ", times=" + this.getTimes() + ")";
    }
}
