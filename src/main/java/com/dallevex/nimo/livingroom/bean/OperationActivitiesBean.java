/*
 * Serializable holder pairing one special ActivityBean with a list of normal ones. Both start null
 * and are replaced whole by their setters. The fixed serialVersionUID keeps the serialized form
 * stable while the fields stay compatible.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;
import java.util.List;

public class OperationActivitiesBean implements Serializable {

    private static final long serialVersionUID = -6074426020618319873L;
    private ActivityBean specialActivity;
    private List<ActivityBean> normalActivityList;

    public ActivityBean getSpecialActivity() {
        return specialActivity;
    }

    public void setSpecialActivity(ActivityBean specialActivity) {
        this.specialActivity = specialActivity;
    }

    public List<ActivityBean> getNormalActivityList() {
        return normalActivityList;
    }

    public void setNormalActivityList(List<ActivityBean> normalActivityList) {
        this.normalActivityList = normalActivityList;
    }
}
