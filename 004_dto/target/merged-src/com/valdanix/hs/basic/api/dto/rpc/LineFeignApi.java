package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.LineCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "lq-basic-business", fallback = LineCallBack.class)
public interface LineFeignApi {

    /**
     * 获取全部水系
     */
    @GetMapping("/feign/line/getAll")
    Result<List<HsLineDetailDTO>> getAll();
}
