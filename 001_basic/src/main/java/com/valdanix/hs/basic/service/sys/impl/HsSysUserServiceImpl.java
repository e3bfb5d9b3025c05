/*
 * Backs system-user management and login lookups: it answers Spring Security lookups by username
 * or mobile, pages and lists users through the mapper's selectUserList, and saves, enables,
 * deletes, imports and exports user rows. Writes go through the MyBatis-Plus ServiceImpl methods.
 * Each user save or delete also rebuilds or removes that user's HsSysUserRole links. Organization
 * data from HsSysOrganizationService sets a user's unit at login, widens the organization filter
 * when paging, and decides whether a user may be enabled. New, reset and imported users get the
 * encoded configured default password.
 */
package com.valdanix.hs.basic.service.sys.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.hs.basic.api.dto.enums.EnableStatusEnum;
import com.valdanix.hs.basic.api.dto.request.sys.ModifyPasswordDTO;
import com.valdanix.hs.basic.api.dto.request.sys.SysUserQueryDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserBriefDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUserRole;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysUserMapper;
import com.valdanix.hs.basic.security.userdetails.UserDetailsServiceExpansion;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.basic.service.sys.HsSysUserRoleService;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.ExcelHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统用户 服务实现类
 * </p>
 *
 */
@Service
public class HsSysUserServiceImpl extends ServiceImpl<HsSysUserMapper, HsSysUser> implements HsSysUserService, UserDetailsServiceExpansion {

  /**
   * 默认密码
   */
  @Value("${sys-user.default-password}")
  private String defaultPassword;

  /**
   * 默认排序
   */
  private static final Integer DEFAULT_ORDER = 9999;

  @Resource
  private PasswordEncoder passwordEncoder;

  @Resource
  private HsSysUserMapper hsSysUserMapper;
  @Resource
  private HsSysUserRoleService sysUserRoleService;
  @Resource
  private HsSysOrganizationService hsSysOrganizationService;

  /**
   * A missing mobile raises BadCredentialsException, not UsernameNotFoundException, and unlike
   * loadUserByUsername this path does no status check and sets no unit.
   */
  @Override
  public UserDetails loadUserByUsernameMobile(String mobile) throws UsernameNotFoundException {
    HsSysUser sysUser = hsSysUserMapper.findByUserMobile(mobile);
    if (sysUser == null) {
      throw new BadCredentialsException(ExceptionEnum.user_not_exist.getMessage());
    }
    return sysUser;
  }

  @Override
  public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
    HsSysUser sysUser = hsSysUserMapper.findByUserName(username);
    if (sysUser == null) {
      throw new BadCredentialsException(ExceptionEnum.user_not_exist.getMessage());
    }

    // A user whose status equals the UNABLE type is refused here, before the organization lookup
    // runs.
    if (EnableStatusEnum.UNABLE.getType().equals(sysUser.getStatus())) {
      throw new UnifiedException(ExceptionEnum.USER_STATUS_UNABLE.getMessage());
    }

