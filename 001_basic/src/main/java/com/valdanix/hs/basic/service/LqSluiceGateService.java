package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqSluiceGateDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqSluiceGate;

/**
 * <p>
 * 闸门 服务类
 * </p>
 *
 */
public interface LqSluiceGateService extends IService<LqSluiceGate> {
    /**
     * 闸门信息查询
     */
    LqSluiceGateDetailDTO detail(String id);

    /**
     * 闸门分页及关键字搜索
     */
    Page<LqSluiceGateDetailDTO> pageQuery(Page page, String name, String street);
}
