/*
 * Builds a ContrastiveCurveDTO wrapped in Result from either a factor-comparison request or a
 * same-time comparison request.
 */
package com.valdanix.hs.basic.service;

import com.valdanix.hs.basic.api.dto.request.FactorContrastDTO;
import com.valdanix.hs.basic.api.dto.request.SameTimeContrastiveDTO;
import com.valdanix.hs.basic.api.dto.response.ContrastiveCurveDTO;
import com.valdanix.hs.common.api.Result;

public interface ContrastiveAnalysisService {

    Result<ContrastiveCurveDTO> factorContrastive(FactorContrastDTO factorContrastDTO);

    Result<ContrastiveCurveDTO> sameTimeContrastive(SameTimeContrastiveDTO sameTimeContrastiveDTO);
}
