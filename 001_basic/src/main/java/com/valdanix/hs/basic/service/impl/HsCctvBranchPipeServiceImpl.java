/*
 * Spring service bean giving generic MyBatis-Plus CRUD for HsCctvBranchPipe rows through
 * HsCctvBranchPipeMapper, all inherited from ServiceImpl, with no methods of its own.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvBranchPipe;
import com.valdanix.hs.basic.dao.mapper.HsCctvBranchPipeMapper;
import com.valdanix.hs.basic.service.HsCctvBranchPipeService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvBranchPipeServiceImpl extends ServiceImpl<HsCctvBranchPipeMapper, HsCctvBranchPipe> implements HsCctvBranchPipeService {
}
