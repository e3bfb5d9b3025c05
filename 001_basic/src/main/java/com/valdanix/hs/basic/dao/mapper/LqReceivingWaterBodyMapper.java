package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 受纳水体表 Mapper 接口
 * </p>
 *
 */
public interface LqReceivingWaterBodyMapper extends BaseMapper<LqReceivingWaterBody> {

    /**
     * 分页查询
     *
     * @param page
     * @param type    类型
     * @param keyword 关键字
     * @return
     */
    Page<LqReceivingWaterBody> pageQuery(Page page, @Param("type") String type, @Param("keyword") String keyword);
}
