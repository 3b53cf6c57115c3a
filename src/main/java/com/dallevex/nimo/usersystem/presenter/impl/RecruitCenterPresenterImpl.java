/*
 * Pages through the recruit center's activity list ten entries at a time, keeping the server's
 * latest page info between calls. A pull-to-refresh or a first load requests from offset 0. Later
 * loads resume from the stored offset, or report an empty page without sending a request once that
 * offset reaches the total count. Each response replaces the stored page info when it carries one,
 * and forwards its activity list to the view together with the refresh flag.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitPageInfoBean;
import com.dallevex.nimo.usersystem.model.IRecruitModel;
import com.dallevex.nimo.usersystem.model.impl.RecruitModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsRecruitCenterPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.usersystem.view.IRecruitCenterView;

import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.ArrayList;

public class RecruitCenterPresenterImpl extends AbsRecruitCenterPresenter {

    /**
     * Holds the page info from the last response that carried one, and is null before that. Its
     * offset is used unchanged for the next load; it is not advanced here.
     */
    private RecruitPageInfoBean pageInfo;

    private IRecruitModel recruitModel;

    public RecruitCenterPresenterImpl() {
        recruitModel = new RecruitModelImpl();
    }

    @Override
    public void switchRecruitCenter(boolean isPullToRefresh) {
        if(getView() != null) {
            RecruitListRequest request = new RecruitListRequest();
            request.setPageSize(10);
            // A refresh restarts at 0 even when page info exists. The refresh response then
            // replaces the stored page info if it carries one.
            if(isPullToRefresh) {
                request.setOffset(0);
            } else if(pageInfo != null) {
                // everything already loaded: report an empty page
                if(pageInfo.getOffset() >= pageInfo.getTotalCount()) {
                    ((IRecruitCenterView)getView()).showActivities(new ArrayList<>(), isPullToRefresh);
                    // For example, a stored offset of 30 with a total count of 30 ends here, while
                    // an offset of 20 with the same total goes on to request from 20.
                    getView().hideLoading();
                    return;
                }
                request.setOffset(pageInfo.getOffset());
            } else {
                request.setOffset(0);
            }

            if(recruitModel != null){
                recruitModel.getRecruitList2(getView().getRxActivityLifeManager(), request, new DefaultObservableSubscriber(new
                        SubscriberObservableListener<RecruitListResponse>()
                {
                    @Override
                    public void onNext(RecruitListResponse recruitListResponse) {
                        handleResponse(recruitListResponse);
                    }

                    private void handleResponse(RecruitListResponse recruitListResponse) {

                        if(getView() != null && recruitListResponse != null && recruitListResponse.getData() != null ){
                            if(recruitListResponse.getData().getPageInfo() != null) {
                                pageInfo = recruitListResponse.getData().getPageInfo();
                            }

                            if(recruitListResponse.getData().getRecruitCenterActivityList() != null) {
                                ((IRecruitCenterView)getView()).showActivities(recruitListResponse.getData().getRecruitCenterActivityList(), isPullToRefresh);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The listener's default error handling runs first, then the indicator is
                        // cleared. pageInfo is left as it was, so the next load asks for the same
                        // offset again.
                        super.onError(code, message);
                        if(getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                }));
            }


        }
    }
}
