package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.EventCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "lq-basic-business", fallback = EventCallBack.class)
public interface EventFeignApi {

    /**
     * 获取全部事件
     */
    @GetMapping("/feign/event/getAll")
    Result<List<EventDTO>> getAll();
}
