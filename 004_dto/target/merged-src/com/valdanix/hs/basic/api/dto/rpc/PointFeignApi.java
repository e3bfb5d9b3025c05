package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.PointCallBack;
import com.valdanix.hs.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business", fallback = PointCallBack.class)
public interface PointFeignApi {

    /**
     * 获取站点详情
     */
    @GetMapping("/feign/point/detail")
    Result<HsPointDetailDTO> detail(@RequestParam("id") Integer id);

    @GetMapping("/feign/point/updateNormalLevel")
    Result updateNormalLevel(@RequestParam("code") String code, @RequestParam("normalWaterLevel") Double normalWaterLevel);
}
