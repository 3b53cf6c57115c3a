/*
 * Serializable holder for one int flag, isWhileUser, which is public and also has a getter and a
 * setter.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;

public class BlueWhiteDataBean implements Serializable {
    public int isWhileUser;

    public int getIsWhileUser() {
        return isWhileUser;
    }

    public void setIsWhileUser(int isWhileUser) {
        this.isWhileUser = isWhileUser;
    }

}
