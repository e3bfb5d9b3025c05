package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.SewagePlant;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * @Description 自定义接口
 */
public interface SewagePlantService extends IService<SewagePlant> {
    /**
     * 批量删除
     */
    Result deleteByIds(List<Integer> ids);


    /**
     * 模糊查询
     */
    Result<Page<SewagePlant>> listByPage(Page page, String name, String address);


    /**
     * 查询详情
     */
    Result<SewagePlant> detail(Integer Id);
}
