/*
 * Fetches commission flow records for a date range through CommissionFlowHelper and passes them to
 * CommissionFlowView, or tells the view there is no data.
 */
package com.dallevex.nimo.payment.commission.ui.presenter;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.commission.data.bean.CommissionBean;
import com.dallevex.nimo.payment.commission.ui.CommissionFlowHelper;
import com.dallevex.nimo.payment.commission.ui.view.CommissionFlowView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;

public class CommissionFlowPresenter extends AbsBasePresenter<CommissionFlowView> {
    private CommissionFlowHelper commissionFlowHelper = new CommissionFlowHelper();

    public void loadFlow(@NonNull UserInfo userInfo, String startDate, String endDate) {
        addDisposable(commissionFlowHelper.fetchCommissionFlow(userInfo, startDate, endDate, new ResponseListener<CommissionBean>() {
            @Override
            public void onResponse(int flag, CommissionBean bean) {
                handleFlowResponse(flag, bean);
            }

            public void handleFlowResponse(int flag, CommissionBean data) {
                if(getView() != null) {
                    // Success here means flag 200 with both the bean and its flow non-null; any
                    // other case, a failed request included, shows the empty state with an empty
                    // message.
                    if(flag == 200 && data != null && data.getFlow() != null) {
                        getView().showFlow(data.getFlow());
                    } else {
                        getView().showNoData("");
                    }
                }
            }
        }));
    }
}
