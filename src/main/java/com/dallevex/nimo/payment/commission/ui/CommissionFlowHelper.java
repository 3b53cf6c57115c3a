/*
 * Fetches the commission flow for a user. It builds a CommissionFlowRequest from the user info,
 * token and invite value, and sends its key type and encoded body, with the current region code,
 * through the Retrofit CommissionFlowService. The call runs on an IO thread, and the
 * PaymentObserver hands the result to the listener on the main thread.
 */
package com.dallevex.nimo.payment.commission.ui;

import android.support.annotation.NonNull;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.payment.commission.data.bean.CommissionBean;
import com.dallevex.nimo.payment.commission.data.request.CommissionFlowRequest;
import com.dallevex.nimo.payment.commission.data.server.CommissionFlowService;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class CommissionFlowHelper {

    public DisposableObserver fetchCommissionFlow(@NonNull UserInfo userInfo, String token, String invite, @NonNull ResponseListener<CommissionBean> listener) {
        // The request object supplies both the key type and the encoded payload, so both come from
        // the same user, token and invite values.
        CommissionFlowRequest request = new CommissionFlowRequest(userInfo, token, invite);
        DisposableObserver observer = RetrofitManager.getInstance().get(CommissionFlowService.class)
                .queryCommissionFlow(
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        request.getKeyType(),
                        request.encode()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<CommissionBean>(listener));

        // The subscribed observer is returned so the caller can dispose it and stop further
        // delivery to the listener.
        return observer;
    }
}
