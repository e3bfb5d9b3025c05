package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.PumpStation;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * @Description 泵站接口
 */
public interface PumpStationService extends IService<PumpStation> {
    /**
     * 批量删除
     */
    Result deleteByIds(List<Integer> ids);


    /**
     * 模糊查询
     */
    Result<Page<PumpStation>> listByPage(Page page, String name, String address);


    /**
     * 查询详情
     */
    Result<PumpStation> detail(Integer Id);
}
