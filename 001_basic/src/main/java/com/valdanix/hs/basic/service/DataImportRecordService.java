/*
 * Data-import record service built on the MyBatis-Plus IService for DataImportRecord, adding
 * upload by project and user, paging, update and lookup by integer id. excelImport declares
 * IOException, which callers must handle.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.DataImportRecord;
import com.valdanix.hs.common.api.Result;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface DataImportRecordService extends IService<DataImportRecord> {

    Result excelImport(MultipartFile file, String projectId, String userId, String userName) throws IOException;

    Result getAllByPage(Page page);

    Result update(DataImportRecord dataImportRecord);

    Result detail(Integer id);
}
