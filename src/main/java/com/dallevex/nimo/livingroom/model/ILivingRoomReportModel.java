/*
 * Declares room and barrage reporting with image upload, each call taking an
 * RxFragmentLifeManager. reportRoom, getS3PresignedUrl and uploadReportImage return Observables
 * for the caller to subscribe to, while reportBarrage2 and getReportReasons return void and push
 * results to the Observer they are given.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface ILivingRoomReportModel {
    /**
     * 举报直播间
     */
    Observable<ReportResponse> reportRoom(RxFragmentLifeManager callback, RoomReportRequest request);

    Observable<S3PresignedBean> getS3PresignedUrl(RxFragmentLifeManager callback, S3PreSignedRequest request);

    /**
     * Takes the target url and the whole image as one byte array, so the full image is held in
     * memory for the call.
     */
    Observable<UploadResultBean> uploadReportImage(RxFragmentLifeManager callback, String url, byte[] bytes);

    void reportBarrage2(RxFragmentLifeManager callback, BarrageReportRequest request, Observer<ReportResponse> observer);

    void getReportReasons(RxFragmentLifeManager callback, ReportReasonRequest request, Observer<ReasonResponse> observer);
}
