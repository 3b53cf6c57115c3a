/*
 * Declares the same calls as ILivingRoomReportModel except barrage reporting: pre-signed URL
 * lookup, image upload, reason list and room report, each returning an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.Observable;

public interface ILivingRoomTitleBottomReportModel {

    Observable getS3PreSignedUrl(S3PreSignedRequest request);

    Observable uploadReportImage(String url, byte[] bytes);

    Observable getReportReason(ReportReasonRequest request);

    Observable reportLivingRoom(RoomReportRequest request);
}
