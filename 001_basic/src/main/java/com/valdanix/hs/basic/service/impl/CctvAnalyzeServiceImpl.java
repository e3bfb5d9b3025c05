/*
 * Builds the CCTV pipe inspection analysis views. It sorts assessed lines into urgency buckets,
 * sorts single defect records into four level lists, lists the monitored wells, and assembles one
 * line's detail record from its defects, assessments, videos and images. Each public method runs
 * its own mapper queries and wraps the result in Result.success. No per-call state is kept between
 * methods; only the injected mappers and services are shared. Graded levels are compared as
 * integers produced by RomaUtil.roam2int from the stored level strings.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawInfoDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.FlawAssessDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawAssess;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorWell;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawAssessMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawThinMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvMonitorWellMapper;
import com.valdanix.hs.basic.service.CctvAnalyzeService;
import com.valdanix.hs.basic.service.HsCctvFlawService;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.util.RomaUtil;
import com.valdanix.hs.common.api.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CctvAnalyzeServiceImpl implements CctvAnalyzeService {

    @Resource
    private HsCctvFlawAssessMapper hsCctvFlawAssessMapper;
    @Resource
    private HsCctvFlawThinMapper hsCctvFlawThinMapper;
    @Resource
    private HsCctvMonitorWellMapper hsCctvMonitorWellMapper;
    @Resource
    private HsCctvFlawService hsCctvFlawService;
    @Resource
    private HsCctvFlawMapper hsCctvFlawMapper;
    @Resource
    private HsFileService hsFileService;
    @Resource
    private HsLineService hsLineService;


    /**
     * All five bucket lists are attached to the result before querying, so an empty assessment
     * result still returns five empty lists rather than nulls.
     */
    @Override
    public Result<CctvAnalyzeLineDTO> lineAnalyze(String netType, String code) {
        CctvAnalyzeLineDTO res = new CctvAnalyzeLineDTO();
        List<CctvAnalyzeLineDetailDTO> liji = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> jinkuai = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> zuojihua = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> buxuyao = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> wuquexian = new ArrayList<>();
        res.setLiji(liji);
        res.setJinkuai(jinkuai);
        res.setZuojihua(zuojihua);
        res.setBuxuyao(buxuyao);
        res.setWuquexian(wuquexian);

        List<FlawAssessDetailDTO> assesss = hsCctvFlawAssessMapper.lineAnalyze(netType, code);

        if (CollUtil.isNotEmpty(assesss)) {

            // Rows where both the construction level and the function level are blank mark lines
            // with no defect. A line code that has both blank and graded rows lands here and in a
            // graded bucket as well.
            List<FlawAssessDetailDTO> wus = assesss.stream().
                    filter(e -> StrUtil.isBlank(e.getConstructionLevel()) && StrUtil.isBlank(e.getFunctionLevel()))
                    .collect(Collectors.toList());

            Map<String, List<FlawAssessDetailDTO>> wumap = wus.stream().collect(Collectors.groupingBy(e -> e.getLineCode()));

            wumap.keySet().forEach(a -> {
                CctvAnalyzeLineDetailDTO dto1 = new CctvAnalyzeLineDetailDTO();
                dto1.setLineCode(a);
                dto1.setName(a);
                wuquexian.add(dto1);
            });


            // Rows with at least one non-blank level are grouped by line code so each line is
            // judged by its worst row.
            List<FlawAssessDetailDTO> hass = assesss.stream().
                    filter(e -> StrUtil.isNotBlank(e.getConstructionLevel()) || StrUtil.isNotBlank(e.getFunctionLevel()))
                    .collect(Collectors.toList());

            Map<String, List<FlawAssessDetailDTO>> hamap = hass.stream().collect(Collectors.groupingBy(e -> e.getLineCode()));

            for (String li : hamap.keySet()) {
                CctvAnalyzeLineDetailDTO dto = new CctvAnalyzeLineDetailDTO();
                dto.setLineCode(li);
                dto.setName(li);
                List<FlawAssessDetailDTO> detailDTOS = hamap.get(li);
                List<Integer> aas = new ArrayList<>();
                for (FlawAssessDetailDTO b : detailDTOS) {
                    // For each row the larger of the two converted levels wins. For example,
                    // converted values 3 and 2 give level 3, and equal values give that value.
                    Integer level = null;
                    Integer one = null;
                    Integer two = null;
                    if (StrUtil.isNotBlank(b.getConstructionLevel())) {
                        one = RomaUtil.roam2int(b.getConstructionLevel());
                    }
                    if (StrUtil.isNotBlank(b.getFunctionLevel())) {
                        two = RomaUtil.roam2int(b.getFunctionLevel());
                    }
                    if (null != one && null != two) {
                        //取值大的
                        if (one > two) {
                            level = one;
                        } else if (one < two) {
                            level = two;
                        } else {
                            level = one;
                        }
                    }
                    //有其中一个为空
                    else if (null != one && null == two) {
                        level = one;
                    } else {
                        level = two;
                    }
                    if (null != level) {
                        aas.add(level);
                    }
                }
                if (CollUtil.isNotEmpty(aas)) {
                    // Ascending sort puts the maximum last. For example, row levels [2, 4, 3] sort
                    // to [2, 3, 4], so 4 is taken and the line goes to liji.
                    aas = aas.stream().sorted(Integer::compareTo).collect(Collectors.toList());
                    Integer lastle = aas.get(aas.size() - 1);
                    if (null != lastle) {
                        // 根据等级放入不同的lists中
                        if (lastle == 1) {
                            buxuyao.add(dto);
                        } else if (lastle == 2) {
                            zuojihua.add(dto);
                        } else if (lastle == 3) {
                            //尽快
                            jinkuai.add(dto);
                        } else if (lastle == 4) {
                            //立即
                            liji.add(dto);
                        }
                    }
                }
            }


        }

        return Result.success(res);
    }

    /**
     * Turns each defect record from the mapper into a map item and files it under its thinLevel. A
     * null level is put in the fourth list, and levels outside 1 to 4 are dropped.
     */
    @Override
    public Result<CctvAnalyzeFlawDTO> lineFlaw(String type, String code) {
        CctvAnalyzeFlawDTO res = new CctvAnalyzeFlawDTO();

        List<CctvAnalyzeLineDetailDTO> one = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> two = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> three = new ArrayList<>();
        List<CctvAnalyzeLineDetailDTO> four = new ArrayList<>();
        res.setOne(one);res.setTwo(two);res.setThree(three);res.setFour(four);

        List<CctvFlawThinDTO> flawthins = hsCctvFlawThinMapper.lineFlaw(type, code);

        if (CollUtil.isNotEmpty(flawthins)) {
            for (CctvFlawThinDTO a : flawthins) {
                CctvAnalyzeLineDetailDTO dto = new CctvAnalyzeLineDetailDTO();
                dto.setLineCode(a.getLineCode());
                dto.setCctvLineCode(a.getCctvLineCode());
                // The label joins distance and inspection line code. For example, distance 12.5
                // and code A give "12.5m-A".
                dto.setName(a.getThinDistance()+"m-"+a.getCctvLineCode());
                dto.setId(a.getId());
                // The record's x value becomes the longitude and its y value the latitude.
                dto.setLon(a.getX());
                dto.setLat(a.getY());
                if(null!=a.getThinLevel()){
                    if(a.getThinLevel()==1){one.add(dto);}
                    if(a.getThinLevel()==2){two.add(dto);}
                    if(a.getThinLevel()==3){three.add(dto);}
                    if(a.getThinLevel()==4){four.add(dto);}
                }else{four.add(dto);}
            }

        }
        return Result.success(res);

    }

    /**
     * Maps each monitored well to a DTO that uses its point code as both the display name and the
     * pointCode, keeping the mapper's order.
     */
    @Override
    public Result<List<CctvAnalyzeLineDetailDTO>> cctvPoint(String code) {

        List<HsCctvMonitorWell> wells = hsCctvMonitorWellMapper.cctvPoint(code);

        List<CctvAnalyzeLineDetailDTO> res  = new ArrayList<>();

        if (CollUtil.isNotEmpty(wells)) {
            for (HsCctvMonitorWell a : wells) {
                CctvAnalyzeLineDetailDTO dto = new CctvAnalyzeLineDetailDTO();
                dto.setName(a.getPointCode());
                dto.setPointCode(a.getPointCode());dto.setId(a.getId());res.add(dto);
            }

        }

        return Result.success(res);
    }

    /**
     * Combines the defect records returned by getLasts, their videos, the line's assessments and
     * each defect's thin records into one detail object.
     */
    @Override
    public Result<CctvAnalyzeFlawInfoDTO> lineInfo(String lineCode) {
        CctvAnalyzeFlawInfoDTO res = new CctvAnalyzeFlawInfoDTO();

        List<HsCctvFlaw> flaws = hsCctvFlawMapper.getLasts(lineCode);

        // If getLasts returns no rows this loop never runs, so the base fields, start point, end
        // point and video paths stay unset.
        for(HsCctvFlaw a : flaws){
            HsCctvFlaw flaw = flaws.get(0);
            //基本信息
            BeanUtils.copyProperties(flaw,res);
            // The line code is expected to hold two point codes joined by an underscore. For
            // example, "W1_W2" gives start W1 and end W2; a code without an underscore makes
            // get(1) throw.
            List<String> points = Arrays.asList(flaw.getLineCode().split("_"));
            res.setStartPoint(points.get(0));
            res.setEndPoint(points.get(1));

            //视频
            List<Integer> videoIds = flaws.stream().filter(e->null!=e.getVideoId()).
                    map(e->e.getVideoId()).collect(Collectors.toList());
            List<String> paths = new ArrayList<>();
            if (CollUtil.isNotEmpty(videoIds)) {
                // Paths are the file addresses, in the order listByIds returns the files.
                List<HsFile> files = (List<HsFile>) hsFileService.listByIds(videoIds);
                files.forEach(b->{
                    paths.add(b.getAddress());
                });
            }
            res.setVideoPaths(paths);
        }


        //评估信息
        List<HsCctvFlawAssess> assess =  hsCctvFlawAssessMapper.getLasts(lineCode);
        List<FlawAssessDetailDTO> dtos = new ArrayList<>();
        if(CollUtil.isNotEmpty(assess)){
            // Each assessment row is copied into a FlawAssessDetailDTO by matching property names.
            for(HsCctvFlawAssess a : assess){
                FlawAssessDetailDTO assessDetailDTO  = new FlawAssessDetailDTO();
                BeanUtils.copyProperties(a,assessDetailDTO);
                dtos.add(assessDetailDTO);
            }

        }
        res.setAssessInfoDTO(dtos);


        List<CctvFlawThinDTO> thins = new ArrayList<>();
        // Each defect record costs one query for its thin records, plus one file lookup per thin
        // record that has a file id.
        for(HsCctvFlaw a : flaws) {
            List<HsCctvFlawThin> thins1 = hsCctvFlawThinMapper.selectList(new LambdaQueryWrapper<HsCctvFlawThin>().
                    eq(HsCctvFlawThin::getFlawId, a.getId()));
            if(CollUtil.isNotEmpty(thins1)){
                for(HsCctvFlawThin b :thins1){
                    CctvFlawThinDTO dto  = new CctvFlawThinDTO();
                    // After the copy, the parent defect's inspection line code and line code are
                    // set on the DTO, since the thin record is looked up only by flaw id.
                    BeanUtils.copyProperties(b,dto);dto.setCctvLineCode(a.getCctvLineCode());dto.setLineCode(a.getLineCode());
                    if(null != b.getFileId()){
                        // A file id that resolves to no file leaves filePath unset instead of
                        // failing.
                        HsFile file = (HsFile)hsFileService.getById(b.getFileId());
                        if(null!=file){dto.setFilePath(file.getAddress());}
                    }
                    thins.add(dto);
                }

            }
        }
        res.setThinDTOs(thins);
        return Result.success(res);
    }

}
