package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.MessageCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business", fallback = MessageCallBack.class)
public interface MessageFeignApi {

    @GetMapping("/feign/message/getAll")
    Result<List<MessageDTO>> getAll(@RequestParam(value = "startTime",required = false) String startTime,
                                    @RequestParam(value = "endTime",required = false) String endTime,
                                    @RequestParam(value = "type",required = false) Integer type,
                                    @RequestParam(value = "keyword",required = false) String keyword,
                                    @RequestParam(value = "currentId",required = false) Long currentId,
                                    @RequestParam(value = "entityType",required = false) Integer entityType);

    @GetMapping("/feign/message/removeAll")
    void removeAll();

    @GetMapping("/feign/message/insertUser")
    void insertUser(@RequestParam("ids") List<Long> ids, @RequestParam("status") Integer status);

    @GetMapping("/feign/message/updateStatus")
    void updateStatus(@RequestParam("status") Integer status);

    @GetMapping("/feign/message/sendOrgMessage")
    Result sendOrgMessage(@RequestParam("messageType") Integer messageType, @RequestParam("messageCode") String messageCode,
        @RequestParam("orgId") Long orgId, @RequestParam("params") Map<String, String> params, @RequestParam("areaId") Integer areaId);

    @GetMapping("/feign/message/sendUserMessage")
    Result sendUserMessage(@RequestParam("messageType") Integer messageType, @RequestParam("messageCode") String messageCode,
        @RequestParam("userId") Long userId, @RequestParam("params") Map<String, String> params, @RequestParam("areaId") Integer areaId);


    /*
     * @Description 修改消息状态
     *
     *@Param state
     **/
    @GetMapping("/feign/message/updateMessageStatue")
    void updateMessageStatue(@RequestParam("state") Integer state, @RequestParam("id") Long id, @RequestParam("staffId") Integer staffId);
}
