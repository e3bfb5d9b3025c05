package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.rpc.TaskExecuteFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for TaskExecuteFeignApi; the count list is the inherited callbackResult through an
 * unchecked cast.
 */
@Component
public class TaskExecuteCallBack extends AbstractClientCallback implements TaskExecuteFeignApi {
    @Override
    public Result<List<Long>> getExecuteCount(String startTime, String endTime) {
        return (Result<List<Long>>) this.callbackResult;
    }
}
