/*
 * Carries one e-sports list result: a list of MatchCategory and a list of MatchZoomColumnView,
 * plus error, empty and refresh flags that the caller sets itself.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wup.nimo_buss.MatchCategory;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;
import com.dallevex.nimo.commons.list.BaseDiscoveryBean;

import java.util.List;

/**
 * 电子竞技列表接口返回数据实体
 */
public class ESportsResponseBean extends BaseDiscoveryBean{

    /**
     * All three flags start false and are never derived from the lists; an empty matchCategoryList
     * does not make isEmpty true unless setEmpty is called.
     */
    private boolean isError = false;
    private boolean isEmpty = false;
    private boolean isRefresh;

    /**
     * Both lists are public, so code can assign them directly without the setters. The getters
     * return the same reference.
     */
    public List<MatchCategory> matchCategoryList;
    public List<MatchZoomColumnView> matchZoomColumnList;

    public List<MatchCategory> getMatchCategoryList() {
        return matchCategoryList;
    }

    public List<MatchZoomColumnView> getMatchZoomColumnList() {
        return matchZoomColumnList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public void setMatchCategoryList(List<MatchCategory> matchCategoryList) {
        this.matchCategoryList = matchCategoryList;
    }

    public void setMatchZoomColumnList(List<MatchZoomColumnView> matchZoomColumnList) {
        this.matchZoomColumnList = matchZoomColumnList;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
