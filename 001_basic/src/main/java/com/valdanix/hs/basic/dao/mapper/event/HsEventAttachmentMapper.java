package com.valdanix.hs.basic.dao.mapper.event;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.event.HsEventAttachment;

/**
 * <p>
 * 事件附件关联表 Mapper 接口
 * </p>
 *
 */
public interface HsEventAttachmentMapper extends BaseMapper<HsEventAttachment> {

}
