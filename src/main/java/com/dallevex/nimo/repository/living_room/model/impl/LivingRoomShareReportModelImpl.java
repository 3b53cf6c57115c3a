/*
 * Sends a share report over NS or over Retrofit, depending on isNs. It emits TafNoReturnRsp,
 * subscribing on io and delivering on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingRoomShareReportService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomShareReportServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;

import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivingRoomShareReportModelImpl implements ILivingRoomShareReportModel {
    @Override
    public Observable<TafNoReturnRsp> reportShare2(ReportShareReq req, boolean isNs) {

        // The caller's request is passed through as given; this method does not check it for null.
        if (isNs) {
            return NS.get(LivingRoomShareReportServiceNs.class).reportShare(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return RetrofitManager.get(LivingRoomShareReportService.class).reportShare(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TafNoReturnRsp> reportShareAsync(ReportShareReq req, boolean isNs) {
        if (isNs) {
            return NS.get(LivingRoomShareReportServiceNs.class).reportShare(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return RetrofitManager.get(LivingRoomShareReportService.class).reportShare(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
