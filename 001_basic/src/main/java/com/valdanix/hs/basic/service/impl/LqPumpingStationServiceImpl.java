/*
 * Serves pumping station records joined to their control point, in the same shape as the overflow
 * weir service. detail resolves a live control point by code and then the live station row whose
 * pointId matches it. pageQuery pages station DTOs through the station mapper, then loads each
 * record's point by primary key. Spring BeanUtils copies entity fields onto DTO fields with the
 * same names, and the point is nested as an HsPointDetailDTO.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqPumpingStation;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqPumpingStationMapper;
import com.valdanix.hs.basic.service.LqPumpingStationService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 泵站管理接口实现类
 */
@Service
public class LqPumpingStationServiceImpl extends ServiceImpl<LqPumpingStationMapper, LqPumpingStation> implements LqPumpingStationService {

    /**
     * Control-point mapper used by detail and by the per-record lookups in pageQuery.
     */
    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * @Description 查询泵站详情
     * @Param 泵站管控点编码
     * @return com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO
     */
    @Override
    public LqPumpingStationDetailDTO detail(String pointCode) {
        // The result is never null: an unknown or deleted point code yields an empty DTO.
        LqPumpingStationDetailDTO res = new LqPumpingStationDetailDTO();
        // 查询管控点
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>()
                .eq(HsPoint::getCode, pointCode)
                .eq(HsPoint::getDeleted, 0));
        if (point != null) {
            LqPumpingStation lqPumpingStation = baseMapper.selectOne(new LambdaQueryWrapper<LqPumpingStation>()
                    .eq(LqPumpingStation::getPointId, point.getId())
                    .eq(LqPumpingStation::getDeleted, 0));
            // The station is optional, but the point details are still attached when no live
            // station references the point.
            if (lqPumpingStation != null) {
                BeanUtils.copyProperties(lqPumpingStation, res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO>
     * @Description 查询泵站列表
     * @param keyword 查询关键字
     * @param type 类型
     */
    @Override
    public Page<LqPumpingStationDetailDTO> pageQuery(Page page, String keyword, String type) {
        // The deleted filter here is the one applied inside the mapper's pageQuery; the point
        // lookup below adds none of its own.
        Page<LqPumpingStationDetailDTO> pumpingStations = baseMapper.pageQuery(page, keyword, type);
        for (LqPumpingStationDetailDTO p : pumpingStations.getRecords()) {
            // Each linked record triggers one selectById, so the cost grows with the page size;
            // unlinked records are left without point details.
            if (p.getPointId() != null) {
                HsPoint point = hsPointMapper.selectById(p.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point, pointDetailDTO);
                p.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return pumpingStations;
    }
}
