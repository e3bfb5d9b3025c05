package com.valdanix.hs.basic.api.dto.response;

import lombok.Data;

/**
 * 因子预警周期统计（仅作 rpc 接口的返回类型，本工程不读取其字段）
 */
@Data
public class HsFactorAlarmCycleRecordDTO {
}
