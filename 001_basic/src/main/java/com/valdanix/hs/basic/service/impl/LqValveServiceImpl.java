/*
 * Builds valve detail views by joining each valve record with its drainage point. detail resolves
 * a point code to a live point, then finds the live valve bound to that point's id. pageQuery
 * pages valves through the mapper by keyword, type and category, then attaches point details to
 * each record.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqValveDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqValve;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqValveMapper;
import com.valdanix.hs.basic.service.LqValveService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class LqValveServiceImpl extends ServiceImpl<LqValveMapper, LqValve> implements LqValveService {

    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * Always returns a DTO. A missing or deleted point leaves it empty, and a point without a live
     * valve fills only the nested point detail. selectOne fails if several rows match, so code and
     * pointId must be unique among rows with deleted 0.
     */
    @Override
    public LqValveDetailDTO detail(String pointCode) {
        LqValveDetailDTO res = new LqValveDetailDTO();
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, pointCode).eq(HsPoint::getDeleted, 0));
        if (point != null) {
            LqValve lqValve = baseMapper.selectOne(new LambdaQueryWrapper<LqValve>().eq(LqValve::getPointId, point.getId()).eq(LqValve::getDeleted, 0));
            if (lqValve != null) {
                BeanUtils.copyProperties(lqValve, res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * Point details are loaded with one selectById per record that has a pointId. A record without
     * one keeps a null point detail.
     */
    @Override
    public Page<LqValveDetailDTO> pageQuery(Page page, String keyword, String type, String category) {

        Page<LqValveDetailDTO> valves = baseMapper.pageQuery(page, keyword, type, category);
        for (LqValveDetailDTO p : valves.getRecords()) {
            if (p.getPointId() != null) {
                HsPoint point = hsPointMapper.selectById(p.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point, pointDetailDTO);
                p.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return valves;
    }
}
