/*
 * Manages towns, each of which may hold one GIS point in the town point layer and one GIS region
 * in the town area layer, with their ids kept on the town row. addOrUpdate checks that the name is
 * unique, creates or updates the point and region through PointApi and RegionApi, saves the row,
 * and then deletes either GIS object when the request flags it. deleteByIds removes the GIS
 * objects of each known town before deleting the rows. getDetail expands the comma-separated file
 * id string into file DTOs, and paging adds district names from BusinessHelper's map.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.TownAddOrUpdateRequest;
import com.valdanix.hs.basic.api.dto.request.TownRequest;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.api.dto.response.TownDetailDTO;
import com.valdanix.hs.basic.api.dto.response.TownPageDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.HsTown;
import com.valdanix.hs.basic.dao.mapper.HsTownMapper;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsTownService;
import com.valdanix.hs.basic.service.helper.BusinessHelper;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.api.RegionApi;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.dto.GisRegion2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 街道乡镇表 服务实现类
 * </p>
 *
 */
@Service
public class HsTownServiceImpl extends ServiceImpl<HsTownMapper, HsTown> implements HsTownService {

    @Resource
    private BusinessHelper businessHelper;

    @Resource
    private PointApi pointApi;

    @Resource
    private RegionApi regionApi;

    @Resource
    private HsFileService hsFileService;

    @Resource
    private HsTownMapper hsTownMapper;

    /**
     * Filters are added only when given: exact district, and substring matches on town name and
     * duty people, sorted newest first. The result page copies the source page's properties, then
     * has its records, total and pages set explicitly because the record type differs.
     */
    @Override
    public Result getAllByPage(TownRequest townRequest) {
        LambdaQueryWrapper<HsTown> townLambdaQueryWrapper = new LambdaQueryWrapper<>();
        townLambdaQueryWrapper.orderByDesc(HsTown::getCreateTime);
        if(null != townRequest.getDistrictId()){
            townLambdaQueryWrapper.eq(HsTown::getDistrictId,townRequest.getDistrictId());
        }
        if(StrUtil.isNotBlank(townRequest.getTownName())){
            townLambdaQueryWrapper.like(HsTown::getTownName,townRequest.getTownName());
        }
        if(StrUtil.isNotBlank(townRequest.getDutyPeople())){
            townLambdaQueryWrapper.like(HsTown::getDutyPeople,townRequest.getDutyPeople());
        }
        IPage<HsTown> hsTownIPage = page(new Page<>(townRequest.getCurrent(),townRequest.getSize()),townLambdaQueryWrapper);

        IPage<TownPageDTO> res = new Page<>();
        BeanUtils.copyProperties(hsTownIPage,res);

        List<TownPageDTO> towns = new ArrayList<>();
        // The district map is fetched once per call, even when the page is empty.
        Map<Integer,String> disMap = businessHelper.getDistrictMap();
        if(CollUtil.isNotEmpty(hsTownIPage.getRecords())){
            for (HsTown town : hsTownIPage.getRecords()) {
                TownPageDTO dto = new TownPageDTO();
                BeanUtils.copyProperties(town,dto);

                if(null != town.getDistrictId()){
                    if(disMap.containsKey(town.getDistrictId())){
                        dto.setDistrictName(disMap.get(town.getDistrictId()));
                    }
                }
                towns.add(dto);
            }
        }

        res.setRecords(towns);
        res.setTotal(hsTownIPage.getTotal());
        res.setPages(hsTownIPage.getPages());

        return Result.success(res);
    }

