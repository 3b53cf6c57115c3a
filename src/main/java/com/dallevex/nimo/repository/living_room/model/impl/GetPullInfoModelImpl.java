/*
 * Forwards a caller-built GetLiveRoomInfoReq unchanged to the live pull-address service and maps
 * the reply through HttpResultFunc. It subscribes on Schedulers.io() and delivers on the main
 * thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressServiceNs;
import com.dallevex.nimo.repository.living_room.model.IGetPullInfoModel;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetPullInfoModelImpl implements IGetPullInfoModel {
    /**
     * The request is neither filled nor checked here, so the caller supplies every field.
     */
    @Override
    public Observable<GetLiveRoomInfoRsp> getPullInfo(GetLiveRoomInfoReq req) {
        return NS.get(LivePullAddressServiceNs.class)
                .getPullInfo(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
