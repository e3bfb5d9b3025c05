package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * cctv分析管段信息DTO
 */
public class CctvAnalyzeLineDTO {

    @ApiModelProperty(value = "立即修复")
    private List<CctvAnalyzeLineDetailDTO> liji;
    @ApiModelProperty(value = "尽快修复")
    private List<CctvAnalyzeLineDetailDTO> jinkuai;
    @ApiModelProperty(value = "做修复计划")
    private List<CctvAnalyzeLineDetailDTO> zuojihua;
    @ApiModelProperty(value = "不需要修复")
    private List<CctvAnalyzeLineDetailDTO> buxuyao;
    @ApiModelProperty(value = "无缺陷")
    private List<CctvAnalyzeLineDetailDTO> wuquexian;

    public List<CctvAnalyzeLineDetailDTO> getLiji() {
        return this.liji;
    }

    public List<CctvAnalyzeLineDetailDTO> getJinkuai() {
        return this.jinkuai;
    }

    public List<CctvAnalyzeLineDetailDTO> getZuojihua() {
        return this.zuojihua;
    }

    public List<CctvAnalyzeLineDetailDTO> getBuxuyao() {
        return this.buxuyao;
    }

    public List<CctvAnalyzeLineDetailDTO> getWuquexian() {
        return this.wuquexian;
    }

    public void setLiji(final List<CctvAnalyzeLineDetailDTO> liji) {
        this.liji = liji;
    }

    public void setJinkuai(final List<CctvAnalyzeLineDetailDTO> jinkuai) {
        this.jinkuai = jinkuai;
    }

    public void setZuojihua(final List<CctvAnalyzeLineDetailDTO> zuojihua) {
        this.zuojihua = zuojihua;
    }

    public void setBuxuyao(final List<CctvAnalyzeLineDetailDTO> buxuyao) {
        this.buxuyao = buxuyao;
    }

    public void setWuquexian(final List<CctvAnalyzeLineDetailDTO> wuquexian) {
        this.wuquexian = wuquexian;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CctvAnalyzeLineDTO)) {
            return false;
        }
        final CctvAnalyzeLineDTO other = (CctvAnalyzeLineDTO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$liji = this.getLiji();
        final Object other$liji = other.getLiji();
        if (this$liji == null) {
            if (other$liji != null) {
                return false;
            }
        } else if (!this$liji.equals(other$liji)) {
            return false;
        }
        final Object this$jinkuai = this.getJinkuai();
        final Object other$jinkuai = other.getJinkuai();
        if (this$jinkuai == null) {
            if (other$jinkuai != null) {
                return false;
            }
        } else if (!this$jinkuai.equals(other$jinkuai)) {
            return false;
        }
        final Object this$zuojihua = this.getZuojihua();
        final Object other$zuojihua = other.getZuojihua();
        if (this$zuojihua == null) {
            if (other$zuojihua != null) {
                return false;
            }
        } else if (!this$zuojihua.equals(other$zuojihua)) {
            return false;
        }
        final Object this$buxuyao = this.getBuxuyao();
        final Object other$buxuyao = other.getBuxuyao();
        if (this$buxuyao == null) {
            if (other$buxuyao != null) {
                return false;
            }
        } else if (!this$buxuyao.equals(other$buxuyao)) {
            return false;
        }
        final Object this$wuquexian = this.getWuquexian();
        final Object other$wuquexian = other.getWuquexian();
        if (this$wuquexian == null) {
            if (other$wuquexian != null) {
                return false;
            }
        } else if (!this$wuquexian.equals(other$wuquexian)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CctvAnalyzeLineDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $liji = this.getLiji();
        result = result * 59 + (($liji == null) ? 43 : $liji.hashCode());
        final Object $jinkuai = this.getJinkuai();
        result = result * 59 + (($jinkuai == null) ? 43 : $jinkuai.hashCode());
        final Object $zuojihua = this.getZuojihua();
        result = result * 59 + (($zuojihua == null) ? 43 : $zuojihua.hashCode());
        final Object $buxuyao = this.getBuxuyao();
        result = result * 59 + (($buxuyao == null) ? 43 : $buxuyao.hashCode());
        final Object $wuquexian = this.getWuquexian();
        result = result * 59 + (($wuquexian == null) ? 43 : $wuquexian.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CctvAnalyzeLineDTO(liji=" + this.getLiji() + ", jinkuai=" + this.getJinkuai() + ", zuojihua=" + this.getZuojihua() + ", buxuyao=" + this.getBuxuyao() + ", wuquexian=" + this.getWuquexian() + ")";
    }
}
