/*
 * Reads outlet records together with the point each one is attached to through pointId. detail
 * resolves a non-deleted point by code and then that point's non-deleted outlet, while pageQuery
 * adds the point's details to each record on the page.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqOutletDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqOutlet;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqOutletMapper;
import com.valdanix.hs.basic.service.LqOutletService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class LqOutletServiceImpl extends ServiceImpl<LqOutletMapper, LqOutlet> implements LqOutletService {

    @Resource
    private HsPointMapper hsPointMapper;

    @Override
    public LqOutletDetailDTO detail(String pointCode) {
        LqOutletDetailDTO res = new LqOutletDetailDTO();
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,pointCode).eq(HsPoint::getDeleted,0));
        // Without a matching point the DTO comes back empty. With a point but no outlet, only the
        // point details are filled in.
        if(point!=null ){
            LqOutlet lqOutlet = this.baseMapper.selectOne(new LambdaQueryWrapper<LqOutlet>().eq(LqOutlet::getPointId,point.getId()).eq(LqOutlet::getDeleted,0));
            if(lqOutlet!=null){
                BeanUtils.copyProperties(lqOutlet,res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point,pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    @Override
    public Page<LqOutletDetailDTO> pageQuery(Page page, String keyword, String type, String outflowForm) {
        Page<LqOutletDetailDTO>  outlets = this.baseMapper.pageQuery(page, keyword,type,outflowForm);
        for(LqOutletDetailDTO p : outlets.getRecords()){
            // The point is fetched by primary key alone, with one query per record, and records
            // without a pointId get no point details.
            if(p.getPointId()!=null){
                HsPoint point = hsPointMapper.selectById(p.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point,pointDetailDTO);
                p.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return outlets;
    }
}
