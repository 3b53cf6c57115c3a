/*
 * Sends the balance query for the current user's nationality area and hands the server reply to
 * the caller's listener through a PaymentObserver. The request runs on an IO thread, and results
 * are delivered on the Android main thread.
 */
package com.dallevex.nimo.libpayment.balance;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.BalanceService;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimo.libpayment.server.request.BalanceRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import huya.com.network.base.request.UserInfoRequest;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class BalanceHelper {
    /**
     * Only the static loadBalance is meant to be used, so the class cannot be instantiated.
     */
    private BalanceHelper() {
    }

    /**
     * 查询当前用户的用户余额信息.
     */
    static void loadBalance(@NonNull ResponseListener<ChargeBalanceDataBean> listener) {
        String area = PaymentUtils.getNationalityOrNullString();
        // An empty area, or the literal text "null", returns before any request is made. In that
        // case the listener is never called, not even with a failure.
        if (TextUtils.isEmpty(area) || "null".equals(area)) {
            return;
        }

        UserInfoRequest userInfoRequest = new BalanceRequest();//构造request

          // subscribeOn moves the network call onto an IO thread. observeOn then makes the
          // listener callbacks run on the main thread.
          RetrofitManager.get(BalanceService.class)
                .queryChargeBalance(userInfoRequest.getKeyType(), userInfoRequest.encode(), area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentObserver(listener));
    }

}
