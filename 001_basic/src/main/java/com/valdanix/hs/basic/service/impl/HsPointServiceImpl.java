/*
 * Manages pipe points stored in a MyBatis-Plus table and keeps each point's GIS feature in step
 * through PointApi, and through LineApi for the lines attached to it. A point's code is the key
 * that other tables use to refer to it: level and flow stations, road links, manhole readings and
 * lines. Because of that, deletes and coordinate moves spread out to those tables. addOrUpdate and
 * deleteByIds call the GIS service before they write the point table. Reads build detail DTOs
 * whose alarm status compares the last absolute level with the stored threshold. Excel export and
 * import go through EasyPOI and EasyExcel, and syn copies GIS-table rows whose codes the local
 * tables lack.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.valdanix.hs.basic.api.dto.request.PointExcelDetailDTO;
import com.valdanix.hs.basic.listener.PointImportListener;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.PointUpdateDTO;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsManHoleData;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine2d;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint2d;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.HsWaterFlowStationMapper;
import com.valdanix.hs.basic.dao.mapper.HsWaterLevelStationMapper;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsManHoleDataService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsRoadAPointService;
import com.valdanix.hs.basic.service.gis_table.WyLine2dService;
import com.valdanix.hs.basic.service.gis_table.WyPoint2dService;
import com.valdanix.hs.basic.service.helper.DsHelper;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.TimeUtils;
import com.valdanix.hs.supermap.api.LineApi;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.FieldDTO;
import com.valdanix.hs.supermap.dto.GisLine2D;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.hsenum.LayerEnum;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Workbook;
import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring bean that adds GIS calls and effects on other tables to the generic CRUD inherited from
 * ServiceImpl. That CRUD, meaning getById, list, page and saveOrUpdate, works on the HsPoint
 * table.
 */
@Service
public class HsPointServiceImpl extends ServiceImpl<HsPointMapper, HsPoint> implements HsPointService {

    /**
     * Client for GIS point features. addOrUpdate treats any code other than 1 from addPoint as
     * failure. The update and delete calls in this class are treated as failed only when the code
     * is 0.
     */
    @Resource
    private PointApi pointApi;

    /**
     * Level stations are linked to a point through their belong-point code. They drive the
     * has-device flag in detail, are updated on delete, and are moved along with the point in
     * updateXY.
     */
    @Resource
    private HsWaterLevelStationMapper hsWaterLevelStationMapper;

    /**
     * Flow stations are linked by belong-point code in the same way as level stations. They are
     * not counted by the has-device flag.
     */
    @Resource
    private HsWaterFlowStationMapper hsWaterFlowStationMapper;

    /**
     * Road-link rows carry a point code and are removed when that point is deleted.
     */
    @Resource
    private HsRoadAPointService hsRoadAPointService;

    /**
     * Holds manhole readings per point code. It is the source for both level curves.
     */
    @Resource
    private HsManHoleDataService hsManHoleDataService;
    /**
     * Lines name their start and end points by code. syn inserts them, and updateXY redraws their
     * GIS geometry.
     */
    @Resource
    private HsLineService hsLineService;
    /**
     * The point service reached through its interface. It is handed to the import listener and
     * used by updateXY for lookups, saves and neighbour details.
     */
    @Resource
    private HsPointService hsPointService;
    /**
     * Client for GIS line features. updateXY uses it to redraw lines whose end points moved.
     */
    @Resource
    private LineApi lineApi;
    /**
     * Reads the GIS point table that syn copies missing points from.
     */
    @Resource
    private WyPoint2dService point2dService;
    /**
     * Reads the GIS line table that syn copies missing lines from.
     */
    @Resource
    private WyLine2dService line2dService;

