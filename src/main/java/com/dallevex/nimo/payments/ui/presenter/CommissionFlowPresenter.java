/*
 * Loads commission flow data through CommissionFlowHelper.queryCommissionFlow2 and shows either
 * the flow or an error on a CommissionFlowView, with the subscription registered through
 * addDisposable.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;
import com.dallevex.nimo.repository.payments.model.CommissionFlowHelper;

import io.reactivex.functions.Consumer;

/**
 * 佣金流水 Presenter层
 */
public class CommissionFlowPresenter extends AbsBasePresenter<CommissionFlowView>
{
    private CommissionFlowHelper commissionFlowHelper;

    public CommissionFlowPresenter()
    {
        commissionFlowHelper = new CommissionFlowHelper();
    }

    /**
     * 佣金流水
     *
     */
    public void loadCommissionFlow(String phone,String area)
    {
        // The arguments go to the helper as phone then area, the same order as this method's
        // parameters.
        addDisposable(commissionFlowHelper.queryCommissionFlow2(phone,area)
                .subscribe(new Consumer<CommissionBean>() {
                    @Override
                    public void accept(CommissionBean bean)
                    {
                        // A bean with a null flow leaves the view untouched: neither data nor an
                        // error is shown.
                        if (getView() != null && bean.getFlow()!= null)
                        {
                            getView().showCommissionFlow(bean.getFlow());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        if (getView() != null)
                        {
                            // Errors reach the view as an empty message; the Throwable is not
                            // passed on.
                            getView().showError("");
                        }
                    }
                }));
    }
}
