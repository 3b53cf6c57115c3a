/*
 * Fetches an anchor's broadcast record dates and one month's record detail from the broadcast
 * record service. Each value is sent both in the request body and as separate call arguments, and
 * neither method binds its stream to a lifecycle.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.nimo.usersystem.model.IBroadCastModel;
import com.dallevex.nimo.usersystem.serviceapi.api.BroadcastRecordService;
import com.dallevex.nimo.usersystem.serviceapi.request.LiveRecordDetailRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.LivingRecordDataRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordDateResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

public class BroadcastModelImpl implements IBroadCastModel {


    @Override
    public void getLiveRecordDates(RxActivityLifeManager manager, long anchorId, Observer<LiveRecordDateResponse> subscriber) {
        LivingRecordDataRequest request = new LivingRecordDataRequest();
        request.setAnchorId(anchorId);
        // No DESTROY binding is composed here, so the stream runs until the response or an error
        // arrives.
        RetrofitManager.getInstance().get(BroadcastRecordService.class)
                .getLiveRecordDate(request, anchorId)
                .compose(RxThreadComposeUtil.<LiveRecordDateResponse>applySchedulers())
                .subscribe(subscriber);

    }

    @Override
    public void getLiveRecordHistoryDetail(RxFragmentLifeManager manager, long anchorId, String yearAndMonth, Observer<LiveRecordHistoryDetailResponse> subscriber) {
        LiveRecordDetailRequest request = new LiveRecordDetailRequest();
        request.setAnchorId(anchorId);
        // yearAndMonth must contain a dash. A value like Y-M gives year Y and month M, and parts
        // after a second dash are ignored. A value with no dash makes time[1] throw
        // ArrayIndexOutOfBoundsException before any request is sent.
        String[] time = yearAndMonth.split("-");
        request.setYear(time[0]);
        request.setMonth(time[1]);
        RetrofitManager.getInstance().get(BroadcastRecordService.class)
                .getLiveRecordDetail(request,anchorId,time[0],time[1])
                .compose(RxThreadComposeUtil.<LiveRecordHistoryDetailResponse>applySchedulers())
                .subscribe(subscriber);
    }
}
