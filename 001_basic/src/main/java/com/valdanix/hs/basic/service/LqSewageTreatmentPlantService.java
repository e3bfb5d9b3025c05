package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.LqSewageTreatmentPlantAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantResDTO;
import com.valdanix.hs.basic.dao.entity.LqSewageTreatmentPlant;

import java.util.List;

/**
 * <p>
 * 污水处理厂 服务类
 * </p>
 *
 */
public interface LqSewageTreatmentPlantService extends IService<LqSewageTreatmentPlant> {
    /**
     * 污水处理厂信息查询
     */
    LqSewageTreatmentPlantDetailDTO detail(String id);

    /**
     * 污水处理厂信息新增
     */
    Boolean add(LqSewageTreatmentPlantAddDTO addDTO);

    /**
     * 污水处理厂信息修改
     */
    Boolean update(LqSewageTreatmentPlantAddDTO addDTO);

    /**
     * 污水处理厂信息删除
     */
    Boolean delete(List<Integer> ids);

    /**
     * 污水处理厂分页及关键字搜索
     */
    Page<LqSewageTreatmentPlantResDTO> pageQuery(Page page, String name, String manager, String keyword);
}
