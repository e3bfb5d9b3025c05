package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqSluiceGateDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqSluiceGate;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水闸表 Mapper 接口
 * </p>
 *
 */
public interface LqSluiceGateMapper extends BaseMapper<LqSluiceGate> {

    /**
     * 分页查询
     *
     * @param page
     * @param keyword 关键字
     * @param type
     * @return
     */
    Page<LqSluiceGateDetailDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("type") String type);
}
