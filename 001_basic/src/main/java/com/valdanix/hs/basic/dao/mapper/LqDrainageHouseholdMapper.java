/*
 * Maps household drainage outlet rows, adding a paged query filtered by dealWay, isKey and
 * keyword.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdResDTO;
import com.valdanix.hs.basic.dao.entity.LqDrainageHousehold;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 入户排水口表 Mapper 接口
 * </p>
 *
 */
public interface LqDrainageHouseholdMapper extends BaseMapper<LqDrainageHousehold> {

    /**
     * Returns Page rather than IPage; isKey is a String, not a Boolean.
     */
    Page<LqDrainageHouseholdResDTO> pageQuery(Page page, @Param("dealWay") String dealWay, @Param("isKey") String isKey,@Param("keyword") String keyword);
}
