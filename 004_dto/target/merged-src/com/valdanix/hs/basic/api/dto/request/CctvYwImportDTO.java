package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

public class CctvYwImportDTO {

    @Excel(name = "序号", width = 20)
    @ApiModelProperty("序号")
    private Integer xuhao;

    @Excel(name = "管道编号", width = 20)
    @ApiModelProperty("管段编号")
    private String lineCode;

    @Excel(name = "管井性质", width = 20)
    @ApiModelProperty("管井性质")
    private String pipeWellType;

    @Excel(name = "污水管径", width = 20)
    @ApiModelProperty("污水管径")
    private String ds;

    @Excel(name = "接入雨水管井", width = 20)
    @ApiModelProperty("接入雨水管井")
    private String yuPointCode;

    @Excel(name = "情况描述", width = 20)
    @ApiModelProperty("情况描述")
    private String describe;

    @Excel(name = "备注", width = 20)
    @ApiModelProperty("备注")
    private String remark;

    public Integer getXuhao() {
        return xuhao;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getPipeWellType() {
        return pipeWellType;
    }

    public String getDs() {
        return ds;
    }

    public String getYuPointCode() {
        return yuPointCode;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRemark() {
        return remark;
    }

    public void setXuhao(Integer xuhao) {
        this.xuhao = xuhao;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setPipeWellType(String pipeWellType) {
        this.pipeWellType = pipeWellType;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public void setYuPointCode(String yuPointCode) {
        this.yuPointCode = yuPointCode;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CctvYwImportDTO)) return false;
        final CctvYwImportDTO other = (CctvYwImportDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$xuhao = this.getXuhao();
        final Object other$xuhao = other.getXuhao();
        if (this$xuhao == null ? other$xuhao != null : !this$xuhao.equals(other$xuhao)) return false;
        final Object this$lineCode = this.getLineCode();
        final Object other$lineCode = other.getLineCode();
        if (this$lineCode == null ? other$lineCode != null : !this$lineCode.equals(other$lineCode)) return false;
        final Object this$pipeWellType = this.getPipeWellType();
        final Object other$pipeWellType = other.getPipeWellType();
        if (this$pipeWellType == null ? other$pipeWellType != null : !this$pipeWellType.equals(other$pipeWellType))
            return false;
        final Object this$ds = this.getDs();
        final Object other$ds = other.getDs();
        if (this$ds == null ? other$ds != null : !this$ds.equals(other$ds)) return false;
        final Object this$yuPointCode = this.getYuPointCode();
        final Object other$yuPointCode = other.getYuPointCode();
        if (this$yuPointCode == null ? other$yuPointCode != null : !this$yuPointCode.equals(other$yuPointCode))
            return false;
        final Object this$describe = this.getDescribe();
        final Object other$describe = other.getDescribe();
        if (this$describe == null ? other$describe != null : !this$describe.equals(other$describe)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CctvYwImportDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $xuhao = this.getXuhao();
        result = result * PRIME + ($xuhao == null ? 43 : $xuhao.hashCode());
        final Object $lineCode = this.getLineCode();
        result = result * PRIME + ($lineCode == null ? 43 : $lineCode.hashCode());
        final Object $pipeWellType = this.getPipeWellType();
        result = result * PRIME + ($pipeWellType == null ? 43 : $pipeWellType.hashCode());
        final Object $ds = this.getDs();
        result = result * PRIME + ($ds == null ? 43 : $ds.hashCode());
        final Object $yuPointCode = this.getYuPointCode();
        result = result * PRIME + ($yuPointCode == null ? 43 : $yuPointCode.hashCode());
        final Object $describe = this.getDescribe();
        result = result * PRIME + ($describe == null ? 43 : $describe.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CctvYwImportDTO(xuhao=" + this.getXuhao() + ", lineCode=" + this.getLineCode() + ", pipeWellType=" + this.getPipeWellType() + ", ds=" + this.getDs() + ", yuPointCode=" + this.getYuPointCode() + ", describe=" + this.getDescribe() + ", remark=" + this.getRemark() + ")";
    }
}
