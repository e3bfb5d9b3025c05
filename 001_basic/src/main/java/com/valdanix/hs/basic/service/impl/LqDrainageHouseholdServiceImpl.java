/*
 * Maintains drainage household records and keeps three things in step: the household row, an
 * optional GIS point on the SEWERAGE_USER layer reached through PointApi, and the
 * drainageHouseholdId link on HsPoint rows. add and update call the GIS service first and return
 * false on a GIS failure before touching the database; after that they write the household and
 * reassign point links. delete removes GIS points one household at a time and deletes only the
 * households whose GIS step succeeded before the first failure. detail and pageQuery read
 * households together with point data from HsPointMapper.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.LqDrainageHouseholdAddDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdResDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqDrainageHousehold;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqDrainageHouseholdMapper;
import com.valdanix.hs.basic.service.LqDrainageHouseholdService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class LqDrainageHouseholdServiceImpl extends ServiceImpl<LqDrainageHouseholdMapper, LqDrainageHousehold> implements LqDrainageHouseholdService {

    /**
     * Holds the HsPoint rows whose drainageHouseholdId ties a point to a household.
     */
    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * GIS点位服务接口
     */
    @Resource
    private PointApi pointApi;
    /**
     * Looks up the non-deleted point by code. When that point links to a household, the household
     * and the point are both copied into the result; otherwise an empty DTO is returned.
     */
    @Override
    public LqDrainageHouseholdDetailDTO detail(String pointCode) {
        LqDrainageHouseholdDetailDTO res = new LqDrainageHouseholdDetailDTO();
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,pointCode).eq(HsPoint::getDeleted,0));
        if(point!=null && point.getDrainageHouseholdId()!=null){
            LqDrainageHousehold lqDrainageHousehold = this.baseMapper.selectById(point.getDrainageHouseholdId());
            BeanUtils.copyProperties(lqDrainageHousehold,res);
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point,pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    @Override
    public Boolean add(LqDrainageHouseholdAddDTO req) {
        // A supplied point is created on the SEWERAGE_USER layer first. Any code other than 1
        // returns false with nothing saved; on success the returned data is cast to the Integer
        // GIS id stored on the household.
        if(null!= req.getHsPoint()){
            GisPoint2D gisPoint = req.getHsPoint();
            gisPoint.setX(gisPoint.getX());
            gisPoint.setY(gisPoint.getY());
            gisPoint.setZ(gisPoint.getZ());
            gisPoint.setXuhao(LayerEnum.SEWERAGE_USER.getXuhao());
            Result res = pointApi.addPoint(gisPoint);
            if(res.getCode()!=1){
                return false;
            }
            Integer pid = (Integer)res.getData();
            req.setGisId(pid);
        }
        LqDrainageHousehold lqDrainageHousehold = new LqDrainageHousehold();
        BeanUtils.copyProperties(req,lqDrainageHousehold);
        // MyBatis-Plus writes the generated key back into the entity on insert, and the linking
        // loop below reads that key.
        this.baseMapper.insert(lqDrainageHousehold);
        // Each listed point is relinked to the new household, even if it pointed to another one.
        // Ids with no row are simply absent from the selectBatchIds result.
        if(CollectionUtil.isNotEmpty(req.getPonitIds())){
            List<HsPoint> hsPointList = hsPointMapper.selectBatchIds(req.getPonitIds());
            for(HsPoint h : hsPointList){
                // 使用新增后生成的排水用户id
                h.setDrainageHouseholdId(lqDrainageHousehold.getId());
                hsPointMapper.updateById(h);
            }
        }

        return true;
    }

    @Override
    public Boolean update(LqDrainageHouseholdAddDTO req) {
        // The GIS point is updated only when both a point and an existing GIS id are given, and
        // here only code 0 counts as failure. A point supplied without a GIS id is not created.
        if(null!=req.getHsPoint()){
            GisPoint2D gisPoint = req.getHsPoint();
            gisPoint.setX(gisPoint.getX());
            gisPoint.setY(gisPoint.getY());
            gisPoint.setZ(gisPoint.getZ());
            gisPoint.setXuhao(LayerEnum.SEWERAGE_USER.getXuhao());
            if(req.getGisId()!=null){
                gisPoint.setId(req.getGisId());
                Result res = pointApi.updatePoint(gisPoint);
                if(res.getCode()==0){
                    return false;
                }
            }
        }
        // All current links are cleared before the new list is applied. A point in both lists ends
        // up linked, a point left out ends up unlinked, and an empty ponitIds leaves the household
        // with no points.
        List<HsPoint> hsPointLists = hsPointMapper.selectList(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getDrainageHouseholdId,req.getId()).eq(HsPoint::getDeleted,0));
        for(HsPoint p : hsPointLists){
            // updateById would leave the null field out of the UPDATE
            hsPointMapper.update(null, new LambdaUpdateWrapper<HsPoint>().set(HsPoint::getDrainageHouseholdId, null).eq(HsPoint::getId, p.getId()));
        }
        LqDrainageHousehold lqDrainageHousehold = new LqDrainageHousehold();
        BeanUtils.copyProperties(req,lqDrainageHousehold);
        // By default updateById skips null properties, so fields absent from the request keep
        // their stored values.
        this.baseMapper.updateById(lqDrainageHousehold);
        if(CollectionUtil.isNotEmpty(req.getPonitIds())){
        List<HsPoint> hsPointList = hsPointMapper.selectBatchIds(req.getPonitIds());
        for(HsPoint h : hsPointList){
            h.setDrainageHouseholdId(req.getId());
            hsPointMapper.updateById(h);
        }
    }

        return true;
    }

    @Override
    public Boolean delete(List<Integer> ids) {
        // removed starts as the whole list and is cut to the ids before the first household whose
        // GIS deletion returns code 0. For [5, 7, 9] with a failure at 7, only 5 is deleted and
        // the call returns false. GIS points already removed for earlier ids stay removed.
        List<Integer> removed = ids;
        for(Integer i : ids){
           LqDrainageHousehold d = this.baseMapper.selectById(i);
           // Households that are missing or have no GIS id skip the GIS call and stay in the
           // batch.
           if(d!=null && d.getGisId()!=null){
               GisPoint2D  gisPoint = new GisPoint2D();
               gisPoint.setXuhao(LayerEnum.SEWERAGE_USER.getXuhao());
               gisPoint.setId(d.getGisId());
               Result res = pointApi.deletePoint(gisPoint);
               if(res.getCode()==0){
                   // 只删除GIS点位已删除的排水用户
                   removed = ids.subList(0, ids.indexOf(i));
                   break;
               }
           }
        }
        // A failure on the very first id leaves nothing to delete, so false is returned with no
        // database change.
        if(removed.isEmpty() && !ids.isEmpty()){
            return false;
        }
        this.baseMapper.deleteBatchIds(removed);
        // 摘掉排水用户跟点位关系
        List<HsPoint> hsPointLists = hsPointMapper.selectList(new LambdaQueryWrapper<HsPoint>().in(HsPoint::getDrainageHouseholdId,removed).eq(HsPoint::getDeleted,0));
        for(HsPoint p : hsPointLists){
            // updateById would leave the null field out of the UPDATE
            hsPointMapper.update(null, new LambdaUpdateWrapper<HsPoint>().set(HsPoint::getDrainageHouseholdId, null).eq(HsPoint::getId, p.getId()));
        }
        // true only when every requested id went through.
        return removed.size()==ids.size();
    }

    @Override
    public Page<LqDrainageHouseholdResDTO> pageQuery(Page page, String dealWay, String isKey, String keyword) {
        // concatPointStatus is true when the record's inspectionWell matches the code of a
        // non-deleted point. It is false when no such point matches or inspectionWell is null, and
        // each record on the page costs one count query.
        Page<LqDrainageHouseholdResDTO> pageList = this.baseMapper.pageQuery(page, dealWay, isKey,keyword);
        for(LqDrainageHouseholdResDTO l : pageList.getRecords()){
            if(l.getInspectionWell()!=null){
               if(hsPointMapper.selectCount(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,l.getInspectionWell()).eq(HsPoint::getDeleted,0))>0){
                   l.setConcatPointStatus(true);
               }else{
                   l.setConcatPointStatus(false);
               }
            }else{
                l.setConcatPointStatus(false);
            }
        }
        return pageList;
    }

}
