/*
 * Fetches the decoration info list for the current user through the RetrofitManager
 * DecorationInfoService client and maps the reply with HttpResultFunc. There is no NS alternative
 * here.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.livingroom.serviceapi.api.DecorationInfoService;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DecorationInfoImpl extends BaseModuleImpl {
    /**
     * 获取装扮列表数据
     */
    public Observable<GetDecorationInfoListRsp> getDecorationInfoList2() {
        GetDecorationInfoListReq getDecorationInfoListReq = new GetDecorationInfoListReq();
        getDecorationInfoListReq.tUser = UdbUtil.createRequestUserId();
        // The app id list always holds the two fixed ids 25018 and 25016, in that order, and
        // callers cannot change them.
        getDecorationInfoListReq.vAppId = new ArrayList<>();
        getDecorationInfoListReq.vAppId.add(Integer.valueOf(25018));
        getDecorationInfoListReq.vAppId.add(Integer.valueOf(25016));
        // Only subscribeOn(io) is set, so any move to the main thread is up to the subscriber.
        Observable mapObservable = RetrofitManager.getInstance().get(DecorationInfoService.class)
                .getDecorationInfoList(getDecorationInfoListReq)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<GetDecorationInfoListRsp>());
        return mapObservable;
    }
}
