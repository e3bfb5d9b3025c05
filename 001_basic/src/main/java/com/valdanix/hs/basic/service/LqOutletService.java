package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqOutletDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOutlet;

/**
 * <p>
 * 管网入河排口 服务类
 * </p>
 *
 */
public interface LqOutletService extends IService<LqOutlet> {
    /**
     * 管网入河排口信息查询
     */
    LqOutletDetailDTO detail(String id);

    /**
     * 管网入河排口分页及关键字搜索
     */
    Page<LqOutletDetailDTO> pageQuery(Page page, String name, String street, String keyword);
}
