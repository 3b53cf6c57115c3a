/*
 * Serializable holder that groups activity entries into one special, one gift and one exclusive
 * slot plus a list of normal ones; each accessor reads or replaces its field directly, with no
 * copying, defaults or null checks.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
import java.util.List;

public class OperationActivitiesBean implements Serializable {

    /**
     * Fixed so that serialized forms stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6074426020618319873L;

    private ActivityBean specialActivity;
    private List<ActivityBean> normalActivityList;
    private ActivityBean giftActivity;
    private ActivityBean exclusiveActivity;

    public ActivityBean getSpecialActivity() {
        return specialActivity;
    }

    public void setSpecialActivity(ActivityBean specialActivity) {
        this.specialActivity = specialActivity;
    }

    public List<ActivityBean> getNormalActivityList() {
        // Returns the stored list itself, so changes made through it alter this object; it is null
        // until set.
        return normalActivityList;
    }

    public void setNormalActivityList(List<ActivityBean> normalActivityList) {
        this.normalActivityList = normalActivityList;
    }

    public ActivityBean getGiftActivity() {
        return giftActivity;
    }

    public void setGiftActivity(ActivityBean giftActivity) {
        this.giftActivity = giftActivity;
    }

    public ActivityBean getExclusiveActivity() {
        return exclusiveActivity;
    }

    public void setExclusiveActivity(ActivityBean exclusiveActivity) {
        this.exclusiveActivity = exclusiveActivity;
    }
}
