/*
 * Saves uploads under a root held in a static field. Spring sets the root through the instance
 * setter when the bean is created, and the static upload method then reads it. Calls made before
 * the bean exists use the user.dir/upload default.
 */
package com.valdanix.hs.basic.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件存到本机磁盘，根目录取设置 file.upload-path（默认：运行目录下的 upload）
 */
@Component
public class FileHelper {

    private static String uploadPath = System.getProperty("user.dir") + File.separator + "upload";

    @Value("${file.upload-path:${user.dir}/upload}")
    public void setUploadPath(String path) {
        FileHelper.uploadPath = path;
    }

    /**
     * 存到 根目录/yyyyMMdd/随机名.原扩展名，返回存放的绝对路径
     */
    public static String upload(MultipartFile file) {
        // ext is null when the original name has no dot or is null, and the stored file then has
        // no extension.
        String ext = StringUtils.getFilenameExtension(file.getOriginalFilename());
        // A UUID with dashes removed gives 32 hex characters, e.g. report.pdf is stored as 32 hex
        // characters followed by .pdf, so uploads with the same name do not overwrite each other.
        String name = UUID.randomUUID().toString().replace("-", "") + (ext == null ? "" : "." + ext);
        // BASIC_ISO_DATE gives yyyyMMdd, so there is one folder per day in the server's default
        // zone.
        File dir = new File(uploadPath, LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        File dest = new File(dir, name).getAbsoluteFile();
        // mkdirs returns false when the folder already exists, which is the usual case after the
        // first upload of a day; a real failure shows up when transferTo throws.
        dir.mkdirs();
        try {
            file.transferTo(dest);
        } catch (IOException e) {
            // Wrapped as unchecked so callers need no throws clause, and the IOException stays
            // attached as the cause.
            throw new UncheckedIOException(e);
        }
        // This is a path on the server's disk, not a URL.
        return dest.getPath();
    }
}
