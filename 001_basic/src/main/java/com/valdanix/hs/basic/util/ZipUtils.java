/*
 * Writes a file or directory tree into a zip stream that the caller owns, through Hutool's
 * ZipWriter, and then finishes the archive while leaving the stream open.
 */
package com.valdanix.hs.basic.util;

import cn.hutool.core.compress.ZipWriter;

import java.io.File;
import java.io.IOException;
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
        new ZipWriter(zos).add(false, null, new File(srcPath));
        zos.finish();
    }
}
