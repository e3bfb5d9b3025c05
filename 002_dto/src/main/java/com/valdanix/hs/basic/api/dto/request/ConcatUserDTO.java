/*
 * Pairs one object, given by a Long id and a String code, with a list of Long user ids, and the
 * Swagger annotations label these fields for the API docs. The accessors read and write fields
 * with no validation. equals, hashCode and toString all cover the three fields in the same order.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ConcatUserDTO {

    /**
     * As far as this class goes, entityId and entityCode are both optional; nothing here requires
     * either one or checks that the two agree.
     */
    @ApiModelProperty("对象ID")
    private Long entityId;

    @ApiModelProperty("对象编码")
    private String entityCode;

    @ApiModelProperty("人员ID集合")
    private List<Long> userIds;

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    /**
     * Keeps the given list reference without copying it. An empty list and a null list count as
     * different values in equals.
     */
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ConcatUserDTO)) return false;
        final ConcatUserDTO other = (ConcatUserDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$entityId = this.getEntityId();
        final Object other$entityId = other.getEntityId();
        if (this$entityId == null ? other$entityId != null : !this$entityId.equals(other$entityId)) return false;
        final Object this$entityCode = this.getEntityCode();
        final Object other$entityCode = other.getEntityCode();
        if (this$entityCode == null ? other$entityCode != null : !this$entityCode.equals(other$entityCode))
            return false;
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ConcatUserDTO;
    }

    /**
     * Seeds with 1, then folds in entityId, entityCode and userIds in that order as result*59 plus
     * the field's hash, or 43 for null. With all three null it gives 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $entityId = this.getEntityId();
        result = result * PRIME + ($entityId == null ? 43 : $entityId.hashCode());
        final Object $entityCode = this.getEntityCode();
        result = result * PRIME + ($entityCode == null ? 43 : $entityCode.hashCode());
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConcatUserDTO(entityId=" + this.getEntityId() + ", entityCode=" + this.getEntityCode() + ", userIds=" + this.getUserIds() + ")";
    }
}