    /**
     * Saves a point and its GIS feature together. With no GIS id it creates the feature; with one
     * it updates it. A failed GIS call returns fail before the table is touched, so no row is
     * written. When the DTO carries no GIS point, only the table row is saved.
     */
    @Override
    public Result addOrUpdate(HsPointDetailDTO detailDTO) {
        HsPoint point = new HsPoint();
        BeanUtils.copyProperties(detailDTO,point);
        if(null==detailDTO.getId()){
            // A point created here (no id) starts with alarm off.
            point.setIsOpenAlarm(0);
        }
        if(null!=detailDTO.getHsPoint()){
            GisPoint2D gisPoint=detailDTO.getHsPoint();
            gisPoint.setX(gisPoint.getX());
            gisPoint.setY(gisPoint.getY());
            gisPoint.setZ(gisPoint.getZ());
            // Xuhao selects the GIS layer that the call writes to; pipe points use the GUAN_POINT
            // layer.
            gisPoint.setXuhao(LayerEnum.GUAN_POINT.getXuhao());
            // Attribute fields stored on the GIS feature. SurfHigh carries the point's Z, and
            // IsCheck always starts as "0".
            List<FieldDTO> fieldDTOS=new ArrayList<>();
            fieldDTOS.add(new FieldDTO("Color","#CC6600"));
            fieldDTOS.add(new FieldDTO("Code",detailDTO.getCode()));
            fieldDTOS.add(new FieldDTO("NetType",detailDTO.getNetType()));
            fieldDTOS.add(new FieldDTO("Appdant",detailDTO.getAppendant()));
            fieldDTOS.add(new FieldDTO("PointSymbo",null));
            fieldDTOS.add(new FieldDTO("SurfHigh",detailDTO.getZ()));
            fieldDTOS.add(new FieldDTO("WellDeep",detailDTO.getWellDeep()));
            fieldDTOS.add(new FieldDTO("IsCheck","0"));
            gisPoint.setFieldDTOS(fieldDTOS);
            // The GIS id copied from the DTO decides between add and update. An existing id names
            // the feature to change.
            if(null==point.getGisId()){
                Result res=pointApi.addPoint(gisPoint);
                if(res.getCode()!=1){
                    return Result.fail("新增点信息失败");
                }else{
                    // The data of a successful add is the new feature's id. Storing it lets later
                    // updates, moves and deletes target that same feature.
                    Integer pid=(Integer) res.getData();
                    point.setGisId(pid);
                }
            }else if(null!=point.getGisId()){
                gisPoint.setId(point.getGisId());
                Result res=pointApi.updatePoint(gisPoint);
                if(res.getCode()==0){
                    return Result.fail("地理信息修改失败");
                }
            }
        }
        // Inserts when the point has no id and updates by id otherwise. This runs only after any
        // GIS call has succeeded.
        saveOrUpdate(point);
        return Result.success(point);
    }

    /**
     * Builds the detail view for a point id. Alarm status is 1 by default. It becomes 2 only when
     * a threshold and a last absolute level are both present and the level is strictly above the
     * threshold. Has-device is true when at least one level station names this point's code.
     */
    @Override
    public Result detail(Integer id) {
        HsPoint point=getById(id);
        HsPointDetailDTO detailDTO=new HsPointDetailDTO();
        BeanUtils.copyProperties(point,detailDTO);
        detailDTO.setAlarmStatus(1);
        // Both values are parsed as doubles, so a threshold that is not numeric throws
        // NumberFormatException. Example: level 3.2 over threshold 3.0 gives status 2, while 3.0
        // against 3.0 stays 1.
        if(StrUtil.isNotEmpty(point.getLevelThresholdValue())&&null!=point.getLastAbsLevel()){
            if(Double.valueOf(point.getLastAbsLevel())>Double.valueOf(point.getLevelThresholdValue())){
                detailDTO.setAlarmStatus(2);
            }
        }
        detailDTO.setIsHasDevice(false);
        // Only level stations decide has-device; a point with just a flow station reports false.
        List<HsWaterLevelStation> stations=hsWaterLevelStationMapper.selectList(new LambdaQueryWrapper<HsWaterLevelStation>()
                .eq(HsWaterLevelStation::getBelongPointCode,point.getCode()));
        if(CollUtil.isNotEmpty(stations)){
            detailDTO.setIsHasDevice(true);
        }
        return Result.success(detailDTO);
    }

