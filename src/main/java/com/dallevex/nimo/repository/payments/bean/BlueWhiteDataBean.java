/*
 * Carries the single int flag returned by the bonus user check, which stays 0 when the response
 * omits it.
 */
package com.dallevex.nimo.repository.payments.bean;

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
