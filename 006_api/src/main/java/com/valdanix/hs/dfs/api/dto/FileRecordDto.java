package com.valdanix.hs.dfs.api.dto;

import lombok.Data;

/**
 * 文件记录
 */
@Data
public class FileRecordDto {

    /**
     * 主键id
     */
    private String id;

    /**
     * seaweedfs file_id
     */
    private String fid;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 扩展名
     */
    private String suffix;

    /**
     * 文件类型
     */
    private Integer fileType;

    /**
     * seaWeedfsMasterUrl
     */
    private String seaWeedfsMasterUrl;
}
