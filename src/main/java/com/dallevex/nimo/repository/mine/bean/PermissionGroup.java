/*
 * Serializable wrapper for a list of PermissionGroupItem. getItemList and setItemList read and
 * write the data field directly, and it starts null.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;
import java.util.List;

public class PermissionGroup implements Serializable {

    private List<PermissionGroupItem> data;

    public List<PermissionGroupItem> getItemList() {
        return data;
    }

    public void setItemList(List<PermissionGroupItem> data) {
        this.data = data;
    }

}
