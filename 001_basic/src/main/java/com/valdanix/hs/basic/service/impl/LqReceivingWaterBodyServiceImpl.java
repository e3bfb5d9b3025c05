/*
 * Manages receiving water bodies in the table and, where a region shape is supplied, in the river
 * layer of the GIS region service. add, update and delete call the GIS service first and use its
 * result code or data to decide whether the table write happens. detail finds a body through a
 * control point's code, detailByCode through the body's own code, and both nest the point details.
 * The gisId column ties each row to its GIS feature and is the only link delete uses to find it.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.LqReceivingWaterBodyAddDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqReceivingWaterBodyDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.LqReceivingWaterBodyMapper;
import com.valdanix.hs.basic.service.LqReceivingWaterBodyService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.api.RegionApi;
import com.valdanix.hs.supermap.dto.GisRegion2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 接纳水体服务
 */
@Service
public class LqReceivingWaterBodyServiceImpl extends ServiceImpl<LqReceivingWaterBodyMapper, LqReceivingWaterBody> implements LqReceivingWaterBodyService {

    @Resource
    private HsPointMapper hsPointMapper;

    @Resource
    private PointApi pointApi;

    /**
     * Remote GIS region service that add, update and delete call to keep the river layer in step
     * with the table.
     */
    @Resource
    private RegionApi regionApi;

