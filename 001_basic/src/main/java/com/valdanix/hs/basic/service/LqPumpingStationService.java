package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqPumpingStation;

/**
 * <p>
 * 泵站 服务类
 * </p>
 *
 */
public interface LqPumpingStationService extends IService<LqPumpingStation> {
    /**
     * 泵站信息查询
     */
    LqPumpingStationDetailDTO detail(String id);

    /**
     * 泵站分页及关键字搜索
     */
    Page<LqPumpingStationDetailDTO> pageQuery(Page page, String name, String street);
}
