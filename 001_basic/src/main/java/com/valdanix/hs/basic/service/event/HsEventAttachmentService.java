/*
 * Service contract for event attachment records: IService's generic MyBatis-Plus CRUD plus an
 * upload that takes a multipart file and returns a string.
 */
package com.valdanix.hs.basic.service.event;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.event.HsEventAttachment;

import org.springframework.web.multipart.MultipartFile;

public interface HsEventAttachmentService extends IService<HsEventAttachment> {

    /**
     *  附件 上传
     * @param file
     * @return
     */
    String upload(MultipartFile file);
}
