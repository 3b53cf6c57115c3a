/*
 * Declares the update and daily-lottery data calls. Update checks and log uploads are tied to an
 * activity lifecycle manager, lottery counts go to a subscriber the caller passes in, and the
 * lottery switch comes back as an Observable that the caller subscribes to.
 */
package com.dallevex.nimo.common.update.model;

import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.serviceapi.request.UploadLogRequest;
import com.dallevex.nimo.common.update.serviceapi.response.UpdateBean;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchBean;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.homepage.data.request.DailyLotterySwitchRequest;

import com.duowan.NimoStreamer.LotteryTimesReq;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;

public interface IUpdateModel {

    void checkUpdate(RxActivityLifeManager rxActivityLifeManager, UpdateAppRequest request, DefaultObservableSubscriber<UpdateBean> defaultObservableSubscriber);

    void uploadLog(RxActivityLifeManager rxActivityLifeManager, UploadLogRequest request);

    void fetchLotteryTimes(RxActivityLifeManager rxActivityLifeManager, LotteryTimesReq request, DefaultObservableSubscriber<DailyLotterySwitchDataBean> subscriber);

    /**
     * Unlike the other methods, this one takes no lifecycle manager or subscriber, so the caller
     * owns both subscription and disposal.
     */
    Observable<DailyLotterySwitchBean> fetchDailyLotterySwitch(DailyLotterySwitchRequest request);
}
