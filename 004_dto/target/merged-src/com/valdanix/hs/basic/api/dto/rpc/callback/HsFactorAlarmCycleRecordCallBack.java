package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.HsDeviceAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.response.HsFactorAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.rpc.HsFactorAlarmCycleRecordFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for HsFactorAlarmCycleRecordFeignApi: each method returns the shared callbackResult
 * from AbstractClientCallback instead of reaching the remote service.
 */
@Component
public class HsFactorAlarmCycleRecordCallBack extends AbstractClientCallback implements HsFactorAlarmCycleRecordFeignApi {
    /**
     * 预警统计
     */
    @Override
    public Result<List<HsFactorAlarmCycleRecordDTO>> earlyWarningStatistics() {
        // The cast is unchecked, so the element type is never verified and callers get whatever
        // callbackResult holds.
        return (Result<List<HsFactorAlarmCycleRecordDTO>>) this.callbackResult;
    }

    /**
     * 预警统计
     */
    @Override
    public Result<List<HsDeviceAlarmCycleRecordDTO>> deviceEarlyWarningStatistics() {
        return (Result<List<HsDeviceAlarmCycleRecordDTO>>) this.callbackResult;
    }


    /**
     * 更新状态
     *
     * @param id
     */
    @Override
    public Result updateFactorEventStatus(Integer id) {
        // The status is not updated on fallback; the id is ignored and the caller only sees
        // callbackResult.
        return this.callbackResult;
    }

    /**
     * 更新状态
     * @param id
     */
    @Override
    public Result updateDeviceEventStatus(Integer id){
        return this.callbackResult ;
    }


}
