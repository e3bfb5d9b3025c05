/*
 * REST endpoints under /hsDistrict for districts: listing all of them, deleting one, checking a
 * name, adding or updating, and fetching patrol task records. Only getAll builds its query in the
 * controller; the other handlers pass their arguments to the injected service and return its
 * Result.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.request.DistrictRequestDTO;
import com.valdanix.hs.basic.api.dto.response.DistrictTaskRecord;
import com.valdanix.hs.basic.dao.entity.HsDistrict;
import com.valdanix.hs.basic.service.HsDistrictService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 片区 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsDistrict")
@Api(tags = "片区")
public class HsDistrictController {

    /**
     * Injected by name; it also provides the generic list query used by getAll.
     */
    @Resource
    private HsDistrictService hsDistrictService;

    /**
     * 获取所有的片区
     */
    @GetMapping("getAll")
    @ApiOperation("获取所有片区")
    public Result<List<HsDistrict>> getAll(){
        // No filter is applied, so every district row is returned. Rows sort by orderField
        // ascending, and ties go newest first by createTime.
        return Result.success(hsDistrictService.list(new LambdaQueryWrapper<HsDistrict>()
                .orderByAsc(HsDistrict::getOrderField)
                .orderByDesc(HsDistrict :: getCreateTime)));
    }

    /**
     * Deletion happens over GET, with the id taken from the URL path.
     */
    @GetMapping("deleteById/{id}")
    @ApiOperation("删除片区")
    public Result deleteById(@PathVariable("id") Integer id){
      return hsDistrictService.deleteById(id);
    }


    @GetMapping("judgeName")
    @ApiOperation("判断片区名称是否存在")
    @ApiImplicitParams({
            // name is required. id is needed when modifying, according to the annotation, and may
            // be null for a new district.
            @ApiImplicitParam(name = "name",value = "片区名称",required = true),
            @ApiImplicitParam(name = "id" ,value = "主键ID,修改必传")
    })
    public Result judgeName(String name,Integer id){
        return hsDistrictService.judgeName(name,id);
    }

    @PostMapping("addOrUpdate")
    @ApiOperation("新增或修改片区")
    public Result addOrUpdate(@RequestBody @Valid DistrictRequestDTO districtRequestDTO){
        // One validated DTO covers both creating and updating a district.
        return hsDistrictService.addOrUpdate(districtRequestDTO);
    }


    @GetMapping("/getDistrictTaskRecord")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字"),
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间"),
    })
    @ApiOperation("获取片区管理巡查记录对象")
    public Result<List<DistrictTaskRecord>> getDistrictTaskRecord(String keyWord,String startTime,String endTime){
        // keyWord and the time bounds arrive as raw strings; any parsing happens in the service.
        return hsDistrictService.getDistrictTaskRecord(keyWord,startTime,endTime);
    }
}
