/*
 * Declares dictionary operations beyond the generic IService CRUD for HsSysDictionary. getList
 * takes a name and creator, getPage takes a page and name, and both return SysDictionaryDTO rather
 * than the entity.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysDictionaryDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysDictionary;

import java.util.List;

public interface HsSysDictionaryService extends IService<HsSysDictionary> {

    public List<SysDictionaryDTO> getList(String name, String creator);

    IPage<SysDictionaryDTO> getPage(Page page, String name);

    boolean addOrUpdate(SysDictionaryDTO dictionary);
}
