package com.valdanix.hs.dfs.api.api;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.dfs.api.dto.FileRecordDto;
import com.valdanix.hs.dfs.api.dto.PageDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * FileRecordApi
 *
 */
@FeignClient(name = "hs-dfs-business", fallback = FileRecordFallCallback.class)
public interface IFileRecordApi {

    /**
     * 创建文件夹
     * @param userId 用户ID
     * @param curPath 当前路径
     * @param description 描述
     */
    @PostMapping("/file/directory")
    Result<String> createDirectory(@RequestParam(name = "userId", required = false) String userId,
                                   @RequestParam(name = "curPath") String curPath,
                                   @RequestParam(name = "description", required = false) String description);

    /**
     * 文件上传
     * @param userId 用户ID
     * @param curPath 当前路径
     * @param multipartFile 文件
     * @param description 描述
     * @return
     */
    @PostMapping(value = "/file/upload", produces = "application/json;charset=UTF-8", consumes = MediaType
            .MULTIPART_FORM_DATA_VALUE)
    Result<FileRecordDto> upload(@RequestParam(name = "userId", required = false) String userId,
                                 @RequestParam(name = "curPath") String curPath,
                                 @RequestPart(name = "multipartFile") MultipartFile multipartFile,
                                 @RequestParam(name = "description", required = false) String description);

    /**
     * 手动保存文件信息
     * @param userId 用户ID
     * @param fid file_id
     * @param curPath 当前路径
     * @param filename 文件名称
     * @param filesize 文件大小
     * @param description
     */
    @PostMapping("/file/save")
    Result<FileRecordDto> save(@RequestParam(name = "userId", required = false) String userId,
                              @RequestParam(name = "fid") String fid,
                              @RequestParam(name = "curPath") String curPath,
                              @RequestParam(name = "filename") String filename,
                              @RequestParam(name = "filesize") Long filesize,
                              @RequestParam(name = "description", required = false) String description);


    /**
     * 文件重命名
     * @param userId 用户ID
     * @param curPath 当前路径
     * @param description 描述
     * @return
     */
    @PostMapping("/file/update")
    Result<Object> update(@RequestParam(name = "id") String id,
                          @RequestParam(name = "userId", required = false) String userId,
                          @RequestParam(name = "curPath") String curPath,
                          @RequestParam(name = "filename") String filename,
                          @RequestParam(name = "description", required = false) String description);


    /**
     * 文件移至回收站
     * @param ids
     * @return
     */
    @DeleteMapping("/file/logicaldelete")
    Result<Object> logicalDelete(@RequestBody List<String> ids);

    /**
     * 彻底删除回收站文件
     * @param ids
     * @return
     */
    @DeleteMapping("/file/physicaldelete")
    Result<String> physicalDelete(@RequestBody List<String> ids);

    /**
     * 根据主键id查询详情
     * @param id
     * @return
     */
    @GetMapping("/file/detail")
    Result<FileRecordDto> detail(@RequestParam(name = "id") String id);

    /**
     * 根据主键id列表查询详情
     * @param ids
     * @return
     */
    @PostMapping("/file/details")
    Result<List<FileRecordDto>> details(@RequestBody List<String> ids);

    /**
     * 文件列表
     * @param userId 用户ID
     * @param superPath 上级目录
     * @param fileName 文件名称
     * @param suffix 扩展名
     * @return
     */
    @GetMapping("/file/list")
    Result<List<FileRecordDto>> list(@RequestParam(name = "userId", required = false) String userId,
                                     @RequestParam(name = "superPath", required = false) String superPath,
                                     @RequestParam(name = "fileName", required = false) String fileName,
                                     @RequestParam(name = "suffix", required = false) String suffix);

    /**
     * 文件分页列表
     * @param userId 用户ID
     * @param curPath 当前路径
     * @param fileName 文件名称
     * @param suffix 扩展名
     * @param page 当前页数
     * @param size 每页数量
     * @return
     */
    @GetMapping("/file/page")
    Result<PageDto<FileRecordDto>> page(@RequestParam(name = "userId", required = false) String userId,
                                 @RequestParam(name = "curPath", required = false) String curPath,
                                 @RequestParam(name = "fileName", required = false) String fileName,
                                 @RequestParam(name = "suffix", required = false) String suffix,
                                 @RequestParam(name = "page", required = false) int page,
                                 @RequestParam(name = "size", required = false) int size,
                                 @RequestParam(name = "sort", required = false) String sort);

}
