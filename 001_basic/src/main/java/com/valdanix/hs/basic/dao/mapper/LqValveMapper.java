package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqValveDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqValve;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 阀门表 Mapper 接口
 * </p>
 *
 */
public interface LqValveMapper extends BaseMapper<LqValve> {

    /**
     * 分页查询
     *
     * @param page
     * @param keyword 关键字
     * @param type 类型
     * @param category 分类
     * @return
     */
    Page<LqValveDetailDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("type") String type, @Param("category") String category);
}
