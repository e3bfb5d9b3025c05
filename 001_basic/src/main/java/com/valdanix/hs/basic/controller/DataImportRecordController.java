/*
 * Handles data-import records under dataImport: uploading an Excel file, plus reading, paging,
 * updating and deleting stored DataImportRecord rows. Each handler delegates to
 * DataImportRecordService. Only excelImport catches failures, and only deleteById wraps the
 * service's return value itself.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.DataImportRecord;
import com.valdanix.hs.basic.service.DataImportRecordService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.UnifiedException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * Controller
 * </p>
 *
 */
@RestController
@RequestMapping("dataImport")
@Api(tags = "数据导入")
public class DataImportRecordController {

    private static final Logger log = LoggerFactory.getLogger(DataImportRecordController.class);

    @Resource
    private DataImportRecordService dataImportRecordService;

    /**
     * file is bound from the multipart part named file. year, unit and remark are plain form or
     * query parameters and are null when omitted.
     */
    @PostMapping("excelImport")
    @ApiOperation("数据导入")
    public Result excelImport(MultipartFile file, String year, String unit, String remark) {
        // Any exception from the import, checked or unchecked, is caught here. Only its message is
        // logged, at info level. The client receives a new UnifiedException with the fixed
        // import-failed message, so the original exception is not chained to it.
        try {
            return dataImportRecordService.excelImport(file, year, unit, remark);
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new UnifiedException("导入失败");
        }
    }

    /**
     * 详情，根据ID
     */
    @GetMapping("detail")
    @ApiOperation("详情，根据ID")
    public Result detail(Integer id) {
        return dataImportRecordService.detail(id);
    }

    /**
     * 删除
     */
    @PostMapping("deleteById")
    @ApiOperation("删除")
    public Result deleteById(Integer id) {
        // The other handlers return the service's Result directly. Here, whatever removeById
        // returns is wrapped with Result.success.
        return Result.success(dataImportRecordService.removeById(id));
    }

    /**
     * 分页
     */
    @GetMapping("getAllByPage")
    @ApiOperation("分页")
    public Result getAllByPage(Page page) {
        // Page is filled from query parameters onto its properties, such as current and size. Any
        // parameter that is omitted keeps the Page object's default.
        return dataImportRecordService.getAllByPage(page);
    }

    /**
     * 详情修改
     */
    @PostMapping("update")
    @ApiOperation("详情修改")
    public Result update(@RequestBody @Valid DataImportRecord record) {
        // The record is read from the JSON body and bean-validated before the service is called.
        return dataImportRecordService.update(record);
    }

}
