/*
 * Manages pump station records on top of the MyBatis-Plus base service. It offers batch deletion
 * by ids inside a transaction, a mapper-driven paged search by name and code, and lookup of one
 * station by id, each wrapped in a Result.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.PumpStation;
import com.valdanix.hs.basic.dao.mapper.HsPointMapper;
import com.valdanix.hs.basic.dao.mapper.PumpStationMapper;
import com.valdanix.hs.basic.service.PumpStationService;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PumpStationServiceImpl extends ServiceImpl<PumpStationMapper, PumpStation> implements PumpStationService {

    @Resource
    private PumpStationMapper pumpStationMapper;
    @Resource
    private HsPointMapper hsPointMapper;


    /**
     * removeByIds reports true when at least one row was affected, so a list where only some ids
     * exist still returns success. rollbackFor = Exception.class also rolls back on checked
     * exceptions, not only runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result deleteByIds(List<Integer> ids) {

        boolean b = this.removeByIds(ids);
        if (b)
            return Result.success("成功");
        return Result.fail("删除失败");
    }

    @Override
    public Result<Page<PumpStation>> listByPage(Page page, String name, String code) {
        Page<PumpStation> stationPage = pumpStationMapper.listByPage(page,name,code);
        return Result.success(stationPage);
    }

    /**
     * An unknown id still yields a success Result, carrying a null body.
     */
    @Override
    public Result<PumpStation> detail(Integer id) {
        PumpStation pumpStation = pumpStationMapper.selectById(id);
        return Result.success(pumpStation);
    }


}
