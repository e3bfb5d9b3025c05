package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.rpc.callback.TaskExecuteCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business", fallback = TaskExecuteCallBack.class)
public interface TaskExecuteFeignApi {

    @GetMapping("/feign/taskExecute/getExecuteCount")
    Result<List<Long>> getExecuteCount(@RequestParam(value = "startTime",required = false) String startTime, @RequestParam(value = "endTime",required = false) String endTime);
}
