/*
 * Manages rain monitoring stations and keeps each station's map point in the GIS service in step
 * with the station table. addOrUpdate is the one path that creates or edits stations. It adds or
 * updates the GIS point first, stores the returned point id as the station's gisId, then saves the
 * row. importRain feeds every spreadsheet row through it inside a transaction, and deleteByIds
 * removes GIS points before the rows. The rest covers paged search, detail lookup, duplicate
 * checks on code and name, and Excel export of data or of an empty template whose layout
 * importRain reads.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.RainDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.dao.mapper.HsRainStationMapper;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.io.InputStream;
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
 * 服务实现类
 * </p>
 *
 */
@Service
public class HsRainStationServiceImpl extends ServiceImpl<HsRainStationMapper, HsRainStation> implements HsRainStationService {

    /**
     * Remote GIS point service; every call made here first sets the point's Xuhao from
     * LayerEnum.RAIN.
     */
    @Resource
    private PointApi pointApi;
    /**
     * Used only for updateGisId after a point is detached.
     */
    @Resource
    private HsRainStationMapper hsRainStationMapper;

    @Override
    public Result getAllByPage(Page page, String code, Boolean isOnline) {
        LambdaQueryWrapper<HsRainStation> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByAsc(HsRainStation::getOrderField);
        if (StrUtil.isNotBlank(code)) {
            // Grouping code-or-name inside and() keeps the OR from bypassing the isOnline filter
            // added below.
            wrapper.and(q -> q.like(HsRainStation::getCode, code).or().like(HsRainStation::getName, code));
        }
        if (null != isOnline) {
            wrapper.eq(HsRainStation::getIsOnline, isOnline);
        }
        IPage<HsRainStation> iPage = this.page(page, wrapper);
        return Result.success(iPage);
    }


    @Override
    public Result deleteByIds(List<Integer> ids) {
        // GIS points are removed one station at a time before the rows, since a row's gisId can no
        // longer be read once the row is deleted; ids with no row or no gisId are skipped.
        for (Integer id : ids) {
            HsRainStation station = this.getById(id);
            if (null != station && null != station.getGisId()) {
                GisPoint2D point = new GisPoint2D();
                point.setId(station.getGisId());
                point.setXuhao(LayerEnum.RAIN.getXuhao());
                pointApi.deletePoint(point);
            }
        }

        this.removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    public Result addOrUpdate(RainDetailDTO detailDTO) {
        HsRainStation station = new HsRainStation();
        BeanUtils.copyProperties(detailDTO, station);

        // Only a new station (no id) sent without isOnline defaults to online; updates keep
        // whatever was copied from the DTO.
        if (null == detailDTO.getId() && null == detailDTO.getIsOnline()) {
            station.setIsOnline(true);
        }

        // Stations saved without an order get 9999, so in getAllByPage's ascending sort a station
        // with order 3 lists before one saved with none.
        if (null == detailDTO.getOrderField()) {
            station.setOrderField(9999);
        }

        if (null != detailDTO.getGisPoint()) {
            GisPoint2D point = detailDTO.getGisPoint();
            point.setXuhao(LayerEnum.RAIN.getXuhao());
            // StationCode and Name are written as attributes of the point, so the map feature
            // carries the station's code and name.
            List<FieldDTO> dtos = new ArrayList<>();
            dtos.add(new FieldDTO("StationCode", detailDTO.getCode()));
            dtos.add(new FieldDTO("Name", detailDTO.getName()));
            point.setFieldDTOS(dtos);
            // 新增
            if (null == detailDTO.getGisId()) {
                // Adding counts as success only on code 1, and the point id returned in data
                // becomes the station's gisId; any other code returns before the row is saved.
                Result res = pointApi.addPoint(point);
                if (res.getCode() != 1) {
                    return Result.fail("新增点信息失败");
                } else {
                    Integer pid = (Integer) res.getData();
                    station.setGisId(pid);
                }
            } else {
                // 修改
                point.setId(detailDTO.getGisId());
                // Update treats only code 0 as failure, and the station keeps the gisId it was
                // sent with.
                Result res = pointApi.updatePoint(point);
                if (res.getCode() == 0) {
                    return Result.fail("修改点信息失败");
                }
            }
        }
        // Saving after the GIS step stores a new point's id with the row, and gives a newly
        // inserted row its id before updateGisId below uses it.
        this.saveOrUpdate(station);

        // 是否删除关联的点
        if (null != detailDTO.getIsDeleteGis() && detailDTO.getIsDeleteGis()) {
            GisPoint2D point = new GisPoint2D();
            point.setId(station.getGisId());
            point.setXuhao(LayerEnum.RAIN.getXuhao());
            pointApi.deletePoint(point);
            hsRainStationMapper.updateGisId(station.getId());
        }

        return Result.success(station);
    }

    @Override
    public Result getDetail(Integer id) {
        RainDetailDTO detailDTO = new RainDetailDTO();
        // Unlike getDetailByCode, there is no not-found branch here: the fetched station is copied
        // as is.
        HsRainStation station = this.getById(id);
        BeanUtils.copyProperties(station, detailDTO);
        return Result.success(detailDTO);
    }

    @Override
    public Workbook exportRain(String code) {
        LambdaQueryWrapper<HsRainStation> wrapper = new LambdaQueryWrapper<>();
        // Newest stations come first, and the code filter is a substring match on code only,
        // whereas getAllByPage also searches names.
        wrapper.orderByDesc(HsRainStation::getCreateTime);
        if (StrUtil.isNotBlank(code)) {
            wrapper.like(HsRainStation::getCode, code);
        }
        List<HsRainStation> stations = this.list(wrapper);
        List<RainDetailDTO> detailDTOS = new ArrayList<>();
        stations.forEach(station -> {
            RainDetailDTO dto = new RainDetailDTO();
            BeanUtils.copyProperties(station, dto);
            detailDTOS.add(dto);
        });
        ExportParams params = new ExportParams();
        Workbook workbook = ExcelExportUtil.exportExcel(params, RainDetailDTO.class, detailDTOS);
        return workbook;
    }

    @Override
    public Workbook exportRainTemplate() {
        // Excel文件中Sheet页的名字
        String sheetName = "雨量监测站模板";
        // 标题
        String title = "雨量监测站模板";
        // 创建ExportParams对象
        ExportParams exportParams = new ExportParams(title, sheetName);

        // Empty data yields a sheet holding only the title row and the DTO's header row, the two
        // rows importRain skips.
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, RainDetailDTO.class, new ArrayList<>());
        return workbook;
    }

