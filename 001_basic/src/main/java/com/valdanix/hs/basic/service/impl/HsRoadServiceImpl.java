/*
 * Stores roads together with two link tables that bind point codes and line codes to a road id,
 * and mirrors a road as a region in the GIS road layer through RegionApi. addOrUpdate first checks
 * that no requested code is bound to another road. It then writes the road row, rebuilds the link
 * rows, and creates, updates or deletes the GIS region, writing any new GIS id back onto the road.
 * detail, getRoadLine and getRoadPoint read the link rows back by road id. deleteByIds removes the
 * rows and links before it deletes the GIS regions, and getPage adds district names taken from a
 * map supplied by BusinessHelper.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.HsRoadDetail;
import com.valdanix.hs.basic.api.dto.response.HsRoadLineDTO;
import com.valdanix.hs.basic.api.dto.response.HsRoadPointDTO;
import com.valdanix.hs.basic.dao.entity.HsDistrict;
import com.valdanix.hs.basic.dao.entity.HsRoad;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;
import com.valdanix.hs.basic.dao.mapper.HsRoadMapper;
import com.valdanix.hs.basic.service.HsDistrictService;
import com.valdanix.hs.basic.service.HsRoadALineService;
import com.valdanix.hs.basic.service.HsRoadAPointService;
import com.valdanix.hs.basic.service.HsRoadService;
import com.valdanix.hs.basic.service.helper.BusinessHelper;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.RegionApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisRegion2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 道路表 服务实现类
 * </p>
 *
 */
@Service
public class HsRoadServiceImpl extends ServiceImpl<HsRoadMapper, HsRoad> implements HsRoadService {

    /**
     * Client for the GIS region layer; before each call in this class the layer index is set from
     * LayerEnum.ROAD.
     */
    @Resource
    private RegionApi regionApi;

    @Resource
    private HsRoadAPointService hsRoadAPointService;

    @Resource
    private HsRoadALineService hsRoadALineService;

    @Resource
    private BusinessHelper businessHelper;

    @Resource
    private HsDistrictService hsDistrictService;

    @Resource
    private HsRoadMapper hsRoadMapper;

