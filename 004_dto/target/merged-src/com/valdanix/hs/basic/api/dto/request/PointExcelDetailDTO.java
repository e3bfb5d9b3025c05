package com.valdanix.hs.basic.api.dto.request;

import com.alibaba.excel.annotation.ExcelProperty;
import com.valdanix.hs.basic.api.dto.converter.LocalDateTimeConverter;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 节点excel详情 dto
 */

public class PointExcelDetailDTO {

    @ExcelProperty("管线性质")
    @ApiModelProperty("管线性质")
    private String netType;


    @ExcelProperty("外业点号")
    @ApiModelProperty("外业点号")
    private String code;

    @ExcelProperty("经度")
    @ApiModelProperty("经度")
    private String x;

    @ExcelProperty("纬度")
    @ApiModelProperty("纬度")
    private String y;

    @ExcelProperty("地面高程")
    @ApiModelProperty("地面高程")
    private String z;


    @ExcelProperty("节点性质")
    @ApiModelProperty("节点性质")
    private String pointType;

    @ExcelProperty("特征点")
    @ApiModelProperty("特征点")
    private String feature;



    @ExcelProperty("附属物类型")
    @ApiModelProperty("附属物类型")
    private String appendant;


    @ExcelProperty("井盖类型")
    @ApiModelProperty("井盖类型")
    private String wellType;

    @ExcelProperty("井盖规格")
    @ApiModelProperty("井盖规格")
    private String wellScale;


    @ExcelProperty("井盖材质")
    @ApiModelProperty("井盖材质")
    private String wellTexture;


    @ExcelProperty("井底深")
    @ApiModelProperty("井底深")
    private String wellDeep;

    @ExcelProperty("道路名")
    @ApiModelProperty("道路名")
    private String roadName;


    @ExcelProperty(value = "探测日期", converter = LocalDateTimeConverter.class)
    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;



    @ExcelProperty(value = "竣工日期", converter = LocalDateTimeConverter.class)
    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;


    @ExcelProperty("备注")
    @ApiModelProperty("备注")
    private String remark;

    public String getNetType() {
        return this.netType;
    }

    public String getCode() {
        return this.code;
    }

    public String getX() {
        return this.x;
    }

    public String getY() {
        return this.y;
    }

    public String getZ() {
        return this.z;
    }

    public String getPointType() {
        return this.pointType;
    }

    public String getFeature() {
        return this.feature;
    }

    public String getAppendant() {
        return this.appendant;
    }

    public String getWellType() {
        return this.wellType;
    }

    public String getWellScale() {
        return this.wellScale;
    }

    public String getWellTexture() {
        return this.wellTexture;
    }

