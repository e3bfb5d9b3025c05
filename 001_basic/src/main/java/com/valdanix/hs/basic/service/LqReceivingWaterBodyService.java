package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.LqReceivingWaterBodyAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqReceivingWaterBodyDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody;

import java.util.List;

/**
 * <p>
 * 受纳水体 服务类
 * </p>
 *
 */
public interface LqReceivingWaterBodyService extends IService<LqReceivingWaterBody> {
    /**
     * 受纳水体信息查询
     */
    LqReceivingWaterBodyDetailDTO detail(String id);

    /**
     * 受纳水体信息新增
     */
    Boolean add(LqReceivingWaterBodyAddDTO addDTO);

    /**
     * 受纳水体信息修改
     */
    Boolean update(LqReceivingWaterBodyAddDTO addDTO);

    /**
     * 删除受纳水体信息
     */
    Boolean delete(List<Integer> ids);

    /**
     * 受纳水体分页及关键字搜索
     */
    Page<LqReceivingWaterBody> pageQuery(Page page, String name, String street);

    /**
     * 按受纳水体编码查询详情
     */
    LqReceivingWaterBodyDetailDTO detailByCode(String naturalWaterBodyCode);
}
