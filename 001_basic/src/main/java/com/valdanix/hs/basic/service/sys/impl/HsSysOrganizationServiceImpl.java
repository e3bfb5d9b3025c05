/*
 * Maintains a tree of organizations, stored as rows linked by parent id, together with the users
 * assigned to them. On the write side, addOrUpdate resequences siblings through the mapper's
 * reSort, rejects duplicate names and second roots of the unique types, then saves. operateStatus
 * disables a whole subtree along with its users, and it refuses to enable a node that has a
 * disabled ancestor. The read methods load the full organization list from the mapper and build
 * trees in memory with the recursive helpers getChildren, getParent and getChildrenInSet. Those
 * helpers set children and totalPeople on the DTOs passed in, so they reshape the loaded list
 * itself.
 */
package com.valdanix.hs.basic.service.sys.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.valdanix.hs.basic.api.dto.enums.EnableStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.OrganizationEnum;
import com.valdanix.hs.basic.api.dto.request.sys.SysOrganizationRequest;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationCountDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysOrganizationMapper;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
public class HsSysOrganizationServiceImpl extends ServiceImpl<HsSysOrganizationMapper, HsSysOrganization> implements HsSysOrganizationService {

    /**
     * Mapper for the custom SQL used here (reSort, selectOrganizationList, people counts, detail),
     * on top of the base CRUD that ServiceImpl supplies.
     */
    @Resource
    private HsSysOrganizationMapper sysOrganizationMapper;

    /**
     * Used to count users per organization and to bulk-update user status when organizations are
     * disabled.
     */
    @Resource
    private HsSysUserService hsSysUserService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean addOrUpdate(SysOrganizationRequest sysOrganizationRequest) {
        // action is 1 only when an existing node moves to a larger orderIndex, and 0 otherwise.
        // reSort gets it together with the range bounds to decide how to shift siblings.
        int action = 0;
        Integer afterOrder = sysOrganizationRequest.getOrderIndex();
        Integer smallValue;
        Integer bigValue = null;
        // For an update, the range runs between the old and new order. Moving from 2 to 5 gives
        // action 1, small 2, big 5; moving from 5 to 2 gives action 0, small 2, big 5. A new node
        // passes only small = its order and big = null.
        if (null != sysOrganizationRequest.getId()) {
            HsSysOrganization organization = this.getById(sysOrganizationRequest.getId());
            Integer originOrder = organization.getOrderIndex();
            if (originOrder.compareTo(afterOrder) < 0) {
                // 后移
                action = 1;
                smallValue = originOrder;
                bigValue = afterOrder;
            } else {
                // 前移或位置不变
                smallValue = afterOrder;
                bigValue = originOrder;
            }
        } else {
            smallValue = afterOrder;
        }
        // 新增组织或组织移动位置时，重新排序同级组织
        sysOrganizationMapper.reSort(smallValue, bigValue, action, sysOrganizationRequest.getParentId());
        HsSysOrganization sysOrganization = new HsSysOrganization();
        // The entity takes every matching property from the request, including status, which may
        // be overridden just below.
        BeanUtils.copyProperties(sysOrganizationRequest, sysOrganization);
        // Collects the target parent and all of its ancestors. If any of them is disabled, the
        // saved node's status is set to 0, whatever the request asked for.
        Set<SysOrganizationDTO> sysOrganizationDTOS = getParentByParentId(sysOrganizationRequest.getParentId());
        List<SysOrganizationDTO> unAbleParent = sysOrganizationDTOS.stream().filter(e -> EnableStatusEnum.UNABLE.getType().equals(e.getStatus())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(unAbleParent)) {
            sysOrganization.setStatus(0);
        }
        // Duplicate means the same name under the same parent (or among roots), excluding the row
        // itself on update.
        if (checkExist(sysOrganizationRequest)) {
            throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE.getMessage());
        }
        // A command centre or management unit may exist only once as a root of its type. This
        // check also runs on update, leaving out the row being saved.
        if (OrganizationEnum.COMMAND_CENTER.getType().equals(sysOrganization.getType()) || OrganizationEnum.MANAGER_UNIT.getType().equals(sysOrganization.getType())) {
            List<HsSysOrganization> uniqueOrganization = this.list(new LambdaQueryWrapper<HsSysOrganization>()
                    .eq(HsSysOrganization::getType, sysOrganization.getType())
                    .ne(null != sysOrganization.getId(), HsSysOrganization::getId, sysOrganization.getId())
                    .isNull(HsSysOrganization::getParentId));
            if (CollUtil.isNotEmpty(uniqueOrganization)) {
                throw new UnifiedException("已存在指挥中心或管理单位请检查");
            }
        }
        // With no id this inserts, and the generated id is written back into sysOrganization. With
        // an id it updates.
        this.saveOrUpdate(sysOrganization);