    @Override
    public Result deleteByIds(List<Integer> ids) {
        // A null or empty id list fails before any query runs.
        if(CollUtil.isEmpty(ids)){
            return Result.fail("id集合不能为空");
        }
        // GIS ids are read from the rows, so the GIS objects are deleted before the rows; the
        // results of the delete calls are not inspected.
        for (Integer id : ids) {
            // An unknown id has no GIS objects to remove and is skipped.
            HsTown town = this.getById(id);
            if(null == town){
                continue;
            }
            if(null != town.getGisPointId()){
                GisPoint2D hsPoint = new GisPoint2D();
                hsPoint.setId(town.getGisPointId());
                hsPoint.setXuhao(LayerEnum.TOWN_POINT.getXuhao());
                pointApi.deletePoint(hsPoint);
            }
            if(null != town.getGisRegionId()){
                GisRegion2D region = new GisRegion2D();
                region.setId(town.getGisRegionId());
                region.setXuhao(LayerEnum.TOWN_AREA.getXuhao());
                regionApi.deleteRegion(region);
            }
        }
        // Removes the full id list at once, including ids skipped above as unknown.
        removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    public Result addOrUpdate(TownAddOrUpdateRequest townAddOrUpdateRequest) {
        // Another town with the same name blocks the save, while on update the town's own row
        // passes; updating id 3 to a name held by town 3 passes, but fails if town 4 holds it.
        HsTown count = getOne(new LambdaQueryWrapper<HsTown>()
                .eq(HsTown::getTownName,townAddOrUpdateRequest.getTownName()));
        if(null != townAddOrUpdateRequest.getId()){
            if(null != count && !count.getId().equals(townAddOrUpdateRequest.getId())){
                return Result.fail("该名称已存在");
            }
        }else{
            if(null != count){
                return Result.fail("该名称已存在");
            }
        }
        HsTown town = new HsTown();
        // On update the stored row is loaded so that fields the request type lacks keep their
        // values through copyProperties, and a missing row fails before any GIS call.
        if(null != townAddOrUpdateRequest.getId()){
            town = getById(townAddOrUpdateRequest.getId());
            if(null == town){
                return Result.fail("数据不存在");
            }
        }
        BeanUtils.copyProperties(townAddOrUpdateRequest,town);

        //点信息
        if(null != townAddOrUpdateRequest.getHsPoint()){
            GisPoint2D hsPoint = townAddOrUpdateRequest.getHsPoint();
            hsPoint.setXuhao(LayerEnum.TOWN_POINT.getXuhao());
            if(null != town.getGisPointId()){
                hsPoint.setId(town.getGisPointId());
                Result res = pointApi.updatePoint(hsPoint);
                if(res.getCode()==0){
                    return Result.fail("修改点信息失败");
                }
            }else{
                Result res = pointApi.addPoint(hsPoint);
                if(res.getCode()!=1){
                    return Result.fail("新增点信息失败");
                }else{
                    Integer pid = (Integer) res.getData();
                    town.setGisPointId(pid);
                }
            }
        }


        //面信息
        if(null != townAddOrUpdateRequest.getHsRegion()){
            GisRegion2D hsRegion = townAddOrUpdateRequest.getHsRegion();
            hsRegion.setXuhao(LayerEnum.TOWN_AREA.getXuhao());
            if(null != town.getGisRegionId()){
                hsRegion.setId(town.getGisRegionId());
                Result res = regionApi.updateRegion(hsRegion);
                if(res.getCode()==0){
                    return Result.fail("修改面信息失败");
                }
            }else{
                Result res = regionApi.addRegion(hsRegion);
                if(res.getCode()!=1){
                    return Result.fail("新增面信息失败");
                }else{
                    Integer aid = (Integer) res.getData();
                    town.setGisRegionId(aid);
                }
            }
        }
        // Saving comes after both GIS steps so that any new GIS ids are stored together; a failure
        // return above skips the save.
        saveOrUpdate(town);
        // Deletion runs only when the flag is true and the town has that GIS id. The point then
        // calls updateGisId with the town id, and the region calls updateGisReId.
        if(null != townAddOrUpdateRequest.getIsDeletePoint() && townAddOrUpdateRequest.getIsDeletePoint()
                && null != town.getGisPointId()){
            GisPoint2D hsPoint = new GisPoint2D();
            hsPoint.setId(town.getGisPointId());
            hsPoint.setXuhao(LayerEnum.TOWN_POINT.getXuhao());
            pointApi.deletePoint(hsPoint);
            hsTownMapper.updateGisId(town.getId());
        }
        if(null != townAddOrUpdateRequest.getIsDeleteRegion() && townAddOrUpdateRequest.getIsDeleteRegion()
                && null != town.getGisRegionId()){
            GisRegion2D region = new GisRegion2D();
            region.setId(town.getGisRegionId());
            region.setXuhao(LayerEnum.TOWN_AREA.getXuhao());
            regionApi.deleteRegion(region);
            hsTownMapper.updateGisReId(town.getId());
        }
        return Result.success(town);
    }

    /**
     * An unknown id fails. Each part of fileIds must parse as an integer: for example, "4,9" loads
     * files 4 and 9, while a non-numeric part makes Integer.valueOf throw NumberFormatException.
     * Each loaded file is copied into an HsFileDTO.
     */
    @Override
    public Result getDetail(Integer id) {
        TownDetailDTO detailDTO = new TownDetailDTO();
        HsTown town = this.getById(id);
        if(null == town){
            return Result.fail("数据不存在");
        }
        BeanUtils.copyProperties(town,detailDTO);
        //关联文件
        if(StrUtil.isNotBlank(town.getFileIds())){
            List<Integer> fids = Arrays.asList(town.getFileIds().split(","))
                    .stream().map(e -> Integer.valueOf(e)).collect(Collectors.toList());
            List<HsFile> files = (List<HsFile>) hsFileService.listByIds(fids);
            List<HsFileDTO> fileDTOS = new ArrayList<>();
            for (HsFile file : files) {
                HsFileDTO dto = new HsFileDTO();
                BeanUtils.copyProperties(file,dto);
                fileDTOS.add(dto);
            }
            detailDTO.setFileDTOS(fileDTOS);
        }
        return Result.success(detailDTO);
    }
}
