/*
 * Handles sewage plant records through the MyBatis-Plus base service. It supports deletion by ids,
 * a mapper-driven paged search by name and code, and fetch by id, each returned inside a Result.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.SewagePlant;
import com.valdanix.hs.basic.dao.mapper.SewagePlantMapper;
import com.valdanix.hs.basic.service.SewagePlantService;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SewagePlantServiceImpl extends ServiceImpl<SewagePlantMapper, SewagePlant> implements SewagePlantService {
    @Resource
    private SewagePlantMapper sewagePlantMapper;

    /**
     * Success is reported when removeByIds returns true, meaning at least one row was affected, so
     * ids that do not exist are ignored silently.
     */
    @Override
    public Result deleteByIds(List<Integer> ids) {
        boolean b = this.removeByIds(ids);
        if (b)
            return Result.success("成功");
        return Result.fail("删除失败");
    }

    @Override
    public Result<Page<SewagePlant>> listByPage(Page page, String name, String code) {
        Page<SewagePlant> sewagePlantPage = sewagePlantMapper.listByPage(page,name,code);
        return Result.success(sewagePlantPage);
    }

    /**
     * A missing id returns success with a null body, so callers must check the data rather than
     * the status.
     */
    @Override
    public Result<SewagePlant> detail(Integer id) {
        SewagePlant sewagePlant = sewagePlantMapper.selectById(id);
        return Result.success(sewagePlant);
    }


}
