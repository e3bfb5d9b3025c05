/*
 * Exposes the dictionary under /hsSysDictionary as three HTTP endpoints: a paged search, a save,
 * and a delete by id. Each handler hands the request to HsSysDictionaryService and wraps the
 * service's answer in Result. Writes turn the service's boolean into a success or fail message
 * taken from ExceptionEnum.
 */
package com.valdanix.hs.basic.controller.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.sys.SysDictionaryDTO;
import com.valdanix.hs.basic.service.sys.HsSysDictionaryService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "字典管理")
@RestController
@RequestMapping("/hsSysDictionary")
public class HsSysDictionaryController {

    /**
     * Spring injects the service by name or type; every handler depends on it and keeps no state
     * of its own.
     */
    @Resource
    private HsSysDictionaryService hsSysDictionaryService;


    @ApiOperation("获取分页")
    @GetMapping("/page")
    public Result<IPage<SysDictionaryDTO>> getPage(Page page, String keyword) {
        return Result.success(hsSysDictionaryService.getPage(page, keyword));
    }


    @ApiOperation("新增或修改")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid SysDictionaryDTO sysDictionaryDTO) {
        // The DTO has already passed bean validation here, so one boolean from the service decides
        // the reply; insert versus update is left to the service.
        if (hsSysDictionaryService.addOrUpdate(sysDictionaryDTO)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    @ApiOperation("删除")
    @DeleteMapping("/{id}")
    public Result delete(@PathVariable("id") Integer id) {
        // removeById returns false when nothing was deleted, for example an unknown id, and that
        // case becomes DELETE_FAIL rather than an error.
        if (hsSysDictionaryService.removeById(id)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }
}
