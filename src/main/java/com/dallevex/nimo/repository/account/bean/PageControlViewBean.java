package com.dallevex.nimo.repository.account.bean;

/**
 * Paging state of a list response: the number of pages there are.
 */
public class PageControlViewBean {
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }
}
