/*
 * Pages through the recruit list ten items at a time, keeping the last server page info in
 * pageInfo to choose the next offset; a refresh always starts at offset 0. When the stored offset
 * has reached the total, the view gets an empty list and no request is made.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;
import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitPageInfoBean;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.repository.mine.model.impl.RecruitModelImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class RecruitCenterPresenterImpl extends AbsRecruitCenterPresenter {

    private IRecruitModel model = new RecruitModelImpl();
    /**
     * Replaced only when a response includes page info; a refresh does not clear it before its
     * response arrives.
     */
    private RecruitPageInfoBean pageInfo;

    public void loadRecruitList(boolean isRefresh) {
        if (getView() == null)
            return;
        RecruitListRequest request = new RecruitListRequest();
        request.setPageSize(10);
        if (isRefresh) {
            request.setOffset(0);
        } else {
            if (pageInfo != null) {
                // All pages already loaded
                if (pageInfo.getOffset() >= pageInfo.getTotalCount()) {
                    getView().showRecruitList(new ArrayList<>(), isRefresh);
                    getView().hideLoading();
                    return;
                }
                request.setOffset(pageInfo.getOffset());
            } else {
                // Before any response has stored page info, loading more starts from the
                // beginning.
                request.setOffset(0);
            }
        }
        if (model == null)
            return;
        addDisposable(model.fetchRecruitList(request)
                .subscribe(new Consumer<RecruitListResponse>() {
                    @Override
                    public void accept(RecruitListResponse response) throws Exception {
                        if (getView() != null) {
                            if (response.getData() != null && response.getData().getPageInfo() != null) {
                                pageInfo = response.getData().getPageInfo();
                            }
                            if (response.getData() != null && response.getData().getRecruitCenterActivityList() != null) {
                                // The list goes to the view together with isRefresh; a response
                                // without a list still hides the loading indicator.
                                getView().showRecruitList(response.getData().getRecruitCenterActivityList(), isRefresh);
                            }
                            getView().hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only hides loading and leaves pageInfo unchanged, so the next
                        // load asks for the same offset.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }));
    }
}
