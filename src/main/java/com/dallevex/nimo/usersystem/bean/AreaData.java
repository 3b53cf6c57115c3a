/*
 * Holds two collections: a flat list of hot AreaItemBean entries and a list of named AreaListBean
 * sections.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;
import java.util.List;

public class AreaData implements Serializable{

    private List<AreaItemBean> hotArea;
    /**
     * Each AreaListBean adds a name on top of its own list of AreaItemBean entries.
     */
    private List<AreaListBean> areaViews;

    public List<AreaItemBean> getHotArea() {
        return hotArea;
    }

    public void setHotArea(List<AreaItemBean> hotArea) {
        this.hotArea = hotArea;
    }

    public List<AreaListBean> getAreaViews() {
        return areaViews;
    }

    public void setAreaViews(List<AreaListBean> areaViews) {
        this.areaViews = areaViews;
    }
}
