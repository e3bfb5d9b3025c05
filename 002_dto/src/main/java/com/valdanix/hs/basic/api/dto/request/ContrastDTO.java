/*
 * Selects one device and one measured factor. type picks the kind of device from the codes in its
 * Swagger label, deviceId names the device and factorName names the factor. The class checks none
 * of this, so a type outside 1 to 3 or a factor that does not fit the type is stored as given.
 * equals, hashCode and toString cover all three fields.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;

public class ContrastDTO {

    @ApiModelProperty("设备类型 1：液位计 2：流量计 3：雨量站")
    private Integer type;

    @ApiModelProperty("设备ID")
    private Long deviceId;

    @ApiModelProperty("因子名称 液位计：液位； 流量计：流量，流速； 雨量站：雨量")
    private String factorName;

    public Integer getType() {
        return type;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    /**
     * Compares type, deviceId and factorName in that order and stops at the first difference;
     * factorName uses case-sensitive String equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContrastDTO)) return false;
        final ContrastDTO other = (ContrastDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$factorName = this.getFactorName();
        final Object other$factorName = other.getFactorName();
        if (this$factorName == null ? other$factorName != null : !this$factorName.equals(other$factorName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContrastDTO;
    }

    /**
     * Example: type 1 with the other two fields null gives 1*59+1 = 60, then 60*59+43 = 3583, then
     * 3583*59+43 = 211440.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $factorName = this.getFactorName();
        result = result * PRIME + ($factorName == null ? 43 : $factorName.hashCode());
        return result;
    }

    /**
     * Null fields print as null, so a half-filled request still prints without error.
     */
    @Override
    public String toString() {
        return "ContrastDTO(type=" + this.getType() + ", deviceId=" + this.getDeviceId() + ", factorName=" + this.getFactorName() + ")";
    }
}
