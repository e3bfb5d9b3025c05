/*
 * Supplies dashboard data for manholes, lines and network-wide statistics, with each method
 * returning a Result that the caller unwraps. Parameterised methods take a manhole id, line id,
 * name or numeric type. The many no-argument methods return aggregate figures, mostly as lists of
 * name/value pairs or single NameValueDTO scores.
 */
package com.valdanix.hs.basic.service;

import com.valdanix.hs.basic.api.dto.request.ConcatRequestDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleConcatLinesDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.api.dto.response.SiteStatusDTO;
import com.valdanix.hs.common.api.Result;

import java.util.List;
import java.util.Map;

public interface CockpitSynthesizeService {

    Result drainWaterProperty();

    /**
     * Several methods here return a raw Result, so callers get no compile-time type for the
     * payload and must know its concrete content.
     */
    Result manholePopUp(String manHoleId);

    Result<List<NameValueDTO>> exroadLine(String name);

    Result<List<NameValueDTO>> exroadPoint(Integer type);

    Result linePortrayal(String manHoleId);

    Result monitorAlarm(Integer id);

    Result linePortrayalCctv(String lineId);

    Result<List<CctvFlawThinDTO>> lastFlaws(String lineId);

    Result<ManHoleConcatLinesDTO> manholeLines(String manHoleId);

    Result<List<SiteStatusDTO>> getSiteStatus(Integer type, String lineId);

    /**
     * Takes and returns the same ConcatRequestDTO type, so the request object's shape also defines
     * the reply.
     */
    Result<ConcatRequestDTO> get3dConcatInfo(ConcatRequestDTO concatRequestDTO);

    Result<List<SiteStatusDTO>> lineHealth(String lineId);

    Result getAllAvg();

    Result<List<NameValueDTO>> getDrainWater();

    Result<List<NameValueDTO>> getTexture();

    Result<List<NameValueDTO>> getDs();

    Result<List<NameValueDTO>> getFlaw();

    Result<List<NameValueDTO>> getEventOrder();

    Result<NameValueDTO> flawScore();

    Result<NameValueDTO> drainWaterScore();

    Result<NameValueDTO> enScore();

    Result<List<NameValueDTO>> enOtherScore();

    Result<List<NameValueDTO>> healthScore();

    Result<List<LineDetailDTO>> detailByLastFull();

    Result<List<NameValueDTO>> getFull();

    Result<List<NameValueDTO>> getFullByLen();

    Result<List<NameValueDTO>> getOverFull();

    /**
     * Returns a map from string keys to lists of strings rather than name/value pairs.
     * getSedimentationMap below has the same shape.
     */
    Result<Map<String, List<String>>> getFullMap();

    Result<List<LineDetailDTO>> detailBySedimentation();

    Result<List<NameValueDTO>> getSedimentation();

    Result<List<NameValueDTO>> getSedimentationByLen();

    Result<List<NameValueDTO>> getOverSedimentation();

    Result<Map<String, List<String>>> getSedimentationMap();

}
