/*
 * Declares the room report calls: requesting a pre-signed URL, uploading image bytes to a given
 * URL, loading report reasons, and reporting either a barrage or the room itself. Each call
 * returns an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.Observable;

/**
 * 直播间举报相关的Model
 */
public interface ILivingRoomReportModel {

    Observable getS3PreSignedUrl(S3PreSignedRequest request);

    /**
     * Takes the destination URL and the raw image bytes.
     */
    Observable uploadReportImage(String url, byte[] bytes);

    Observable getReportReason(ReportReasonRequest request);
    /**
     * 举报弹幕
     */
    Observable reportBarrage(BarrageReportRequest request);

    Observable reportLivingRoom(RoomReportRequest request);
}
