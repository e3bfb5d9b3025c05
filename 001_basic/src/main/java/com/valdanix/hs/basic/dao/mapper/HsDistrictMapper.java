/*
 * Maps storage district rows, adding a void updateGisId for one row id and a task record query by
 * keyword and a start and end time.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.DistrictTaskRecord;
import com.valdanix.hs.basic.dao.entity.HsDistrict;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 调蓄分区信息表 Mapper 接口
 * </p>
 *
 */
public interface HsDistrictMapper extends BaseMapper<HsDistrict> {

    /**
     * Returns void, so the count of affected rows is dropped.
     */
    void updateGisId(@Param("id") Integer id);

    List<DistrictTaskRecord> getDistrictTaskRecord(@Param("keyWord")String keyWord,@Param("startTime") String startTime, @Param("endTime") String endTime);
}
