/*
 * Manages sewage treatment plants: the plant table, a point feature on the GIS sewerage plant
 * layer, and the links from control points to a plant held in each point's sewageTreatmentId. add
 * and update write the GIS point first and stop with false when it fails. After that, they write
 * the plant row and re-point the listed control points at the plant. delete removes GIS points,
 * then plant rows, then clears the links. The write methods run in a Spring transaction. detail
 * follows a point's link to its plant, and pageQuery marks whether each plant's riverCode names a
 * live receiving water body.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.LqSewageTreatmentPlantAddDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantResDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody;
import com.valdanix.hs.basic.dao.entity.LqSewageTreatmentPlant;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqReceivingWaterBodyMapper;
import com.valdanix.hs.basic.dao.mapper.LqSewageTreatmentPlantMapper;
import com.valdanix.hs.basic.service.LqSewageTreatmentPlantService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 污水处理厂接口实现类
 */
@Service
public class LqSewageTreatmentPlantServiceImpl extends ServiceImpl<LqSewageTreatmentPlantMapper, LqSewageTreatmentPlant> implements LqSewageTreatmentPlantService {

    /**
     * Holds the sewageTreatmentId links that add, update and delete set or clear.
     */
    @Resource
    private HsPointMapper hsPointMapper;

    /**
     * GIS point service for the sewerage plant layer.
     */
    @Resource
    private PointApi pointApi;

    /**
     * Used only by pageQuery, to test whether a plant's riverCode matches a live water body.
     */
    @Resource
    private LqReceivingWaterBodyMapper receivingWaterBodyMapper;

