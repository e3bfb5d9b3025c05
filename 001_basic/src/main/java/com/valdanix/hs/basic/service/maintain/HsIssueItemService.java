package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsIssueItem;

import java.util.List;

/**
 * 巡检问题事件主类别表 服务类
 *
 *
 */
public interface HsIssueItemService extends IService<HsIssueItem> {

    /**
     * 新增或修改
     * @param issueItemDTO
     * @return
     */
    boolean addOrUpdate(IssueItemDTO issueItemDTO);


    /**
     * 通过id获取详情
     * @param id
     * @return
     */
    IssueItemDTO getDetail(Integer id);


    /**
     * 获取类型树
     * @return
     */
    List<IssueItemDTO> getTree(String name);


    /**
     * 通过id删除
     * @param ids
     * @return
     */
    boolean deleteByIds(List<Integer> ids);

}
