package com.valdanix.hs.basic.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩
 */
public class ZipUtils {

    /**
     * 把 srcPath（文件或目录）压缩进 zos。目录下的文件以相对该目录的路径为条目名，子目录递归；
     * 不关闭 zos，调用方负责关闭。
     */
    public static void doCompress(String srcPath, ZipOutputStream zos) throws IOException {
        File src = new File(srcPath);
        if (src.isDirectory()) {
            compressDir(src, "", zos);
        } else {
            compressFile(src, src.getName(), zos);
        }
        zos.finish();
    }

    private static void compressDir(File dir, String prefix, ZipOutputStream zos) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                zos.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zos.closeEntry();
                compressDir(file, prefix + file.getName() + "/", zos);
            } else {
                compressFile(file, prefix + file.getName(), zos);
            }
        }
    }

    private static void compressFile(File file, String entryName, ZipOutputStream zos) throws IOException {
        zos.putNextEntry(new ZipEntry(entryName));
        Files.copy(file.toPath(), zos);
        zos.closeEntry();
    }
}
