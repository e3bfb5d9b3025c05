/*
 * Maps factor alarm record rows, adding getLastBatch, which reads RealAlarmDTO rows for a list of
 * ids bound under the name ids.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.RealAlarmDTO;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 因子报警记录表 Mapper 接口
 * </p>
 *
 */
public interface HsFactorAlarmRecordMapper extends BaseMapper<HsFactorAlarmRecord> {

	List<RealAlarmDTO> getLastBatch(@Param("ids") List<Integer> ids);
}
