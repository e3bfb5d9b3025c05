package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOverflowWeir;

import org.apache.ibatis.annotations.Param;

/**
 * 溢流堰Mapper
 */
public interface LqOverflowWeirMapper extends BaseMapper<LqOverflowWeir> {

    /**
     * 分页查询
     *
     * @param page
     * @param keyword 关键字
     * @param type
     * @return
     */
    Page<LqOverflowWeirDetailDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("type") String type);
}
