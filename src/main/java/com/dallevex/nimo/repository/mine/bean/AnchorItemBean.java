/*
 * Serializable wrapper around one list of AnchorCenterItemDataBean, which starts null.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorItemBean implements Serializable {
    private List<AnchorCenterItemDataBean> anchorCenterItemBeanList;

    /**
     * The accessor names say AnchorItemBeanList but read and write the anchorCenterItemBeanList
     * field, passing the reference through.
     */
    public List<AnchorCenterItemDataBean> getAnchorItemBeanList() {
        return anchorCenterItemBeanList;
    }

    public void setAnchorItemBeanList(List<AnchorCenterItemDataBean> anchorCenterItemBeanList) {
        this.anchorCenterItemBeanList = anchorCenterItemBeanList;
    }
}
