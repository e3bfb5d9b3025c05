/*
 * Maps town rows with two void updates, updateGisId and updateGisReId, each keyed by one row id.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsTown;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 镇街信息表 Mapper 接口
 * </p>
 *
 */
public interface HsTownMapper extends BaseMapper<HsTown> {

    void updateGisId(@Param("id") Integer id);

    void updateGisReId(@Param("id") Integer id);
}
