/*
 * Loads the charge packages offered to a user for a business id and country, using a Retrofit
 * service that the constructor fetches once. The request is encoded, sent on the io scheduler and
 * observed on the Android main thread. Results reach the caller's ResponseListener through a
 * PaymentObserver. The Disposable that is returned lets the caller cancel the request.
 */
package com.dallevex.nimo.payment.charge.data;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;
import com.dallevex.nimo.payment.charge.data.request.LoadChargePkgsRequest;
import com.dallevex.nimo.payment.charge.data.server.ChargePkgService;

import huya.com.libcommon.model.BaseModel;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChargeHelper extends BaseModel {
    private ChargePkgService chargePkgService;

    public ChargeHelper() {
        chargePkgService = RetrofitManager.getInstance().get(ChargePkgService.class);
    }

    public Disposable loadChargePkgs(UserInfo userInfo,
                         String businessId,
                         String country,
                         @NonNull ResponseListener<ChargePkgBean> responseListener) {
        LoadChargePkgsRequest request = new LoadChargePkgsRequest(userInfo, country, businessId);
        // subscribeWith returns the observer it was given, so the returned Disposable is the
        // PaymentObserver itself; disposing it cancels the subscription.
        return chargePkgService.loadChargePkg(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(responseListener));
    }
}
