/*
 * Implements WyPoint3dService on MyBatis-Plus ServiceImpl: getPointSmidList maps the type selector
 * to a fixed set of point type names, loads the matching WyPoint3d rows with the inherited list
 * method, and returns their smID values as NameValueDTO ids in a successful Result.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.NodePropertyEnum;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint3d;
import com.valdanix.hs.basic.dao.mapper.gis_table.WyPoint3dMapper;
import com.valdanix.hs.basic.service.gis_table.WyPoint3dService;
import com.valdanix.hs.common.api.Result;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class WyPoint3dServiceImpl extends ServiceImpl<WyPoint3dMapper, WyPoint3d> implements WyPoint3dService {
    @Override
    public Result<List<NameValueDTO>> getPointSmidList(Integer type) {
        // Starts empty so that a type other than 1 or 2 skips both queries and still returns
        // success with an empty list; type must not be null, because it is unboxed for the
        // comparisons.
        List<WyPoint3d> point3ds = new ArrayList<>();
        if(type == 1){
            // Type 1 matches the five NodePropertyEnum names WJ, PJ, XWJ, XYJ and YJ; the ORs sit
            // inside and(...), so they form one parenthesised group.
            point3ds = this.list(new LambdaQueryWrapper<WyPoint3d>()
                    .and(e -> e
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.WJ.getName()).or()
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.PJ.getName()).or()
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.XWJ.getName()).or()
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.XYJ.getName()).or()
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.YJ.getName())
                    ));
        }else if(type == 2){
            // Type 2 matches the YB or WB names, grouped the same way.
            point3ds = this.list(new LambdaQueryWrapper<WyPoint3d>()
                    .and(e -> e
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.YB.getName()).or()
                            .eq(WyPoint3d::getPointType, NodePropertyEnum.WB.getName())
                    ));
        }

        List<NameValueDTO> dtos = new ArrayList<>();
        point3ds.forEach(point3d->{
            NameValueDTO dto = new NameValueDTO();
            // Only the id is set on each DTO, taken from the row's smID.
            dto.setId(point3d.getSmID());
            dtos.add(dto);
        });
        return Result.success(dtos);
    }
}
