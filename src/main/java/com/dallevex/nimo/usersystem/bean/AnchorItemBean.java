/*
 * Wraps a list of option item beans so the whole set travels as one Serializable object.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorItemBean implements Serializable{

    private List<AnchorCenterItemDataBean> anchorCenterItemBeanList;

    /**
     * The accessor names differ from the field name anchorCenterItemBeanList.
     */
    public List<AnchorCenterItemDataBean> getAnchorItemBeanList() {
        return anchorCenterItemBeanList;
    }

    public void setAnchorItemBeanList(List<AnchorCenterItemDataBean> anchorItemBeanList) {
        this.anchorCenterItemBeanList = anchorItemBeanList;
    }
}
