package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantResDTO;
import com.valdanix.hs.basic.dao.entity.LqSewageTreatmentPlant;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 污水处理厂表 Mapper 接口
 * </p>
 *
 */
public interface LqSewageTreatmentPlantMapper extends BaseMapper<LqSewageTreatmentPlant> {

    /**
     * 分页查询
     *
     * @param page
     * @param keyword   关键字
     * @param dealLevel 处理等级
     * @param dealMethod
     * @return
     */
    Page<LqSewageTreatmentPlantResDTO> pageQuery(Page page, @Param("keyword") String keyword, @Param("dealLevel") String dealLevel, @Param("dealMethod") String dealMethod);
}
