/*
 * Declares room reporting with image upload, with each call taking an RxFragmentLifeManager. It
 * has the same report, presign, upload and reasons calls as ILivingRoomReportModel, but with
 * separate method names and no barrage report.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface ILivingRoomTitleBottomReportModel {

    /**
     * 从顶部举报
     */
    Observable<ReportResponse> reportRoomFromTitle(RxFragmentLifeManager callback, RoomReportRequest request);

    /**
     * Returns an Observable of S3PresignedBean for the given S3PreSignedRequest, the same types
     * the room report model uses.
     */
    Observable<S3PresignedBean> getTitleS3Presigned(RxFragmentLifeManager callback, S3PreSignedRequest request);

    /**
     * Takes the url and the whole image as a byte array in one call.
     */
    Observable<UploadResultBean> uploadTitleImage(RxFragmentLifeManager callback, String url, byte[] bytes);

    /**
     * Unlike the three methods above, which return Observables, this one returns void and delivers
     * the ReasonResponse to the given Observer.
     */
    void getTitleReportReasons(RxFragmentLifeManager callback, ReportReasonRequest request, Observer<ReasonResponse> observer);

}
