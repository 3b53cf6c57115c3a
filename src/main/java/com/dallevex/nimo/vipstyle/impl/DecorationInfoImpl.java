/*
 * Builds a decoration-list request for the current user with three fixed app ids and returns the
 * service reply as an Observable. The reply is unwrapped through HttpResultFunc. The request runs
 * on the IO scheduler, and the result is delivered on the Android main thread.
 */
package com.dallevex.nimo.vipstyle.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.vipstyle.model.IDecorationInfoModel;
import com.dallevex.nimo.vipstyle.service.DecorationInfoServiceNs;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;

import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DecorationInfoImpl implements IDecorationInfoModel {

    @Override
    public Observable fetchDecorationInfoList() {
        GetDecorationInfoListReq req = new GetDecorationInfoListReq();
        req.tUser = NetworkCoreManager.getInstance().getUserId();

        //贵族标签样式
        req.vAppId = new ArrayList<>();
        // Each id added here matches one branch in DecorationInfoViewModel.loadDecorationInfo;
        // reply entries with any other id are skipped there.
        req.vAppId.add(25018);
        req.vAppId.add(25016);
        req.vAppId.add(25066);
        return NS.get(DecorationInfoServiceNs.class)
                .getDecorationInfoList(req)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