        // 如果是根节点，修改主键和单位的关系
        if (null == sysOrganization.getParentId()) {
            // A root is its own unit. Its id is only known after the insert above, so a second
            // write is needed to store unitId.
            sysOrganization.setUnitId(sysOrganization.getId());
            this.updateById(sysOrganization);
        }
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean operateStatus(SysOrganizationRequest sysOrganizationRequest) {
        Integer id = sysOrganizationRequest.getId();
        Integer status = sysOrganizationRequest.getStatus();
        // Disabling cascades downward. Enabling affects only this node and requires every ancestor
        // to be enabled. Any other status value is rejected.
        if (EnableStatusEnum.UNABLE.getType().equals(status)) {
            // 禁用，下层组织及其用户全部禁用，SQL批量操作
            // 查询所有组织 （根据parent_id ）查出来所有包含这个parent_id的所有组织ID
            Set<SysOrganizationDTO> sysOrganizationDTOS = getChildrenById(id);
            List<Integer> ids = sysOrganizationDTOS.stream().map(SysOrganizationDTO::getId).collect(Collectors.toList());
            ids.add(id);
            this.update(new LambdaUpdateWrapper<HsSysOrganization>().in(HsSysOrganization::getId, ids).set(HsSysOrganization::getStatus, status));
            // Users of every organization in the subtree get the same status, in one bulk
            // statement for organizations and one for users.
            hsSysUserService.update(new LambdaUpdateWrapper<HsSysUser>().in(HsSysUser::getOrganizationId, ids).set(HsSysUser::getStatus, status));
            return true;
        } else if (EnableStatusEnum.ENABLE.getType().equals(status)) {
            // 启用，查询所有上级 (根据parent_id)，如果存在禁用状态的上级则不允许启用
            Set<SysOrganizationDTO> sysOrganizationDTOS = getParentByParentId(sysOrganizationRequest.getParentId());
            List<SysOrganizationDTO> unAbleParent = sysOrganizationDTOS.stream().filter(e -> EnableStatusEnum.UNABLE.getType().equals(e.getStatus())).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(unAbleParent)) {
                throw new UnifiedException(ExceptionEnum.ORG_PARENT_UNABLE.getMessage());
            } else {
                this.update(new LambdaUpdateWrapper<HsSysOrganization>().eq(HsSysOrganization::getId, id).set(HsSysOrganization::getStatus, status));
                return true;
            }
        } else {
            throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER.getMessage());
        }
    }

    @Override
    public boolean delete(Integer id) {
        // Deletion only succeeds on a leaf with no users; it is refused if any row has this id as
        // parent or any user belongs to it.
        int children = this.count(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getParentId, id));
        if (children > 0) {
            throw new UnifiedException(ExceptionEnum.HAVE_CHILD.getMessage());
        }
        int userNum = hsSysUserService.count(new LambdaQueryWrapper<HsSysUser>().eq(HsSysUser::getOrganizationId, id));
        if (userNum > 0) {
            throw new UnifiedException(ExceptionEnum.ORG_EXIST_MEMBER.getMessage());
        }
        return this.removeById(id);
    }

    @Override
    public SysOrganizationCountDTO countNumAndStaff(Integer type) {
        SysOrganizationCountDTO result = new SysOrganizationCountDTO();
        // Only root organizations of the given type are counted, so nested nodes of that type are
        // not included.
        Integer organizationNum = this.count(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getType, type).isNull(HsSysOrganization::getParentId));
        Integer peopleNum = sysOrganizationMapper.selectPeopleNumByOrgType(type);
        result.setType(type)
                .setOrganizationNum(organizationNum)
                .setPeopleNum(peopleNum);
        return result;
    }

    @Override
    public SysOrganizationDTO getDetail(Integer id) {
        return sysOrganizationMapper.selectDetail(id);
    }

    @Override
    public List<SysOrganizationDTO> getTree(String keyword, Integer status, Integer id, Integer type) {
        // The full list is loaded first so that ancestors of filtered matches can be found even
        // when they fail the filter themselves.
        List<SysOrganizationDTO> sysOrganizationDTOS = sysOrganizationMapper.selectOrganizationList(null, null, null);
        // 所有组织，如果有参数，则单独查询匹配的组织及其上级，确定展开树
        if (StrUtil.isNotEmpty(keyword) || null != status || null != id) {
            List<SysOrganizationDTO> matchOrganization = sysOrganizationMapper.selectOrganizationList(keyword, status, id);
            Set<SysOrganizationDTO> dealOrganizations = Sets.newHashSet();
            // Each match brings its parent chain so that the tree stays connected up to a root.
            // For example, a match C under B under A yields {A, B, C}. Descendants of matches are
            // not added here.
            for (SysOrganizationDTO e : matchOrganization) {
                dealOrganizations.addAll(getParent(sysOrganizationDTOS, e.getParentId()));
            }
            dealOrganizations.addAll(matchOrganization);
            // The HashSet loses ordering, but generateTree sorts every level by orderIndex again.
            sysOrganizationDTOS = CollUtil.newArrayList(dealOrganizations);
        }
        List<SysOrganizationDTO> res = generateTree(sysOrganizationDTOS);
        // Users are re-sorted by orderIndex only on root nodes. Nested nodes keep the order the
        // mapper gave them, also by orderIndex.
        for (SysOrganizationDTO organization : res) {
            List<SysUserDTO> userDTOS = organization.getUsers();
            userDTOS = userDTOS.stream().sorted(Comparator.comparing(SysUserDTO::getOrderIndex)).collect(Collectors.toList());
            organization.setUsers(userDTOS);
        }
        // The type filter applies to root nodes only, after the tree is built. A root of another
        // type is dropped together with its whole subtree.
        if (null != type) {
            res = res.stream().filter(e1 -> type.equals(e1.getType())).collect(Collectors.toList());
        }
        return res;
    }

    @Override
    public List<SysOrganizationDTO> getTreeWithAllChain(String keyword, Integer status, Integer id, Integer type) {
        List<SysOrganizationDTO> sysOrganizationDTOS = sysOrganizationMapper.selectOrganizationList(null, null, null);
        if (StrUtil.isNotEmpty(keyword) || null != status || null != id) {
            List<SysOrganizationDTO> matchOrganization = sysOrganizationMapper.selectOrganizationList(keyword, status, id);
            Set<SysOrganizationDTO> dealOrganizations = Sets.newHashSet();
            for (SysOrganizationDTO e : matchOrganization) {
                dealOrganizations.addAll(getParent(sysOrganizationDTOS, e.getParentId()));
                // Unlike getTree, each match also brings its descendants. When status is given,
                // descendants are looked up only among rows with that status, so a child failing
                // the filter cuts off its own subtree as well.
                List<SysOrganizationDTO> matchStatusList = sysOrganizationDTOS;
                if (null != status) {
                    matchStatusList = matchStatusList.stream().filter(s -> status.equals(s.getStatus())).collect(Collectors.toList());
                }
                dealOrganizations.addAll(getChildrenInSet(matchStatusList, e.getId()));
            }
            dealOrganizations.addAll(matchOrganization);
            sysOrganizationDTOS = CollUtil.newArrayList(dealOrganizations);
        }
        List<SysOrganizationDTO> res = generateTree(sysOrganizationDTOS);
        if (null != type) {
            res = res.stream().filter(e1 -> type.equals(e1.getType())).collect(Collectors.toList());
        }
        return res;
    }

    @Override
    public List<SysOrganizationDTO> getTreeById(Integer status, Integer id) {
        // Both queries apply the status filter. If no row matches id and status, get(0) throws.
        List<SysOrganizationDTO> sysOrganizationDTOS = sysOrganizationMapper.selectOrganizationList(null, status, null);
        SysOrganizationDTO organization = sysOrganizationMapper.selectOrganizationList(null, status, id).get(0);
        Set<SysOrganizationDTO> dealOrganizations = Sets.newHashSet();
        dealOrganizations.addAll(getChildrenInSet(sysOrganizationDTOS, organization.getId()));
        sysOrganizationDTOS = CollUtil.newArrayList(dealOrganizations);
        // The node is added after collecting its descendants, but getChildren looks only for rows
        // whose parent is this id, so the node never appears among its own children.
        sysOrganizationDTOS.add(organization);
        // The requested node is the single root of the returned tree.
        organization.setChildren(getChildren(sysOrganizationDTOS, organization.getId()));
        // totalPeople counts only the users attached directly to this node, not those of its
        // descendants.
        organization.setTotalPeople(organization.getUsers().size());
        List<SysOrganizationDTO> res = Lists.newArrayList(organization);
        for (SysOrganizationDTO item : res) {
            List<SysUserDTO> userDTOS = item.getUsers();
            userDTOS = userDTOS.stream().sorted(Comparator.comparing(SysUserDTO::getOrderIndex)).collect(Collectors.toList());
            item.setUsers(userDTOS);
        }
        return res;
    }

    @Override
    public List<SysOrganizationDTO> getList(Integer type) {
        return this.sysOrganizationMapper.selectOrganizationUnitList(1, type);
    }

    @Override
    public Set<SysOrganizationDTO> getChildrenById(Integer id) {
        // Returns descendants at every depth, excluding the node with this id.
        List<SysOrganizationDTO> sysOrganizationDTOS = sysOrganizationMapper.selectOrganizationList(null, null, null);
        return getChildrenInSet(sysOrganizationDTOS, id);
    }

    @Override
    public Set<SysOrganizationDTO> getParentByParentId(Integer parentId) {
        // Returns the node with id parentId plus all of its ancestors, or an empty set when
        // parentId is null.
        List<SysOrganizationDTO> sysOrganizationDTOS = sysOrganizationMapper.selectOrganizationList(null, null, null);
        return getParent(sysOrganizationDTOS, parentId);
    }

    @Override
    public List<String> getOrganizationSplicing(String keyword, Integer status) {
        List<SysOrganizationDTO> sysOrganizationDTOS = getTree(keyword, status, null, null);
        List<SysOrganizationDTO> splicingList = Lists.newArrayList();
        // The tree is flattened in pre-order, so each parent comes before its children: ancestors
        // are looked up in this flat list and named in its order, from the root down.
        splicingList = getSplicing(sysOrganizationDTOS, splicingList);
        List<String> result = Lists.newArrayList();
        // 拼接好层级
        for (SysOrganizationDTO e : splicingList) {
            Set<SysOrganizationDTO> parentNodes = getParent(splicingList, e.getParentId());
            List<String> nameList = splicingList.stream().filter(parentNodes::contains).map(SysOrganizationDTO::getName).collect(Collectors.toList());
            nameList.add(e.getName());
            String nameStr = CollUtil.join(nameList, "/");
            result.add(nameStr);
        }
        return result;
    }

    @Override
    public Map<String, SysOrganizationDTO> getOrganizationSplicingMap(String keyword, Integer status) {
        List<SysOrganizationDTO> sysOrganizationDTOS = getTree(keyword, status, null, null);
        List<SysOrganizationDTO> splicingList = Lists.newArrayList();
        splicingList = getSplicing(sysOrganizationDTOS, splicingList);
        Map<String, SysOrganizationDTO> result = Maps.newHashMap();
        for (SysOrganizationDTO e : splicingList) {
            Set<SysOrganizationDTO> parentNodes = getParent(splicingList, e.getParentId());
            List<String> nameList = splicingList.stream().filter(parentNodes::contains).map(SysOrganizationDTO::getName).collect(Collectors.toList());
            nameList.add(e.getName());
            String nameStr = CollUtil.join(nameList, "/");
            // Paths that come out equal overwrite earlier entries, so the map keeps the last node
            // in pre-order for each path.
            result.put(nameStr, e);
        }
        return result;
    }

    @Override
    public List<SysUserDTO> getUsers(Integer orgId) {
        List<SysUserDTO> result = Lists.newArrayList();
        // Selects every organization whose unitId is orgId. Since a root's unitId is its own id,
        // this includes the root itself. The emptiness check skips the user query when nothing
        // matches.
        List<HsSysOrganization> sysOrganizations = this.list(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getUnitId, orgId));
        if (CollUtil.isNotEmpty(sysOrganizations)) {
            List<Integer> orgIds = sysOrganizations.stream().map(HsSysOrganization::getId).collect(Collectors.toList());
            List<HsSysUser> sysUsers = hsSysUserService.list(new LambdaQueryWrapper<HsSysUser>().in(HsSysUser::getOrganizationId, orgIds));
            sysUsers.forEach(e -> {
                SysUserDTO sysUserDTO = new SysUserDTO();
                // Only id, user name and real name are copied into each DTO.
                sysUserDTO.setId(e.getId())
                          .setUserName(e.getUsername())
                          .setRealName(e.getRealName());
                result.add(sysUserDTO);
            });
        }
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String deleteIds(List<Integer> ids) {
        // Removes the rows directly, without the child and member checks that delete performs, and
        // reports the outcome as a message string.
        boolean b = removeByIds(ids);
        if (b) {
            return "删除成功";
        }
        return "删除失败";
    }

    /**
     * Roots are the entries with a null parentId. An entry whose parent is missing from the list
     * is not a root and is reached by no one, so it is left out of the result.
     */
    private List<SysOrganizationDTO> generateTree(List<SysOrganizationDTO> sysOrganizationDTOS) {
        List<SysOrganizationDTO> result = Lists.newArrayList();
        for (SysOrganizationDTO e : sysOrganizationDTOS) {
            if (null == e.getParentId()) {
                e.setChildren(getChildren(sysOrganizationDTOS, e.getId()));
                // totalPeople is the size of the node's own user list, so users must be non-null
                // on every DTO the mapper returns.
                e.setTotalPeople(e.getUsers().size());
                result.add(e);
            }
        }
        result.sort(Comparator.comparing(SysOrganizationDTO::getOrderIndex));
        return result;
    }

    /**
     * Depth-first: each matching child gets its own subtree and people count before it is added,
     * then every level is sorted by orderIndex. The parent links must not form a cycle, or the
     * recursion never ends.
     */
    private List<SysOrganizationDTO> getChildren(List<SysOrganizationDTO> sysOrganizationDTOS, Integer id) {
        List<SysOrganizationDTO> result = Lists.newArrayList();
        for (SysOrganizationDTO e : sysOrganizationDTOS) {
            if (id.equals(e.getParentId())) {
                e.setChildren(getChildren(sysOrganizationDTOS, e.getId()));
                e.setTotalPeople(e.getUsers().size());
                result.add(e);
            }
        }
        result.sort(Comparator.comparing(SysOrganizationDTO::getOrderIndex));
        return result;
    }

    /**
     * Walks upward: finds the entry whose id equals parentId, adds it, and recurses with that
     * entry's own parentId until it reaches a root (null) or an id that is not in the list.
     */
    private Set<SysOrganizationDTO> getParent(List<SysOrganizationDTO> sysOrganizationDTOS, Integer parentId) {
        Set<SysOrganizationDTO> result = Sets.newHashSet();
        for (SysOrganizationDTO e : sysOrganizationDTOS) {
            if (null != parentId) {
                if (parentId.equals(e.getId())) {
                    result.add(e);
                    result.addAll(getParent(sysOrganizationDTOS, e.getParentId()));
                }
            }
        }
        return result;
    }

    /**
     * Walks downward, collecting every entry whose parent is organizationId and then their
     * descendants. The start node itself is never included.
     */
    private Set<SysOrganizationDTO> getChildrenInSet(List<SysOrganizationDTO> sysOrganizationDTOS, Integer organizationId) {
        Set<SysOrganizationDTO> result = Sets.newHashSet();
        for (SysOrganizationDTO e : sysOrganizationDTOS) {
            if (null != organizationId) {
                if (organizationId.equals(e.getParentId())) {
                    result.add(e);
                    result.addAll(getChildrenInSet(sysOrganizationDTOS, e.getId()));
                }
            }
        }
        return result;
    }

    private boolean checkExist(SysOrganizationRequest sysOrganizationRequest) {
        List<HsSysOrganization> hsSysOrganizations;
        // Roots are matched with isNull because SQL equality never matches NULL, so an equality
        // test against a null parentId would find nothing.
        if (null != sysOrganizationRequest.getParentId()) {
            hsSysOrganizations = this.list(new LambdaQueryWrapper<HsSysOrganization>()
                    .eq(HsSysOrganization::getName, sysOrganizationRequest.getName())
                    .eq(HsSysOrganization::getParentId, sysOrganizationRequest.getParentId()));
        } else {
            hsSysOrganizations = this.list(new LambdaQueryWrapper<HsSysOrganization>()
                    .eq(HsSysOrganization::getName, sysOrganizationRequest.getName())
                    .isNull(HsSysOrganization::getParentId)
            );
        }
        // On update, the edited row itself is dropped, so keeping its own name passes while any
        // other row with the name under the same parent counts as a duplicate.
        if (null != sysOrganizationRequest.getId()) {
            hsSysOrganizations = hsSysOrganizations.stream().filter(e -> !e.getId().equals(sysOrganizationRequest.getId())).collect(Collectors.toList());
        }
        return CollUtil.isNotEmpty(hsSysOrganizations);
    }

    /**
     * Appends nodes in pre-order, each parent before its children, into the given list and returns
     * that same list.
     */
    private List<SysOrganizationDTO> getSplicing(List<SysOrganizationDTO> param, List<SysOrganizationDTO> result) {
        for (SysOrganizationDTO e : param) {
            result.add(e);
            if (CollUtil.isNotEmpty(e.getChildren())) {
                getSplicing(e.getChildren(), result);
            }
        }
        return result;
    }
}
