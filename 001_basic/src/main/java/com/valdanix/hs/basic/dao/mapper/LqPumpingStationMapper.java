package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqPumpingStation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 泵站表 Mapper 接口
 * </p>
 *
 */
public interface LqPumpingStationMapper extends BaseMapper<LqPumpingStation> {

    /**
     * 分页查询泵站数据
     *
     * @param page
     * @param keyword 关键字
     * @param type
     * @return
     */
    Page<LqPumpingStationDetailDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("type") String type);
}
