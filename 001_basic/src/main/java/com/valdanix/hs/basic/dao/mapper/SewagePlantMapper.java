package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.SewagePlant;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 污水处理厂表 Mapper 接口
 * </p>
 *
 */
public interface SewagePlantMapper extends BaseMapper<SewagePlant> {

    /**
     * 分页查询
     *
     * @param page
     * @param name
     * @param code
     * @return
     */
    Page<SewagePlant> listByPage(Page page, @Param("name") String name, @Param("code") String code);

}
