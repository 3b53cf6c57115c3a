/*
 * Serializable holder for a list of PermissionGroupItem entries; getItemList and setItemList read
 * and replace the private field named data, returning the stored list itself.
 */
package com.dallevex.nimo.privacy.bean;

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
