/*
 * Declares demand reporting in two call styles, both taking an RxFragmentLifeManager. reportDemand
 * hands back an Observable of ReportResponse for the caller to subscribe to, while
 * getDemandReportReasons returns nothing and pushes the ReasonResponse to the Observer it is
 * given.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.serviceapi.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface IDemandReportModel {

    Observable<ReportResponse> reportDemand(RxFragmentLifeManager callback, DemandReportReasonRequest request);

    void getDemandReportReasons(RxFragmentLifeManager callback, DemandRoomReportReasonListRequest request, Observer<ReasonResponse> observer);

}
