/*
 * Supplies the fallback for the OpenFeign client that calls the hs-dfs-business service. When that
 * client's fallback is triggered, Spring routes the IFileRecordApi call to this component instead
 * of the remote service. Every method ignores its arguments and returns the one static
 * callbackResult inherited from AbstractClientCallback, so all operations report the same code and
 * message. The same instance is handed to every caller of every method.
 */
package com.valdanix.hs.dfs.api.api;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.dfs.api.dto.FileRecordDto;
import com.valdanix.hs.dfs.api.dto.PageDto;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * FileRecordApi
 *
 */
@Component
public class FileRecordFallCallback extends AbstractClientCallback implements IFileRecordApi {
    @Override
    public Result<String> createDirectory(final String userId, final String curPath, final String description) {
        // No directory is created; the path and description are dropped.
        return callbackResult;
    }

    @Override
    public Result<FileRecordDto> upload(final String userId, final String curPath, final MultipartFile multipartFile, final String description) {
        return callbackResult;
    }

    @Override
    public Result<FileRecordDto> save(final String userId, final String fid, final String curPath, final String filename, final Long filesize, final String description) {
        return callbackResult;
    }

    @Override
    public Result<Object> update(final String id, final String userId, final String curPath, final String filename, final String description) {
        return callbackResult;
    }

    @Override
    public Result<Object> logicalDelete(final List<String> ids) {
        // No ids are moved; the shared fallback Result is returned whatever the list holds.
        return callbackResult;
    }

    @Override
    public Result<String> physicalDelete(final List<String> ids) {
        return callbackResult;
    }

    @Override
    public Result<FileRecordDto> detail(final String id) {
        return callbackResult;
    }

    @Override
    public Result<List<FileRecordDto>> list(final String userId, final String superPath, final String fileName, final String suffix) {
        return callbackResult;
    }

    @Override
    public Result<PageDto<FileRecordDto>> page(final String userId, final String curPath, final String fileName, final String suffix, final int page, final int size, final String sort) {
        // page and size are not checked here; any values, including zero, give the same fallback
        // Result.
        return callbackResult;
    }

    @Override
    public Result<List<FileRecordDto>> details(final List<String> ids) {
        // Even for an empty id list the fallback Result is returned, not an empty list.
        return callbackResult;
    }
}
