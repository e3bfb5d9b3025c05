package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.LqDrainageHouseholdAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdResDTO;
import com.valdanix.hs.basic.dao.entity.LqDrainageHousehold;

import java.util.List;

/**
 * <p>
 * 排水户信息 服务类
 * </p>
 *
 */
public interface LqDrainageHouseholdService extends IService<LqDrainageHousehold> {
    /**
     * 排水户信息查询
     */
    LqDrainageHouseholdDetailDTO detail(String id);

    /**
     * 排水户信息新增
     */
    Boolean add(LqDrainageHouseholdAddDTO addDTO);

    /**
     * 排水户信息修改
     */
    Boolean update(LqDrainageHouseholdAddDTO addDTO);

    /**
     * 删除排水户信息
     */
    Boolean delete(List<Integer> ids);

    /**
     * 排水户信息分页及关键字搜索
     */
    Page<LqDrainageHouseholdResDTO> pageQuery(Page page, String name, String street, String keyword);
}
