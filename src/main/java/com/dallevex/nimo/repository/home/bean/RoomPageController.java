package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * Paging of a room list: the page just read, how many pages there are, and the page size.
 */
public class RoomPageController implements Serializable {

    private int pageIndex;
    private int pageCount;
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
