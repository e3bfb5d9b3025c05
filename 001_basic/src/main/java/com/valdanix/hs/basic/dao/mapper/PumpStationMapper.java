package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.PumpStation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 泵站表 Mapper 接口
 * </p>
 *
 */
public interface PumpStationMapper extends BaseMapper<PumpStation> {

    /**
     * 分页查询
     *
     * @param page
     * @param name 泵站名称
     * @param code
     * @return
     */
    Page<PumpStation> listByPage(Page page, @Param("name") String name, @Param("code") String code);
}
