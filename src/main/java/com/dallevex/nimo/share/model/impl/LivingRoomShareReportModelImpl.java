/*
 * Reports a room share by building a ReportShareReq and sending it through the
 * LivingRoomShareReportServiceNs instance that NS.get returns.
 */
package com.dallevex.nimo.share.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.share.api.LivingRoomShareReportServiceNs;
import com.dallevex.nimo.share.model.ILivingRoomShareReportModel;
import com.calnorel.wup.nimobase.ReportShareReq;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 房间分享
 */


public class LivingRoomShareReportModelImpl implements ILivingRoomShareReportModel {
    @Override
    public Observable reportShare2(long anchorUid, int platform, int originId) {
        ReportShareReq reportShareReq = new ReportShareReq();
        // Read on each call, so the request carries the user id current at that moment.
        UserId userId = NiMoAppApi.getUserId();
        // The anchorUid argument fills the request's room id field; platform and originId fill the
        // channel type and origin id.
        reportShareReq.setLRoomId(anchorUid);
        reportShareReq.setUser(userId);
        reportShareReq.setIChannelType(platform);
        reportShareReq.setIOriginId(originId);
        // The request runs on Schedulers.io() and results arrive on the Android main thread, so
        // subscribers can update views directly.
        return NS.get(LivingRoomShareReportServiceNs.class).reportShare(reportShareReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
