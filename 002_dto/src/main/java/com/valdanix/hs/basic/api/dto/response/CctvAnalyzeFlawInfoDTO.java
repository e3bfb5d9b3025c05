/*
 * Holds the flaw-analysis result for one pipe segment: segment attributes, linked video and report
 * identifiers, and two nested lists, one of comprehensive assessments and one of per-item flaw
 * details. Each property has a plain getter and setter with no validation or conversion, so
 * callers fill and read it field by field in any order. equals, hashCode and toString each visit
 * the same eighteen properties in declaration order, which keeps equal objects on equal hash
 * codes. Keeping that holds only if a new field is added to all three methods at the same
 * position.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * cctv分析缺陷信息DTO
 */
public class CctvAnalyzeFlawInfoDTO {

    /**
     * Database-style identifier with no Swagger description; it still takes part in equality like
     * every other field, so two DTOs for the same id but different contents are unequal.
     */
    private Long id;
    @ApiModelProperty(value = "管段编码")
    private String lineCode;
    @ApiModelProperty(value = "cctv管段编码")
    private String cctvLineCode;
    /**
     * Diameter, lengths and depths are kept as text, so nothing here parses, checks units or
     * normalises them. Equality is textual: "300" and "300.0" make two DTOs unequal.
     */
    @ApiModelProperty(value = "管段直径")
    private String ds;
    @ApiModelProperty(value = "管段材质")
    private String texture;
    @ApiModelProperty(value = "管段类型")
    private String netType;
    @ApiModelProperty(value = "管段长度")
    private String lineLength;
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;
    /**
     * The start and end points carry no Swagger description, so they appear in generated API docs
     * without a label. They are still compared, hashed and printed like the other fields.
     */
    private String startPoint;
    private String endPoint;
    @ApiModelProperty(value = "检测长度")
    private String lineMonitorLength;
    @ApiModelProperty(value = "视频id")
    private Long videoId;
    /**
     * A list of paths rather than the single videoId, so one record can point at several files. A
     * null list and an empty list are treated as different by equals.
     */
    @ApiModelProperty(value = "视频路径集合")
    private List<String> videoPaths;
    @ApiModelProperty(value = "检测报告ID")
    private Long infoId;
    @ApiModelProperty(value = "检测报告结束时间")
    private LocalDateTime monitorEndTime;
    /**
     * Nested assessment entries; how two entries compare depends on FlawAssessDetailDTO's own
     * equals.
     */
    @ApiModelProperty(value = "综合评估")
    private List<FlawAssessDetailDTO> assessInfoDTO;
    /**
     * Per-item flaw entries, compared element by element through CctvFlawThinDTO's own equals.
     */
    @ApiModelProperty(value = "细项")
    private List<CctvFlawThinDTO> thinDTOs;

    /**
     * Getters return the stored values directly. Every method below reads fields through these
     * getters rather than the fields themselves, so a subclass overriding a getter changes
     * equality, hashing and printing as well.
     */
    public Long getId() {
        return this.id;
    }

    public String getLineCode() {
        return this.lineCode;
    }

    public String getCctvLineCode() {
        return this.cctvLineCode;
    }

    public String getDs() {
        return this.ds;
    }

    public String getTexture() {
        return this.texture;
    }

    public String getNetType() {
        return this.netType;
    }

    public String getLineLength() {
        return this.lineLength;
    }

    public String getStartDeep() {
        return this.startDeep;
    }

    public String getEndDeep() {
        return this.endDeep;
    }

