/*
 * Alarm-threshold and contact-user operations for manholes and lines, each returning a Result
 * wrapper, with list queries taking a MyBatis-Plus Page plus filters.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.ConcatUserDTO;
import com.valdanix.hs.basic.api.dto.response.LineThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.common.api.Result;

import java.util.List;

public interface AlarmService {

    /**
     * The two paged queries order their trailing filters differently (keyword before status here,
     * status before keyword in lineThreshold), so check argument order when calling.
     */
    Result manHoleThreshold(Page page, String manHoleId, String keyword, Integer status);

    Result manHoleThresholdSet(String manHoleId, String thresholdName, String thresholdValue, Integer type);

    Result manHoleAPeople(ConcatUserDTO concatUser);

    Result lineAPeople(ConcatUserDTO concatUser);

    Result lineThresholdSet(String lineId, String thresholdName, String thresholdValue, Integer type);

    Result<IPage<LineThresholdDTO>> lineThreshold(Page page, String deviceId, Integer status, String keyword);

    Result<List<SysUserDTO>> getManHoleConcatUsers(String manHoldId);

    Result<List<SysUserDTO>> getLineConcatUsers(String deviceId);
}
