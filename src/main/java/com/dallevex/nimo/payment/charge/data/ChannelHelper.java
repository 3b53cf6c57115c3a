/*
 * Requests the list of payment channels for a user and business id, using a Retrofit service that
 * the constructor fetches once. loadPayChannelList wraps its arguments in a
 * LoadPayChannelListRequest and passes the request's fields to the service. It subscribes with an
 * inline Observer whose onNext hands each response to handleBean. subscribe(Observer) returns
 * nothing, so the caller gets no handle to cancel the request.
 */
package com.dallevex.nimo.payment.charge.data;

import android.support.annotation.NonNull;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.charge.data.bean.PayChannelDataBean;
import com.dallevex.nimo.payment.charge.data.request.LoadPayChannelListRequest;
import com.dallevex.nimo.payment.charge.data.server.PayChannelListService;

import huya.com.libcommon.model.BaseModel;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChannelHelper extends BaseModel {
    /**
     * One service instance per helper, taken from the RetrofitManager singleton at construction
     * and reused by every call.
     */
    private PayChannelListService channelListService;

    public ChannelHelper() {
        this.channelListService = RetrofitManager.getInstance().get(PayChannelListService.class);
    }
    /**
     * Sends the request's key type and encoded body with the nationality from UdbUtil. The call
     * runs on Schedulers.io() and the result arrives on the Android main thread.
     */
    public void loadPayChannelList(@NonNull UserInfo userInfo, String businessId) {
        // A fresh request is built on each call; its getKeyType and encode results become the
        // service's first two arguments.
        LoadPayChannelListRequest request = new LoadPayChannelListRequest(userInfo, businessId);
        channelListService
                .loadPayChannelList(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so each item arrives as Object and is cast without
                        // a check, which relies on the service emitting
                        // BaseBean<PayChannelDataBean>.
                        BaseBean<PayChannelDataBean> baseBean = (BaseBean<PayChannelDataBean>) o;
                        handleBean(baseBean);
                    }

                    // Belongs to the anonymous observer rather than to ChannelHelper, so onNext is
                    // its only caller.
                    public void handleBean(BaseBean<PayChannelDataBean> baseBean) {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Package-private, so only classes in this data package can call it.
     */
    void refreshPayChannels(@NonNull UserInfo userInfo, String businessId) {

    }
}
