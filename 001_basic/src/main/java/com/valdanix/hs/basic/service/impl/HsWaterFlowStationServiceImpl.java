/*
 * Manages flow stations: paged listing, create or update, delete, spreadsheet import and export,
 * uniqueness checks and detail reads. A station may own a point on the WATER_FLOW map layer,
 * reached through PointApi. A station also names a pipe line, whose has-flow-device flag must
 * match the stations. Deletion clears the flag on each deleted station's line, and addOrUpdate
 * recomputes every flag through disposeFlowUpdate. Import sends each row through addOrUpdate
 * inside one transaction. On failure it marks the transaction rollback-only and removes the map
 * points it created. Detail reads scale flow and speed the same way the real-data service does.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.WaterFlowDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine2d;
import com.valdanix.hs.basic.dao.mapper.HsWaterFlowStationMapper;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.gis_table.WyLine2dService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.utils.DoubleUtils;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

@Service
public class HsWaterFlowStationServiceImpl extends ServiceImpl<HsWaterFlowStationMapper, HsWaterFlowStation> implements HsWaterFlowStationService {
    @Resource
    private PointApi pointApi;
    @Resource
    private WyLine2dService wyLine2dService;
    @Resource
    private HsWaterFlowStationMapper hsWaterFlowStationMapper;

    @Override
    public Result getAllByPage(Page page, String code, Boolean isOnline) {
        LambdaQueryWrapper<HsWaterFlowStation> wrapper = new LambdaQueryWrapper<>();
        // Only rows with deleted = 0 are listed. The page is fetched through the mapper's own
        // getPage query, not the inherited page method.
        wrapper.orderByAsc(HsWaterFlowStation::getOrderField).eq(HsWaterFlowStation::getDeleted, 0);
        if (StrUtil.isNotBlank(code)) {
            // Wrapping the OR in and(...) puts name-or-code in parentheses, so the OR cannot
            // loosen the deleted and online conditions.
            wrapper.and(e -> e.like(HsWaterFlowStation::getName, code).or().like(HsWaterFlowStation::getCode, code));
        }
        if (null != isOnline) {
            wrapper.eq(HsWaterFlowStation::getIsOnline, isOnline);
        }
        IPage<HsWaterFlowStation> iPage = hsWaterFlowStationMapper.getPage(page, wrapper);
        return Result.success(iPage);
    }

    @Override
    public Result deleteByIds(List<Integer> ids) {
        for (Integer a : ids) {
            HsWaterFlowStation station = getById(a);
            // Ids with no matching row are skipped here, but they are still passed to removeByIds
            // below.
            if (null == station) {
                continue;
            }
            // The map point is removed before the row so that the gisId can still be read from it.
            if (null != station.getGisId()) {
                GisPoint2D point = new GisPoint2D();
                point.setId(station.getGisId());
                point.setXuhao(LayerEnum.WATER_FLOW.getXuhao());
                pointApi.deletePoint(point);
            }
            // The station's pipe line is looked up by code, and its flow-device flag is cleared.
            if (StrUtil.isNotBlank(station.getBelongLineCode())) {
                WyLine2d wyLine2d = wyLine2dService.getOne(new LambdaQueryWrapper<WyLine2d>()
                        .eq(WyLine2d::getCode, station.getBelongLineCode()));
                if (null != wyLine2d) {
                    wyLine2d.setHasFlowDevice(false);
                    wyLine2dService.saveOrUpdate(wyLine2d);
                }
            }
        }
        removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    public Result addOrUpdate(WaterFlowDetailDTO detailDTO) {
        HsWaterFlowStation station = new HsWaterFlowStation();
        BeanUtils.copyProperties(detailDTO, station);
        // A new station, one with no id, starts out online.
        if (null == detailDTO.getId()) {
            station.setIsOnline(true);
        }
        if (null == detailDTO.getOrderField()) {
            // When no order is given, 9999 is used, which places the station after explicitly
            // ordered ones in the ascending sort of getAllByPage.
            station.setOrderField(9999);
        }
        if (null != detailDTO.getGisPoint()) {
            GisPoint2D point = detailDTO.getGisPoint();
            point.setXuhao(LayerEnum.WATER_FLOW.getXuhao());
            List<FieldDTO> dtos = new ArrayList<>();
            // The station code and name are sent as attributes of the map point.
            dtos.add(new FieldDTO("StationCode", detailDTO.getCode()));
            dtos.add(new FieldDTO("Name", detailDTO.getName()));
            point.setFieldDTOS(dtos);
            if (null == detailDTO.getGisId()) {
                Result res = pointApi.addPoint(point);
                // Adding counts as successful only when the code is 1. The returned data is taken
                // as the new point's Integer id and stored on the station.
                if (res.getCode() != 1) {
                    return Result.fail("新增点信息失败");
                }
                Integer pid = (Integer) res.getData();
                station.setGisId(pid);
            } else {
                point.setId(detailDTO.getGisId());
                Result res = pointApi.updatePoint(point);
                // Updating is treated as failed only when the code is 0.
                if (res.getCode() == 0) {
                    return Result.fail("修改点信息失败");
                }
            }
        }
        // Inserts when the id is null and updates otherwise. After an insert, the station carries
        // its generated id, which the GIS removal below depends on.
        saveOrUpdate(station);
        // The map point is removed after the save, and the mapper's updateGisId is then called
        // with the station id.
        if (null != detailDTO.getIsDeleteGis() && detailDTO.getIsDeleteGis()) {
            GisPoint2D point = new GisPoint2D();
            point.setId(station.getGisId());
            point.setXuhao(LayerEnum.WATER_FLOW.getXuhao());
            pointApi.deletePoint(point);
            hsWaterFlowStationMapper.updateGisId(station.getId());
        }
        // Runs after every save so that line flags follow the station's current line code,
        // including when the code has changed.
        disposeFlowUpdate();
        // Returning the saved entity lets importWaterFlow read the gisId of a newly added point.
        return Result.success(station);
    }

    /**
     * Resets the flow-device flag on all pipe lines, then sets it again on the lines that stations belong to.
     */
    private void disposeFlowUpdate() {
        // Example: a station moved from line L1 to L2. This first pass clears L1 along with every
        // other flagged line, and the second pass sets L2.
        List<WyLine2d> wyLine2ds = wyLine2dService.list(new QueryWrapper<WyLine2d>().eq("has_flow_device", true));
        if (CollUtil.isNotEmpty(wyLine2ds)) {
            wyLine2ds.forEach(a -> a.setHasFlowDevice(false));
            wyLine2dService.saveOrUpdateBatch(wyLine2ds);
        }
        // Codes are collected from all stations, with no de-duplication.
        List<String> codes = list().stream().map(e -> e.getBelongLineCode()).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(codes)) {
            List<WyLine2d> wyLine2ds1 = wyLine2dService.list(new LambdaQueryWrapper<WyLine2d>().in(WyLine2d::getCode, codes));
            wyLine2ds1.forEach(a -> a.setHasFlowDevice(true));
            if (CollUtil.isNotEmpty(wyLine2ds1)) {
                wyLine2dService.saveOrUpdateBatch(wyLine2ds1);
            }
        }
    }

    @Override
    public Result getDetail(Integer id) {
        WaterFlowDetailDTO detailDTO = new WaterFlowDetailDTO();
        HsWaterFlowStation station = getById(id);
        BeanUtils.copyProperties(station, detailDTO);
        if (StrUtil.isNotBlank(station.getLastFlow())) {
            detailDTO.setLastFlow(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(station.getLastFlow()) / 1000), 5));
        }
        if (StrUtil.isNotBlank(station.getLastSpeed())) {
            detailDTO.setLastSpeed(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(station.getLastSpeed())), 3));
        }
        return Result.success(detailDTO);
    }

    @Override
    @Transactional
    public Result importWaterFlow(MultipartFile file) {
        // Reads the sheet as the template builds it: one title row, one header row.
        ImportParams params = new ImportParams();
        params.setTitleRows(1);
        params.setHeadRows(1);
        // Only points created during this import are collected, because only those can be deleted
        // to undo it.
        List<Integer> addedGisIds = new ArrayList<>();
        try {
            List<WaterFlowDetailDTO> dtos = ExcelImportUtil.importExcel(file.getInputStream(), WaterFlowDetailDTO.class, params);
            for (WaterFlowDetailDTO dto : dtos) {
                // A point is built only when both x and y are non-blank. Non-numeric text makes
                // Double.valueOf throw, and that is handled by the catch below.
                if (StrUtil.isAllNotBlank(dto.getX(), dto.getY())) {
                    GisPoint2D point = new GisPoint2D();
                    point.setX(Double.valueOf(dto.getX()));
                    point.setY(Double.valueOf(dto.getY()));
                    dto.setGisPoint(point);
                }
                Result res = addOrUpdate(dto);
                // The first failing row ends the import, and the rows written before it are rolled
                // back.
                if (res.getCode() != 1) {
                    rollbackImport(addedGisIds);
                    return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
                }
                // A row without a gisId but with x/y got a new map point.
                if (null == dto.getGisId() && null != dto.getGisPoint()) {
                    addedGisIds.add(((HsWaterFlowStation) res.getData()).getGisId());
                }
            }
        } catch (Exception e) {
            // Any exception, including parse and read errors, ends in the same rollback and
            // failure result.
            rollbackImport(addedGisIds);
            return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        return Result.success(ExceptionEnum.EXCEL_IMPORT_SUCCESS);
    }

    private void rollbackImport(List<Integer> gisIds) {
        // Because exceptions are caught and a result is returned, @Transactional would otherwise
        // commit, so the rollback has to be requested here. This call needs an active transaction,
        // which importWaterFlow provides.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        // Map points live outside the database transaction, so the ones created during the import
        // are deleted one by one.
        for (Integer gisId : gisIds) {
            GisPoint2D point = new GisPoint2D();
            point.setId(gisId);
            point.setXuhao(LayerEnum.WATER_FLOW.getXuhao());
            pointApi.deletePoint(point);
        }
    }

    @Override
    public Workbook exportWaterFlowTemplate() {
        String sheetName = "流量设备模板";
        String title = "流量设备模板";
        ExportParams exportParams = new ExportParams(title, sheetName);
        // An empty data list yields only the title and header rows. That layout matches the one
        // title row and one header row that importWaterFlow expects.
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, WaterFlowDetailDTO.class, new ArrayList<>());
        return workbook;
    }

    @Override
    public Workbook exportWaterFlow(String code) {
        LambdaQueryWrapper<HsWaterFlowStation> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsWaterFlowStation::getCreateTime);
        if (StrUtil.isNotBlank(code)) {
            wrapper.like(HsWaterFlowStation::getCode, code);
        }
        List<HsWaterFlowStation> stations = list(wrapper);
        List<WaterFlowDetailDTO> detailDTOS = new ArrayList<>();
        stations.forEach(a -> {
            WaterFlowDetailDTO dto = new WaterFlowDetailDTO();
            // Properties are copied as stored. Unlike the detail reads, the flow and speed values
            // are not scaled here.
            BeanUtils.copyProperties(a, dto);
            detailDTOS.add(dto);
        });
        ExportParams params = new ExportParams();
        Workbook workbook = ExcelExportUtil.exportExcel(params, WaterFlowDetailDTO.class, detailDTOS);
        return workbook;
    }

    @Override
    public Result judgeCode(String code, Integer id) {
        Boolean flag = false;
        HsWaterFlowStation count = getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getCode, code));
        if (null != id) {
            if (null != count && !count.getId().equals(id)) {
                flag = true;
            }
        } else {
            if (null != count) {
                flag = true;
            }
        }

        return Result.success(flag);
    }

    @Override
    public Result judgeName(String name, Integer id) {
        Boolean flag = false;
        HsWaterFlowStation count = getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getName, name));
        if (null != id) {
            if (null != count && !count.getId().equals(id)) {
                flag = true;
            }
        } else {
            if (null != count) {
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result judgeManHole(String code, Integer id) {
        Boolean flag = false;
        HsWaterFlowStation count = getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getBelongPointCode, code));
        if (null != id) {
            if (null != count && !count.getId().equals(id)) {
                flag = true;
            }
        } else {
            if (null != count) {
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result judgeLine(String code, Integer id) {
        Boolean flag = false;
        HsWaterFlowStation count = getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getBelongLineCode, code));
        if (null != id) {
            if (null != count && !count.getId().equals(id)) {
                flag = true;
            }
        } else {
            if (null != count) {
                flag = true;
            }
        }
        return Result.success(flag);
    }

    @Override
    public Result<WaterFlowDetailDTO> getDetailByCode(String code) {
        WaterFlowDetailDTO detailDTO = new WaterFlowDetailDTO();
        HsWaterFlowStation station = getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getCode, code));
        // An unknown code returns success with an empty DTO, not a failure.
        if (null == station) {
            return Result.success(detailDTO);
        }
        BeanUtils.copyProperties(station, detailDTO);
        if (StrUtil.isNotBlank(station.getLastFlow())) {
            detailDTO.setLastFlow(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(station.getLastFlow()) / 1000), 5));
        }
        if (StrUtil.isNotBlank(station.getLastSpeed())) {
            detailDTO.setLastSpeed(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(station.getLastSpeed())), 3));
        }
        return Result.success(detailDTO);
    }
}