    /**
     * Returns a failed Result, not an exception, when a code is already taken or a GIS call
     * reports failure; on success the data is the saved road entity.
     */
    @Override
    @Transactional
    public Result addOrUpdate(HsRoadDetail road) {
        // A null id means create. Otherwise the stored row is loaded so that fields HsRoadDetail
        // has no matching property for keep their values, because copyProperties overwrites every
        // matching property, null ones included.
        HsRoad road1 = new HsRoad();
        if(null != road.getId()){
            road1 = getById(road.getId());
        }
        BeanUtils.copyProperties(road,road1);
        if(null == road.getId()){
            // On create, any existing link row for a requested code means another road owns it,
            // since this road has no id yet; for example, codes [P1, P2] with P2 already linked
            // fail with the message listing "P2".
            if(CollUtil.isNotEmpty(road.getPointCodes())){
                List<HsRoadAPoint> points = hsRoadAPointService.list(new LambdaQueryWrapper<HsRoadAPoint>()
                        .in(HsRoadAPoint::getPointCode,road.getPointCodes()));
                if(CollUtil.isNotEmpty(points)){
                    String existPoints = points.stream().map(e -> e.getPointCode()).collect(Collectors.joining(","));
                    return Result.fail("以下点位已关联到其他路段："+existPoints);
                }
            }

            if(CollUtil.isNotEmpty(road.getLineCodes())){
                List<HsRoadALine> lines = hsRoadALineService.list(new LambdaQueryWrapper<HsRoadALine>()
                        .in(HsRoadALine::getLineCode,road.getLineCodes()));
                if(CollUtil.isNotEmpty(lines)){
                    String existLines = lines.stream().map(e -> e.getLineCode()).collect(Collectors.joining(","));
                    return Result.fail("以下管线已关联到其他路段："+existLines);
                }
            }
            // Saving assigns the generated id, which is copied back onto the request so the link
            // rows below use it and the GIS-deletion check near the end sees a non-null id.
            saveOrUpdate(road1);
            road.setId(road1.getId());
        }else{
            //校验点位是否已占用
            if(CollUtil.isNotEmpty(road.getPointCodes())){
                List<HsRoadAPoint> points = hsRoadAPointService.list(new LambdaQueryWrapper<HsRoadAPoint>()
                        .in(HsRoadAPoint::getPointCode,road.getPointCodes()));
                if(CollUtil.isNotEmpty(points)){
                    // On update, links already owned by this road are allowed because they are
                    // rebuilt below, and only codes bound to a different road id fail; for
                    // example, road 5 asking for P1 (linked to 5) and P2 (linked to 7) fails
                    // listing "P2".
                    List<HsRoadAPoint> orthes = new ArrayList<>();
                    for (HsRoadAPoint existing : points) {
                        if(!existing.getRoadId().equals(road.getId())){
                            orthes.add(existing);
                        }
                    }
                    if(CollUtil.isNotEmpty(orthes)){
                        String existPoints = orthes.stream().map(e -> e.getPointCode()).collect(Collectors.joining(","));
                        return Result.fail("以下点位已关联到其他路段："+existPoints);
                    }
                }
            }

            //校验管线是否被绑定
            if(CollUtil.isNotEmpty(road.getLineCodes())){
                List<HsRoadALine> lines = hsRoadALineService.list(new LambdaQueryWrapper<HsRoadALine>()
                        .in(HsRoadALine::getLineCode,road.getLineCodes()));
                if(CollUtil.isNotEmpty(lines)){
                    List<HsRoadALine> orthes = new ArrayList<>();
                    for (HsRoadALine existing : lines) {
                        if(!existing.getRoadId().equals(road.getId())){
                            orthes.add(existing);
                        }
                    }
                    if(CollUtil.isNotEmpty(orthes)){
                        String existLines = orthes.stream().map(e -> e.getLineCode()).collect(Collectors.joining(","));
                        return Result.fail("以下管线已关联到其他路段："+existLines);
                    }
                }
            }
            // The road row is written only once no code is linked to another road.
            saveOrUpdate(road1);
            // All existing links of the road are removed and recreated from the request, so the
            // request lists become the complete set and a code left out of them is unlinked.
            hsRoadAPointService.remove(new LambdaQueryWrapper<HsRoadAPoint>()
                    .eq(HsRoadAPoint::getRoadId,road.getId()));
            hsRoadALineService.remove(new LambdaQueryWrapper<HsRoadALine>()
                    .eq(HsRoadALine::getRoadId,road.getId()));
        }
        List<HsRoadAPoint> points = new ArrayList<>();
        List<HsRoadALine> lines = new ArrayList<>();
        // Each requested code becomes a new link row carrying road1's id; the batch saves below
        // are skipped when a list is empty.
        for (String code : road.getPointCodes()) {
            HsRoadAPoint point = new HsRoadAPoint();
            point.setPointCode(code);
            point.setRoadId(road1.getId());
            points.add(point);
        }
        for (String code : road.getLineCodes()) {
            HsRoadALine line = new HsRoadALine();
            line.setLineCode(code);
            line.setRoadId(road1.getId());
            lines.add(line);
        }
        if(CollUtil.isNotEmpty(points)){
            hsRoadAPointService.saveOrUpdateBatch(points);
        }
        if(CollUtil.isNotEmpty(lines)){
            hsRoadALineService.saveOrUpdateBatch(lines);
        }

        // The region is tagged with the road layer and given one Name field from the road name.
        // With a gisId it is updated, and only code 0 counts as failure. Without one it is added,
        // code 1 is required, and the returned data is cast to Integer and saved on the road as
        // its gisId.
        if(null != road.getGisRegion()){
            GisRegion2D region = road.getGisRegion();
            region.setXuhao(LayerEnum.ROAD.getXuhao());
            List<FieldDTO> fieldDTOS = new ArrayList<>();
            fieldDTOS.add(new FieldDTO("Name",road.getRoadName()));
            region.setFieldDTOS(fieldDTOS);
            if(null != road.getGisId()){
                region.setId(road.getGisId());
                Result res = regionApi.updateRegion(region);
                if(res.getCode()==0){
                    return Result.fail("修改面信息失败");
                }
            }else{
                Result res = regionApi.addRegion(region);
                if(res.getCode()!=1){
                    return Result.fail("新增面信息失败");
                }else{
                    Integer pid = (Integer) res.getData();
                    road1.setGisId(pid);
                    saveOrUpdate(road1);
                }
            }
        }

        //删除面信息并解除道路与面的关联
        if(null != road.getId() && null != road.getIsDeleteGis() && road.getIsDeleteGis()){
            GisRegion2D gisRegion = new GisRegion2D();
            gisRegion.setXuhao(LayerEnum.ROAD.getXuhao());
            gisRegion.setId(road.getGisId());
            regionApi.deleteRegion(gisRegion);
            hsRoadMapper.updateGisId(road.getId());
        }

        // road1 carries the generated id and, after an add, the new gisId.
        return Result.success(road1);
    }

