/*
 * Maps pipe segment rows, with paged reads for the app list and for a wrapper-filtered query, a
 * health parameter list, and concatUp and concatDown lists for one code.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.AppLineRequestDTO;
import com.valdanix.hs.basic.api.dto.response.AppLineDTO;
import com.valdanix.hs.basic.api.dto.response.LineDTO;
import com.valdanix.hs.basic.api.dto.response.LineHealthDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 线段信息表 Mapper 接口
 * </p>
 *
 */
public interface HsLineMapper extends BaseMapper<HsLine> {

    IPage<AppLineDTO> appLinePage(Page<Object> page, @Param("dto") AppLineRequestDTO dto);

    List<LineHealthDTO> getHealthParam();

    /**
     * Naming the wrapper ew matches MyBatis-Plus's wrapper constant, so the statement can splice
     * in the wrapper's conditions through that name.
     */
    IPage<HsLine> getPage(Page page, @Param("ew") LambdaQueryWrapper<HsLine> ew);

    /**
     * oneCode is bound as codeOne, here and in concatDown.
     */
    List<LineDTO> concatUp(@Param("codeOne") String oneCode);

    List<LineDTO> concatDown(@Param("codeOne") String oneCode);
}
