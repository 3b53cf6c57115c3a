/*
 * Order request that adds only one step: storing the given user info in the inherited userInfo
 * field.
 */
package com.dallevex.nimo.payment.balance.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

public class BalanceRequest extends OrderBaseRequest {

    public BalanceRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
