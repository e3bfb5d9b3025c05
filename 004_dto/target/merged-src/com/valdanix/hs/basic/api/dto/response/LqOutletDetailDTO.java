package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 排水口详情
 */
public class LqOutletDetailDTO {

    private Integer id;

    @ApiModelProperty("排放口名称")
    private String name;

    @ApiModelProperty("排放口类型")
    private String type;

    @ApiModelProperty("受纳水体编号")
    private String riverCode;

    @ApiModelProperty("是否有排门")
    private String havePlank;

    @ApiModelProperty("出流形式")
    private String outflowForm;

    @ApiModelProperty("底部高程(m)")
    private String bottomElevation;

    @ApiModelProperty("顶部高程(m)")
    private String topElevation;

    @ApiModelProperty("权属单位")
    private String ownershipUnit;

    @ApiModelProperty("探测单位")
    private String detectionUnit;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("管联管点id")
    private Integer pointId;

    @ApiModelProperty("管点详情")
    private HsPointDetailDTO hsPointDetailDTO;

    @ApiModelProperty("排放口编号")
    private String code;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String getRiverCode() {
        return this.riverCode;
    }

    public String getHavePlank() {
        return this.havePlank;
    }

    public String getOutflowForm() {
        return this.outflowForm;
    }

    public String getBottomElevation() {
        return this.bottomElevation;
    }

    public String getTopElevation() {
        return this.topElevation;
    }

    public String getOwnershipUnit() {
        return this.ownershipUnit;
    }

    public String getDetectionUnit() {
        return this.detectionUnit;
    }

    public String getAddress() {
        return this.address;
    }

    public Integer getPointId() {
        return this.pointId;
    }

    public HsPointDetailDTO getHsPointDetailDTO() {
        return this.hsPointDetailDTO;
    }

    public String getCode() {
        return this.code;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setRiverCode(final String riverCode) {
        this.riverCode = riverCode;
    }

    public void setHavePlank(final String havePlank) {
        this.havePlank = havePlank;
    }

    public void setOutflowForm(final String outflowForm) {
        this.outflowForm = outflowForm;
    }

    public void setBottomElevation(final String bottomElevation) {
        this.bottomElevation = bottomElevation;
    }

    public void setTopElevation(final String topElevation) {
        this.topElevation = topElevation;
    }

    public void setOwnershipUnit(final String ownershipUnit) {
        this.ownershipUnit = ownershipUnit;
    }

    public void setDetectionUnit(final String detectionUnit) {
        this.detectionUnit = detectionUnit;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setPointId(final Integer pointId) {
        this.pointId = pointId;
    }

    public void setHsPointDetailDTO(final HsPointDetailDTO hsPointDetailDTO) {
        this.hsPointDetailDTO = hsPointDetailDTO;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LqOutletDetailDTO)) return false;
        final LqOutletDetailDTO other = (LqOutletDetailDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$riverCode = this.getRiverCode();
        final Object other$riverCode = other.getRiverCode();
        if (this$riverCode == null ? other$riverCode != null : !this$riverCode.equals(other$riverCode))
            return false;
        final Object this$havePlank = this.getHavePlank();
        final Object other$havePlank = other.getHavePlank();
        if (this$havePlank == null ? other$havePlank != null : !this$havePlank.equals(other$havePlank))
            return false;
        final Object this$outflowForm = this.getOutflowForm();
        final Object other$outflowForm = other.getOutflowForm();
        if (this$outflowForm == null ? other$outflowForm != null : !this$outflowForm.equals(other$outflowForm))
            return false;
        final Object this$bottomElevation = this.getBottomElevation();
        final Object other$bottomElevation = other.getBottomElevation();
        if (this$bottomElevation == null ? other$bottomElevation != null : !this$bottomElevation.equals(other$bottomElevation))
            return false;
        final Object this$topElevation = this.getTopElevation();
        final Object other$topElevation = other.getTopElevation();
        if (this$topElevation == null ? other$topElevation != null : !this$topElevation.equals(other$topElevation))
            return false;
        final Object this$ownershipUnit = this.getOwnershipUnit();
        final Object other$ownershipUnit = other.getOwnershipUnit();
        if (this$ownershipUnit == null ? other$ownershipUnit != null : !this$ownershipUnit.equals(other$ownershipUnit))
            return false;
        final Object this$detectionUnit = this.getDetectionUnit();
        final Object other$detectionUnit = other.getDetectionUnit();
        if (this$detectionUnit == null ? other$detectionUnit != null : !this$detectionUnit.equals(other$detectionUnit))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$pointId = this.getPointId();
        final Object other$pointId = other.getPointId();
        if (this$pointId == null ? other$pointId != null : !this$pointId.equals(other$pointId)) return false;
        final Object this$hsPointDetailDTO = this.getHsPointDetailDTO();
        final Object other$hsPointDetailDTO = other.getHsPointDetailDTO();
        if (this$hsPointDetailDTO == null ? other$hsPointDetailDTO != null : !this$hsPointDetailDTO.equals(other$hsPointDetailDTO))
            return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LqOutletDetailDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $riverCode = this.getRiverCode();
        result = result * PRIME + ($riverCode == null ? 43 : $riverCode.hashCode());
        final Object $havePlank = this.getHavePlank();
        result = result * PRIME + ($havePlank == null ? 43 : $havePlank.hashCode());
        final Object $outflowForm = this.getOutflowForm();
        result = result * PRIME + ($outflowForm == null ? 43 : $outflowForm.hashCode());
        final Object $bottomElevation = this.getBottomElevation();
        result = result * PRIME + ($bottomElevation == null ? 43 : $bottomElevation.hashCode());
        final Object $topElevation = this.getTopElevation();
        result = result * PRIME + ($topElevation == null ? 43 : $topElevation.hashCode());
        final Object $ownershipUnit = this.getOwnershipUnit();
        result = result * PRIME + ($ownershipUnit == null ? 43 : $ownershipUnit.hashCode());
        final Object $detectionUnit = this.getDetectionUnit();
        result = result * PRIME + ($detectionUnit == null ? 43 : $detectionUnit.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $pointId = this.getPointId();
        result = result * PRIME + ($pointId == null ? 43 : $pointId.hashCode());
        final Object $hsPointDetailDTO = this.getHsPointDetailDTO();
        result = result * PRIME + ($hsPointDetailDTO == null ? 43 : $hsPointDetailDTO.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LqOutletDetailDTO(id=" + this.getId() + ", name=" + this.getName() + ", type=" + this.getType() + ", riverCode=" + this.getRiverCode() + ", havePlank=" + this.getHavePlank() + ", outflowForm=" + this.getOutflowForm() + ", bottomElevation=" + this.getBottomElevation() + ", topElevation=" + this.getTopElevation() + ", ownershipUnit=" + this.getOwnershipUnit() + ", detectionUnit=" + this.getDetectionUnit() + ", address=" + this.getAddress() + ", pointId=" + this.getPointId() + ", hsPointDetailDTO=" + this.getHsPointDetailDTO() + ", code=" + this.getCode() + ")";
    }
}
