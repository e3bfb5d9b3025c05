/*
 * Stores and returns file address records through POST endpoints, handing each request to the
 * injected file service and returning its Result unchanged. One add path takes a separate file
 * record DTO and the other takes the HsFile entity itself as the JSON body. Both bodies pass bean
 * validation before the service is called.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.dfs.api.dto.FileRecordDto;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 文件 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsFile")
@Api(tags = "文件")
public class HsFileController {

    @Resource
    private HsFileService hsFileService;

    /**
     * A body that fails the DTO's validation constraints is rejected by Spring before the service
     * runs.
     */
    @PostMapping("addFile")
    @ApiOperation(value = "新增文件地址")
    public Result<HsFile> addFile(@RequestBody @Valid FileRecordDto fileRecordDto){
        return hsFileService.addFile(fileRecordDto);
    }
    @PostMapping("addFileTyy")
    @ApiOperation(value = "新增文件地址(天翼云)")
    public Result<HsFile> addFileTyy(@RequestBody @Valid HsFile HsFile){
        return hsFileService.addFileTyy(HsFile);
    }
    /**
     * The ids are bound from request parameters, either repeated or comma-separated. The parameter
     * is required by default, so a request without ids is rejected before reaching the service.
     */
    @PostMapping("getFileTyy")
    @ApiOperation(value = "获取文件地址(天翼云)")
    public Result<List<HsFile>> getFileTyy(@RequestParam List<Integer> ids){
        return hsFileService.getFileTyy(ids);
    }


}
