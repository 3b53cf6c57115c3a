/*
 * Declares anchor reporting with image upload. Unlike the other report models here, none of its
 * methods takes an RxFragmentLifeManager.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface ILivingShowAnchorReportModel {
    /**
     * Builds the report from a RoomReportRequest, the same request type the room report models
     * use, and returns an Observable of ReportResponse.
     */
    Observable<ReportResponse> reportAnchor(RoomReportRequest request);
    /**
     * Takes the upload url and the whole image as one byte array.
     */
    Observable<UploadResultBean> uploadAnchorImage(String url, byte[] bytes);
    Observable<S3PresignedBean> getAnchorS3Presigned(S3PreSignedRequest request);
    //获取举报主播原因列表
    void getAnchorReportReasonList(ReportReasonRequest request, Observer<ReasonResponse> observer);
}
