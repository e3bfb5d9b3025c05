/*
 * Declares statistics queries with no inherited CRUD. getBasicCount returns its DTO directly,
 * while the three analyses return Result, two of them holding name-value lists.
 */
package com.valdanix.hs.basic.service;

import com.valdanix.hs.basic.api.dto.response.DrainWaterPropertyDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.common.api.Result;

import java.util.List;

public interface OverAllStatisService {
    DrainWaterPropertyDTO getBasicCount();

    Result tubAnalyze();

    Result<List<NameValueDTO>> pipeDAnalyze();

    Result<List<NameValueDTO>> lineAgeAnalyze();
}