    // When the user's organization no longer exists, unitId is left unset and the user is still
    // returned.
    HsSysOrganization organization = hsSysOrganizationService.getById(sysUser.getOrganizationId());
    if (null != organization) {
      // The user's own organization is added to its ancestor set, so a user placed directly in a
      // top-level organization resolves to that organization as the unit.
      Set<SysOrganizationDTO> parent = hsSysOrganizationService.getParentByParentId(organization.getParentId());
      SysOrganizationDTO sysOrganizationDTO = new SysOrganizationDTO();
      BeanUtils.copyProperties(organization, sysOrganizationDTO);
      parent.add(sysOrganizationDTO);
      // The unit is the first organization in the chain with no parent, that is, the top of the
      // user's branch.
      SysOrganizationDTO unit = parent.stream().filter(e -> null == e.getParentId()).collect(Collectors.toList()).get(0);
      sysUser.setUnitId(unit.getId());
    }
    return sysUser;
  }

  @Override
  public IPage<SysUserDTO> getPage(Page page, SysUserQueryDTO sysUserQueryDTO) {
    // A chosen organization widens the filter to its descendants, so users in sub-organizations
    // are listed too.
    if (null != sysUserQueryDTO.getOrganizationId()) {
      Set<SysOrganizationDTO> organizationDTOS = hsSysOrganizationService.getChildrenById(sysUserQueryDTO.getOrganizationId());
      // Only descendants with status 1 are kept.
      List<Integer> ids = organizationDTOS.stream()
        .filter(e -> 1 == e.getStatus())
        .map(SysOrganizationDTO::getId)
        .collect(Collectors.toList());
      // The chosen organization itself is added whatever its status.
      ids.add(sysUserQueryDTO.getOrganizationId());
      sysUserQueryDTO.setIds(ids);
    }
    // The whole matching list is loaded and then sliced in memory. For example, current=3 and
    // size=10 skip 20 rows and return rows 21 to 30, while the total is the full list size.
    List<SysUserDTO> sysUserDTOS = hsSysUserMapper.selectUserList(sysUserQueryDTO);
    // 手动分页
    List<SysUserDTO> collect = sysUserDTOS.stream()
      .skip((page.getCurrent() - 1) * page.getSize())
      .limit(page.getSize()).collect(Collectors.toList());
    page.setRecords(collect);
    page.setTotal(sysUserDTOS.size());
    return page;
  }

  @Override
  public List<SysUserDTO> getList(SysUserQueryDTO sysUserQueryDTO) {
    return hsSysUserMapper.selectUserList(sysUserQueryDTO);
  }

  @Override
  public SysUserDTO getDetail(Integer id) {
    return hsSysUserMapper.selectDetail(id);
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public boolean addOrUpdate(SysUserDTO sysUserDTO) {
    // The name or real-name duplicate check runs only for inserts, so an update may keep or reuse
    // those values.
    if (null == sysUserDTO.getId()) {
      if (checkExist(sysUserDTO)) {
        throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
      }
    }
    // Order indexes are shifted before this user is saved, using the DTO's requested orderIndex.
    reSort(sysUserDTO);
    HsSysUser sysUser = new HsSysUser();
    BeanUtils.copyProperties(sysUserDTO, sysUser);
    if (null == sysUserDTO.getOrderIndex()) {
      sysUser.setOrderIndex(DEFAULT_ORDER);
    }
    if (sysUserDTO.getId() == null) {
      // Only inserts set a password, from the encoded configured default.
      sysUser.setPassword(passwordEncoder.encode(defaultPassword));
    }
    // If any ancestor of the target organization is disabled, the user is saved with status 0,
    // whatever status the DTO carried.
    Set<SysOrganizationDTO> sysOrganizationDTOS = hsSysOrganizationService.getParentByParentId(sysUserDTO.getOrganizationId());
    List<SysOrganizationDTO> unAbleParent = sysOrganizationDTOS.stream()
      .filter(e -> EnableStatusEnum.UNABLE.getType().equals(e.getStatus())).collect(Collectors.toList());
    if (CollUtil.isNotEmpty(unAbleParent)) {
      sysUser.setStatus(0);
    }
    List<HsSysUserRole> sysUserRoles = Lists.newArrayList();
    // Roles are replaced, not merged: every existing link for the user is deleted, then one link
    // per DTO role is inserted. If the user save fails, the roles are left untouched and false is
    // returned.
    if (saveOrUpdate(sysUser)) {
      sysUserRoleService.remove(new LambdaQueryWrapper<HsSysUserRole>().eq(HsSysUserRole::getUserId, sysUser.getId()));
      sysUserDTO.getRoles().forEach(e -> sysUserRoles.add(HsSysUserRole.builder().userId(sysUser.getId()).roleId(e.getId())
        .build()));
      return sysUserRoleService.saveBatch(sysUserRoles);
    }
    return false;
  }

  @Override
  public boolean updateUserBriefInfo(SysUserBriefDTO sysUserBriefDTO) {
    // The stored row is loaded first, so only real name, contact, duty and sex change, and every
    // other column keeps its value.
    HsSysUser hsSysUser = this.getById(sysUserBriefDTO.getId());
    hsSysUser.setRealName(sysUserBriefDTO.getRealName());
    hsSysUser.setContact(sysUserBriefDTO.getContact());
    hsSysUser.setDuty(sysUserBriefDTO.getDuty());
    hsSysUser.setSex(sysUserBriefDTO.getSex());
    return this.updateById(hsSysUser);
  }

  @Override
  public boolean operateStatus(SysUserDTO sysUserDTO) {
    Integer id = sysUserDTO.getId();
    Integer status = sysUserDTO.getStatus();
    // Disabling is always allowed. Enabling is checked against the organization chain. Any other
    // status value ends in ERROR_PARAMETER.
    if (EnableStatusEnum.UNABLE.getType().equals(status)) {
      return this.update(new LambdaUpdateWrapper<HsSysUser>().eq(HsSysUser::getId, id).set(HsSysUser::getStatus, status));
    } else if (EnableStatusEnum.ENABLE.getType().equals(status)) {
      // 组织及其上级组织均为启用时才能启用
      Set<SysOrganizationDTO> sysOrganizationDTOS = hsSysOrganizationService.getParentByParentId(sysUserDTO.getOrganizationId());
      List<SysOrganizationDTO> unAbleParent = sysOrganizationDTOS.stream()
        .filter(e -> EnableStatusEnum.UNABLE.getType().equals(e.getStatus())).collect(Collectors.toList());
      if (CollUtil.isNotEmpty(unAbleParent)) {
        throw new UnifiedException(ExceptionEnum.USER_ORG_UNABLE.getMessage());
      }
      return this.update(new LambdaUpdateWrapper<HsSysUser>().eq(HsSysUser::getId, id).set(HsSysUser::getStatus, status));
    }
    throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER.getMessage());
  }

  @Override
  public boolean modifyPassword(ModifyPasswordDTO modifyPasswordDTO) {
    HsSysUser sysUser = hsSysUserMapper.selectById(modifyPasswordDTO.getId());
    // The old password must match the stored hash, otherwise INVALID_LOGIN is thrown and nothing
    // is written.
    if (!passwordEncoder.matches(modifyPasswordDTO.getOldPass(), sysUser.getPassword())) {
      throw new UnifiedException(ExceptionEnum.INVALID_LOGIN);
    }
    sysUser.setPassword(passwordEncoder.encode(modifyPasswordDTO.getNewPass()));
    // Success means exactly one row was updated.
    return hsSysUserMapper.updateById(sysUser) == 1;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public boolean resetPassword(Integer id) {
    HsSysUser sysUser = hsSysUserMapper.selectById(id);
    // An unknown id returns false and changes nothing.
    if (sysUser != null) {
      sysUser.setPassword(passwordEncoder.encode(defaultPassword));
      return hsSysUserMapper.updateById(sysUser) == 1;
    }
    return false;
  }

  @Override
  @Transactional(rollbackFor = Exception.class)
  public boolean delete(Integer id) {
    // Role links are removed only when the user row itself was removed, and inside the same
    // transaction.
    if (removeById(id)) {
      sysUserRoleService.remove(new LambdaQueryWrapper<HsSysUserRole>().eq(HsSysUserRole::getUserId, id));
      return true;
    }
    return false;
  }

  @Override
  public void export(HttpServletResponse response) throws IOException {
    List<HsSysUser> users = Lists.newArrayList();
    // An empty user list yields a header-only workbook that serves as the import template.
    Workbook workbook = ExcelExportUtil.exportExcel(
      new ExportParams("人员导入模板", "人员导入模板"),
      SysUserDTO.class,
      users
    );
    // 部门下拉框
    List<String> organization = hsSysOrganizationService.getOrganizationSplicing(null, 1);
    // The organization names from getOrganizationSplicing become drop-down choices at position 5,
    // and the two sex values at position 4.
    ExcelHelper.selectList(workbook, 5, 5, organization.toArray(new String[organization.size()]));
    ExcelHelper.selectList(workbook, 4, 4, new String[]{"男", "女"});
    ExcelHelper.exportExcel(response, workbook, "人员导入模板");
  }

  @Override
  public boolean importUser(InputStream inputStream) {
    List<SysUserDTO> sysUserDTOS = Lists.newArrayList();
    try {
      ImportParams importParams = new ImportParams();
      // The layout expected is one title row and one header row, and only the first sheet is read.
      importParams.setTitleRows(1);
      importParams.setHeadRows(1);
      importParams.setStartSheetIndex(0);
      importParams.setSheetNum(1);
      sysUserDTOS = ExcelImportUtil.importExcel(inputStream, SysUserDTO.class, importParams);
    } catch (Exception e) {
      throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
    }
    // The usernames of all existing users are loaded once for the duplicate check below.
    List<HsSysUser> existUsers = this.list();
    List<String> existUserNames = existUsers.stream().map(HsSysUser::getUsername).collect(Collectors.toList());
    Map<String, SysOrganizationDTO> organizationMap = hsSysOrganizationService.getOrganizationSplicingMap(null, null);
    List<HsSysUser> hsSysUsers = Lists.newArrayList();
    for (SysUserDTO e : sysUserDTOS) {
      // The first bad row aborts the whole import. Since saveBatch runs only after the loop, no
      // row from the file is saved.
      if (existUserNames.contains(e.getUserName())) {
        throw new UnifiedException("序号：" + e.getOrder() + "," + ExceptionEnum.USER_ALREADY_EXIST.getMessage());
      }
      // The row's organization name must match a key in the organization map exactly. A row whose
      // name is missing from the map fails with a hint to download a fresh template.
      SysOrganizationDTO matchOrganization = organizationMap.get(e.getOrganizationName());
      if (null == matchOrganization) {
        throw new UnifiedException("序号：" + e.getOrder() + ",对应的部门可能已删除，请检查后下载新模板");
      }
      // Each accepted name is added to the list, so a repeat inside the same file is also
      // rejected. For example, two rows both using the same new username fail on the second one.
      existUserNames.add(e.getUserName());
      e.setPassword(passwordEncoder.encode(defaultPassword))
        .setOrderIndex(DEFAULT_ORDER)
        .setOrganizationId(matchOrganization.getId())
        .setStatus(matchOrganization.getStatus());
      HsSysUser hsSysUser = new HsSysUser();
      BeanUtils.copyProperties(e, hsSysUser);
      hsSysUsers.add(hsSysUser);
    }
    return this.saveBatch(hsSysUsers);
  }

  @Override
  public String deleteIds(List<Integer> ids) {
    boolean b = this.removeByIds(ids);
    if (b) {
      // Role links are removed only when the user removal reported success.
      sysUserRoleService.remove(new LambdaQueryWrapper<HsSysUserRole>().in(HsSysUserRole::getUserId, ids));
      return "删除成功";
    }
    return "删除失败";
  }

  /**
   * 真实姓名和账号不能重复
   */
  private boolean checkExist(SysUserDTO sysUserDTO) {
    boolean result = false;
    List<HsSysUser> sysUsers = this.list(new LambdaQueryWrapper<HsSysUser>().or(w ->
      w.eq(HsSysUser::getUsername, sysUserDTO.getUserName()).or().eq(HsSysUser::getRealName, sysUserDTO.getRealName())));
    if (CollUtil.isNotEmpty(sysUsers)) {
      result = true;
    }
    return result;
  }

  /**
   * 重新排序
   */
  private void reSort(SysUserDTO sysUserDTO) {
    // The mapper receives a range and a direction. For an existing user moving from order 3 to 7,
    // action is 1, smallValue is 3 and bigValue is 7. Moving from 7 to 3 gives action 0,
    // smallValue 3 and bigValue 7.
    int action = 0;
    // 新排序值
    Integer afterOrder = sysUserDTO.getOrderIndex();
    Integer smallValue;
    Integer bigValue = null;
    if (null != sysUserDTO.getId()) {
      HsSysUser entity = (HsSysUser) this.getById(sysUserDTO.getId());
      Integer originOrder = entity.getOrderIndex();
      // When either order is null, or the user is new, only smallValue is set, to the requested
      // order, with bigValue null and action 0.
      if (null == originOrder || null == afterOrder) {
        smallValue = afterOrder;
      } else {
        if (originOrder.compareTo(afterOrder) < 0) {
          action = 1;
          smallValue = originOrder;
          bigValue = afterOrder;
        } else {
          smallValue = afterOrder;
          bigValue = originOrder;
        }
      }
    } else {
      smallValue = afterOrder;
    }
    hsSysUserMapper.reSort(smallValue, bigValue, action);
  }
}
