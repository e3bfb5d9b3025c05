/*
 * Carries the editable attributes of one district: its id, name, sort order, colour and
 * organisation id. It also links to a two-dimensional map region, either as a numeric gisId or as
 * a GisRegion2D shape, and holds a Boolean flag whose Swagger label asks for the geographic data
 * to be cleared when it is true. The accessors read and write one field each with no checks.
 * equals, hashCode and toString walk all eight fields in declared order, and for hsRegion they
 * defer to GisRegion2D's own methods.
 */
package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;

public class DistrictRequestDTO {

	@ApiModelProperty("主键ID")
	private Long id;

	@ApiModelProperty("片区名称")
	private String districtName;
	
	@ApiModelProperty("排序")
	private Integer orderField;

	/**
	 * gisId and hsRegion are independent fields; nothing in this class keeps them consistent or
	 * requires either of them to be set.
	 */
	@ApiModelProperty("supermap二维面ID")
	private Integer gisId;
	
	@ApiModelProperty("gis面信息")
	private GisRegion2D hsRegion;
	
	/**
	 * A Boolean rather than a boolean, so it has three states: true, false, and null when the
	 * client leaves it out. Code that reads it must handle null before unboxing, or it throws
	 * NullPointerException. The field name starts with a capital I, and getIsDeleteGis and
	 * setIsDeleteGis are written to match it.
	 */
	@ApiModelProperty("是否清除地理信息 清理：true")
	private Boolean IsDeleteGis;

	@ApiModelProperty("颜色")
	private String color;

	@ApiModelProperty("机构ID")
	private Long organizationId;

	public Long getId() {
		return id;
	}

	public String getDistrictName() {
		return districtName;
	}

	public Integer getOrderField() {
		return orderField;
	}

	public Integer getGisId() {
		return gisId;
	}

	public GisRegion2D getHsRegion() {
		return hsRegion;
	}

	public Boolean getIsDeleteGis() {
		return IsDeleteGis;
	}

	public String getColor() {
		return color;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setOrderField(Integer orderField) {
		this.orderField = orderField;
	}

	public void setGisId(Integer gisId) {
		this.gisId = gisId;
	}

	public void setHsRegion(GisRegion2D hsRegion) {
		this.hsRegion = hsRegion;
	}

	public void setIsDeleteGis(Boolean IsDeleteGis) {
		this.IsDeleteGis = IsDeleteGis;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Compares id first and then the other fields in declared order, returning false at the first
	 * mismatch. Two districts with the same id but a different colour are therefore unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DistrictRequestDTO)) return false;
		final DistrictRequestDTO other = (DistrictRequestDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$districtName = this.getDistrictName();
		final Object other$districtName = other.getDistrictName();
		if (this$districtName == null ? other$districtName != null : !this$districtName.equals(other$districtName))
			return false;
		final Object this$orderField = this.getOrderField();
		final Object other$orderField = other.getOrderField();
		if (this$orderField == null ? other$orderField != null : !this$orderField.equals(other$orderField))
			return false;
		final Object this$gisId = this.getGisId();
		final Object other$gisId = other.getGisId();
		if (this$gisId == null ? other$gisId != null : !this$gisId.equals(other$gisId)) return false;
		final Object this$hsRegion = this.getHsRegion();
		final Object other$hsRegion = other.getHsRegion();
		if (this$hsRegion == null ? other$hsRegion != null : !this$hsRegion.equals(other$hsRegion)) return false;
		final Object this$IsDeleteGis = this.getIsDeleteGis();
		final Object other$IsDeleteGis = other.getIsDeleteGis();
		if (this$IsDeleteGis == null ? other$IsDeleteGis != null : !this$IsDeleteGis.equals(other$IsDeleteGis))
			return false;
		final Object this$color = this.getColor();
		final Object other$color = other.getColor();
		if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
		final Object this$organizationId = this.getOrganizationId();
		final Object other$organizationId = other.getOrganizationId();
		if (this$organizationId == null ? other$organizationId != null : !this$organizationId.equals(other$organizationId))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DistrictRequestDTO;
	}

	/**
	 * Folds the eight fields as result*59 plus each field's hash, using 43 for null. hsRegion's
	 * part comes from GisRegion2D.hashCode, so that class must hash consistently with its equals
	 * for the equals and hashCode contract to hold here. Eight rounds of multiplying by 59
	 * overflow int, and the wrap is harmless for hashing.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $districtName = this.getDistrictName();
		result = result * PRIME + ($districtName == null ? 43 : $districtName.hashCode());
		final Object $orderField = this.getOrderField();
		result = result * PRIME + ($orderField == null ? 43 : $orderField.hashCode());
		final Object $gisId = this.getGisId();
		result = result * PRIME + ($gisId == null ? 43 : $gisId.hashCode());
		final Object $hsRegion = this.getHsRegion();
		result = result * PRIME + ($hsRegion == null ? 43 : $hsRegion.hashCode());
		final Object $IsDeleteGis = this.getIsDeleteGis();
		result = result * PRIME + ($IsDeleteGis == null ? 43 : $IsDeleteGis.hashCode());
		final Object $color = this.getColor();
		result = result * PRIME + ($color == null ? 43 : $color.hashCode());
		final Object $organizationId = this.getOrganizationId();
		result = result * PRIME + ($organizationId == null ? 43 : $organizationId.hashCode());
		return result;
	}

	/**
	 * hsRegion prints through GisRegion2D.toString, so its text depends on that class.
	 */
	@Override
	public String toString() {
		return "DistrictRequestDTO(id=" + this.getId() + ", districtName=" + this.getDistrictName() + ", orderField=" + this.getOrderField() + ", gisId=" + this.getGisId() + ", hsRegion=" + this.getHsRegion() + ", IsDeleteGis=" + this.getIsDeleteGis() + ", color=" + this.getColor() + ", organizationId=" + this.getOrganizationId() + ")";
	}
}
