package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.rpc.EventFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

/**
 * <p>
 * 文件描述:断路器
 * </p>
 */
public class EventCallBack extends AbstractClientCallback implements EventFeignApi {

    /**
     * Circuit-breaker path: answers locally and makes no remote call.
     */
    @Override
    public Result<List<EventDTO>> getAll() {
        // Hands back the inherited callbackResult as is.
        return this.callbackResult;
    }

}
