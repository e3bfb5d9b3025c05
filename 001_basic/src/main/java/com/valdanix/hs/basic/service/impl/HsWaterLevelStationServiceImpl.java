/*
 * Manages water-level station records together with their points on a GIS map layer, keeping each
 * station's gisId linked to its map point. Create, update and delete call the map service around
 * the database write. Import runs each spreadsheet row through the same create/update logic inside
 * one transaction and deletes any map points it created if a row fails. Detail lookups join a
 * station with its belonging point to add the latest levels and the alarm threshold. Export and
 * the template build spreadsheets from the detail DTO, and three checks report whether a code,
 * name or point code is already used by another station.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.mapper.HsWaterLevelStationMapper;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 水位监测站 服务实现类
 * </p>
 */
@Service
public class HsWaterLevelStationServiceImpl extends ServiceImpl<HsWaterLevelStationMapper, HsWaterLevelStation> implements HsWaterLevelStationService {

    @Resource
    private PointApi pointApi;
    @Resource
    private HsWaterLevelStationMapper hsWaterLevelStationMapper;
    @Resource
    private HsPointService hsPointService;

    @Override
    public Result getAllByPage(Page page, String code, Boolean isOnline, Integer type) {
        QueryWrapper<WaterLevelDetailDTO> wrapper = new QueryWrapper<>();
        // Column names carry the alias s used by the mapper's own query; is_deleted = 0 keeps only
        // rows not marked deleted.
        wrapper.eq("s.is_deleted",0);
        if (StrUtil.isNotBlank(code)){
            // Wrapping the LIKEs in and(...) yields is_deleted = 0 AND (code LIKE ? OR name LIKE
            // ?). Without it, the OR would let deleted rows that match by name through.
            wrapper.and(e->e.like("s.code",code).or().like("s.name",code));
        }
        if (null != isOnline){
            wrapper.eq("s.is_online",isOnline);
        }
        if (null != type){
            wrapper.eq("s.type",type);
        }
        IPage<WaterLevelDetailDTO> iPage = hsWaterLevelStationMapper.getPage(page,wrapper);
        return Result.success(iPage);
    }

