/*
 * Sends a demand report and loads the list of report reasons through LivingRoomReportService,
 * passing the current region code with both calls. Both chains are tied to a fragment's lifecycle
 * and stop on DESTROY. reportDemand hands back an Observable for the caller to subscribe.
 * getDemandReportReasons subscribes the given observer itself and reshapes the reply with
 * convertReasonResponse.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.repository.living_room.bean.ReportDataBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.model.IDemandReportModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.DemandReasonBean;
import com.dallevex.nimo.livingroom.serviceapi.response.DemandReasonItemBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DemandRoomTitleBottomReportModelImpl implements IDemandReportModel {

    /**
     * bindUntilEvent(DESTROY) completes the stream when the fragment is destroyed, so no result
     * arrives after that. The thread composer is applied last, after mapping.
     */
    @Override
    public Observable<ReportResponse> reportDemand(RxFragmentLifeManager fragmentLifeManager, DemandReportReasonRequest request) {
        return RetrofitManager.getInstance()
                .get(LivingRoomReportService.class)
                .reportDemandReason(request, RegionHelper.a().c().getRegionCode())
                .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Returns nothing: the request starts as soon as this method runs, and its result or error
     * goes only to the observer argument. Besides the region code, the request also sends its own
     * key type and the app language id.
     */
    @Override
    public void getDemandReportReasons(RxFragmentLifeManager fragmentLifeManager, DemandRoomReportReasonListRequest request, Observer<ReasonResponse> observer) {
        RetrofitManager.getInstance()
                .get(LivingRoomReportService.class)
                .getDemandReportReason(request, RegionHelper.a().c().getRegionCode(), request.getKeyType(), LanguageUtil.getAppLanguageId())
                .map(new Function<CommonResponseBean<DemandReasonBean>, ReasonResponse>() {

                    @Override
                    public ReasonResponse apply(CommonResponseBean<DemandReasonBean> responseBean) throws Exception {
                        return convertReasonResponse(responseBean);
                    }
                })
                .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The numeric code becomes its decimal string and the message is copied. Reasons map one to
     * one, in order, with item type becoming id and reason text becoming text. If the data or its
     * reason list is null, no data bean is set; an empty list gives a data bean with an empty
     * reason list.
     */
    private ReasonResponse convertReasonResponse(CommonResponseBean<DemandReasonBean> responseBean){
        ReasonResponse response = new ReasonResponse();
        response.setCode(""+responseBean.getCode());
        response.setMessage(responseBean.getMessage());
        DemandReasonBean demandReasonBean = responseBean.getData();
        if (demandReasonBean != null){
            List<DemandReasonItemBean> demandItemBeans = demandReasonBean.getReportReasonList();
            if (demandItemBeans != null){
                ReportDataBean dataBean = new ReportDataBean();
                List<ReportReasonBean> temp = new ArrayList<>();

                for (DemandReasonItemBean item: demandItemBeans){
                    ReportReasonBean reportReasonBean = new ReportReasonBean();
                    reportReasonBean.setId(item.getType());
                    reportReasonBean.setText(item.getReasonText());
                    temp.add(reportReasonBean);
                }

                dataBean.setReportReason(temp);
                response.setData(dataBean);
            }
        }
        return response;
    }
}
