/*
 * Carries one page of results with its paging numbers; Lombok's @Data generates accessors, equals,
 * hashCode and toString for every field.
 */
package com.valdanix.hs.dfs.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class PageDto<T> {

    /**
     * 数据列表
     */
    private List<T> content;

    /**
     * 当前页数
     */
    private int curPageNum;

    /**
     * 每页数量
     */
    private int pageSize;

    /**
     * 总数量
     */
    private long total;

    /**
     * seaWeedfsMasterUrl
     */
    private String seaWeedfsMasterUrl;

    public PageDto() {
    }

    /**
     * seaWeedfsMasterUrl stays null unless its setter is called.
     */
    public PageDto(final List<T> content, final int curPageNum, final int pageSize, final long total) {
        this.content = content;
        this.curPageNum = curPageNum;
        this.pageSize = pageSize;
        this.total = total;
    }
}
