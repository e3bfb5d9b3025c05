/*
 * Maps factor alarm closed-loop rows and adds two single-row lookups that take the same six values
 * in different orders.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmCycleRecord;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 因子报警闭环表 Mapper 接口
 * </p>
 *
 */
public interface HsFactorAlarmCycleRecordMapper extends BaseMapper<HsFactorAlarmCycleRecord> {

	/**
	 * Single-object return: no match yields null and more than one row makes MyBatis throw, so the
	 * statement has to narrow to one row.
	 */
	HsFactorAlarmCycleRecord getLastOneCycle( @Param("factorName") String factorName,
                                              @Param("stationType") Integer stationType,  @Param("stationId") Integer stationId,
                                              @Param("alarmTypeName") String alarmTypeName, @Param("code")  String code,
                                              @Param("type") Integer type);

    /**
     * Takes the same six values as getLastOneCycle but with stationId last; stationType, type and
     * stationId are all Integer, so a misordered call still compiles.
     */
    HsFactorAlarmCycleRecord getLastOneCycleNoDevice(@Param("factorName") String factorName,
                                                     @Param("stationType") Integer stationType,
                                                     @Param("alarmTypeName") String alarmTypeName,
                                                     @Param("code") String code,
                                                     @Param("type") Integer type,
                                                     @Param("stationId") Integer stationId);
}
