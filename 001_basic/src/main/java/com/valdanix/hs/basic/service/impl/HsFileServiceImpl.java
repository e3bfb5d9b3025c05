/*
 * Saves and reads file metadata rows. addFile builds a row from a DFS upload record and composes
 * the address from the master URL, fid and suffix. The Tyy methods save or fetch rows as given.
 * getFiles parses a comma-separated id string and maps the matching rows to DTOs.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.dfs.api.dto.FileRecordDto;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.mapper.HsFileMapper;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.common.api.Result;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 文件信息表 服务实现类
 * </p>
 *
 */
@Service
public class HsFileServiceImpl extends ServiceImpl<HsFileMapper, HsFile> implements HsFileService {

    @Override
    public Result addFile(FileRecordDto fileRecordDto) {
        HsFile file= new HsFile();
        file.setFileName(fileRecordDto.getFileName());
        // The address is the master URL, then the fid, a dot and the suffix, joined with no other
        // separator.
        file.setAddress(fileRecordDto.getSeaWeedfsMasterUrl()+fileRecordDto.getFid()+"."+fileRecordDto.getSuffix());
        file.setFileType(fileRecordDto.getFileType());
        file.setFileDfsFid(fileRecordDto.getFid());
        file.setFileDfsId(fileRecordDto.getId());
        saveOrUpdate(file);
        return Result.success(file);
    }

    @Override
    public Result<HsFile> addFileTyy(HsFile hsFile) {
        saveOrUpdate(hsFile);
        return Result.success(hsFile);

    }

    @Override
    public Result<List<HsFile>> getFileTyy(List<Integer> ids) {
        // The cast relies on listByIds returning a List at runtime.
        List<HsFile> hsFiles = (List<HsFile>) listByIds(ids);
        return Result.success(hsFiles);
    }

    @Override
    public List<HsFileDTO> getFiles(String idStr) {
        List<HsFileDTO> result= Lists.newArrayList();
        // A null or empty string returns an empty list without a query.
        if(StrUtil.isNotEmpty(idStr)){
            // For example, "1,2,3" gives [1, 2, 3]. An element that is blank or padded, as in
            // "1,,2" or "1, 2", makes parseInt throw NumberFormatException.
            List<Integer> fileIds = Arrays.stream(idStr.split(",")).map(Integer::parseInt).collect(Collectors.toList());
            List<HsFile> hsFiles = this.list(new LambdaQueryWrapper<HsFile>().in(HsFile::getId, fileIds));
            for (HsFile a:hsFiles) {
                HsFileDTO dto=new HsFileDTO();
                BeanUtils.copyProperties(a,dto);
                result.add(dto);
            }
        }
        return result;
    }

}
