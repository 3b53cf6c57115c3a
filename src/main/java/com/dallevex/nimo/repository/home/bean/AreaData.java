/*
 * Serializable holder of area lists: a flat list of hot areas, plus a list of named groups in
 * which each AreaListBean holds its own area items. The accessors store and return the lists by
 * reference.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class AreaData implements Serializable {
    private List<AreaItemBean> hotArea;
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