    public String getWellDeep() {
        return this.wellDeep;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public LocalDateTime getDetectDate() {
        return this.detectDate;
    }

    public LocalDateTime getCompletedDate() {
        return this.completedDate;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setNetType(final String netType) {
        this.netType = netType;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setX(final String x) {
        this.x = x;
    }

    public void setY(final String y) {
        this.y = y;
    }

    public void setZ(final String z) {
        this.z = z;
    }

    public void setPointType(final String pointType) {
        this.pointType = pointType;
    }

    public void setFeature(final String feature) {
        this.feature = feature;
    }

    public void setAppendant(final String appendant) {
        this.appendant = appendant;
    }

    public void setWellType(final String wellType) {
        this.wellType = wellType;
    }

    public void setWellScale(final String wellScale) {
        this.wellScale = wellScale;
    }

    public void setWellTexture(final String wellTexture) {
        this.wellTexture = wellTexture;
    }

    public void setWellDeep(final String wellDeep) {
        this.wellDeep = wellDeep;
    }

    public void setRoadName(final String roadName) {
        this.roadName = roadName;
    }

    public void setDetectDate(final LocalDateTime detectDate) {
        this.detectDate = detectDate;
    }

    public void setCompletedDate(final LocalDateTime completedDate) {
        this.completedDate = completedDate;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PointExcelDetailDTO)) {
            return false;
        }
        final PointExcelDetailDTO other = (PointExcelDetailDTO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$netType = this.getNetType();
        final Object other$netType = other.getNetType();
        netTypeMatches:
        {
            if (this$netType == null) {
                if (other$netType == null) {
                    break netTypeMatches;
                }
            } else if (this$netType.equals(other$netType)) {
                break netTypeMatches;
            }
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        codeMatches:
        {
            if (this$code == null) {
                if (other$code == null) {
                    break codeMatches;
                }
            } else if (this$code.equals(other$code)) {
                break codeMatches;
            }
            return false;
        }
        final Object this$x = this.getX();
        final Object other$x = other.getX();
        xMatches:
        {
            if (this$x == null) {
                if (other$x == null) {
                    break xMatches;
                }
            } else if (this$x.equals(other$x)) {
                break xMatches;
            }
            return false;
        }
        final Object this$y = this.getY();
        final Object other$y = other.getY();
        yMatches:
        {
            if (this$y == null) {
                if (other$y == null) {
                    break yMatches;
                }
            } else if (this$y.equals(other$y)) {
                break yMatches;
            }
            return false;
        }
        final Object this$z = this.getZ();
        final Object other$z = other.getZ();
        zMatches:
        {
            if (this$z == null) {
                if (other$z == null) {
                    break zMatches;
                }
            } else if (this$z.equals(other$z)) {
                break zMatches;
            }
            return false;
        }
        final Object this$pointType = this.getPointType();
        final Object other$pointType = other.getPointType();
        pointTypeMatches:
        {
            if (this$pointType == null) {
                if (other$pointType == null) {
                    break pointTypeMatches;
                }
            } else if (this$pointType.equals(other$pointType)) {
                break pointTypeMatches;
            }
            return false;
        }
        final Object this$feature = this.getFeature();
        final Object other$feature = other.getFeature();
        featureMatches:
        {
            if (this$feature == null) {
                if (other$feature == null) {
                    break featureMatches;
                }
            } else if (this$feature.equals(other$feature)) {
                break featureMatches;
            }
            return false;
        }
        final Object this$appendant = this.getAppendant();
        final Object other$appendant = other.getAppendant();
        appendantMatches:
        {
            if (this$appendant == null) {
                if (other$appendant == null) {
                    break appendantMatches;
                }
            } else if (this$appendant.equals(other$appendant)) {
                break appendantMatches;
            }
            return false;
        }
        final Object this$wellType = this.getWellType();
        final Object other$wellType = other.getWellType();
        wellTypeMatches:
        {
            if (this$wellType == null) {
                if (other$wellType == null) {
                    break wellTypeMatches;
                }
            } else if (this$wellType.equals(other$wellType)) {
                break wellTypeMatches;
            }
            return false;
        }
        final Object this$wellScale = this.getWellScale();
        final Object other$wellScale = other.getWellScale();
        wellScaleMatches:
        {
            if (this$wellScale == null) {
                if (other$wellScale == null) {
                    break wellScaleMatches;
                }
            } else if (this$wellScale.equals(other$wellScale)) {
                break wellScaleMatches;
            }
            return false;
        }
        final Object this$wellTexture = this.getWellTexture();
        final Object other$wellTexture = other.getWellTexture();
        wellTextureMatches:
        {
            if (this$wellTexture == null) {
                if (other$wellTexture == null) {
                    break wellTextureMatches;
                }
            } else if (this$wellTexture.equals(other$wellTexture)) {
                break wellTextureMatches;
            }
            return false;
        }
        final Object this$wellDeep = this.getWellDeep();
        final Object other$wellDeep = other.getWellDeep();
        wellDeepMatches:
        {
            if (this$wellDeep == null) {
                if (other$wellDeep == null) {
                    break wellDeepMatches;
                }
            } else if (this$wellDeep.equals(other$wellDeep)) {
                break wellDeepMatches;
            }
            return false;
        }
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        roadNameMatches:
        {
            if (this$roadName == null) {
                if (other$roadName == null) {
                    break roadNameMatches;
                }
            } else if (this$roadName.equals(other$roadName)) {
                break roadNameMatches;
            }
            return false;
        }
        final Object this$detectDate = this.getDetectDate();
        final Object other$detectDate = other.getDetectDate();
        detectDateMatches:
        {
            if (this$detectDate == null) {
                if (other$detectDate == null) {
                    break detectDateMatches;
                }
            } else if (this$detectDate.equals(other$detectDate)) {
                break detectDateMatches;
            }
            return false;
        }
        final Object this$completedDate = this.getCompletedDate();
        final Object other$completedDate = other.getCompletedDate();
        completedDateMatches:
        {
            if (this$completedDate == null) {
                if (other$completedDate == null) {
                    break completedDateMatches;
                }
            } else if (this$completedDate.equals(other$completedDate)) {
                break completedDateMatches;
            }
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null) {
            if (other$remark == null) {
                return true;
            }
        } else if (this$remark.equals(other$remark)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PointExcelDetailDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $netType = this.getNetType();
        result = result * 59 + (($netType == null) ? 43 : $netType.hashCode());
        final Object $code = this.getCode();
        result = result * 59 + (($code == null) ? 43 : $code.hashCode());
        final Object $x = this.getX();
        result = result * 59 + (($x == null) ? 43 : $x.hashCode());
        final Object $y = this.getY();
        result = result * 59 + (($y == null) ? 43 : $y.hashCode());
        final Object $z = this.getZ();
        result = result * 59 + (($z == null) ? 43 : $z.hashCode());
        final Object $pointType = this.getPointType();
        result = result * 59 + (($pointType == null) ? 43 : $pointType.hashCode());
        final Object $feature = this.getFeature();
        result = result * 59 + (($feature == null) ? 43 : $feature.hashCode());
        final Object $appendant = this.getAppendant();
        result = result * 59 + (($appendant == null) ? 43 : $appendant.hashCode());
        final Object $wellType = this.getWellType();
        result = result * 59 + (($wellType == null) ? 43 : $wellType.hashCode());
        final Object $wellScale = this.getWellScale();
        result = result * 59 + (($wellScale == null) ? 43 : $wellScale.hashCode());
        final Object $wellTexture = this.getWellTexture();
        result = result * 59 + (($wellTexture == null) ? 43 : $wellTexture.hashCode());
        final Object $wellDeep = this.getWellDeep();
        result = result * 59 + (($wellDeep == null) ? 43 : $wellDeep.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * 59 + (($roadName == null) ? 43 : $roadName.hashCode());
        final Object $detectDate = this.getDetectDate();
        result = result * 59 + (($detectDate == null) ? 43 : $detectDate.hashCode());
        final Object $completedDate = this.getCompletedDate();
        result = result * 59 + (($completedDate == null) ? 43 : $completedDate.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PointExcelDetailDTO(netType=" + this.getNetType() + ", code=" + this.getCode() + ", x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + ", pointType=" + this.getPointType() + ", feature=" + this.getFeature() + ", appendant=" + this.getAppendant() + ", wellType=" + this.getWellType() + ", wellScale=" + this.getWellScale() + ", wellTexture=" + this.getWellTexture() + ", wellDeep=" + this.getWellDeep() + ", roadName=" + this.getRoadName() + ", detectDate=" + this.getDetectDate() + ", completedDate=" + this.getCompletedDate() + ", remark=" + this.getRemark() + ")";
    }
}
