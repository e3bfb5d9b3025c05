/*
 * Maps outlet rows, adding a paged detail query filtered by keyword, type and outflowForm.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqOutletDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOutlet;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 排水口信息表 Mapper 接口
 * </p>
 *
 */
public interface LqOutletMapper extends BaseMapper<LqOutlet> {

    Page<LqOutletDetailDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("type")String type, @Param("outflowForm") String outflowForm);
}
