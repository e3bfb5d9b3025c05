/*
 * Feign fallback for MessageFeignApi, registered under the bean name gwMessageFeignApi. Methods
 * returning Result hand back the inherited callbackResult. The void methods have empty bodies, so
 * removing, inserting users and status updates do nothing when the fallback runs.
 */
package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.api.dto.rpc.MessageFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component(value = "gwMessageFeignApi")
public class MessageCallBack extends AbstractClientCallback implements MessageFeignApi {
    @Override
    public Result<List<MessageDTO>> getAll(String startTime, String endTime, Integer type, String keyword, Long currentId, Integer entityType) {
        return (Result<List<MessageDTO>>) this.callbackResult;
    }

    /**
     * Empty body: nothing is removed and no error is raised.
     */
    @Override
    public void removeAll() {

    }

    @Override
    public void insertUser(List<Long> ids, Integer status) {

    }

    @Override
    public void updateStatus(Integer status) {

    }

    /**
     * The message type, code, org, params and area are all ignored. Only the shared result is
     * returned.
     */
    @Override
    public Result sendOrgMessage(Integer messageType, String messageCode, Long orgId, Map<String, String> params, Integer areaId) {
        return this.callbackResult;
    }

    @Override
    public Result sendUserMessage(Integer messageType, String messageCode, Long userId, Map<String, String> params, Integer areaId) {
        return this.callbackResult;
    }

    @Override
    public void updateMessageStatue(Integer state, Long id, Integer staffId) {
    }

    public Result<Integer> getMsgNum(List<Integer> gwEntityType, String startDate, String endDate) {
        return (Result<Integer>) this.callbackResult;
    }
}
