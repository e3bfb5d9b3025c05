package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOverflowWeir;

/**
 * <p>
 * 溢流堰 服务类
 * </p>
 *
 */
public interface LqOverflowWeirService extends IService<LqOverflowWeir> {
    /**
     * 溢流堰信息查询
     */
    LqOverflowWeirDetailDTO detail(String id);

    /**
     * 溢流堰分页及关键字搜索
     */
    Page<LqOverflowWeirDetailDTO> pageQuery(Page page, String name, String street);
}
