/*
 * Fetches journal pages, commission details, an account notice and bonus items through
 * AccountDetailsHelper, and shows each result in a MultiAccountDetailsView. The load methods do
 * not depend on each other. Each starts a request, registers its Disposable with the base
 * presenter, and checks in its listener that a view is still attached before showing data or an
 * error. Journals, notices and bonuses count as successful only with errCode 200. Commission
 * details need errCode 1.
 */
package com.dallevex.nimo.payment.balance.ui.presenter;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.balance.AccountDetailsHelper;
import com.dallevex.nimo.payment.balance.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusListBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsDataBean;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;

public class MultiAccountDetailsPresenter extends AbsBasePresenter<MultiAccountDetailsView> {

    /**
     * Every load method uses this one helper.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public MultiAccountDetailsPresenter(){
        accountDetailsHelper = new AccountDetailsHelper();
    }

    /**
     * start and size go to the helper. size is also passed back to the view together with the
     * returned rows.
     */
    public void loadDetails(@NonNull UserInfo userInfo, String accountType, final int start,
                            final int size, int journal, String accountId){
        addDisposable(accountDetailsHelper.queryChargeDetails(userInfo, accountType, start,
                size, journal, accountId, new ResponseListener() {
                    @Override
                    public void onResponse(int errCode, Object object) {
                        // The response is cast unchecked. A null reaches handleDetails and is
                        // shown as an error.
                        ChargeDetailsDataBean data = (ChargeDetailsDataBean) object;
                        handleDetails(errCode, data);
                    }

                    private void handleDetails(int errCode, ChargeDetailsDataBean data){
                        if(getView() != null){
                            // hideLoading runs only on success; a failure goes to showError
                            // instead.
                            if(errCode == 200 && data != null){
                                getView().hideLoading();
                                getView().showDetails(size, data.getJournalList());
                            }else{
                                getView().showError(errCode, "failed:" + errCode);
                            }
                        }
                    }
                }));
    }

    /**
     * Commission pages are requested by start and size. The view, however, receives the limit from
     * the response, not the requested size.
     */
    public void loadCommissionDetails(@NonNull UserInfo userInfo, final int start, final int size){

        addDisposable(accountDetailsHelper.queryCommissionDetails(userInfo, start, size,
                new ResponseListener() {
                    @Override
                    public void onResponse(int errCode, Object object) {
                        CommissionDetailsDataBean data = (CommissionDetailsDataBean) object;
                        handleCommissionDetails(errCode, data);
                    }

                    private void handleCommissionDetails(int errCode, CommissionDetailsDataBean data) {
                        if(getView() != null) {
                            // Commission success means errCode 1, non-null data and a non-null
                            // detail list. If any of these is missing, the error branch runs.
                            if(errCode == 1 && data != null && data.getCommissionDetailsBeans() != null) {
                                if (getView() != null) {
                                    getView().hideLoading();
                                    getView().showCommissionDetails(data.getLimit(), data.getCommissionDetailsBeans());
                                }
                            } else {
                                if (getView() != null) {
                                    // The message text is fixed, so only errCode tells one failure
                                    // from another.
                                    getView().showError(errCode, "load commission details failed!");
                                }
                            }
                        }
                    }
                }));
    }

    public void loadNotice(@NonNull UserInfo userInfo, String currencyType, String version) {
        addDisposable(accountDetailsHelper.queryAccountNotice(userInfo, currencyType, version,
                new ResponseListener() {
                    @Override
                    public void onResponse(int errCode, Object object) {
                        AccountNoticeDataBean data = (AccountNoticeDataBean) object;
                        handleNotice(errCode, data);
                    }
                    private void handleNotice(int errCode, AccountNoticeDataBean data){
                        if(getView() != null){
                            // A failed or empty notice response leaves the view unchanged.
                            if(errCode == 200 && data != null && data.getNotice() != null){
                                getView().showNotice(data.getNotice());
                            }
                        }
                    }
                }));
    }

    public void loadBonus(@NonNull UserInfo userInfo) {
        addDisposable(accountDetailsHelper.queryBonus(userInfo,new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                BonusListBean data = (BonusListBean) object;
                handleBonus(errCode, data);
            }
            private void handleBonus(int errCode, BonusListBean data){
                if(getView() != null){
                    // Bonuses are shown only when the list has at least one item. A null, empty or
                    // failed result shows nothing and no error.
                    if(errCode == 200 && data != null && data.getBonus() != null && data.getBonus().size()>0){
                        getView().showBonus(data.getBonus());
                    }
                }
            }
        }));
    }
}
