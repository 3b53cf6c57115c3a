/*
 * Wraps one combined search result, with the base code and message, in a data field that starts as
 * an empty result.
 */
package com.dallevex.nimo.repository.search.bean;

public class SearchBean extends BaseSearchBean {


    public AllContentBean data = new AllContentBean();

    public SearchBean() {
    }

    public void setData(AllContentBean data) {
        this.data = data;
    }
}
