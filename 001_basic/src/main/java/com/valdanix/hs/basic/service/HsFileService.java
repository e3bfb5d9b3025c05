/*
 * File-record service on IService for HsFile. addFile stores a FileRecordDto, and the Tyy pair
 * adds and fetches HsFile rows by id list. getFiles returns HsFileDTO entries for a business id
 * without a Result wrapper.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.dfs.api.dto.FileRecordDto;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * <p>
 * 文件资料表 服务类
 * </p>
 *
 */
public interface HsFileService extends IService<HsFile> {

    /**
     * 保存文件信息
     * @param request
     * @return
     */
    Result addFile(FileRecordDto request);

    Result<HsFile> addFileTyy(HsFile hsFile);

    Result<List<HsFile>> getFileTyy(List<Integer> ids);

    List<HsFileDTO> getFiles(String businessId);
}
