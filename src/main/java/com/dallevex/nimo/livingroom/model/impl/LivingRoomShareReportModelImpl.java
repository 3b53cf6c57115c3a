/*
 * Sends a share report to the server through one of two transports, chosen on every call by the
 * ABTestManager value "taf_signal_gray_release". A value of exactly 1 selects the NS service and
 * any other value the Retrofit service, and both send the same ReportShareReq with
 * RxThreadComposeUtil's schedulers. reportShareWithLifecycle ends the stream at the fragment's
 * DESTROY and passes results to a DefaultObservableSubscriber. reportShare2 has no lifecycle
 * binding and returns the Disposable to its caller.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomShareReportService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomShareReportServiceNs;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingRoomShareReportModelImpl extends BaseModuleImpl implements ILivingRoomShareReportModel {
    @Override
    public void reportShareWithLifecycle(RxFragmentLifeManager fragmentLifeManager, ReportShareReq reportShareReq, DefaultObservableSubscriber subscriber) {
        // The switch is read on each call, so a changed config value applies to the next report
        // without making a new object.
        if(ABTestManager.getInstance().getConfigValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomShareReportServiceNs.class).reportShare(reportShareReq)
                    .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }else {
            // The Retrofit path runs for every switch value other than 1, with the same lifecycle
            // and scheduler steps as the NS path.
            RetrofitManager.getInstance().get(LivingRoomShareReportService.class).reportShare(reportShareReq)
                    .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * Nothing here ties the request to a lifecycle. The caller owns the returned Disposable and
     * must dispose it to stop the request or drop the callbacks.
     */
    @Override
    public Disposable reportShare2(ReportShareReq reportShareReq, Consumer<TafNoReturnRsp> onSccuess, Consumer<Throwable> onError) {
        // The same switch check as reportShareWithLifecycle, so the two methods always pick the
        // same transport for a given config value.
        if(ABTestManager.getInstance().getConfigValue("taf_signal_gray_release") == 1) {
            return NS.get(LivingRoomShareReportServiceNs.class).reportShare(reportShareReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onSccuess,onError);
        }else {
            return RetrofitManager.getInstance().get(LivingRoomShareReportService.class).reportShare(reportShareReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onSccuess,onError);
        }
    }

}
