/*
 * Declares two share-report calls that take a ReportShareReq and emit TafNoReturnRsp, with isNs
 * choosing the transport path.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.ReportShareReq;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

public interface ILivingRoomShareReportModel {

    Observable<TafNoReturnRsp> reportShare2(ReportShareReq req, boolean isNs);

    Observable<TafNoReturnRsp> reportShareAsync(ReportShareReq req, boolean isNs);
}