    /**
     * Builds the view from the road row, the district name when that district row still exists,
     * and the codes from both link tables; a code list stays at HsRoadDetail's default when the
     * road has no links.
     */
    @Override
    public Result detail(Integer id) {
        HsRoad road = getById(id);
        HsRoadDetail detail = new HsRoadDetail();
        BeanUtils.copyProperties(road,detail);
        if(null != road.getDistrictId()){
            HsDistrict district = hsDistrictService.getById(road.getDistrictId());
            if(null != district){
                detail.setDistrictName(district.getDistrictName());
            }
        }
        List<HsRoadAPoint> points = hsRoadAPointService.list(new LambdaQueryWrapper<HsRoadAPoint>()
                .eq(HsRoadAPoint::getRoadId,id));
        if(CollUtil.isNotEmpty(points)){
            List<String> pointCodes = points.stream().map(e -> e.getPointCode()).collect(Collectors.toList());
            detail.setPointCodes(pointCodes);
        }
        List<HsRoadALine> lines = hsRoadALineService.list(new LambdaQueryWrapper<HsRoadALine>()
                .eq(HsRoadALine::getRoadId,id));
        if(CollUtil.isNotEmpty(lines)){
            List<String> lineCodes = lines.stream().map(e -> e.getLineCode()).collect(Collectors.toList());
            detail.setLineCodes(lineCodes);
        }
        return Result.success(detail);
    }

    /**
     * GIS ids are gathered before removeByIds because the rows holding them are gone afterwards,
     * and roads without a gisId are skipped. Only the region deletions are inside the try, so an
     * exception there yields a failed Result after the road and link rows have already been
     * removed.
     */
    @Override
    public Result deleteByIds(List<Integer> ids) {
        List<HsRoad> roads = (List<HsRoad>) listByIds(ids);
        List<Integer> gisIds = roads.stream().filter(e1 -> null != e1.getGisId())
                .map(e1 -> e1.getGisId()).collect(Collectors.toList());
        removeByIds(ids);
        hsRoadAPointService.remove(new LambdaQueryWrapper<HsRoadAPoint>()
                .in(HsRoadAPoint::getRoadId,ids));
        hsRoadALineService.remove(new LambdaQueryWrapper<HsRoadALine>()
                .in(HsRoadALine::getRoadId,ids));

        try{
            if(CollUtil.isNotEmpty(gisIds)){
                for (Integer gisId : gisIds) {
                    GisRegion2D gisRegion = new GisRegion2D();
                    gisRegion.setXuhao(LayerEnum.ROAD.getXuhao());
                    gisRegion.setId(gisId);
                    regionApi.deleteRegion(gisRegion);
                }

            }
        }catch (Exception e){
            return Result.fail("删除地理信息失败");
        }
        return Result.success("成功");
    }

