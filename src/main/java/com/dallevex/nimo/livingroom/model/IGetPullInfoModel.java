/*
 * Declares pull-info access. checkPullInfo emits a Boolean for a given isFirst flag, and
 * getPullInfo2 sends a GetPushInfoReq and delivers a GetPullInfoRsp to a
 * DefaultObservableSubscriber.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;

public interface IGetPullInfoModel {

    Observable<Boolean> checkPullInfo(boolean isFirst);

    void getPullInfo2(RxFragmentLifeManager callback, GetPushInfoReq req, DefaultObservableSubscriber<GetPullInfoRsp> subscriber);

}
