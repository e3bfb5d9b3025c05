/*
 * Imports point or line survey rows from an uploaded Excel file and stores one DataImportRecord
 * per import with its success, failure and total counts. It also pages, fetches and updates those
 * records. excelImport picks a listener by file name and lets EasyExcel stream the first sheet
 * through it. The listener uses HsPointService and HsLineService to persist rows, and the counters
 * are read from it afterwards. The record is saved last, after the rows.
 */
package com.valdanix.hs.basic.service.impl;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.request.LineExcelDetailDTO;
import com.valdanix.hs.basic.api.dto.request.PointExcelDetailDTO;
import com.valdanix.hs.basic.dao.entity.DataImportRecord;
import com.valdanix.hs.basic.dao.mapper.DataImportRecordMapper;
import com.valdanix.hs.basic.listener.LineImportListener;
import com.valdanix.hs.basic.listener.PointImportListener;
import com.valdanix.hs.basic.service.DataImportRecordService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.common.api.Result;

import java.io.IOException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class DataImportRecordServiceImpl extends ServiceImpl<DataImportRecordMapper, DataImportRecord> implements DataImportRecordService {

    @Resource
    private HsPointService hsPointService;
    @Resource
    private HsLineService hsLineService;
    @Resource
    private DataImportRecordMapper dataImportRecordMapper;

    @Override
    public Result excelImport(MultipartFile file, String year, String unit, String remark) throws IOException {
        DataImportRecord record = new DataImportRecord();
        record.setName(file.getOriginalFilename());
        record.setDataYear(year);
        record.setSurveyUnit(unit);
        record.setRemark(remark);
        // The choice is a case-insensitive substring match on the original file name, and "point"
        // is tested first. "Survey_POINT.xlsx" takes this branch, and "point_line.xlsx" is also
        // treated as a point import.
        if (file.getOriginalFilename().toLowerCase().contains("point")){
            PointImportListener pointImportListener = new PointImportListener(hsPointService);
            // sheet() with no argument reads the first sheet, and doRead runs synchronously, so
            // the listener's counters are final by the next line.
            EasyExcel.read(file.getInputStream(), PointExcelDetailDTO.class, pointImportListener).sheet().doRead();
            int success = pointImportListener.getSuccess();
            int fail = pointImportListener.getFail();
            record.setImportedCount(success);
            record.setAbnormalCount(fail);
            // The total is derived rather than counted separately: 95 rows saved and 5 rejected
            // give a total of 100.
            record.setTotalCount(success + fail);

        }else if (file.getOriginalFilename().toLowerCase().contains("line")){
            LineImportListener lineImportListener  = new LineImportListener(hsPointService,hsLineService);
            EasyExcel.read(file.getInputStream(), LineExcelDetailDTO.class, lineImportListener).sheet().doRead();
            int success = lineImportListener.getSuccess();
            int fail = lineImportListener.getFail();
            record.setImportedCount(success);
            record.setAbnormalCount(fail);
            record.setTotalCount(success + fail);

        }else {
            // Returns before any sheet is read or record saved, so an unrecognised name leaves no
            // trace in the database.
            return Result.fail("请检查文件名(应包含point或者line)");
        }
        // The record has no id set, so saveOrUpdate inserts a new row.
        this.saveOrUpdate(record);
        return Result.success("导入成功");
    }

    @Override
    public Result detail(Integer id) {
        // An unknown id yields a success result whose payload is null.
        DataImportRecord byId = this.getById(id);
        return Result.success(byId);
    }

    @Override
    public Result getAllByPage(Page page) {
        LambdaQueryWrapper<DataImportRecord> wrapper = new LambdaQueryWrapper<DataImportRecord>();
        // Newest imports come first.
        wrapper.orderByDesc(DataImportRecord::getCreateTime);
        IPage<DataImportRecord> recordIPage = this.page(page, wrapper);
        return Result.success(recordIPage);
    }

    @Override
    public Result update(DataImportRecord record) {
        // saveOrUpdate inserts when the record has no id and updates the matching row otherwise;
        // the same object is returned after the save.
        this.saveOrUpdate(record);
        return Result.success(record);
    }
}
