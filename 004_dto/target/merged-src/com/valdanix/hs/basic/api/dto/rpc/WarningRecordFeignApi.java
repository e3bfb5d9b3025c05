package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.HsFactorAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.WarningRecordCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "lq-basic-business", fallback = WarningRecordCallBack.class)
public interface WarningRecordFeignApi {

    @GetMapping("/feign/warningRecord/getAllCountByStationType")
    Result<List<HsFactorAlarmCycleRecordDTO>> getAllCountByStationType();
}