    /**
     * 接纳水体详情查询
     *
     * @param pointCode 管控点编码
     * @return com.valdanix.hs.basic.api.dto.response.LqReceivingWaterBodyDetailDTO
     */
    @Override
    public LqReceivingWaterBodyDetailDTO detail(String pointCode) {
        // An unknown point code returns this empty DTO, not null.
        LqReceivingWaterBodyDetailDTO res = new LqReceivingWaterBodyDetailDTO();
        // 查询管控点
        HsPoint point = hsPointMapper.selectOne(new LambdaQueryWrapper<HsPoint>()
                .eq(HsPoint::getCode, pointCode)
                .eq(HsPoint::getDeleted, 0));
        if (point != null) {
            LqReceivingWaterBody lqReceivingWaterBody = baseMapper.selectOne(new LambdaQueryWrapper<LqReceivingWaterBody>()
                    .eq(LqReceivingWaterBody::getPointId, point.getId())
                    .eq(LqReceivingWaterBody::getDeleted, 0));
            // When no live body references the point, only the point details are filled in.
            if (lqReceivingWaterBody != null) {
                BeanUtils.copyProperties(lqReceivingWaterBody, res);
            }
            HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point, pointDetailDTO);
            res.setHsPointDetailDTO(pointDetailDTO);
        }
        return res;
    }

    /**
     * 新增接纳水体
     *
     * @param req 新增请求实体
     */
    @Override
    public Boolean add(LqReceivingWaterBodyAddDTO req) {
        // Without a region no GIS call is made, and the row keeps whatever gisId the request
        // carried.
        if (null != req.getLqRegion()) {
            GisRegion2D region = req.getLqRegion();
            // The layer is always set to RIVER, overriding anything the caller put in the region.
            region.setXuhao(LayerEnum.RIVER.getXuhao());
            Result res = regionApi.addRegion(region);
            Integer gisId = (Integer) res.getData();
            // The new feature id is read from the result data; when it is null the request's own
            // gisId stays, and the insert still runs and returns true whatever the result code
            // was.
            if (null != gisId) {
                req.setGisId(gisId);
            }
        }
        LqReceivingWaterBody lqReceivingWaterBody = new LqReceivingWaterBody();
        // The copy must come after the gisId is set on the request, because that value reaches the
        // entity only through this copy.
        BeanUtils.copyProperties(req, lqReceivingWaterBody);
        baseMapper.insert(lqReceivingWaterBody);
        return true;
    }

    /**
     * 修改接纳水体
     *
     * @param req 修改请求实体
     */
    @Override
    public Boolean update(LqReceivingWaterBodyAddDTO req) {
        if (null != req.getLqRegion()) {
            GisRegion2D region = req.getLqRegion();
            // The GIS feature to change is chosen by the gisId in the request, not by reading the
            // stored row.
            region.setId(req.getGisId());
            region.setXuhao(LayerEnum.RIVER.getXuhao());
            Result res = regionApi.updateRegion(region);
            // A code of 0 returns false before the table update, so the row stays as it was.
            if (res.getCode() == 0) {
                return false;
            }
        }
        LqReceivingWaterBody lqReceivingWaterBody = new LqReceivingWaterBody();
        BeanUtils.copyProperties(req, lqReceivingWaterBody);
        // updateById matches on the id copied from the request.
        baseMapper.updateById(lqReceivingWaterBody);
        return true;
    }

    /**
     * 删除接纳水体（批量删除）
     *
     * @param ids 接纳水体主键id
     */
    @Override
    public Boolean delete(List<Integer> ids) {
        // Every GIS feature is removed before the batch delete, and rows without a gisId skip the
        // GIS call. A code of 0 stops the loop; only the rows whose features are gone are deleted.
        List<Integer> removed = ids;
        // Example: with ids [5, 7, 9] and the feature of 7 failing to delete, removed becomes [5];
        // row 5 is deleted and the method returns false because 1 is not 3. Ids with no row pass
        // through and stay in removed.
        for (Integer i : ids) {
            LqReceivingWaterBody r = baseMapper.selectById(i);
            if (r != null && r.getGisId() != null) {
                //GIS删除对应接纳水体图层要素
                GisRegion2D region = new GisRegion2D();
                region.setId(r.getGisId());
                region.setXuhao(LayerEnum.RIVER.getXuhao());
                Result gisRes = regionApi.deleteRegion(region);
                if (gisRes.getCode() == 0) {
                    // indexOf returns the first position, so for a repeated id the cut happens at
                    // its first occurrence.
                    removed = ids.subList(0, ids.indexOf(i));
                    break;
                }
            }
        }
        // A failure on the very first id leaves removed empty, so false is returned and no row is
        // deleted.
        if (removed.isEmpty() && !ids.isEmpty()) {
            return false;
        }
        baseMapper.deleteBatchIds(removed);
        // True only when every id got through the loop.
        return removed.size() == ids.size();
    }

    /**
     * 条件分页查询接纳水体
     *
     * @param page    分页插件page实体
     * @param type    查询关键字类型
     * @param keyword 查询关键字
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody>
     */
    @Override
    public Page<LqReceivingWaterBody> pageQuery(Page page, String type, String keyword) {
        // Takes type before keyword, the reverse of the weir and pumping station services, and
        // returns plain entities with no point details attached.
        return baseMapper.pageQuery(page, type, keyword);
    }

    /**
     * 根据接纳水体编码查询详情
     *
     * @param code 接纳水体编码
     * @return com.valdanix.hs.basic.api.dto.response.LqReceivingWaterBodyDetailDTO
     */
    @Override
    public LqReceivingWaterBodyDetailDTO detailByCode(String code) {
        LqReceivingWaterBodyDetailDTO res = new LqReceivingWaterBodyDetailDTO();
        // The search uses the water body's own code, not a control-point code; the point is then
        // fetched by the stored pointId.
        LqReceivingWaterBody lqReceivingWaterBody = baseMapper.selectOne(new LambdaQueryWrapper<LqReceivingWaterBody>()
                .eq(LqReceivingWaterBody::getCode, code)
                .eq(LqReceivingWaterBody::getDeleted, 0));
        if (lqReceivingWaterBody != null) {
            BeanUtils.copyProperties(lqReceivingWaterBody, res);
            // Bodies with no pointId come back without point details.
            if (lqReceivingWaterBody.getPointId() != null) {
                HsPoint point = hsPointMapper.selectById(lqReceivingWaterBody.getPointId());
                HsPointDetailDTO pointDetailDTO = new HsPointDetailDTO();
                BeanUtils.copyProperties(point, pointDetailDTO);
                res.setHsPointDetailDTO(pointDetailDTO);
            }
        }
        return res;
    }
}