    /**
     * Sorts newest first by createTime and adds a substring match on road name only when name is
     * not blank. The district map is fetched once per page, not once per row.
     */
    @Override
    public Result getPage(Page page, String name) {
        LambdaQueryWrapper<HsRoad> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsRoad::getCreateTime);
        if(StrUtil.isNotBlank(name)){
            wrapper.like(HsRoad::getRoadName,name);
        }
        IPage<HsRoad> page1 = page(page,wrapper);
        List<HsRoad> roads = page1.getRecords();
        List<HsRoadDetail> details = new ArrayList<>();
        if(CollUtil.isNotEmpty(roads)){
            Map<Integer,String> districtMap = businessHelper.getDistrictMap();
            for (HsRoad road : roads) {
                HsRoadDetail detail = new HsRoadDetail();
                BeanUtils.copyProperties(road,detail);
                if(null != road.getDistrictId()){
                    if(districtMap.containsKey(road.getDistrictId())){
                        detail.setDistrictName(districtMap.get(road.getDistrictId()));
                    }
                }
                details.add(detail);
            }
        }
        // The record type changes from HsRoad to HsRoadDetail, so a new page is filled from
        // page1's properties and then given pages, total and the converted records explicitly.
        IPage<HsRoadDetail> detailIPage = new Page<>();
        BeanUtils.copyProperties(page1,detailIPage);
        detailIPage.setPages(page1.getPages());
        detailIPage.setTotal(page1.getTotal());
        detailIPage.setRecords(details);
        return Result.success(detailIPage);
    }

    /**
     * Result data is true when the name is held by a different road. With id 5, a name held by
     * road 5 gives false and one held by road 7 gives true. Without an id, any match gives true.
     */
    @Override
    public Result judgeName(String name, Integer id) {
        Boolean flag = false;
        HsRoad count = getOne(new LambdaQueryWrapper<HsRoad>()
                .eq(HsRoad::getRoadName,name));
        if(null != id){
            if(null != count && !count.getId().equals(id)){
                flag = true;
            }

        }else{
            if(null != count){
                flag = true;
            }
        }
        return Result.success(flag);
    }

    /**
     * Delegates to the mapper's custom paged query, filtered by org id and name.
     */
    @Override
    public IPage<HsRoadDetail> getPageByCondition(Page page, Integer orgId, String name) {
        return hsRoadMapper.selectPageByCondition(page,orgId,name);
    }

    /**
     * Maps each line link of the road to a DTO carrying the queried id and the line code; a road
     * with no links yields an empty list.
     */
    @Override
    public List<HsRoadLineDTO> getRoadLine(Integer id){
        List<HsRoadALine> lines =  hsRoadALineService.list(new LambdaQueryWrapper<HsRoadALine>()
                .eq(HsRoadALine::getRoadId, id));
        List<HsRoadLineDTO> result = Lists.newArrayList();
        lines.forEach(e -> {
            HsRoadLineDTO line = new HsRoadLineDTO();
            line.setRoadId(id);
            line.setLineCode(e.getLineCode());
            result.add(line);
        });
        return result;
    }

    /**
     * Maps each point link of the road to a DTO carrying the queried id and the point code; a road
     * with no links yields an empty list.
     */
    @Override
    public List<HsRoadPointDTO> getRoadPoint(Integer id){
        List<HsRoadAPoint> points =  hsRoadAPointService.list(new LambdaQueryWrapper<HsRoadAPoint>()
                .eq(HsRoadAPoint::getRoadId, id));
        List<HsRoadPointDTO> result = Lists.newArrayList();
        points.forEach(e -> {
            HsRoadPointDTO point = new HsRoadPointDTO();
            point.setRoadId(id);
            point.setPointCode(e.getPointCode());
            result.add(point);
        });
        return result;
    }
}
