/*
 * Read-only CCTV analysis lookups for a single line, each keyed by a line id string and wrapped in
 * Result.
 */
package com.valdanix.hs.basic.service;

import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawInfoDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDetailDTO;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * lineAnalyze and lineFlaw also take a date string, whose format the interface leaves to the
 * implementation, while cctvPoint and lineInfo take the id alone.
 */
public interface CctvAnalyzeService {

    /**
     * 获取管段的cctv分析数据
     * @param lineId
     * @return
     */
    Result<CctvAnalyzeLineDTO> lineAnalyze(String lineId, String date);

    /**
     * 管段的cctv分析状态统计
     * @param lineId
     * @return
     */
    Result<CctvAnalyzeFlawDTO> lineFlaw(String lineId, String date);

    /**
     * 点状设施
     * @param lineId
     * @return
     */
    Result<List<CctvAnalyzeLineDetailDTO>> cctvPoint(String lineId);

    /**
     * 分析信息
     * @param lineId
     * @return
     */
    Result<CctvAnalyzeFlawInfoDTO> lineInfo(String lineId);
}
