/*
 * Declares share reporting as a BaseModule interface delegated to LivingRoomShareReportModelImpl,
 * with two ways to send the same ReportShareReq.
 */
package com.dallevex.nimo.livingroom.model;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomShareReportModelImpl;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@ProxyDelegate(LivingRoomShareReportModelImpl.class)
public interface ILivingRoomShareReportModel extends BaseModule{
     /**
      * Returns a Disposable, reports the TafNoReturnRsp to onNext and sends errors to onThrowable.
      */
     Disposable reportShare2( ReportShareReq req, Consumer<TafNoReturnRsp> onNext, Consumer<Throwable> onThrowable);
     /**
      * Takes a raw DefaultObservableSubscriber plus an RxFragmentLifeManager instead of Consumers,
      * and returns nothing.
      */
     void reportShareWithLifecycle(RxFragmentLifeManager callback, ReportShareReq req, DefaultObservableSubscriber subscriber);
}