    @Override
    public Result deleteByIds(List<Integer> ids) {
        // Each point's GIS feature is deleted before its related rows. A GIS failure stops the
        // delete: only the points before it, whose GIS features are gone, leave the table.
        for(Integer id:ids){
            HsPoint point=getById(id);
            if(null!=point.getGisId()){
                GisPoint2D gisPoint=new GisPoint2D();
                gisPoint.setXuhao(LayerEnum.GUAN_POINT.getXuhao());
                gisPoint.setId(point.getGisId());
                Result res=pointApi.deletePoint(gisPoint);
                if(res.getCode()==0){
                    // Example: for ids [5, 8, 9] failing at 8, subList(0, 1) removes only 5. Point
                    // 5's stations and road links were already updated in its earlier pass.
                    this.removeByIds(ids.subList(0,ids.indexOf(id)));
                    return Result.fail("删除gis信息失败");
                }
            }
            // This runs for every point, including those without a GIS id. Stations tied to the
            // code go through updatePointCode, and road-link rows with the code are removed.
            hsWaterLevelStationMapper.updatePointCode(point.getCode());
            hsWaterFlowStationMapper.updatePointCode(point.getCode());
            hsRoadAPointService.remove(new LambdaQueryWrapper<HsRoadAPoint>()
                    .eq(HsRoadAPoint::getPointCode,point.getCode()));
        }
        // The points themselves are removed in one batch, only after every point's GIS feature and
        // related rows have been handled.
        this.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Pages points with the newest first. Blank arguments add no condition. type, feature and
     * appendant filter by equality, code filters by substring, and all conditions are joined with
     * AND.
     */
    @Override
    public Result getAllByPage(Page page, String type, String content, String code, String feature,String appendant) {
        LambdaQueryWrapper<HsPoint> wrapper=new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsPoint::getCreateTime);
        if(StrUtil.isNotBlank(type)){
            wrapper.eq(HsPoint::getNetType,type);
        }
        if(StrUtil.isNotBlank(code)){
            wrapper.like(HsPoint::getCode,code);
        }
        if(StrUtil.isNotBlank(feature)){
            wrapper.eq(HsPoint::getFeature,feature);
        }
        if(StrUtil.isNotBlank(appendant)){
            wrapper.eq(HsPoint::getAppendant,appendant);
        }
        if(StrUtil.isNotBlank(content)) {
            // and(...) puts the road-name OR code match in parentheses. Without it, the OR would
            // let rows bypass the other filters.
            wrapper.and(item -> item.like(HsPoint::getRoadName,content)
                    .or().like(HsPoint::getCode,content)
                    );
        }
        IPage<HsPoint> pointIPage=this.page(page,wrapper);
        return Result.success(pointIPage);
    }

