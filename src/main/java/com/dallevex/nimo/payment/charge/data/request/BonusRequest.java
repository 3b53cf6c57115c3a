/*
 * Request for the user's balance that only sets the inherited userInfo and adds no fields or map
 * entries of its own.
 */
package com.dallevex.nimo.payment.charge.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

/**
 * Description: <BonusRequest> 获取用户余额
 *
 */
public class BonusRequest extends OrderBaseRequest {

    public BonusRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
