/*
 * Pairs an integer item type with an arbitrary payload object for a typed list entry.
 */
package com.dallevex.nimo.account.ui.bean;

import java.io.Serializable;

public class AccountItem implements Serializable {
    public int itemType;
    public Object bean;

    public AccountItem(int type, Object bean) {
        itemType = type;
        this.bean = bean;
    }
}
