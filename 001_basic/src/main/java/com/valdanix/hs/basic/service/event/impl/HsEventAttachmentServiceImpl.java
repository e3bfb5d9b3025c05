/*
 * Spring service for event attachments: MyBatis-Plus ServiceImpl supplies the generic CRUD through
 * HsEventAttachmentMapper, and upload adds no logic of its own.
 */
package com.valdanix.hs.basic.service.event.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.event.HsEventAttachment;
import com.valdanix.hs.basic.dao.mapper.event.HsEventAttachmentMapper;
import com.valdanix.hs.basic.service.event.HsEventAttachmentService;
import com.valdanix.hs.basic.util.FileHelper;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class HsEventAttachmentServiceImpl extends ServiceImpl<HsEventAttachmentMapper, HsEventAttachment> implements HsEventAttachmentService {

    @Override
    public String upload(MultipartFile file) {
        // Hands the whole upload to FileHelper and returns its string unchanged; no attachment row
        // is written here.
        return FileHelper.upload(file);
    }
}
