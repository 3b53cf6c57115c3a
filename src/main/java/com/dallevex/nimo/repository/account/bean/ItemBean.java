/*
 * Serializable wrapper around a list of ItemDataBean entries; its accessors store and return that
 * list directly under the MineItemBeanList name.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;
import java.util.List;

public class ItemBean implements Serializable {

    private static final long serialVersionUID = -3970472745322805896L;
    private List<ItemDataBean> itemList;

    public List<ItemDataBean> getMineItemBeanList() {
        return itemList;
    }

    public void setMineItemBeanList(List<ItemDataBean> itemList) {
        this.itemList = itemList;
    }
}
