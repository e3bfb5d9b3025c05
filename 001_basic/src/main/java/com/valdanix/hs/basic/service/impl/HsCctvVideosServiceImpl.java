/*
 * Stores CCTV video entries for a monitor and links each one to a pipe line by parsing start and
 * end point codes from its name. It also pages a monitor's videos with file details attached,
 * updates a video, and looks up a line by its code. addVideos queries HsLineService once per video
 * and saves the whole batch at the end. getVideosByMonitorId takes a page from the mapper, fetches
 * the referenced HsFile rows in one listByIds call, and merges them into the page records.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.AddVideoDTO;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.api.dto.response.MonitorVideoDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvVideos;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.mapper.HsCctvVideosMapper;
import com.valdanix.hs.basic.service.HsCctvVideosService;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.common.api.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class HsCctvVideosServiceImpl extends ServiceImpl<HsCctvVideosMapper, HsCctvVideos> implements HsCctvVideosService {

    @Resource
    private HsLineService hsLineService;
    @Resource
    private HsCctvVideosMapper hsCctvVideosMapper;
    @Resource
    private HsFileService hsFileService;

    @Override
    public Result addVideos(List<AddVideoDTO> dtos) {
        List<HsCctvVideos>videos = new ArrayList<>();
        // Each video is added to the list before its name is parsed, but a parse failure returns
        // before the batch save, so the list is then discarded.
        for (AddVideoDTO videoDto:dtos){
            HsCctvVideos video = new HsCctvVideos();
            video.setMonitorInfoId(videoDto.getMonitorId());
            video.setVideoName(videoDto.getVideoName());
            video.setFileId(videoDto.getVideoId());
            videos.add(video);
            String name = videoDto.getVideoName();
            String startPoint = null;
            String endPoint = null;
            // video name is expected as "<startPoint>-<endPoint>.<ext>"
            try {
                // Example: "W01-W02.mp4" gives "W01" and "W02". "W01-W02-A.mp4" gives end point
                // "W02-A". A name with no "-", a "." before the "-", or a null name throws and is
                // rejected.
                startPoint = name.substring(0,name.indexOf("-",0));
                endPoint = name.substring(name.indexOf("-")+1,name.indexOf("."));
            }catch (Exception e){
                // Returning here skips saveOrUpdateBatch, so no video from this call is stored,
                // not even earlier valid ones.
                return Result.fail("视频名称不规范");
            }
            // Both ends must match exactly; with no match, lineCode stays unset but the video is
            // still saved.
            List<HsLine> hsLines = hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getStartPoint, startPoint).eq(HsLine::getEndPoint, endPoint));
            if (CollUtil.isNotEmpty(hsLines)){
                // When several lines share these endpoints, the first row the query returns is
                // used.
                HsLine line = hsLines.get(0);
                video.setLineCode(line.getCode());
            }
        }
        // An empty input list saves nothing and still reports success.
        if( CollUtil.isNotEmpty(videos)){
            this.saveOrUpdateBatch(videos);
        }
        return Result.success("成功");
    }

    @Override
    public Result getVideosByMonitorId(Page page, String name, String lineCode,Integer monitorId) {
        IPage<MonitorVideoDetailDTO> dtoiPage = hsCctvVideosMapper.getVideosByMonitorId(page,name,lineCode,monitorId);
        List<MonitorVideoDetailDTO> detailDTOS = dtoiPage.getRecords();
        if(CollUtil.isNotEmpty(detailDTOS)){
            // Null file ids are dropped so that listByIds gets only real ids.
            List<Integer> fileIds = detailDTOS.stream().filter(e->( null!=e.getFileId())).map(e -> e.getFileId()).collect(Collectors.toList());
            Map<Integer,HsFile> fileMap = new HashMap<>();
            if (CollUtil.isNotEmpty(fileIds)){
                //根据Id批量获取文件
                List<HsFile> hsFiles = (List<HsFile>)hsFileService.listByIds(fileIds);
                // The map is keyed by file id for constant-time lookup in the loop below.
                fileMap = hsFiles.stream().collect(Collectors.toMap(e -> e.getId(), Function.identity()));
            }
            for(MonitorVideoDetailDTO detail:detailDTOS){
                // Records with no file id, or whose file row was not found, keep a null HsFileDTO.
                if(null!= detail.getFileId() && fileMap.containsKey(detail.getFileId())){
                    HsFile hsFile = fileMap.get(detail.getFileId());
                    HsFileDTO dto = new HsFileDTO();
                    dto.setId(hsFile.getId());
                    dto.setFileName(hsFile.getFileName());
                    dto.setAddress(hsFile.getAddress());
                    detail.setHsFileDTO(dto);
                }
            }
        }
        return Result.success(dtoiPage);
    }

    @Override
    public Result updateVideo(MonitorVideoDetailDTO detailDTO) {
        HsCctvVideos videos = new HsCctvVideos();
        // Only properties with matching names and types are copied; saveOrUpdate then updates by
        // id when one is present, and inserts otherwise.
        BeanUtils.copyProperties(detailDTO,videos);
        this.saveOrUpdate(videos);
        return Result.success(videos);
    }

    @Override
    public Result matchLine(String lineCode) {
        if (StrUtil.isNotBlank(lineCode)){
            // getOne throws if more than one line has this code, and returns null, wrapped as
            // success, when none does.
            HsLine hsLine = hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, lineCode));
            return Result.success(hsLine);
        }
        // Null, empty and whitespace-only codes are all rejected here.
        return Result.fail("编号不能为空");
    }
}