    @Override
    public Result deleteByIds(List<Integer> ids) {
        // Each station is read before removal so its gisId is still available for deleting the map
        // point. Ids with no row or no gisId are skipped here but still passed to removeByIds.
        for (Integer id : ids) {
            HsWaterLevelStation station = getById(id);
            if (null != station && null != station.getGisId()){
                GisPoint2D point = new GisPoint2D();
                point.setId(station.getGisId());
                point.setXuhao(LayerEnum.WATER_LEVEL.getXuhao());
                pointApi.deletePoint(point);
            }
        }
        this.removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    @Transactional
    public Result addOrUpdate(WaterLevelDetailDTO detailDTO) {
        // A fresh entity is filled from the DTO. A null id makes saveOrUpdate insert; otherwise it
        // updates.
        HsWaterLevelStation station = new HsWaterLevelStation();
        BeanUtils.copyProperties(detailDTO,station);
        // New stations start online; on update, the online flag is whatever was copied from the
        // DTO.
        if (null == detailDTO.getId()){
            station.setIsOnline(true);
        }
        if (null == detailDTO.getOrderField()){
            // A missing order value defaults to 9999.
            station.setOrderField(9999);
        }
        //新增或修改点
        if (null != detailDTO.getGisPoint()){
            GisPoint2D point = detailDTO.getGisPoint();
            point.setXuhao(LayerEnum.WATER_LEVEL.getXuhao());
            List<FieldDTO> dtos = new ArrayList<>();
            dtos.add(new FieldDTO("StationCode",detailDTO.getCode()));
            dtos.add(new FieldDTO("Name",detailDTO.getName()));
            point.setFieldDTOS(dtos);
            // Without a gisId, a new point is created and its returned id is stored on the
            // station; with one, the existing point is updated. The add path fails unless code is
            // 1, while the update path fails only on code 0.
            if (null == detailDTO.getGisId()){
                Result res = pointApi.addPoint(point);
                if (res.getCode() != 1){
                    return Result.fail("新增点信息失败");
                }
                Integer pid = (Integer) res.getData();
                station.setGisId(pid);
            }else {
                point.setId(detailDTO.getGisId());
                Result res = pointApi.updatePoint(point);
                if (res.getCode() == 0){
                    return Result.fail("修改点信息失败");
                }
            }
        }
        // The database write comes after the map calls, so a failed map call returns before
        // anything is saved.
        this.saveOrUpdate(station);
        // This runs after the save, so a new station already has its generated id. The point id is
        // taken from the entity: either the DTO's gisId or the one just added. updateGisId is then
        // called with the station id.
        if (null != detailDTO.getIsDeleteGis() && detailDTO.getIsDeleteGis()){
            GisPoint2D point = new GisPoint2D();
            point.setId(station.getGisId());
            point.setXuhao(LayerEnum.WATER_LEVEL.getXuhao());
            pointApi.deletePoint(point);
            hsWaterLevelStationMapper.updateGisId(station.getId());
        }
        return Result.success(station);
    }

    @Override
    public Result getDetail(Integer id) {
        // An unknown id returns success with an empty DTO rather than a failure.
        WaterLevelDetailDTO detailDTO = new WaterLevelDetailDTO();
        HsWaterLevelStation station = this.getById(id);
        if (null != station){
            BeanUtils.copyProperties(station,detailDTO);
        }
        if (null == station) {
            return Result.success(detailDTO);
        }
        // The point is matched by the station's belonging code; getOne throws if more than one
        // point matches.
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,station.getBelongPointCode()));
        if (null != point) {
            detailDTO.setAbsLevel(point.getLastAbsLevel());
            detailDTO.setHuangLevel(point.getLastHuangLevel());
            // The alarm value is replaced only when the point has a non-empty threshold; otherwise
            // it keeps whatever copyProperties set.
            if (StrUtil.isNotEmpty(point.getLevelThresholdValue())) {
                detailDTO.setAlarmValue(point.getLevelThresholdValue());
            }
        }
        return Result.success(detailDTO);
    }

    @Override
    public Workbook exportWaterLevel(String code) {
        // Exports every matching station, newest first, with no paging; the column layout comes
        // from WaterLevelDetailDTO.
        LambdaQueryWrapper<HsWaterLevelStation> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsWaterLevelStation::getCreateTime);
        if (StrUtil.isNotBlank(code)){
            wrapper.like(HsWaterLevelStation::getCode,code);
        }
        List<HsWaterLevelStation> stations = this.list(wrapper);
        List<WaterLevelDetailDTO> detailDTOS = new ArrayList<>();
        stations.forEach(station->{
            WaterLevelDetailDTO dto = new WaterLevelDetailDTO();
            BeanUtils.copyProperties(station,dto);
            detailDTOS.add(dto);
        });
        ExportParams params = new ExportParams();
        Workbook workbook = ExcelExportUtil.exportExcel(params, WaterLevelDetailDTO.class,detailDTOS);
        return workbook;
    }

    @Override
    public Workbook exportWaterLevelTemplate() {
        String sheetName = "水位监测站模板";
        String title = "水位监测站模板";
        ExportParams exportParams = new ExportParams(title, sheetName);
        // An empty list gives a sheet with only the title and header rows, the layout that
        // importWaterLevel reads back.
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, WaterLevelDetailDTO.class, new ArrayList<>());
        return workbook;
    }

    @Override
    @Transactional
    public Result importWaterLevel(MultipartFile file) {
        // Reads the sheet as the template builds it: one title row, one header row.
        ImportParams params = new ImportParams();
        params.setTitleRows(1);
        params.setHeadRows(1);
        // Holds the gisIds of map points created during this import. The map service sits outside
        // the database transaction, so these points must be deleted by hand on failure.
        List<Integer> addedGisIds = new ArrayList<>();
        try {
            List<WaterLevelDetailDTO> dtos = ExcelImportUtil.importExcel(file.getInputStream(), WaterLevelDetailDTO.class, params);
            for (WaterLevelDetailDTO dto : dtos) {
                // Coordinates are parsed only when both are present. An unparsable value throws
                // NumberFormatException, which lands in the catch below.
                if (StrUtil.isAllNotBlank(dto.getX(), dto.getY())) {
                    GisPoint2D point = new GisPoint2D();
                    point.setX(Double.valueOf(dto.getX()));
                    point.setY(Double.valueOf(dto.getY()));
                    dto.setGisPoint(point);
                }
                // This call is made on this, not through the Spring proxy, so addOrUpdate's own
                // @Transactional starts nothing separate and every row writes within this method's
                // transaction.
                Result res = addOrUpdate(dto);
                if (res.getCode() != 1) {
                    // Example: with three rows where the third fails, the first two rows' writes
                    // are rolled back and any map points they created are deleted.
                    rollbackImport(addedGisIds);
                    return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
                }
                // A row without a gisId but with x/y got a new map point.
                if (null == dto.getGisId() && null != dto.getGisPoint()) {
                    // On success addOrUpdate returns the saved station, whose gisId is the one
                    // just assigned.
                    addedGisIds.add(((HsWaterLevelStation) res.getData()).getGisId());
                }
            }
        } catch (Exception e) {
            // The exception is caught rather than rethrown, so the transaction would commit unless
            // rollbackImport marks it for rollback.
            rollbackImport(addedGisIds);
            return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        return Result.success(ExceptionEnum.EXCEL_IMPORT_SUCCESS);
    }

    /**
     * Marks the current transaction rollback-only, then deletes each listed point from the
     * water-level layer. TransactionAspectSupport needs an active transaction, which
     * importWaterLevel provides.
     */
    private void rollbackImport(List<Integer> gisIds) {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        for (Integer gisId : gisIds) {
            GisPoint2D point = new GisPoint2D();
            point.setId(gisId);
            point.setXuhao(LayerEnum.WATER_LEVEL.getXuhao());
            pointApi.deletePoint(point);
        }
    }

    @Override
    public Result judgeCode(String code, Integer id) {
        // Returns true when the code already belongs to another station. With an id (an edit), the
        // station's own row does not count: editing id 5 and finding id 5 gives false, while
        // finding id 7 gives true. With no id, any match gives true. getOne throws if several
        // stations share the code.
        Boolean flag = false;
        HsWaterLevelStation count = this.getOne(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getCode,code));
        if (null != id){
            if (null != count && !count.getId().equals(id)){
                flag = true;
            }
        }else{
            if (null != count){
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result judgeName(String name, Integer id) {
        Boolean flag = false;
        // Same rule as judgeCode, applied to the station name.
        HsWaterLevelStation count = this.getOne(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getName,name));
        if (null != id){
            if (null != count && !count.getId().equals(id)){
                flag = true;
            }
        }else{
            if (null != count){
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result judgeManHole(String code, Integer id) {
        Boolean flag = false;
        // Same rule applied to the belonging point code, so a point is flagged once any other
        // station references it.
        HsWaterLevelStation count = this.getOne(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getBelongPointCode,code));
        if (null != id){
            if (null != count && !count.getId().equals(id)){
                flag = true;
            }
        }else{
            if (null != count){
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result<WaterLevelDetailDTO> getDetailByCode(String code) {
        WaterLevelDetailDTO detailDTO = new WaterLevelDetailDTO();
        // Same lookup and enrichment as getDetail, keyed by station code instead of id; an unknown
        // code returns an empty DTO.
        HsWaterLevelStation station = this.getOne(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getCode,code));
        if (null != station){
            BeanUtils.copyProperties(station,detailDTO);
        }
        if (null == station) {
            return Result.success(detailDTO);
        }
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,station.getBelongPointCode()));
        if (null != point) {
            detailDTO.setAbsLevel(point.getLastAbsLevel());
            detailDTO.setHuangLevel(point.getLastHuangLevel());
            if (StrUtil.isNotEmpty(point.getLevelThresholdValue())) {
                detailDTO.setAlarmValue(point.getLevelThresholdValue());
            }
        }
        return Result.success(detailDTO);
    }
}