    public String getStartPoint() {
        return this.startPoint;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public String getLineMonitorLength() {
        return this.lineMonitorLength;
    }

    public Long getVideoId() {
        return this.videoId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes paths changes
     * this DTO and its hash code.
     */
    public List<String> getVideoPaths() {
        return this.videoPaths;
    }

    public Long getInfoId() {
        return this.infoId;
    }

    public LocalDateTime getMonitorEndTime() {
        return this.monitorEndTime;
    }

    public List<FlawAssessDetailDTO> getAssessInfoDTO() {
        return this.assessInfoDTO;
    }

    public List<CctvFlawThinDTO> getThinDTOs() {
        return this.thinDTOs;
    }

    /**
     * Setters assign the argument as given, accepting null, with no range or format check.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setLineCode(final String lineCode) {
        this.lineCode = lineCode;
    }

    public void setCctvLineCode(final String cctvLineCode) {
        this.cctvLineCode = cctvLineCode;
    }

    public void setDs(final String ds) {
        this.ds = ds;
    }

    public void setTexture(final String texture) {
        this.texture = texture;
    }

    public void setNetType(final String netType) {
        this.netType = netType;
    }

    public void setLineLength(final String lineLength) {
        this.lineLength = lineLength;
    }

    public void setStartDeep(final String startDeep) {
        this.startDeep = startDeep;
    }

    public void setEndDeep(final String endDeep) {
        this.endDeep = endDeep;
    }

    public void setStartPoint(final String startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(final String endPoint) {
        this.endPoint = endPoint;
    }

    public void setLineMonitorLength(final String lineMonitorLength) {
        this.lineMonitorLength = lineMonitorLength;
    }

    public void setVideoId(final Long videoId) {
        this.videoId = videoId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this DTO.
     */
    public void setVideoPaths(final List<String> videoPaths) {
        this.videoPaths = videoPaths;
    }

    public void setInfoId(final Long infoId) {
        this.infoId = infoId;
    }

    public void setMonitorEndTime(final LocalDateTime monitorEndTime) {
        this.monitorEndTime = monitorEndTime;
    }

    public void setAssessInfoDTO(final List<FlawAssessDetailDTO> assessInfoDTO) {
        this.assessInfoDTO = assessInfoDTO;
    }

    public void setThinDTOs(final List<CctvFlawThinDTO> thinDTOs) {
        this.thinDTOs = thinDTOs;
    }


    /**
     * Compares all eighteen properties in declaration order and returns false at the first
     * mismatch. Two nulls count as equal, and a null on only one side as unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without an
        // exception.
        if (!(o instanceof CctvAnalyzeFlawInfoDTO)) {
            return false;
        }
        final CctvAnalyzeFlawInfoDTO other = (CctvAnalyzeFlawInfoDTO) o;
        // The symmetric canEqual check lets a subclass that overrides canEqual refuse equality
        // with a plain instance, keeping a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The null-safe pattern used for every field: when this side is null, the other side must
        // be null too; otherwise the value's own equals decides.
        if (this$id == null) {
            if (other$id != null) {
                return false;
            }
        } else if (!this$id.equals(other$id)) {
            return false;
        }
        final Object this$lineCode = this.getLineCode();
        final Object other$lineCode = other.getLineCode();
        if (this$lineCode == null) {
            if (other$lineCode != null) {
                return false;
            }
        } else if (!this$lineCode.equals(other$lineCode)) {
            return false;
        }
        final Object this$cctvLineCode = this.getCctvLineCode();
        final Object other$cctvLineCode = other.getCctvLineCode();
        if (this$cctvLineCode == null) {
            if (other$cctvLineCode != null) {
                return false;
            }
        } else if (!this$cctvLineCode.equals(other$cctvLineCode)) {
            return false;
        }
        final Object this$ds = this.getDs();
        final Object other$ds = other.getDs();
        if (this$ds == null) {
            if (other$ds != null) {
                return false;
            }
        } else if (!this$ds.equals(other$ds)) {
            return false;
        }
        final Object this$texture = this.getTexture();
        final Object other$texture = other.getTexture();
        if (this$texture == null) {
            if (other$texture != null) {
                return false;
            }
        } else if (!this$texture.equals(other$texture)) {
            return false;
        }
        final Object this$netType = this.getNetType();
        final Object other$netType = other.getNetType();
        if (this$netType == null) {
            if (other$netType != null) {
                return false;
            }
        } else if (!this$netType.equals(other$netType)) {
            return false;
        }
        final Object this$lineLength = this.getLineLength();
        final Object other$lineLength = other.getLineLength();
        if (this$lineLength == null) {
            if (other$lineLength != null) {
                return false;
            }
        } else if (!this$lineLength.equals(other$lineLength)) {
            return false;
        }
        final Object this$startDeep = this.getStartDeep();
        final Object other$startDeep = other.getStartDeep();
        if (this$startDeep == null) {
            if (other$startDeep != null) {
                return false;
            }
        } else if (!this$startDeep.equals(other$startDeep)) {
            return false;
        }
        final Object this$endDeep = this.getEndDeep();
        final Object other$endDeep = other.getEndDeep();
        if (this$endDeep == null) {
            if (other$endDeep != null) {
                return false;
            }
        } else if (!this$endDeep.equals(other$endDeep)) {
            return false;
        }
        final Object this$startPoint = this.getStartPoint();
        final Object other$startPoint = other.getStartPoint();
        if (this$startPoint == null) {
            if (other$startPoint != null) {
                return false;
            }
        } else if (!this$startPoint.equals(other$startPoint)) {
            return false;
        }
        final Object this$endPoint = this.getEndPoint();
        final Object other$endPoint = other.getEndPoint();
        if (this$endPoint == null) {
            if (other$endPoint != null) {
                return false;
            }
        } else if (!this$endPoint.equals(other$endPoint)) {
            return false;
        }
        final Object this$lineMonitorLength = this.getLineMonitorLength();
        final Object other$lineMonitorLength = other.getLineMonitorLength();
        if (this$lineMonitorLength == null) {
            if (other$lineMonitorLength != null) {
                return false;
            }
        } else if (!this$lineMonitorLength.equals(other$lineMonitorLength)) {
            return false;
        }
        final Object this$videoId = this.getVideoId();
        final Object other$videoId = other.getVideoId();
        if (this$videoId == null) {
            if (other$videoId != null) {
                return false;
            }
        } else if (!this$videoId.equals(other$videoId)) {
            return false;
        }
        // List equality needs the same size and equal elements in the same order, so the same
        // paths in a different order make the DTOs unequal.
        final Object this$videoPaths = this.getVideoPaths();
        final Object other$videoPaths = other.getVideoPaths();
        if (this$videoPaths == null) {
            if (other$videoPaths != null) {
                return false;
            }
        } else if (!this$videoPaths.equals(other$videoPaths)) {
            return false;
        }
        final Object this$infoId = this.getInfoId();
        final Object other$infoId = other.getInfoId();
        if (this$infoId == null) {
            if (other$infoId != null) {
                return false;
            }
        } else if (!this$infoId.equals(other$infoId)) {
            return false;
        }
        // LocalDateTime equality compares the full date and time, so report end times differing
        // only in nanoseconds are unequal.
        final Object this$monitorEndTime = this.getMonitorEndTime();
        final Object other$monitorEndTime = other.getMonitorEndTime();
        if (this$monitorEndTime == null) {
            if (other$monitorEndTime != null) {
                return false;
            }
        } else if (!this$monitorEndTime.equals(other$monitorEndTime)) {
            return false;
        }
        final Object this$assessInfoDTO = this.getAssessInfoDTO();
        final Object other$assessInfoDTO = other.getAssessInfoDTO();
        if (this$assessInfoDTO == null) {
            if (other$assessInfoDTO != null) {
                return false;
            }
        } else if (!this$assessInfoDTO.equals(other$assessInfoDTO)) {
            return false;
        }
        final Object this$thinDTOs = this.getThinDTOs();
        final Object other$thinDTOs = other.getThinDTOs();
        if (this$thinDTOs == null) {
            if (other$thinDTOs != null) {
                return false;
            }
        } else if (!this$thinDTOs.equals(other$thinDTOs)) {
            return false;
        }
        // Reached only when no field differed.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass adding its own fields would
     * override this to stop comparing equal to a base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CctvAnalyzeFlawInfoDTO;
    }

    /**
     * Folds each field into result with multiply-by-59-then-add, using 43 for a null field, in the
     * same field order as equals. Equal objects therefore always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with id and lineCode both null, result goes 1, then 1*59+43 = 102, then
        // 102*59+43 = 6061. After eighteen fields the int arithmetic will usually have wrapped
        // around silently, which is harmless for hashing.
        int result = 1;
        final Object $id = this.getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $lineCode = this.getLineCode();
        result = result * 59 + (($lineCode == null) ? 43 : $lineCode.hashCode());
        final Object $cctvLineCode = this.getCctvLineCode();
        result = result * 59 + (($cctvLineCode == null) ? 43 : $cctvLineCode.hashCode());
        final Object $ds = this.getDs();
        result = result * 59 + (($ds == null) ? 43 : $ds.hashCode());
        final Object $texture = this.getTexture();
        result = result * 59 + (($texture == null) ? 43 : $texture.hashCode());
        final Object $netType = this.getNetType();
        result = result * 59 + (($netType == null) ? 43 : $netType.hashCode());
        final Object $lineLength = this.getLineLength();
        result = result * 59 + (($lineLength == null) ? 43 : $lineLength.hashCode());
        final Object $startDeep = this.getStartDeep();
        result = result * 59 + (($startDeep == null) ? 43 : $startDeep.hashCode());
        final Object $endDeep = this.getEndDeep();
        result = result * 59 + (($endDeep == null) ? 43 : $endDeep.hashCode());
        final Object $startPoint = this.getStartPoint();
        result = result * 59 + (($startPoint == null) ? 43 : $startPoint.hashCode());
        final Object $endPoint = this.getEndPoint();
        result = result * 59 + (($endPoint == null) ? 43 : $endPoint.hashCode());
        final Object $lineMonitorLength = this.getLineMonitorLength();
        result = result * 59 + (($lineMonitorLength == null) ? 43 : $lineMonitorLength.hashCode());
        final Object $videoId = this.getVideoId();
        result = result * 59 + (($videoId == null) ? 43 : $videoId.hashCode());
        final Object $videoPaths = this.getVideoPaths();
        // A list's hash depends on its elements and their order, so changing a list after the DTO
        // is placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        result = result * 59 + (($videoPaths == null) ? 43 : $videoPaths.hashCode());
        final Object $infoId = this.getInfoId();
        result = result * 59 + (($infoId == null) ? 43 : $infoId.hashCode());
        final Object $monitorEndTime = this.getMonitorEndTime();
        result = result * 59 + (($monitorEndTime == null) ? 43 : $monitorEndTime.hashCode());
        final Object $assessInfoDTO = this.getAssessInfoDTO();
        result = result * 59 + (($assessInfoDTO == null) ? 43 : $assessInfoDTO.hashCode());
        final Object $thinDTOs = this.getThinDTOs();
        result = result * 59 + (($thinDTOs == null) ? 43 : $thinDTOs.hashCode());
        return result;
    }


    /**
     * Builds a single-line dump of every field in declaration order. Null fields print as "null",
     * and the nested lists print through their elements' own toString, so output can be long for
     * records with many flaw items.
     */
    @Override
    public String toString() {
        return "CctvAnalyzeFlawInfoDTO(id=" + this.getId() + ", lineCode=" + this.getLineCode() + ", cctvLineCode=" + this.getCctvLineCode() + ", ds=" + this.getDs() + ", texture=" + this.getTexture() + ", netType=" + this.getNetType() + ", lineLength=" + this.getLineLength() + ", startDeep=" + this.getStartDeep() + ", endDeep=" + this.getEndDeep() + ", startPoint=" + this.getStartPoint() + ", endPoint=" + this.getEndPoint() + ", lineMonitorLength=" + this.getLineMonitorLength() + ", videoId=" + this.getVideoId() + ", videoPaths=" + this.getVideoPaths() + ", infoId=" + this.getInfoId() + ", monitorEndTime=" + this.getMonitorEndTime() + ", assessInfoDTO=" + this.getAssessInfoDTO() + ", thinDTOs=" + this.getThinDTOs() + ")";
    }
}
