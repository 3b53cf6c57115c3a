/*
 * Loads the report reasons for an on-demand video room and submits a chosen reason, driving the
 * attached report view. Each public method takes the current view and returns at once if none is
 * attached. It then shows loading and subscribes to a request from the report model built in the
 * constructor. The subscription goes to addDisposable so the base presenter holds it. The view is
 * captured before the request starts, so the callbacks act on that instance rather than reading it
 * again.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.livingroom.presenter.AbDemandTitleBottomReportPresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.model.IDemandReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.DemandRoomTitleBottomReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.calnorel.wup.nimo_buss.VideoReportRsp;

import io.reactivex.functions.Consumer;

/**
 * 点播房，头部举报
 *
 */

public class DemandTitleReportPresenterImpl extends AbDemandTitleBottomReportPresenter {
    /**
     * Model that issues both requests; assigned once in the constructor and not replaced.
     */
    private IDemandReportModel reportModel;

    public DemandTitleReportPresenterImpl() {
        reportModel = new DemandRoomTitleBottomReportModelImpl();
    }

    /**
     * Fetches the reason list for the given request and hands it to the view when it arrives.
     */
    public void loadReportReasons(DemandRoomReportReasonListRequest demandRoomReportReasonListRequest) {
        ILivingBottomTitleReportView view = getView();
        if (view == null) {
            return;
        }
        view.showLoading();
        addDisposable(reportModel.getDemandReportReasonList(demandRoomReportReasonListRequest).subscribe(new Consumer<ReasonResponse>() {
            @Override
            public void accept(ReasonResponse reasonResponse) {
                view.hideLoading();
                // Reasons reach the view only when the response, its data and the reason list are
                // all non-null; otherwise only the loading state is cleared.
                if (reasonResponse != null && reasonResponse.getData() != null &&
                        reasonResponse.getData().getReportReason() != null) {
                    view.showReportReasons(reasonResponse.getData().getReportReason());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                view.hideLoading();
            }
        }));
    }

    /**
     * Sends the chosen reason through the model's report call; the returned response object is not
     * read.
     */
    public void submitReport(DemandReportReasonRequest reasonRequest){
        ILivingBottomTitleReportView view = getView();
        if (view == null) {
            return;
        }
        view.showLoading();
        addDisposable(reportModel.reportDemand(reasonRequest).subscribe(new Consumer<VideoReportRsp>() {
            @Override
            public void accept(VideoReportRsp videoReportRsp) {
                view.showReportError(1);
                view.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.hideLoading();
                view.showLoading();
            }
        }));
    }
}
