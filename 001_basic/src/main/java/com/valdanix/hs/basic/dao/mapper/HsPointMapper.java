/*
 * Maps point rows, adding two id-and-name lists of lines linked to a point, each read by pointCode
 * and lineCode.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.IdNameDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 点信息表 Mapper 接口
 * </p>
 *
 */
public interface HsPointMapper extends BaseMapper<HsPoint> {

    /**
     * Returns a List, so no match gives an empty list, not null.
     */
    List<IdNameDTO> getConcatLine(@Param("pointCode") String pointCode, @Param("lineCode") String lineCode);

    List<IdNameDTO> getConcatLineAsEnd(@Param("pointCode") String pointCode, @Param("lineCode") String lineCode);
}
