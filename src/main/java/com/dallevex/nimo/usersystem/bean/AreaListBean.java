/*
 * One named group of area items, used by AreaData as an element of its areaViews list.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;
import java.util.List;

public class AreaListBean implements Serializable{

    private String name;
    /**
     * Null until setRegionViewList is called, and the same holds for name.
     */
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
