/*
 * Declares two flow operations with no inherited CRUD. One is updateHtime over a Long issue-time
 * range. The other is a typed flow-monitor lookup filtered by name, time range and an Integer
 * type.
 */
package com.valdanix.hs.basic.service;

import com.valdanix.hs.basic.api.dto.response.FlowMonitorDTO;
import com.valdanix.hs.common.api.Result;

public interface IntFlowService {
    Result updateHtime(Long startIssuedTime, Long endIssuedTime);

    Result<FlowMonitorDTO> getFlowMonitor(String name, Long startTime, Long endTime, Integer type);
}
