/*
 * Serializable named group of areas, pairing a display name with its list of AreaItemBean entries;
 * the setter keeps the caller's list itself, so later changes to that list show through.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class AreaListBean implements Serializable {
    private String name;
    private List<AreaItemBean> regionViewList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaItemBean> getRegionViewList() {
        return regionViewList;
    }

    public void setRegionViewList(List<AreaItemBean> regionViewList) {
        this.regionViewList = regionViewList;
    }


}
