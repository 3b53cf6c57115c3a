/*
 * Serializable wrapper that holds one list of ItemDataBean rows; the getter and setter, named
 * differently from the field, share that same list reference with no copy or null check.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;
import java.util.List;

public class ItemBean implements Serializable{

    private static final long serialVersionUID = -3970472745322805896L;
    private List<ItemDataBean> itemList;

    public List<ItemDataBean> getMineItemBeanList() {
        return itemList;
    }

    public void setMineItemBeanList(List<ItemDataBean> itemList) {
        this.itemList = itemList;
    }
}
