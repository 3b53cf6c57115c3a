/*
 * Requests the account balance; its map holds only the common protocol and user fields from
 * OrderBaseRequest.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;

/**
 * 账户余额
 */
public class BalanceRequest extends OrderBaseRequest {

    public BalanceRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
