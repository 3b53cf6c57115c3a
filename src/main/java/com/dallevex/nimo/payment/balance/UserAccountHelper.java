/*
 * Sends a single whitelist check for a user and reports the result to a listener on the main
 * thread. The request runs on Schedulers.io(), and the returned observer can be disposed to drop
 * the callback.
 */
package com.dallevex.nimo.payment.balance;

import android.support.annotation.NonNull;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.payment.balance.data.bean.WhiteListUserBean;
import com.dallevex.nimo.payment.balance.data.request.CheckWhiteListRequest;
import com.dallevex.nimo.payment.balance.data.server.UserAccountService;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class UserAccountHelper {

    public UserAccountHelper() {
    }

    /**
     * 检查用户是否是白名单
     */
    public DisposableObserver checkWhiteList(@NonNull UserInfo userInfo,
                                             @NonNull ResponseListener<WhiteListUserBean> listener) {

        CheckWhiteListRequest request = new CheckWhiteListRequest(userInfo);

        // The service is looked up from RetrofitManager on every call rather than kept in a field;
        // the current region's code is passed as the first argument, ahead of the key type and
        // encoded payload.
        return RetrofitManager.getInstance()
                .get(UserAccountService.class)
                .checkWhiteListUser(RegionHelper.getInstance().getCurrentRegion().getRegionCode(), request.getKeyType(), request.encode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }
}
