/*
 * Cuts one page out of an in-memory list and returns it as a new list.
 */
package com.valdanix.hs.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存分页
 */
public class PageHelper {

    /**
     * 取 list 中第 current 页（从 1 开始）、每页 size 条的那一段；超出范围得空列表
     */
    public static <T> List<T> getPageList(List<T> list, long current, long size) {
        if (list == null || current < 1 || size < 1) {
            return new ArrayList<>();
        }
        long from = (current - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        // For example, 25 items with page 3 of size 10: from is 20 and to is min(30, 25) = 25,
        // giving items 20 to 24.
        long to = Math.min(from + size, list.size());
        return new ArrayList<>(list.subList((int) from, (int) to));
    }
}