    @Override
    @Transactional
    public Result importRain(MultipartFile file) {
        // Reads the sheet as the template builds it: one title row, one header row.
        ImportParams params = new ImportParams();
        params.setTitleRows(1);
        params.setHeadRows(1);
        try (InputStream in = file.getInputStream()) {
            List<RainDetailDTO> dtos = ExcelImportUtil.importExcel(in, RainDetailDTO.class, params);
            for (RainDetailDTO dto : dtos) {
                // Processing stops at the first row addOrUpdate rejects, and marking the
                // transaction rollback-only undoes database writes already made for earlier rows
                // in this call.
                if (addOrUpdate(dto).getCode() != 1) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the file or saving rows is caught and turned into a
            // failure Result instead of propagating, so rollback has to be requested explicitly
            // here.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return Result.fail(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        return Result.success(ExceptionEnum.EXCEL_IMPORT_SUCCESS);
    }

    @Override
    public Result judgeCode(String code, Integer id) {
        // Returns true when the code is already held by a different station. Example: if station 5
        // holds code R1, judgeCode(R1, 5) is false, while judgeCode(R1, 7) and judgeCode(R1, null)
        // are true.
        Boolean flag = false;
        HsRainStation count = this.getOne(new LambdaQueryWrapper<HsRainStation>()
                .eq(HsRainStation::getCode, code));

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
        // Same rule as judgeCode, applied to the name column.
        Boolean flag = false;
        HsRainStation count = this.getOne(new LambdaQueryWrapper<HsRainStation>()
                .eq(HsRainStation::getName, name));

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
    public Result<RainDetailDTO> getDetailByCode(String code) {
        RainDetailDTO detailDTO = new RainDetailDTO();
        HsRainStation station = this.getOne(new LambdaQueryWrapper<HsRainStation>()
                .eq(HsRainStation::getCode, code));
        // An unknown code returns success with an empty DTO rather than a failure.
        if (null != station) {
            BeanUtils.copyProperties(station, detailDTO);
        }
        return Result.success(detailDTO);
    }
}
