/*
 * District service on IService for HsDistrict, adding deletion by id, add-or-update from a request
 * DTO, and judgeName over content plus an id. Task records for a district are fetched within a
 * time range passed as strings.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.DistrictRequestDTO;
import com.valdanix.hs.basic.api.dto.response.DistrictTaskRecord;
import com.valdanix.hs.basic.dao.entity.HsDistrict;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsDistrictService extends IService<HsDistrict> {

    Result deleteById(Integer id);

    Result addOrUpdate(DistrictRequestDTO request);

    Result judgeName(String content,Integer id);

    Result<List<DistrictTaskRecord>> getDistrictTaskRecord(String districtId, String startTime, String endTime);
}