    /**
     * Exports every matching point, without paging, as an EasyPOI workbook whose columns follow
     * the HsPointDetailDTO mapping. Here content also matches appendant, which getAllByPage does
     * not do.
     */
    @Override
    public Workbook exportPoint(String type, String content) {
        List<HsPointDetailDTO> detailDTOS=new ArrayList<>();
        LambdaQueryWrapper<HsPoint> wrapper=new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsPoint::getCreateTime);
        if(StrUtil.isNotBlank(type)){
            wrapper.eq(HsPoint::getNetType,type);
        }
        if(StrUtil.isNotBlank(content)) {
            wrapper.and(item -> item.like(HsPoint::getRoadName,content)
                    .or().like(HsPoint::getCode,content)
                    .or().like(HsPoint::getAppendant,content)
            );
        }
        List<HsPoint> points=this.list(wrapper);
        // Each entity is copied into the DTO because EasyPOI builds the sheet from the DTO class,
        // not from the entity.
        for(int i=0;i<points.size();i++){
            HsPoint point=points.get(i);
            HsPointDetailDTO dto=new HsPointDetailDTO();
            BeanUtils.copyProperties(point,dto);
            detailDTOS.add(dto);
        }
        // Default params give a workbook with a header row and no title row.
        ExportParams params=new ExportParams();
        Workbook workbook=ExcelExportUtil.exportExcel(params, HsPointDetailDTO.class,detailDTOS);
        return workbook;
    }

    /**
     * Returns an empty workbook with the export's columns. Passing a title adds a title row above
     * the header, which is why importPoint skips two head rows.
     */
    @Override
    public Workbook exportPointTemplate() {
        String sheetName="管点导入模板";
        String title="管点导入模板";
        ExportParams exportParams=new ExportParams(title,sheetName);
        Workbook workbook=ExcelExportUtil.exportExcel(exportParams, HsPointDetailDTO.class,new ArrayList<>());
        return workbook;
    }

    @Override
    public Result importPoint(MultipartFile file) {
        // The listener is given the point service and keeps the success and fail counts that are
        // reported once doRead has finished.
        PointImportListener listener = new PointImportListener(hsPointService);
        try {
            // The template has a title row above the header row.
            EasyExcel.read(file.getInputStream(), PointExcelDetailDTO.class, listener).sheet().headRowNumber(2).doRead();
        } catch (IOException e) {
            // Only an IOException while opening the upload produces this result; problems with
            // single rows show up in the listener's counts.
            return Result.fail("导入失败");
        }
        return Result.success("导入成功" + listener.getSuccess() + "条，失败" + listener.getFail() + "条");
    }

    /**
     * Same as detail by id, but it tolerates an unknown code. It then returns an empty DTO with
     * status 1 and has-device false. updateXY relies on this lookup to read a neighbouring point's
     * coordinates.
     */
    @Override
    public Result detail(String code) {
        // getOne throws when more than one point shares the code; judgeCode exists to keep codes
        // unique.
        HsPoint point=getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,code));
        HsPointDetailDTO detailDTO=new HsPointDetailDTO();
        if(null!=point){
            BeanUtils.copyProperties(point,detailDTO);
        }
        detailDTO.setAlarmStatus(1);
        if(null!=point&&StrUtil.isNotEmpty(point.getLevelThresholdValue())&&null!=point.getLastAbsLevel()){
            if(Double.valueOf(point.getLastAbsLevel())>Double.valueOf(point.getLevelThresholdValue())){
                detailDTO.setAlarmStatus(2);
            }
        }
        detailDTO.setIsHasDevice(false);
        if(null!=point){
            List<HsWaterLevelStation> stations=hsWaterLevelStationMapper.selectList(new LambdaQueryWrapper<HsWaterLevelStation>()
                    .eq(HsWaterLevelStation::getBelongPointCode,point.getCode()));
            if(CollUtil.isNotEmpty(stations)){
                detailDTO.setIsHasDevice(true);
            }
        }
        return Result.success(detailDTO);
    }

    /**
     * Reports true when the code is already taken by another point. With an id, as when editing, a
     * match on that same id is not a conflict. Without an id, as when creating, any match is.
     * Example: code held by id 7 gives false for id 7, and true for id 8 or a null id.
     */
    @Override
    public Result judgeCode(String code,Integer id) {
        Boolean flag=false;
        HsPoint count=getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,code));
        if(null!=id){
            if(null!=count&&!count.getId().equals(id)){
                flag=true;
            }else{
                flag=false;
            }
        }else{
            if(null!=count){
                flag=true;
            }
        }
        return Result.success(flag);
    }

    /**
     * Pages points for the app. code filters by substring and well type and texture by equality.
     * No ordering is set, unlike getAllByPage.
     */
    @Override
    public Result<IPage<HsPoint>> appPointPage(Page page,String code, String wellType, String wellTexture) {
        LambdaUpdateWrapper<HsPoint> wrapper=new LambdaUpdateWrapper<>();
        if(StrUtil.isNotBlank(code)){
            wrapper.like(HsPoint::getCode,code);
        }
        if(StrUtil.isNotBlank(wellType)){
            wrapper.eq(HsPoint::getWellType,wellType);
        }
        if(StrUtil.isNotBlank(wellTexture)){
            wrapper.eq(HsPoint::getWellTexture,wellTexture);
        }
        IPage<HsPoint> pointIPage=this.page(page,wrapper);
        return Result.success(pointIPage);
    }

    @Override
    public Result<CureDTO> appManHoleCure(String code) {
        // The window runs from the hour bucket 25 hours back to the one an hour back. The current,
        // partial hour is left out.
        Long end= TimeUtils.getEndTime(new DateTime().minusHours(1).getMillis(), TimeUtils.TimeEnum.HOUR);
        Long start = TimeUtils.getStartTime(new DateTime().minusHours(25).getMillis(), TimeUtils.TimeEnum.HOUR);
        List<Long> times =  TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.HOUR);

        // Readings are loaded once for the whole window and then split into hours in memory, which
        // avoids one query per hour.
        List<HsManHoleData> manHoleDatas = hsManHoleDataService.list(new LambdaQueryWrapper<HsManHoleData>()
                .eq(HsManHoleData::getPointCode,code)
                .between(HsManHoleData::getLevelDataTimeLong,start,end)
                .orderByAsc(HsManHoleData::getLevelDataTimeLong));
        List<String> abs=new ArrayList<>();
        // With no readings at all, abs stays empty while times is still full.
        if(CollUtil.isNotEmpty(manHoleDatas)){
            for(Long time:times){
                String ab=null;
                Long endTime=TimeUtils.getEndTime(time,TimeUtils.TimeEnum.HOUR);
                // Each bucket runs from an hour mark up to its hour end, with the end excluded, so
                // a reading falls into just one bucket.
                List<HsManHoleData> manHoleData = manHoleDatas.stream().filter(data -> data.getLevelDataTimeLong() >= time && data.getLevelDataTimeLong() < endTime).collect(Collectors.toList());
                if(CollUtil.isNotEmpty(manHoleData)){
                    // Absolute levels are stored as strings and parsed here, so a value that is
                    // not numeric throws NumberFormatException. The mean becomes text, for example
                    // "2.35".
                    double abd=manHoleData.stream().collect(Collectors.averagingDouble(data -> Double.parseDouble(data.getAbsLevel())));
                    ab=abd+"";
                }
                // A null entry is added for an hour without readings, which keeps abs aligned
                // index by index with times.
                abs.add(ab);
            }
        }
        CureDTO dto=new CureDTO();
        dto.setAbsLevels(abs);
        dto.setLongTimes(times);
        return Result.success(dto);
    }

    /**
     * Copies points and lines that exist in the GIS tables but are missing locally, matched by
     * code. Existing local rows are never changed and nothing is deleted.
     */
    @Override
    public Result syn() {
        List<WyPoint2d> p2ds=point2dService.list();
        List<HsPoint> hps=this.list();
        if(CollUtil.isNotEmpty(p2ds)){
            // toMap throws IllegalStateException if either table holds the same code twice, so
            // duplicate codes stop the whole sync.
            Map<String,WyPoint2d> p2dMap=p2ds.stream().collect(Collectors.toMap(item->item.getCode(), Function.identity()));
            Map<String,HsPoint> hsMap=hps.stream().collect(Collectors.toMap(item->item.getCode(),Function.identity()));
            for(String s:p2dMap.keySet()){
                if(!hsMap.containsKey(s)){
                    WyPoint2d p2=p2dMap.get(s);
                    HsPoint p=new HsPoint();
                    p.setCode(s);
                    // These numeric fields are converted without null checks, unlike the line
                    // fields below. A null SmX, SmY, SurfHigh or WellDeep throws
                    // NullPointerException.
                    p.setX(p2.getSmX().toString());
                    p.setY(p2.getSmY().toString());
                    p.setZ(p2.getSurfHigh().toString());
                    p.setNodeProperty(p2.getPointType());
                    p.setFeature(p2.getFeature());
                    p.setAppendant(p2.getAppdant());
                    p.setWellType(p2.getWellType());
                    p.setWellScale(p2.getWellScale());
                    p.setWellTexture(p2.getWellMateri());
                    p.setWellDeep(p2.getWellDeep().toString());
                    p.setRoadName(p2.getRoad());
                    p.setNetType(p2.getNetType());
                    // The GIS table's SmID becomes the GIS id, so later edits and deletes hit the
                    // matching feature.
                    p.setGisId(p2.getSmID());
                    p.setIsOpenAlarm(0);

                    // A new point has no id, so this inserts. Rows are saved one at a time, and
                    // those saved before a failure stay saved.
                    this.saveOrUpdate(p);
                }
            }
        }
        List<WyLine2d> l2ds=line2dService.list();
        List<HsLine> lps=hsLineService.list();
        if(CollUtil.isNotEmpty(l2ds)){
            Map<String,WyLine2d> p2dMap=l2ds.stream().collect(Collectors.toMap(item->item.getCode(), Function.identity()));
            Map<String,HsLine> hsMap=lps.stream().collect(Collectors.toMap(item->item.getCode(),Function.identity()));
            for(String s:p2dMap.keySet()){
                if(!hsMap.containsKey(s)){
                    WyLine2d p2=p2dMap.get(s);
                    HsLine p=new HsLine();
                    p.setCode(s);
                    p.setStartPoint(p2.getStartCode());
                    p.setEndPoint(p2.getEndCode());
                    p.setNetType(p2.getNetType());
                    // Missing numbers become empty strings, and a missing length becomes "0".
                    p.setStartDeep(p2.getStartDeep()==null?"":p2.getStartDeep().toString());
                    p.setEndDeep(p2.getEndDeep()==null?"":p2.getEndDeep().toString());
                    p.setStartZ(p2.getStartHigh()==null?"":p2.getStartHigh().toString());
                    p.setEndZ(p2.getEndHigh()==null?"":p2.getEndHigh().toString());
                    p.setLineTexture(p2.getMaterial());
                    p.setDirectionId(p2.getDirection());
                    p.setRoadName(p2.getRoad());
                    p.setLineAge(1);
                    p.setGisId(p2.getSmID());
                    p.setDs(p2.getDs());
                    p.setLineLength(p2.getLength()==null?"0":p2.getLength().toString());
                    p.setIsOpenAlarm(0);
                    // A numeric diameter sets the full threshold from DsHelper. A ds that is not
                    // numeric is skipped and leaves the threshold unset.
                    if(StrUtil.isNotBlank(p.getDs())){
                        try {
                            Integer ds=Integer.parseInt(p.getDs());
                            double dsy=DsHelper.getDsYuzhi(ds);
                            p.setFullThresholdValue(dsy+"");
                        }catch (Exception e){

                        }
                    }

                    hsLineService.saveOrUpdate(p);
                }
            }
        }
        // Returns success once both loops finish, however many rows were added.
        return Result.success("等吧，延迟没事，只要不异常。");
    }

    /**
     * Moves each point to a new X/Y and carries the move to the point's GIS feature, to any live
     * level and flow station on that point, and to every line that starts or ends there. The first
     * GIS call that reports code 0 stops the loop and returns fail.
     */
    @Override
    @Transactional
    public Result updateXY(PointUpdateDTO[] detailDTO) {
        // One point object and one line object are reused for every GIS call, with layer and id
        // set again before each call.
        GisPoint2D gisPoint=new GisPoint2D();
        GisLine2D gisLine2D=new GisLine2D();
        if(null!=detailDTO){
            for(int i=0;i<detailDTO.length;i++){
                String code=detailDTO[i].getCode();
                String  x=detailDTO[i].getX();
                String y=detailDTO[i].getY();
                // The point is looked up by code and saved with the new coordinates before its GIS
                // feature is updated.
                HsPoint one=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,code));
                one.setX(x);
                one.setY(y);
                hsPointService.saveOrUpdate(one);
                gisPoint.setX(Double.parseDouble(x));
                gisPoint.setY(Double.parseDouble(y));
                gisPoint.setXuhao(LayerEnum.GUAN_POINT.getXuhao());
                gisPoint.setId(one.getGisId());
                Result res=pointApi.updatePoint(gisPoint);
                if(res.getCode()==0){
                    return Result.fail("管点地理信息修改失败");
                }
                // Only a station with deleted 0 counts. selectOne expects at most one such station
                // per point.
                HsWaterLevelStation waterLevelStation=hsWaterLevelStationMapper.selectOne(new LambdaQueryWrapper<HsWaterLevelStation>()
                        .eq(HsWaterLevelStation::getBelongPointCode,code)
                        .eq(HsWaterLevelStation::getDeleted,0));
                if(null!=waterLevelStation){
                    waterLevelStation.setX(x);
                    waterLevelStation.setY(y);
                    hsWaterLevelStationMapper.updateById(waterLevelStation);
                    // The same x/y is sent again, this time to the station's own layer and feature
                    // id.
                    gisPoint.setXuhao(LayerEnum.WATER_LEVEL.getXuhao());
                    gisPoint.setId(waterLevelStation.getGisId());
                    Result res1=pointApi.updatePoint(gisPoint);
                    if(res1.getCode()==0){
                        return Result.fail("液位站地理信息修改失败");
                    }
                }
                HsWaterFlowStation waterFlowStation=hsWaterFlowStationMapper.selectOne(new LambdaQueryWrapper<HsWaterFlowStation>()
                        .eq(HsWaterFlowStation::getBelongPointCode,code)
                        .eq(HsWaterFlowStation::getDeleted,0));
                if(null!=waterFlowStation){
                    waterFlowStation.setX(x);
                    waterFlowStation.setY(y);
                    hsWaterFlowStationMapper.updateById(waterFlowStation);
                    gisPoint.setXuhao(LayerEnum.WATER_FLOW.getXuhao());
                    gisPoint.setId(waterFlowStation.getGisId());
                    Result res1=pointApi.updatePoint(gisPoint);
                    if(res1.getCode()==0){
                        return Result.fail("流量站地理信息修改失败");
                    }
                }
                //管线修改
                List<HsLine> list=hsLineService.list(new LambdaQueryWrapper<HsLine>()
                        .eq(HsLine::getStartPoint,code)
                        .or()
                        .eq(HsLine::getEndPoint,code));
                // For each line, the moved end takes the new x/y. The other end's coordinates are
                // read back through detail(code), so a point moved earlier in the same array is
                // seen at its new place.
                for(int j=0;j<list.size();j++){
                    HsLine hsLine=list.get(j);
                    if(hsLine.getStartPoint().equals(code)){
                        List<GisPoint2D> gisPoints=new ArrayList<>();
                        GisPoint2D start=new GisPoint2D();
                        start.setX(Double.parseDouble(x));
                        start.setY(Double.parseDouble(y));
                        gisPoints.add(start);
                        GisPoint2D end=new GisPoint2D();
                        // Coordinates are stored as strings. An unknown end code yields an empty
                        // DTO whose null X makes parseDouble throw NullPointerException.
                        HsPointDetailDTO detail=(HsPointDetailDTO)hsPointService.detail(hsLine.getEndPoint()).getData();
                        end.setX(Double.parseDouble(detail.getX()));
                        end.setY(Double.parseDouble(detail.getY()));
                        gisPoints.add(end);
                        gisLine2D.setPointList(gisPoints);
                    }
                    // A line that starts and ends at the same code passes both branches, and this
                    // second point list is the one that is sent.
                    if(hsLine.getEndPoint().equals(code)){
                        List<GisPoint2D> gisPoints=new ArrayList<>();
                        GisPoint2D start=new GisPoint2D();
                        HsPointDetailDTO detail=(HsPointDetailDTO)hsPointService.detail(hsLine.getStartPoint()).getData();
                        start.setX(Double.parseDouble(detail.getX()));
                        start.setY(Double.parseDouble(detail.getY()));
                        gisPoints.add(start);
                        GisPoint2D end=new GisPoint2D();
                        end.setX(Double.parseDouble(x));
                        end.setY(Double.parseDouble(y));
                        gisPoints.add(end);
                        gisLine2D.setPointList(gisPoints);
                    }
                    // Layer and feature id are set for each line before updateLine.
                    gisLine2D.setXuhao(LayerEnum.GUAN_LINE.getXuhao());
                    gisLine2D.setId(hsLine.getGisId());
                    Result lineRes=lineApi.updateLine(gisLine2D);
                    if(lineRes.getCode()==0){
                        return Result.fail("管线信息修改失败");
                    }
                }
            }
        }
        return Result.success("点位修改成功");
    }

    /**
     * 获取管点液位详情
     */
    @Override
    public CureDTO pointDataDatil(String pointCode, LocalDateTime startTime, LocalDateTime endTime) {
        // Returns the raw readings in the range without hourly buckets, as three parallel lists:
        // time, absolute level and huang level share an index. The range includes both ends, only
        // rows with deleted 0 count, and no order is set on the query.
        CureDTO res=new CureDTO();
        List<HsManHoleData> hsManHoleDataList =hsManHoleDataService.list(new LambdaQueryWrapper<HsManHoleData>()
        .eq(HsManHoleData::getPointCode,pointCode).between(HsManHoleData::getLevelDataTime,startTime,endTime).eq(HsManHoleData::getDeleted,0));
        List<LocalDateTime> times=new ArrayList<>();
        List<String> values=new ArrayList<>();
        List<String> huangLevel=new ArrayList<>();
        for(HsManHoleData m: hsManHoleDataList){
            times.add(m.getLevelDataTime());
            values.add(m.getAbsLevel());
            huangLevel.add(m.getHuangLevel());
        }
        res.setLocalTimes(times);
        res.setValues(values);
        res.setHuangs(huangLevel);
        return res;
    }
}
