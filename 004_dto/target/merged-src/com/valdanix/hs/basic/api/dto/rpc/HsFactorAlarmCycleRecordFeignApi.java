package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.HsDeviceAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.response.HsFactorAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.HsFactorAlarmCycleRecordCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business",fallback = HsFactorAlarmCycleRecordCallBack.class)
public interface HsFactorAlarmCycleRecordFeignApi {

    /*
     * @Description 预警统计
     **/
    @GetMapping("/feign/HsFactorAlarmCycleRecord/earlyWarningStatistics")
    Result<List<HsFactorAlarmCycleRecordDTO>> earlyWarningStatistics();

    /*
     * @Description 设备报警统计
     **/
    @GetMapping("/feign/HsFactorAlarmCycleRecord/deviceEarlyWarningStatistics")
    Result<List<HsDeviceAlarmCycleRecordDTO>> deviceEarlyWarningStatistics();

    /*
     * @Description 升级
     *
     *@Param id
     **/
    @GetMapping("/feign/HsFactorAlarmCycleRecord/updateFactorEventStatus")
    Result updateFactorEventStatus(@RequestParam(name = "id",required = false) Integer id);

    /*
     * @Description 升级
     *
     *@Param id
     **/
    @GetMapping("/feign/HsFactorAlarmCycleRecord/updateDeviceEventStatus")
    Result updateDeviceEventStatus(@RequestParam(name = "id",required = false) Integer id);


}
