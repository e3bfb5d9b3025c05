package com.valdanix.hs.basic.api.dto.request;

import java.util.List;

public class ConcatRequestDTO {

    private List<Integer> pointSmIds;

    private List<Integer> lineSmIds;

    public List<Integer> getPointSmIds() {
        return pointSmIds;
    }

    public List<Integer> getLineSmIds() {
        return lineSmIds;
    }

    public void setPointSmIds(List<Integer> pointSmIds) {
        this.pointSmIds = pointSmIds;
    }

    public void setLineSmIds(List<Integer> lineSmIds) {
        this.lineSmIds = lineSmIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ConcatRequestDTO)) return false;
        final ConcatRequestDTO other = (ConcatRequestDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$pointSmIds = this.getPointSmIds();
        final Object other$pointSmIds = other.getPointSmIds();
        if (this$pointSmIds == null ? other$pointSmIds != null : !this$pointSmIds.equals(other$pointSmIds))
            return false;
        final Object this$lineSmIds = this.getLineSmIds();
        final Object other$lineSmIds = other.getLineSmIds();
        if (this$lineSmIds == null ? other$lineSmIds != null : !this$lineSmIds.equals(other$lineSmIds)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ConcatRequestDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pointSmIds = this.getPointSmIds();
        result = result * PRIME + ($pointSmIds == null ? 43 : $pointSmIds.hashCode());
        final Object $lineSmIds = this.getLineSmIds();
        result = result * PRIME + ($lineSmIds == null ? 43 : $lineSmIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConcatRequestDTO(pointSmIds=" + this.getPointSmIds() + ", lineSmIds=" + this.getLineSmIds() + ")";
    }
}
