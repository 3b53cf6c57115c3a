/*
 * Wraps one RecommendAnchorDataBean with two independent boolean flags, hasFollow and hasSelected,
 * so the flags can change without touching the data bean.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecommendAnchorItem {
    private RecommendAnchorDataBean anchorData;
    /**
     * Both flags start false, the Java default for boolean fields, until a setter changes them.
     */
    private boolean hasFollow;
    private boolean hasSelected;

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