    /**
     * 污水处理厂详情查询
     *
     * @param pointCode 管控点code
     * @return com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantDetailDTO
     */
    @Override
    public LqSewageTreatmentPlantDetailDTO detail(String pointCode) {
        LqSewageTreatmentPlantDetailDTO res = new LqSewageTreatmentPlantDetailDTO();
        // 查询管控点
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>()
                .eq(HsPoint::getCode, pointCode)
                .eq(HsPoint::getDeleted, 0));
        // The plant is reached through the point's sewageTreatmentId, not through a pointId on the
        // plant; a missing point or link gives an empty DTO.
        if (point != null && point.getSewageTreatmentId() != null) {
            // Fetched by primary key, with no deleted filter in this call.
            LqSewageTreatmentPlant sewageTreatmentPlant = baseMapper.selectById(point.getSewageTreatmentId());
            BeanUtils.copyProperties(sewageTreatmentPlant, res);
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * 新增污水处理厂
     *
     * @param req 新增请求实体
     */
    @Override
    @Transactional
    public Boolean add(LqSewageTreatmentPlantAddDTO req) {
        // @Transactional makes the insert and the point links below commit or roll back together.
        if (null != req.getHsPoint()) {
            GisPoint2D gisPoint = req.getHsPoint();
            gisPoint.setX(gisPoint.getX());
            gisPoint.setY(gisPoint.getY());
            gisPoint.setZ(gisPoint.getZ());
            // The layer is always SEWERAGE_PLANT, whatever the caller set.
            gisPoint.setXuhao(LayerEnum.SEWERAGE_PLANT.getXuhao());
            Result res = pointApi.addPoint(gisPoint);
            // Only code 1 counts as success here, so any other code returns false before the
            // insert.
            if (res.getCode() != 1) {
                return false;
            }
            // The gisId must be on the request before the copy below, which carries it into the
            // entity.
            Integer pid = (Integer) res.getData();
            req.setGisId(pid);
        }
        LqSewageTreatmentPlant lqSewageTreatmentPlant = new LqSewageTreatmentPlant();
        BeanUtils.copyProperties(req, lqSewageTreatmentPlant);
        // The linking loop below reads the id that the insert sets on the entity.
        baseMapper.insert(lqSewageTreatmentPlant);
        // 根据管控点id集合添加污水处理厂id字段信息
        if (CollectionUtil.isNotEmpty(req.getPonitIds())) {
            // Ids in ponitIds that match no point are not returned by selectBatchIds, so they are
            // skipped. Each point found gets the new plant id.
            List<HsPoint> hsPointList = hsPointMapper.selectBatchIds(req.getPonitIds());
            for (HsPoint h : hsPointList) {
                h.setSewageTreatmentId(lqSewageTreatmentPlant.getId());
                hsPointMapper.updateById(h);
            }
        }
        return true;
    }

    /**
     * 污水处理厂编辑
     *
     * @param req 修改请求实体
     */
    @Override
    @Transactional
    public Boolean update(LqSewageTreatmentPlantAddDTO req) {
        if (null != req.getHsPoint()) {
            GisPoint2D gisPoint = req.getHsPoint();
            gisPoint.setX(gisPoint.getX());
            gisPoint.setY(gisPoint.getY());
            gisPoint.setZ(gisPoint.getZ());
            gisPoint.setXuhao(LayerEnum.SEWERAGE_PLANT.getXuhao());
            // Without a gisId no GIS call is made, so a point sent for a plant with no feature is
            // neither created nor saved to GIS.
            if (req.getGisId() != null) {
                gisPoint.setId(req.getGisId());
                Result res = pointApi.updatePoint(gisPoint);
                // Unlike add, only code 0 counts as failure here; any other code lets the update
                // go on.
                if (res.getCode() == 0) {
                    return false;
                }
            }
        }
        // 将原始挂载的污水处理厂信息置空
        List<HsPoint> hsPointLists = hsPointMapper.selectList(new LambdaQueryWrapper<HsPoint>()
                .eq(HsPoint::getSewageTreatmentId, req.getId())
                .eq(HsPoint::getDeleted, 0));
        // Clearing runs before relinking so that the new list wins. Example: plant 3 is linked to
        // points [1, 2] and the request has ponitIds [2, 4]; both are cleared, then 2 and 4 are
        // set to 3, so 1 ends up unlinked.
        for (HsPoint p : hsPointLists) {
            // updateById would leave the null field out of the UPDATE
            hsPointMapper.update(null, new LambdaUpdateWrapper<HsPoint>().set(HsPoint::getSewageTreatmentId, null).eq(HsPoint::getId, p.getId()));
        }
        LqSewageTreatmentPlant lqSewageTreatmentPlant = new LqSewageTreatmentPlant();
        BeanUtils.copyProperties(req, lqSewageTreatmentPlant);
        // updateById matches on req.id, the same id used to find and relink the points.
        baseMapper.updateById(lqSewageTreatmentPlant);
        // 根据管控点id集合添加污水处理厂id字段信息
        if (CollectionUtil.isNotEmpty(req.getPonitIds())) {
            List<HsPoint> hsPointList = hsPointMapper.selectBatchIds(req.getPonitIds());
            for (HsPoint h : hsPointList) {
                // The link uses the request id, because an update, unlike an insert, produces no
                // new id.
                h.setSewageTreatmentId(req.getId());
                hsPointMapper.updateById(h);
            }
        }
        return true;
    }

    /**
     * 删除污水处理厂（批量删除）
     *
     * @param ids 污水处理厂id集合
     */
    @Override
    @Transactional
    public Boolean delete(List<Integer> ids) {
        // GIS points are removed for every plant before any row is deleted. A code of 0 stops the
        // loop; only the plants whose points are gone are deleted and unlinked.
        List<Integer> removed = ids;
        // Example: with ids [4, 6, 8] and the GIS delete for 6 returning code 0, removed becomes
        // [4]; plant 4 is deleted and unlinked, and the method returns false.
        for (Integer i : ids) {
            LqSewageTreatmentPlant s = baseMapper.selectById(i);
            if (s != null && s.getGisId() != null) {
                GisPoint2D gisPoint = new GisPoint2D();
                gisPoint.setXuhao(LayerEnum.SEWERAGE_PLANT.getXuhao());
                gisPoint.setId(s.getGisId());
                Result res = pointApi.deletePoint(gisPoint);
                if (res.getCode() == 0) {
                    // indexOf gives the first position of the failing id, so a repeated id cuts
                    // the list at its first occurrence.
                    removed = ids.subList(0, ids.indexOf(i));
                    break;
                }
            }
        }
        // A failure on the first id deletes nothing and returns false; an empty ids list goes on
        // to the batch delete.
        if (removed.isEmpty() && !ids.isEmpty()) {
            return false;
        }
        // Rows are deleted before their points are unlinked; the unlink query filters on removed,
        // so points of plants kept after a GIS failure keep their link.
        baseMapper.deleteBatchIds(removed);
        // 将当前待删除污水处理厂管控点置空
        List<HsPoint> hsPointLists = hsPointMapper.selectList(new LambdaQueryWrapper<HsPoint>()
                .in(HsPoint::getSewageTreatmentId, removed)
                .eq(HsPoint::getDeleted, 0));
        for (HsPoint p : hsPointLists) {
            // updateById would leave the null field out of the UPDATE
            hsPointMapper.update(null, new LambdaUpdateWrapper<HsPoint>().set(HsPoint::getSewageTreatmentId, null).eq(HsPoint::getId, p.getId()));
        }
        // True only when no GIS delete failed.
        return removed.size() == ids.size();
    }

    /**
     * @param page        分页插件实体
     * @param keyword     查询关键字
     * @param dealLevel   处理程度
     * @param dealMethod  处理工艺
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantResDTO>
     * @Description 污水处理厂条件分页查询
     */
    @Override
    public Page<LqSewageTreatmentPlantResDTO> pageQuery(Page page, String keyword, String dealLevel, String dealMethod) {
        // Each record then gets concatPointStatus from one count query on the receiving water body
        // table.
        Page<LqSewageTreatmentPlantResDTO> resultPage = baseMapper.pageQuery(page, keyword, dealLevel, dealMethod);
        // 根据污水处理厂存储的接纳水体编码，查询接纳水体是否存在
        for (LqSewageTreatmentPlantResDTO l : resultPage.getRecords()) {
            // Example: a riverCode with one live water body gives a count of 1 and true; a null
            // riverCode, or one that matches only deleted rows, gives false.
            if (l.getRiverCode() != null) {
                if (receivingWaterBodyMapper.selectCount(new LambdaQueryWrapper<LqReceivingWaterBody>()
                        .eq(LqReceivingWaterBody::getCode, l.getRiverCode())
                        .eq(LqReceivingWaterBody::getDeleted, 0)).intValue() > 0) {
                    l.setConcatPointStatus(true);
                } else {
                    l.setConcatPointStatus(false);
                }
            } else {
                l.setConcatPointStatus(false);
            }
        }
        return resultPage;
    }
}
