/*
 * Holds a single boolean flag with a getter and a setter. A new instance reports false until
 * setWhitelistedUser(true) is called.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 白名单用户数据实体类
 */
public class WhiteListUserBean implements Serializable {

    /**
     * 是否为白名单用户
     */
    private boolean isWhitelistedUser;


    /**
     * 是否为白名单用户
     */
    public boolean isWhitelistedUser() {
        return isWhitelistedUser;
    }

    /**
     * 是否为白名单用户
     */
    public void setWhitelistedUser(boolean whitelistedUser) {
        isWhitelistedUser = whitelistedUser;
    }
}
