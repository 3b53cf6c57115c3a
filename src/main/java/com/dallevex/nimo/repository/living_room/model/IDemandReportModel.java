/*
 * Declares the demand-report calls: loading the list of report reasons and submitting a report.
 * Each takes a request object and returns an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;

import io.reactivex.Observable;

public interface IDemandReportModel {

    /**
     * This request type comes from the repository request package, while the reason-list request
     * comes from the service API package.
     */
    Observable reportDemand(DemandReportReasonRequest request);

    Observable getDemandReportReasonList(DemandRoomReportReasonListRequest request);
}
