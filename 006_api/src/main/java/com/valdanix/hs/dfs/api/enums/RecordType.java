package com.valdanix.hs.dfs.api.enums;

/**
 * 记录类型：目录、文件
 *
 */
public enum RecordType {

    /**
     * Directory
     */
    DIRECTORY,

    /**
     * File
     */
    FILE;
}
