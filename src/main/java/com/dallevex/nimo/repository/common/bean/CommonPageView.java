/*
 * Wraps one page of T items with offset, page size and total count; pageList starts empty,
 * pageInfo null.
 */
package com.dallevex.nimo.repository.common.bean;

import java.util.ArrayList;
import java.util.List;

public class CommonPageView<T> {
    public PageInfo pageInfo;
    public List<T> pageList = new ArrayList<>();

    public static class PageInfo {
        public int offset;
        public int pageSize;
        public int totalCount;
    }
}
