/*
 * Manages pipe line segments (HsLine rows) and keeps a matching line feature in the GIS layer via
 * LineApi whenever a line has both end point codes. Point coordinates, attached files, health
 * values and flow-station readings are fetched to build detail views. Excel export and import go
 * through easypoi and EasyExcel. A connectivity search walks connected lines between two points,
 * and a cross-section view gathers the lines meeting each end of a segment. The class holds no
 * mutable state of its own, only injected services and mappers. A line's start and end points must
 * already exist with coordinates before the line can get GIS geometry.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.valdanix.hs.basic.api.dto.request.LineExcelDetailDTO;
import com.valdanix.hs.basic.listener.LineImportListener;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.AppLineRequestDTO;
import com.valdanix.hs.basic.api.dto.response.AppLineDTO;
import com.valdanix.hs.basic.api.dto.response.ConcatDTO;
import com.valdanix.hs.basic.api.dto.response.FlowCureDTO;
import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.IdNameDTO;
import com.valdanix.hs.basic.api.dto.response.LineDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LineInDTO;
import com.valdanix.hs.basic.api.dto.response.PointDTO;
import com.valdanix.hs.basic.api.dto.response.SurfaceDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.mapper.HsLineMapper;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.HsRoadALineMapper;
import com.valdanix.hs.basic.dao.mapper.HsWaterFlowRealDataMapper;
import com.valdanix.hs.basic.dao.mapper.HsWaterFlowStationMapper;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsHealthValueService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsRoadALineService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.helper.DsHelper;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.DoubleUtils;
import com.valdanix.hs.common.utils.TimeUtils;
import com.valdanix.hs.supermap.api.LineApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisLine2D;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class HsLineServiceImpl extends ServiceImpl<HsLineMapper, HsLine> implements HsLineService {

    /**
     * GIS client used to add, update and delete the line feature that mirrors each HsLine; its
     * Result code decides whether the database write goes ahead.
     */
    @Resource
    private LineApi lineApi;
    @Resource
    private HsPointService hsPointService;
    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;
    /**
     * Used directly for updateLineCode during deletion and for station lookups in lineDataDetail,
     * next to the service-level station access used elsewhere.
     */
    @Resource
    private HsWaterFlowStationMapper hsWaterFlowStationMapper;
    @Resource
    private HsRoadALineService hsRoadALineService;
    @Resource
    private HsRoadALineMapper hsRoadALineMapper;
    @Resource
    private HsEventService hsEventService;
    @Resource
    private HsTaskExecuteRecordService hsTaskExecuteRecordService;
    @Resource
    private HsFileService hsFileService;
    @Resource
    private HsLineMapper hsLineMapper;
    @Resource
    private HsHealthValueService hsHealthValueService;
    @Resource
    private HsPointMapper hsPointMapper;
    @Resource
    private HsWaterFlowRealDataMapper hsWaterFlowRealDataMapper;

    /**
     * Copies the DTO onto a new entity, derives age and threshold, syncs GIS geometry when both
     * end point codes are set, then saves. A failing GIS call returns before saveOrUpdate, so no
     * database row is written in that case.
     */
    @Override
    public Result addOrUpdate(HsLineDetailDTO detailDTO) {
        HsLine line = new HsLine();
        BeanUtils.copyProperties(detailDTO, line);
        // A null id means an insert, so new lines start with alarms off; on update the DTO's
        // value, copied above, is kept as is.
        if (null == detailDTO.getId()) {
            line.setIsOpenAlarm(0);
        }
        if (null != detailDTO.getCompletedDate()) {
            Long nowl = System.currentTimeMillis();
            Long ss = TimeUtils.getTimestampOfDateTime(detailDTO.getCompletedDate());
            // Whole years since completion, truncated by integer division over a 365-day year;
            // 1000 days gives 1000 / 365 = 2. The 365L literal makes the product a long:
            // 86,400,000 × 365 = 31,536,000,000 would overflow an int.
            int yy = (int) ((nowl - ss) / (1000 * 60 * 60 * 24 * 365L));
            line.setLineAge(yy);
        }
        if (StrUtil.isNotBlank(detailDTO.getDs())) {
            try {
                Integer ds = Integer.parseInt(detailDTO.getDs());
                // The parsed ds is passed to DsHelper, and the returned double is stored on the
                // line as its string form.
                double dsy = DsHelper.getDsYuzhi(ds);
                line.setFullThresholdValue(dsy + "");
            } catch (Exception ex) {
                // a non-numeric ds leaves the threshold unset
            }
        }
        // When either end point code is missing, the GIS step is skipped entirely and the line is
        // saved without geometry.
        if (null == detailDTO.getStartPoint() || null == detailDTO.getEndPoint()) {
        } else {
            HsPoint start = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, detailDTO.getStartPoint()));
            // Only X is checked for blankness; the null test on start inside the second clause is
            // already implied by the first.
            if (null == start || (null != start && StrUtil.isBlank(start.getX()))) {
                return Result.fail("起点没有地理信息");
            }
            HsPoint end = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, detailDTO.getEndPoint()));
            if (null == end || (null != end && StrUtil.isBlank(end.getX()))) {
                return Result.fail("终点没有地理信息");
            }
            // Builds a two-vertex line on the pipe layer, from the start point's coordinates to
            // the end point's, so the feature direction follows start to end.
            GisLine2D gisLine = new GisLine2D();
            gisLine.setXuhao(LayerEnum.GUAN_LINE.getXuhao());
            List<GisPoint2D> gisPoints = new ArrayList<>();

            GisPoint2D one = new GisPoint2D();
            one.setX(Double.valueOf(start.getX()));
            one.setY(Double.valueOf(start.getY()));
            gisPoints.add(one);
            GisPoint2D two = new GisPoint2D();
            two.setX(Double.valueOf(end.getX()));
            two.setY(Double.valueOf(end.getY()));
            gisPoints.add(two);
            gisLine.setPointList(gisPoints);

            // Attribute fields written onto the GIS feature. Colour, scale, symbol and assessment
            // level are fixed constants, and the rest come from the DTO, with a null direction
            // sent as null.
            List<FieldDTO> fieldDTOS = new ArrayList<>();
            fieldDTOS.add(new FieldDTO("Color", "#FFFF00"));
            fieldDTOS.add(new FieldDTO("Code", detailDTO.getCode()));
            fieldDTOS.add(new FieldDTO("StartCode", detailDTO.getStartPoint()));
            fieldDTOS.add(new FieldDTO("EndCode", detailDTO.getEndPoint()));
            fieldDTOS.add(new FieldDTO("NetType", detailDTO.getNetType()));
            fieldDTOS.add(new FieldDTO("Direction", detailDTO.getDirectionId() == null ? null : detailDTO.getDirectionId() + ""));
            fieldDTOS.add(new FieldDTO("Scale", "1"));
            fieldDTOS.add(new FieldDTO("SymbolCode", "1"));
            fieldDTOS.add(new FieldDTO("StartDeep", detailDTO.getStartDeep()));
            fieldDTOS.add(new FieldDTO("EndDeep", detailDTO.getEndDeep()));
            fieldDTOS.add(new FieldDTO("CctvAssessLevel", "0"));
            gisLine.setFieldDTOS(fieldDTOS);
            // No GIS id yet means the feature is created and the returned Integer id is stored on
            // the entity before saving. Otherwise the existing feature is updated in place.
            if (null == line.getGisId()) {
                Result res = lineApi.addLine(gisLine);
                // Creation counts as success only when the code is exactly 1.
                if (res.getCode() != 1) {
                    return Result.fail("新增点信息失败");
                }
                Integer pid = (Integer) res.getData();
                line.setGisId(pid);
            } else if (null != line.getGisId()) {
                gisLine.setId(line.getGisId());
                Result res = lineApi.updateLine(gisLine);
                // Update is treated as failed only when the code is exactly 0, so other codes pass
                // through to the save.
                if (res.getCode() == 0) {
                    return Result.fail("地理信息修改失败");
                }
            }

        }

        saveOrUpdate(line);
        return Result.success(line);
    }

    /**
     * Loads by primary key and enriches the copy with absolute depths, a normalised length, end
     * point coordinates and attached file paths.
     */
    @Override
    public Result detail(Integer id) {
        HsLine line = getById(id);
        HsLineDetailDTO detailDTO = new HsLineDetailDTO();
        BeanUtils.copyProperties(line, detailDTO);
        // Elevations are shown as magnitudes: "-3.5" becomes "3.5". Parsing a non-numeric value
        // throws NumberFormatException.
        if (null != detailDTO.getStartZ()) {
            detailDTO.setStartZ(Math.abs(Double.parseDouble(detailDTO.getStartZ())) + "");
        }
        if (null != detailDTO.getEndZ()) {
            detailDTO.setEndZ(Math.abs(Double.parseDouble(detailDTO.getEndZ())) + "");
        }
        if (StrUtil.isNotBlank(detailDTO.getLineLength())) {
            detailDTO.setLineLength(DoubleUtils.fixStringNumber(detailDTO.getLineLength(), 2));
        }
        // The point is looked up by code, and its coordinates are joined as "x,y"; a missing point
        // leaves the field unset.
        if (StrUtil.isNotBlank(line.getStartPoint())) {
            HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getStartPoint()));
            if (null != point) {
                detailDTO.setStartxy(point.getX() + "," + point.getY());
            }
        }
        if (StrUtil.isNotBlank(line.getEndPoint())) {
            HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getEndPoint()));
            if (null != point) {
                detailDTO.setEndxy(point.getX() + "," + point.getY());
            }
        }
        if (StrUtil.isNotBlank(line.getFileIds())) {
            List<String> paths = new ArrayList<>();
            // fileIds is a comma-separated list of file ids, for example "3,7" → [3, 7], and the
            // files' stored addresses become filePaths. Any non-integer entry makes
            // Integer.valueOf throw.
            List<Integer> fids = Arrays.asList(line.getFileIds().split(",")).stream().map(item -> Integer.valueOf(item)).collect(Collectors.toList());
            List<HsFile> files = (List<HsFile>) hsFileService.listByIds(fids);
            for (HsFile file : files) {
                paths.add(file.getAddress());
            }
            detailDTO.setFilePaths(paths);
        }
        return Result.success(detailDTO);
    }

    @Override
    public List<EventDTO> getEvent(String code) {
        List<EventDTO> result = hsEventService.getEventByCode(code);
        return result;
    }

    /**
     * Maps the line to its inspection records in two hops: line code → linked road rows → road ids
     * → task execution records. With no road link, an empty list is returned.
     */
    @Override
    public List<TaskExecutorRecordDTO> getInspect(String code) {
        List<TaskExecutorRecordDTO> result = Lists.newArrayList();
        List<HsRoadALine> hsRoadALines = hsRoadALineService.list(new LambdaQueryWrapper<HsRoadALine>().eq(HsRoadALine::getLineCode,code));
        if (CollUtil.isNotEmpty(hsRoadALines)) {
            List<Integer> roadIds = hsRoadALines.stream().map(HsRoadALine::getRoadId).collect(Collectors.toList());
            result = hsTaskExecuteRecordService.getInspectByDistrictIds(roadIds);
        }
        return result;
    }

    @Override
    public Result deleteByIds(List<Integer> ids) {
        // A GIS delete failure stops the delete: only the lines before it, which have already lost
        // their GIS feature and their station and road links, are removed.
        for (Integer id : ids) {
            HsLine line = getById(id);
            if (null != line.getGisId()) {
                GisLine2D gisLine = new GisLine2D();
                gisLine.setXuhao(LayerEnum.GUAN_LINE.getXuhao());
                gisLine.setId(line.getGisId());
                Result res = lineApi.deleteLine(gisLine);
                if (res.getCode() == 0) {
                    // Worked case: for ids [4, 9, 2], a GIS failure on 9 removes only [4], since
                    // subList takes the ids before the failing one.
                    removeByIds(ids.subList(0, ids.indexOf(id)));
                    return Result.fail("删除gis信息失败");
                }
            }
            // Station and road-link cleanup runs per line, after its GIS feature is gone and
            // before any row is removed.
            hsWaterFlowStationMapper.updateLineCode(line.getCode());
            hsRoadALineService.remove(new LambdaQueryWrapper<HsRoadALine>().eq(HsRoadALine::getLineCode, line.getCode()));
        }
        // All ids are removed in one batch only after every line passed the GIS step.
        HsLineServiceImpl.this.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Pages over non-deleted lines, newest first, with optional exact filters and a free-text
     * search, then decorates each page record with its health value and a normalised length.
     */
    @Override
    public Result getAllByPage(Page page, String type, String lineType, String texture, String content, String ds,
            String deepWay) {
        LambdaQueryWrapper<HsLine> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsLine::getCreateTime).eq(HsLine::getDeleted, 0);
        if (StrUtil.isNotBlank(type)) {
            wrapper.eq(HsLine::getNetType, type);
        }
        if (StrUtil.isNotBlank(lineType)) {
            wrapper.eq(HsLine::getLineType, lineType);
        }
        if (StrUtil.isNotBlank(texture)) {
            wrapper.eq(HsLine::getLineTexture, texture);
        }
        if (StrUtil.isNotBlank(content)) {
            // The four like-clauses are wrapped in and(...), so the OR between them stays grouped
            // and cannot bypass the deleted flag or the other equality filters.
            wrapper.and(item ->
                    item.like(HsLine::getCode, content).or()
                            .like(HsLine::getStartPoint, content)
                            .or().like(HsLine::getEndPoint, content)
                            .or().like(HsLine::getRoadName, content)
            );
        }
        if (StrUtil.isNotBlank(ds)) {
            // The value "1000" selects every line with ds at or above it, compared as a number.
            // Any other value must match exactly.
            if ("1000".equals(ds)) {
                wrapper.ge(HsLine::getDs, Integer.valueOf(ds));
            } else {
                wrapper.eq(HsLine::getDs, ds);
            }
        }
        if (StrUtil.isNotBlank(deepWay)) {
            wrapper.eq(HsLine::getLayWay, deepWay);
        }
        // A custom mapper query applies the wrapper; only the records of this page are enriched
        // below, so the extra lookups are bounded by the page size.
        IPage<HsLine> lineIPage = hsLineMapper.getPage(page, wrapper);
        if (CollUtil.isNotEmpty(lineIPage.getRecords())) {
            List<String> codes = lineIPage.getRecords().stream().map(item -> item.getCode()).collect(Collectors.toList());
            List<HsHealthValue> values = hsHealthValueService.list(new LambdaQueryWrapper<HsHealthValue>().in(HsHealthValue::getLineCode, codes));
            // Collectors.toMap throws IllegalStateException if two health rows share a line code,
            // so the code expects at most one health value per line.
            Map<String, HsHealthValue> heMap = values.stream().collect(Collectors.toMap(item -> item.getLineCode(), Function.identity()));
            for (HsLine record : lineIPage.getRecords()) {
                if (heMap.containsKey(record.getCode())) {
                    // The health value goes through DoubleUtils.fixStringNumber with 0 and the
                    // length with 2, and both overwrite the entity fields in place before the page
                    // is returned.
                    record.setHealth(DoubleUtils.fixStringNumber(heMap.get(record.getCode()).getHealthValue(), 0));
                }
                if (StrUtil.isNotBlank(record.getLineLength())) {
                    record.setLineLength(DoubleUtils.fixStringNumber(record.getLineLength(), 2));
                }
            }
        }
        return Result.success(lineIPage);
    }

    /**
     * Builds an easypoi workbook from the HsLineDetailDTO annotations, using the same type, line
     * type, texture and content filters as the page query but without ds or lay-way filters.
     */
    @Override
    public Workbook exportLine(String type, String lineType, String texture, String content) {
        List<HsLineDetailDTO> detailDTOS = new ArrayList<>();
        LambdaQueryWrapper<HsLine> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsLine::getCreateTime);
        if (StrUtil.isNotBlank(type)) {
            wrapper.eq(HsLine::getNetType, type);
        }
        if (StrUtil.isNotBlank(lineType)) {
            wrapper.eq(HsLine::getLineType, lineType);
        }
        if (StrUtil.isNotBlank(texture)) {
            wrapper.eq(HsLine::getLineTexture, texture);
        }
        if (StrUtil.isNotBlank(content)) {
            wrapper.and(item ->
                    item.like(HsLine::getCode, content).or()
                            .like(HsLine::getStartPoint, content).or()
                            .like(HsLine::getEndPoint, content).or()
                            .like(HsLine::getRoadName, content));
        }
        List<HsLine> lines = list(wrapper);
        for (HsLine hsLine : lines) {
            HsLineDetailDTO dto = new HsLineDetailDTO();
            BeanUtils.copyProperties(hsLine, dto);
            // Direction codes 0, 1 and 2 get display names; any other value, or null, leaves the
            // name empty in the sheet.
            if (null != dto.getDirectionId()) {
                if (dto.getDirectionId() == 0) {
                    dto.setDirectionName("起点到终点");
                } else if (dto.getDirectionId() == 1) {
                    dto.setDirectionName("终点到起点");
                } else if (dto.getDirectionId() == 2) {
                    dto.setDirectionName("双向流动");
                }
            }
            detailDTOS.add(dto);
        }
        ExportParams params = new ExportParams();
        Workbook workbook = ExcelExportUtil.exportExcel(params, HsLineDetailDTO.class, detailDTOS);
        return workbook;
    }

    /**
     * Exports headers only, from an empty data list, with a title row above them; this is the
     * layout importLine reads back with two head rows.
     */
    @Override
    public Workbook exportLineTemplate() {
        String sheetName = "管线导入模板";
        String title = "管线导入模板";
        ExportParams exportParams = new ExportParams(title, sheetName);
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, HsLineDetailDTO.class, new ArrayList<>());
        return workbook;
    }

    /**
     * Reads the first sheet row by row into LineImportListener, which receives the point service
     * and this service. The success and failure counts it accumulated form the message.
     */
    @Override
    public Result importLine(MultipartFile file) {
        LineImportListener listener = new LineImportListener(hsPointService, this);
        try {
            // The template has a title row above the header row.
            EasyExcel.read(file.getInputStream(), LineExcelDetailDTO.class, listener).sheet().headRowNumber(2).doRead();
        } catch (IOException e) {
            // Only IOException from opening the upload is turned into a failure result; exceptions
            // raised while reading propagate.
            return Result.fail("导入失败");
        }
        return Result.success("导入成功" + listener.getSuccess() + "条，失败" + listener.getFail() + "条");
    }

    /**
     * Unlike detail, a missing line still returns success with an empty DTO, and the health value
     * is looked up by the requested code either way.
     */
    @Override
    public Result<HsLineDetailDTO> detailByCode(String code) {
        HsLine line = getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
        HsLineDetailDTO detailDTO = new HsLineDetailDTO();
        if (null != line) {
            BeanUtils.copyProperties(line, detailDTO);
            if (null != detailDTO.getStartZ()) detailDTO.setStartZ(Math.abs(Double.parseDouble(detailDTO.getStartZ())) + "");
            if (null != detailDTO.getEndZ()) detailDTO.setEndZ(Math.abs(Double.parseDouble(detailDTO.getEndZ())) + "");
            if (StrUtil.isNotBlank(line.getStartPoint())) {
                HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getStartPoint()));
                if (null != point) detailDTO.setStartxy(point.getX() + "," + point.getY());
            }
            if (StrUtil.isNotBlank(line.getEndPoint())) {
                HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getEndPoint()));
                if (null != point) detailDTO.setEndxy(point.getX() + "," + point.getY());
            }
            if (StrUtil.isNotBlank(line.getFileIds())) {
                List<String> paths = new ArrayList<>();
                List<Integer> fids = Arrays.asList(line.getFileIds().split(",")).stream().map(item -> Integer.valueOf(item)).collect(Collectors.toList());
                List<HsFile> files = (List<HsFile>) hsFileService.listByIds(fids);
                for (HsFile file : files) {
                    paths.add(file.getAddress());
                }
                detailDTO.setFilePaths(paths);
            }
            if (StrUtil.isNotBlank(detailDTO.getLineLength())) {
                detailDTO.setLineLength(DoubleUtils.fixStringNumber(detailDTO.getLineLength(), 2));
            }
        }
        HsHealthValue healthValue = hsHealthValueService.getOne(new LambdaQueryWrapper<HsHealthValue>().eq(HsHealthValue::getLineCode, code));
        if (null != healthValue) {
            detailDTO.setHealth(DoubleUtils.fixStringNumber(healthValue.getHealthValue(), 0));
        }

        return Result.success(detailDTO);
    }

    /**
     * Reports whether the code is already taken. On edit (id given), the line's own row is
     * excluded, so keeping an unchanged code gives false. On insert, any existing row gives true.
     */
    @Override
    public Result judgeCode(String code, Integer id) {
        Boolean flag = false;
        // MyBatis-Plus getOne with only a wrapper raises an error when more than one row matches
        // the code.
        HsLine count = getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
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

    /**
     * Richer detail by code that fails when the line is missing, and adds end point coordinates
     * plus the latest reading of the first flow station bound to the line.
     */
    @Override
    public Result<LineDetailDTO> detailByCodeNew(String code) {
        LineDetailDTO res = new LineDetailDTO();
        HsLine line = getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
        if (null == line) {
            return Result.fail("管段不存在");
        }
        BeanUtils.copyProperties(line, res);
        if (null != res.getStartZ()) res.setStartZ(Math.abs(Double.parseDouble(res.getStartZ())) + "");
        if (null != res.getEndZ()) res.setEndZ(Math.abs(Double.parseDouble(res.getEndZ())) + "");
        if (StrUtil.isNotBlank(res.getLineLength())) {
            res.setLineLength(DoubleUtils.fixStringNumber(res.getLineLength(), 2));
        }
        if (StrUtil.isNotBlank(line.getFileIds())) {
            List<Integer> fids = Arrays.asList(line.getFileIds().split(",")).stream().map(item -> Integer.valueOf(item)).collect(Collectors.toList());
            List<HsFile> files = (List<HsFile>) hsFileService.listByIds(fids);
            List<String> paths = new ArrayList<>();
            files.forEach(file -> {
                paths.add(file.getAddress());
            });
            res.setFilePaths(paths);
        }
        HsPoint start = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getStartPoint()));
        HsPoint end = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getEndPoint()));
        // Coordinates are set only when both points are found, so the view never gets one end
        // without the other.
        if (null != start && null != end) {
            String sta = start.getX() + "," + start.getY();
            String en = end.getX() + "," + end.getY();
            res.setStartLonLat(sta);
            res.setEndLonLat(en);

        }
        List<HsWaterFlowStation> flowStations = hsWaterFlowStationService.list(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getBelongLineCode, line.getCode()));
        if (CollUtil.isNotEmpty(flowStations)) {
            res.setFlowDeviceId(flowStations.get(0).getId());
            // A value the station has not reported yet stays empty.
            if (null != flowStations.get(0).getLastWaterLevel()) {
                // The stored level is divided by 1000 and printed with three decimals: 2500
                // becomes "2.500".
                Double levelValue = Double.valueOf(flowStations.get(0).getLastWaterLevel());
                String lastWaterLevel = String.format("%.3f", levelValue / 1000);
                res.setLastWaterLevel(lastWaterLevel);
            }
            // Flow is the absolute value divided by 1000 ("-1234" → 1.234) before fixStringNumber
            // with 5. Speed keeps its magnitude only, formatted with 3.
            if (null != flowStations.get(0).getLastFlow()) res.setLastFlow(DoubleUtils.fixStringNumber(Double.valueOf(Math.abs(Double.parseDouble(flowStations.get(0).getLastFlow()) / 1000)), 5));
            if (null != flowStations.get(0).getLastSpeed()) res.setLastSpeed(DoubleUtils.fixStringNumber(Double.valueOf(Math.abs(Double.parseDouble(flowStations.get(0).getLastSpeed()))), 3));
        }
        return Result.success(res);
    }

    /**
     * Paging is delegated entirely to the mapper query, with current and size taken from the
     * request.
     */
    @Override
    public Result<IPage<AppLineDTO>> appLinePage(AppLineRequestDTO requestDTO) {
        IPage<AppLineDTO> page = hsLineMapper.appLinePage(
                new Page<>(requestDTO.getCurrent(), requestDTO.getSize()),
                requestDTO);
        return Result.success(page);
    }

    /**
     * Finds the point and line codes linking two points. A direct segment in either direction is
     * tried first, then an upstream walk, then a downstream walk from the first point; it throws
     * if neither walk reaches the second point.
     */
    @Override
    public ConcatDTO concat(String firstCode, String secondCode) {
        ConcatDTO res = new ConcatDTO();
        String codeOne = "";
        String codeTwo = "";
        // Anything from the first underscore on is dropped: "P12_3" gives "P12". For "_X", the
        // first split element is "", so the blank check below skips the search and an empty result
        // is returned.
        if (firstCode.contains("_")) {
            codeOne = Arrays.asList(firstCode.split("_")).get(0);
        } else {
            codeOne = firstCode;
        }
        if (secondCode.contains("_")) {
            codeTwo = Arrays.asList(secondCode.split("_")).get(0);
        } else {
            codeTwo = secondCode;
        }
        if (StrUtil.isNotBlank(codeOne) && StrUtil.isNotBlank(codeTwo)) {
            String lco = codeOne + "_" + codeTwo;
            String lco1 = codeTwo + "_" + codeOne;
            List<HsLine> lines = list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, lco));
            // Exactly one matching row is required; zero rows, or a duplicated code, fall through
            // to the reverse code and then to the walk.
            if (CollUtil.isNotEmpty(lines) && lines.size() == 1) {
                res.setLCodes(Arrays.asList(lco));
                res.setPCodes(Arrays.asList(codeOne, codeTwo));
                return res;
            }
            List<HsLine> lines1 = list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, lco1));
            if (CollUtil.isNotEmpty(lines1) && lines1.size() == 1) {
                res.setLCodes(Arrays.asList(lco1));
                res.setPCodes(Arrays.asList(codeOne, codeTwo));
                return res;
            }
            List<LineDTO> dtos = baseMapper.concatUp(codeOne);
            boolean up = false;
            Set<String> pcodes = new HashSet<>();
            Set<String> lcodes = new HashSet<>();
            if (CollUtil.isNotEmpty(dtos)) {

                // Point and line codes are collected in walk order until a line touches codeTwo,
                // and the break stops collection there. The sets remove duplicate shared points
                // but do not keep path order in the result.
                for (LineDTO dto : dtos) {
                    pcodes.add(dto.getStartPoint());
                    pcodes.add(dto.getEndPoint());
                    lcodes.add(dto.getCode());
                    if (dto.getEndPoint().equals(codeTwo) || dto.getStartPoint().equals(codeTwo)) {
                        up = true;
                        break;
                    }
                }
            }
            if (!up) {
                // Partial results from the upstream walk are discarded so the downstream result is
                // not mixed with them.
                pcodes = new HashSet<>();
                lcodes = new HashSet<>();
                List<LineDTO> dtos1 = baseMapper.concatDown(codeOne);
                if (CollUtil.isNotEmpty(dtos1)) {
                    for (LineDTO dto : dtos1) {
                        pcodes.add(dto.getStartPoint());
                        pcodes.add(dto.getEndPoint());
                        lcodes.add(dto.getCode());
                        if (dto.getEndPoint().equals(codeTwo) || dto.getStartPoint().equals(codeTwo)) {
                            up = true;
                            break;
                        }
                    }

                }
            }
            if (!up) {
                throw new UnifiedException("当前点位无连通");
            }
            res.setPCodes(new ArrayList<>(pcodes));
            res.setLCodes(new ArrayList<>(lcodes));
        }
        return res;
    }

    /**
     * Builds a cross-section around one segment: the segment itself, its two end points, and the
     * other lines meeting each end with their depth at that junction.
     */
    @Override
    public SurfaceDTO surface(String lineCode) {
        SurfaceDTO res = new SurfaceDTO();
        HsLine line = getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, lineCode));
        if (null == line) {
            throw new UnifiedException("管段不存在");
        }
        LineDTO lineDTO = new LineDTO();
        BeanUtils.copyProperties(line, lineDTO);
        res.setLineDTO(lineDTO);
        HsPoint leftPoint = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getStartPoint()));
        HsPoint endPoint = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, line.getEndPoint()));
        PointDTO left = new PointDTO();
        PointDTO right = new PointDTO();
        if (null != leftPoint) {
            BeanUtils.copyProperties(leftPoint, left);
        }
        if (null != endPoint) {
            BeanUtils.copyProperties(endPoint, right);
        }
        res.setLeftPoint(left);
        res.setRightPoint(right);
        List<LineInDTO> ldtos = new ArrayList<>();
        List<LineInDTO> rdtos = new ArrayList<>();
        // For lines returned by getConcatLine for this segment's start point, the name field is
        // used as a line code and each line's end depth is recorded.
        List<IdNameDTO> endList = hsPointMapper.getConcatLine(line.getStartPoint(), null);
        if (CollUtil.isNotEmpty(endList)) {
            List<String> codes = endList.stream().map(item -> item.getName()).collect(Collectors.toList());
            List<HsLine> lines = list(new LambdaQueryWrapper<HsLine>().in(HsLine::getCode, codes));
            for (HsLine ll : lines) {
                LineInDTO dto = new LineInDTO();
                dto.setCode(ll.getCode());
                dto.setDeep(ll.getEndDeep());
                ldtos.add(dto);
            }
        }
        // On the other side, the lines returned by getConcatLineAsEnd for the end point contribute
        // their start depth.
        List<IdNameDTO> startList = hsPointMapper.getConcatLineAsEnd(line.getEndPoint(), null);
        if (CollUtil.isNotEmpty(startList)) {
            List<String> codes = startList.stream().map(item -> item.getName()).collect(Collectors.toList());
            List<HsLine> lines = list(new LambdaQueryWrapper<HsLine>().in(HsLine::getCode, codes));
            for (HsLine ll : lines) {
                LineInDTO dto = new LineInDTO();
                dto.setCode(ll.getCode());
                dto.setDeep(ll.getStartDeep());
                rdtos.add(dto);
            }
        }
        // Both sides are sorted by depth, ascending; lines with no recorded depth come last.
        Comparator<LineInDTO> byDeep = Comparator.comparing(item -> null == item.getDeep() ? null : Double.valueOf(item.getDeep()), Comparator.nullsLast(Comparator.naturalOrder()));
        // Depths are parsed with Double.valueOf, so a non-numeric depth throws during sorting.
        ldtos = ldtos.stream().sorted(byDeep).collect(Collectors.toList());
        rdtos = rdtos.stream().sorted(byDeep).collect(Collectors.toList());

        res.setLeftCodes(ldtos);
        res.setRightCodes(rdtos);
        return res;
    }

    /**
     * Returns the flow, speed, water level and time series of the first non-deleted station bound
     * to the line within [startTime, endTime]. SQL BETWEEN includes both ends.
     */
    @Override
    public FlowCureDTO lineDataDetail(String lineCode, LocalDateTime startTime, LocalDateTime endTime) {
        FlowCureDTO res = new FlowCureDTO();
        List<HsWaterFlowStation> waterFlowStationList = hsWaterFlowStationMapper.selectList(new LambdaQueryWrapper<HsWaterFlowStation>()
                .eq(HsWaterFlowStation::getBelongLineCode, lineCode)
                .eq(HsWaterFlowStation::getDeleted, 0));
        // With no station, the DTO is returned with all series left unset rather than empty.
        if (CollUtil.isNotEmpty(waterFlowStationList)) {
            HsWaterFlowStation h = waterFlowStationList.get(0);
            List<HsWaterFlowRealData> data = hsWaterFlowRealDataMapper.selectList(new LambdaQueryWrapper<HsWaterFlowRealData>()
                    .eq(HsWaterFlowRealData::getStationId, h.getId())
                    .between(HsWaterFlowRealData::getDataTime, startTime, endTime)
                    .eq(HsWaterFlowRealData::getDeleted, 0));
            // The four lists are filled in one loop, so index i in each refers to the same
            // reading. Their order is whatever the query returns, since no ordering is set.
            List<String> flows = Lists.newArrayList();
            List<LocalDateTime> localTimes = Lists.newArrayList();
            List<String> speeds = Lists.newArrayList();
            List<String> waterLevels = Lists.newArrayList();
            for (HsWaterFlowRealData d : data) {
                flows.add(d.getFlow());
                localTimes.add(d.getDataTime());
                speeds.add(d.getSpeed());
                waterLevels.add(d.getWaterLevel());
            }
            res.setFlows(flows);
            res.setLocalTimes(localTimes);
            res.setSpeeds(speeds);
            res.setWaterLevels(waterLevels);
        }
        return res;
    }

    /**
     * Converts the lines with the given codes to LineDTOs and copies netType into type. Codes with
     * no matching row are simply absent from the result.
     */
    @Override
    public List<LineDTO> interSurface(List<String> codeList) {
        List<LineDTO> list = new ArrayList<>();
        List<HsLine> hsLines = hsLineMapper.selectList(new LambdaQueryWrapper<HsLine>().in(HsLine::getCode,codeList));
        if(CollUtil.isNotEmpty(hsLines)){
            for(HsLine hsLine : hsLines){
                LineDTO dto = new LineDTO();
                BeanUtils.copyProperties(hsLine,dto);
                dto.setType(hsLine.getNetType());
                list.add(dto);
            }
        }
        return list;
    }
}
