/*
 * Carries the whitelist answer as one boolean, which stays false until it is set.
 */
package com.dallevex.nimo.payment.balance.data.bean;

import java.io.Serializable;

public class WhiteListUserBean implements Serializable {
    private boolean isWhitelistedUser;//是否是白名单用户（true为是白名单用户，false为非白名单用户）

    public boolean isWhitelistedUser() {
        return isWhitelistedUser;
    }

    public void setWhitelistedUser(boolean whitelistedUser) {
        isWhitelistedUser = whitelistedUser;
    }
}
