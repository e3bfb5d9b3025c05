/*
 * Serves overflow weir records together with the control point each one belongs to. detail finds a
 * live control point by its code, then the live weir that references that point's id. pageQuery
 * takes a page of weir DTOs from the weir mapper and fills in each record's point by id. Both copy
 * entity fields into the response DTOs by matching property name with Spring BeanUtils, and nest
 * the point as an HsPointDetailDTO.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqOverflowWeir;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqOverflowWeirMapper;
import com.valdanix.hs.basic.service.LqOverflowWeirService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 溢流堰接口实现类
 */
@Service
public class LqOverflowWeirServiceImpl extends ServiceImpl<LqOverflowWeirMapper, LqOverflowWeir> implements LqOverflowWeirService {

    /**
     * Supplies the control-point rows that both methods attach to weirs.
     */
    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * 溢流堰详情查询
     *
     * @param pointCode 溢流堰管控点编码
     * @return com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO
     */
    @Override
    public LqOverflowWeirDetailDTO detail(String pointCode) {
        // A new, empty DTO is returned when no live point has this code, so the result is never
        // null.
        LqOverflowWeirDetailDTO res = new LqOverflowWeirDetailDTO();
        // 查询管控点
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>()
                .eq(HsPoint::getCode, pointCode)
                .eq(HsPoint::getDeleted, 0));
        if (point != null) {
            LqOverflowWeir lqOverflowWeir = baseMapper.selectOne(new LambdaQueryWrapper<LqOverflowWeir>()
                    .eq(LqOverflowWeir::getPointId, point.getId())
                    .eq(LqOverflowWeir::getDeleted, 0));
            // The point DTO is set outside this check, so a point with no live weir still returns
            // a DTO holding only the point details.
            if (lqOverflowWeir != null) {
                BeanUtils.copyProperties(lqOverflowWeir, res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * @Description 分页条件查询溢流堰列表
     * @param keyword 关键字
     * @param type 类型
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO>
     */
    @Override
    public Page<LqOverflowWeirDetailDTO> pageQuery(Page page, String keyword, String type) {
        Page<LqOverflowWeirDetailDTO> overflowWeirs = baseMapper.pageQuery(page, keyword, type);
        for (LqOverflowWeirDetailDTO p : overflowWeirs.getRecords()) {
            // Records without a pointId keep a null point DTO; every other record costs one extra
            // select, so a page of 10 linked weirs makes 10 point queries after the page query.
            if (p.getPointId() != null) {
                HsPoint point = hsPointMapper.selectById(p.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point, pointDetailDTO);
                p.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return overflowWeirs;
    }
}
