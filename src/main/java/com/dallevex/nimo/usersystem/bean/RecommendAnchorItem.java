/*
 * Wraps one RecommendAnchorDataBean with two UI flags, followed and selected; both flags start
 * false and change only through their setters, separately from the wrapped data.
 */
package com.dallevex.nimo.usersystem.bean;

public class RecommendAnchorItem {

    /**
     * Null until setAnchorData runs; the getter returns it unguarded.
     */
    private RecommendAnchorDataBean anchorData;
    private boolean hasFollow;//关注
    private boolean hasSelected;//选中

    public RecommendAnchorDataBean getAnchorData() {
        return anchorData;
    }

    public void setAnchorData(RecommendAnchorDataBean anchorData) {
        this.anchorData = anchorData;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }
}
