package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqValveDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqValve;

/**
 * <p>
 * 减压阀信息 服务类
 * </p>
 *
 */
public interface LqValveService extends IService<LqValve> {
    /**
     * 减压阀信息查询
     */
    LqValveDetailDTO detail(String id);

    /**
     * 减压阀分页及关键字搜索
     */
    Page<LqValveDetailDTO> pageQuery(Page page, String name, String street, String keyword);
}
