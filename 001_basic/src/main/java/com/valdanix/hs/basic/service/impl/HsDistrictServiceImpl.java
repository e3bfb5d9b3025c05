/*
 * Keeps district rows and a matching region on the GIS district layer in step through RegionApi.
 * Deleting removes the GIS region before the row. Saving writes the row first, then creates or
 * updates the region, and stores a newly returned gis id back on the row. A request flag can also
 * delete the region and reset the row's link through the mapper. The service also checks district
 * names for clashes and lists districts with an executing or ended status derived from task
 * execute records.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.TaskExecuteRecordStatusEnum;
import com.valdanix.hs.basic.api.dto.request.DistrictRequestDTO;
import com.valdanix.hs.basic.api.dto.response.DistrictTaskRecord;
import com.valdanix.hs.basic.dao.entity.HsDistrict;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;
import com.valdanix.hs.basic.dao.mapper.HsDistrictMapper;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskExecuteRecordMapper;
import com.valdanix.hs.basic.service.HsDistrictService;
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

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 行政区域表 服务实现类
 * </p>
 *
 */
@Service
public class HsDistrictServiceImpl extends ServiceImpl<HsDistrictMapper, HsDistrict> implements HsDistrictService {
    /**
     * Remote GIS client; every region built here is tagged with the district layer's xuhao so the
     * call acts on that layer.
     */
    @Resource
    private RegionApi regionApi;

    /**
     * Used for the custom statements updateGisId and getDistrictTaskRecord; plain CRUD goes
     * through the inherited ServiceImpl methods.
     */
    @Resource
    private HsDistrictMapper districtMapper;

    /**
     * Reads task execute records whose targetId is a district id, to derive each district's
     * status.
     */
    @Resource
    private HsTaskExecuteRecordMapper recordMapper;

    /**
     * 删除行政区 同时删除gis的区域
     */
    @Override
    public Result deleteById(Integer id) {
        HsDistrict district = getById(id);
        // A missing row or a row without a gis id skips the GIS call, and removeById still runs.
        Integer gisId = null == district ? null : district.getGisId();
        if (null!=gisId) {
            GisRegion2D region=new GisRegion2D();
            region.setId(gisId);
            region.setXuhao(LayerEnum.DISTRICT.getXuhao());
            Result gisRes = regionApi.deleteRegion(region);
            // This service treats a response code of 0 as failure; returning here leaves the row
            // in place with its gis id.
            if (gisRes.getCode()==0) {
                return Result.fail("地理信息删除失败");
            }
        }
        // Runs only when there was no region or its remote delete succeeded.
        removeById(id);
        return Result.success("成功");
    }

    /**
     * Copies the request into a new entity and saves it, as an insert when the id is null and an
     * update otherwise. Whether the request carries a gisId decides between creating and updating
     * the region.
     */
    @Override
    public Result addOrUpdate(DistrictRequestDTO districtRequestDTO) {
        HsDistrict district=new HsDistrict();
        BeanUtils.copyProperties(districtRequestDTO, district);
        // Requests without an order value get the fixed default 9999.
        if (null==districtRequestDTO.getOrderField()) {
            district.setOrderField(9999);
        }

        // Saving before any GIS call gives a new district its generated id.
        saveOrUpdate(district);
        if (null==districtRequestDTO.getGisId()) {
            if (null!=districtRequestDTO.getHsRegion()) {
                GisRegion2D region=districtRequestDTO.getHsRegion();
                region.setXuhao(LayerEnum.DISTRICT.getXuhao());
                List<FieldDTO> fieldDTOS=new ArrayList<>();
                // The district's name and colour are written as the Name and Color attribute
                // fields of the region.
                fieldDTOS.add(new FieldDTO("Name", districtRequestDTO.getDistrictName()));
                fieldDTOS.add(new FieldDTO("Color", districtRequestDTO.getColor()));
                region.setFieldDTOS(fieldDTOS);
                // getHsRegion returns the same region object that was configured just above.
                Result res = regionApi.addRegion(districtRequestDTO.getHsRegion());
                // The response data is cast to Integer. If it is null, the row stays without a gis
                // id. Otherwise a second saveOrUpdate stores the new id.
                Integer gisId= (Integer) res.getData();
                if (null!=gisId) {
                    district.setGisId(gisId);
                    saveOrUpdate(district);
                }
            }

        } else {
            //修改
            if (null!=districtRequestDTO.getHsRegion()) {
                GisRegion2D region=districtRequestDTO.getHsRegion();
                // The gis id came from the request through copyProperties, so the existing region
                // is addressed.
                region.setId(district.getGisId());
                region.setXuhao(LayerEnum.DISTRICT.getXuhao());
                List<FieldDTO> fieldDTOS=new ArrayList<>();
                fieldDTOS.add(new FieldDTO("Name", districtRequestDTO.getDistrictName()));
                fieldDTOS.add(new FieldDTO("Color", districtRequestDTO.getColor()));
                region.setFieldDTOS(fieldDTOS);
                Result res = regionApi.updateRegion(districtRequestDTO.getHsRegion());
                // On failure the district row has already been saved by the call above.
                if (res.getCode()==0) {
                    return Result.fail("地理信息修改失败");
                }
            }

        }
        //判断是否删除gisId
        if (null!=districtRequestDTO.getIsDeleteGis()&&districtRequestDTO.getIsDeleteGis()&&null!=district.getGisId()) {
            GisRegion2D region=new GisRegion2D();
            region.setId(district.getGisId());
            region.setXuhao(LayerEnum.DISTRICT.getXuhao());
            Result gisRes = regionApi.deleteRegion(region);
            if (gisRes.getCode()==0) {
                return Result.fail("地理信息删除失败");
            }
            // Runs only after the remote delete succeeded; the entity returned below is not
            // changed here and still holds its gis id.
            districtMapper.updateGisId(district.getId());
        }
        return Result.success(district);
    }

