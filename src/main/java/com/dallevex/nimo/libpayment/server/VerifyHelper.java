/*
 * Sends purchase signature data to the server for verification, and reports the outcome to a
 * listener on the main thread.
 */
package com.dallevex.nimo.libpayment.server;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.server.request.VerifySignDataRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import huya.com.network.base.request.UserInfoRequest;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Description : Nimo校验google play支付成功
 */
public final class VerifyHelper {

    /**
     * Static and keeps no state. Each call gets VerifyService from RetrofitManager, encodes a
     * VerifySignDataRequest from the four inputs, posts it on the io scheduler, and subscribes a
     * PaymentObserver. The listener gets 200 with a VerifyResponseBean on success, and 110 on a
     * transport failure.
     */
    public static DisposableObserver verify(String signData, String signature, String tokenId,
                                            String sessionId, @NonNull ResponseListener<VerifyResponseBean> responseListener) {
        UserInfoRequest verifySignRequest = new VerifySignDataRequest(signData, signature, tokenId, sessionId);
        return RetrofitManager.get(VerifyService.class).verify(verifySignRequest.getKeyType(), verifySignRequest.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(responseListener));
    }
}
