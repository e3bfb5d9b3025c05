/*
 * Service contract for event target records, offering only MyBatis-Plus IService's generic CRUD.
 */
package com.valdanix.hs.basic.service.event;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;

public interface HsEventTargetService extends IService<HsEventTarget> {
}