    /**
     * Returns true when the name is taken by another district. For example, with "A" stored under
     * id 5: id 5 gives false, id 7 gives true, and a null id (a new district) gives true.
     */
    @Override
    public Result judgeName(String name, Integer id) {
        Boolean flag=false;
        HsDistrict count = getOne(new LambdaQueryWrapper<HsDistrict>().eq(HsDistrict::getDistrictName, name));
        if (null!=id) {
            //修改
            if (null!=count&&!count.getId().equals(id)) {
                flag=true;
            }
        } else {
            if (null!=count) {
                flag=true;
            }
        }

        return Result.success(flag);
    }

    /**
     * Districts come from a mapper query filtered by keyword and time range. Each district that
     * has execute records then gets status 1 (end) or 0 (executing).
     */
    @Override
    public Result<List<DistrictTaskRecord>> getDistrictTaskRecord(String keyWord, String startTime, String endTime) {
        List<DistrictTaskRecord> list = districtMapper.getDistrictTaskRecord(keyWord, startTime, endTime);
        if(CollUtil.isNotEmpty(list)){
            // Ids are gathered so that one IN query fetches the records for all districts at once.
            List<Integer> districtIds = list.stream().map(DistrictTaskRecord::getId).collect(Collectors.toList());
            //拿到行政区域对应的任务执行记录
            Map<Integer, List<HsTaskExecuteRecord>> collect = recordMapper.selectList(new LambdaQueryWrapper<HsTaskExecuteRecord>()
                    .select(HsTaskExecuteRecord::getId,HsTaskExecuteRecord::getStatus,HsTaskExecuteRecord::getTargetId)
                    .in(HsTaskExecuteRecord::getTargetId,districtIds)
            ).stream().collect(Collectors.groupingBy(HsTaskExecuteRecord::getTargetId));
            // Districts with no records keep the status returned by the mapper query.
            if(collect!=null&&collect.size()>0){
                list.forEach(a->{
                    List<HsTaskExecuteRecord> hsTaskExecuteRecords = collect.get(a.getId());
                    if(CollUtil.isNotEmpty(hsTaskExecuteRecords)){
                        // For example, statuses [EXECUTING, END] give a count of 1, so status 0
                        // (executing). All END gives 0, so status 1 (end).
                        long count = hsTaskExecuteRecords.stream()
                                .filter(b -> b.getStatus().equals(TaskExecuteRecordStatusEnum.EXECUTING.getType())).count();
                        if(count==0){
                            a.setStatus(1);
                            a.setStatusName(TaskExecuteRecordStatusEnum.END.getDesc());
                        }else{
                            a.setStatus(0);
                            a.setStatusName(TaskExecuteRecordStatusEnum.EXECUTING.getDesc());
                        }
                    }
                });
            }
        }
        return Result.success(list);
    }
}
