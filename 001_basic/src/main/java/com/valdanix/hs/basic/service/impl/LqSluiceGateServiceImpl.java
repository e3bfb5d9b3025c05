/*
 * Builds sluice-gate detail views by joining each gate record with the drainage point it sits on.
 * detail resolves a point code to a live point, then finds the gate bound to that point's id, and
 * merges both into one DTO. pageQuery takes the mapper's page of gate DTOs and attaches point
 * details to each record.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqSluiceGateDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqSluiceGate;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqSluiceGateMapper;
import com.valdanix.hs.basic.service.LqSluiceGateService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class LqSluiceGateServiceImpl extends ServiceImpl<LqSluiceGateMapper, LqSluiceGate> implements LqSluiceGateService {

    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * Never returns null. An unknown or deleted point code gives an empty DTO, and a point without
     * a live gate gives a DTO holding only the point detail. MyBatis-Plus selectOne fails when
     * more than one row matches, so code and pointId should be unique among rows with deleted 0.
     */
    @Override
    public LqSluiceGateDetailDTO detail(String pointCode) {
        LqSluiceGateDetailDTO res = new LqSluiceGateDetailDTO();
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, pointCode).eq(HsPoint::getDeleted, 0));
        if (point != null) {
            LqSluiceGate lqSluiceGate = baseMapper.selectOne(new LambdaQueryWrapper<LqSluiceGate>().eq(LqSluiceGate::getPointId, point.getId()).eq(LqSluiceGate::getDeleted, 0));
            if (lqSluiceGate != null) {
                BeanUtils.copyProperties(lqSluiceGate, res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * Each record with a pointId costs one selectById, so a page of 20 rows can add up to 20
     * queries. Records without a pointId keep a null point detail.
     */
    @Override
    public Page<LqSluiceGateDetailDTO> pageQuery(Page page, String keyword, String type) {

        Page<LqSluiceGateDetailDTO> sluiceGates = baseMapper.pageQuery(page, keyword, type);
        for (LqSluiceGateDetailDTO p : sluiceGates.getRecords()) {
            if (p.getPointId() != null) {
                HsPoint point = hsPointMapper.selectById(p.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point, pointDetailDTO);
                p.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return sluiceGates;
    }
}
