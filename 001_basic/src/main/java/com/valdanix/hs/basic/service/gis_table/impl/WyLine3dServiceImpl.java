/*
 * Implements WyLine3dService on MyBatis-Plus ServiceImpl: getLineSmidList filters WyLine3d rows by
 * net type through the inherited list method, copies each row's smID into a NameValueDTO id, and
 * returns the list as a successful Result.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine3d;
import com.valdanix.hs.basic.dao.mapper.gis_table.WyLine3dMapper;
import com.valdanix.hs.basic.service.gis_table.WyLine3dService;
import com.valdanix.hs.common.api.Result;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class WyLine3dServiceImpl extends ServiceImpl<WyLine3dMapper, WyLine3d> implements WyLine3dService {

    @Override
    public Result<List<NameValueDTO>> getLineSmidList(String netType) {
        // A single equality filter on the net type column; when no row matches, the list is empty
        // and the Result carries an empty list.
        List<WyLine3d> line3ds = this.list(new LambdaQueryWrapper<WyLine3d>().eq(WyLine3d::getNetType, netType));
        List<NameValueDTO> dtos = new ArrayList<>();
        line3ds.forEach(line3d->{
            NameValueDTO dto = new NameValueDTO();
            dto.setId(line3d.getSmID());
            dtos.add(dto);
        });
        return Result.success(dtos);
    }
}
