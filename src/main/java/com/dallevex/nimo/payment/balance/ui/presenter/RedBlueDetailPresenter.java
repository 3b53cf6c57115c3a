/*
 * Backs a RedBlueAccountDetailsView with charge journal pages, commission details, commission
 * totals, an account notice and bonus items, all fetched through one AccountDetailsHelper. Each
 * load method starts its own request and registers the Disposable with the base presenter. On
 * response it checks that the view is still attached before showing data or an error. Charge,
 * notice and bonus responses succeed only with errCode 200, while both commission calls require
 * errCode 1. The calls do not depend on each other's order, and each hides loading only on its own
 * success.
 */
package com.dallevex.nimo.payment.balance.ui.presenter;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.balance.AccountDetailsHelper;
import com.dallevex.nimo.payment.balance.data.bean.DateSelectBean;
import com.dallevex.nimo.payment.balance.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusListBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsSumDataBean;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;

public class RedBlueDetailPresenter extends AbsBasePresenter<RedBlueAccountDetailsView> {

    /**
     * Every load method below uses this one helper.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public RedBlueDetailPresenter(){
        accountDetailsHelper = new AccountDetailsHelper();
    }

    /**
     * The whole request bean goes to the helper, and the listener reads its page size again when
     * the response arrives.
     */
    public void loadChargeDetails(@NonNull UserInfo userInfo, final ChargeAccountDetailsReqBean request){

        addDisposable(accountDetailsHelper.queryChargeDetailsV4(userInfo, request, new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                ChargeDetailsV4DataBean data = (ChargeDetailsV4DataBean) object;
                handleChargeDetails(errCode, data);
            }
            private void handleChargeDetails(int errCode, ChargeDetailsV4DataBean data){
                if(getView() != null){
                    if(errCode == 200 && data != null){
                        getView().hideLoading();
                        // A null request reports a page size of 0. Otherwise the view receives the
                        // bean's page size together with the response's amount and journal rows.
                        getView().showBalanceDetails(request!=null?request.getPageSize():0, data.getAmount(), data.getJournalList());
                    }else{
                        // Any code other than 200, or a null response, lands here with the code
                        // embedded in the message.
                        getView().showError(errCode, "failed:" + errCode);
                    }
                }
            }
        }));

    }

    /**
     * type and dateSelectBean are passed to the helper unchanged. The view receives the server's
     * limit along with the rows.
     */
    public void loadCommissionDetails(@NonNull UserInfo userInfo, final int type, final DateSelectBean dateSelectBean) {

        addDisposable(accountDetailsHelper.queryCommissionDetailsV4(userInfo, type, dateSelectBean, new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                CommissionDetailsDataBean data = (CommissionDetailsDataBean) object;
                handleCommissionDetails(errCode, data);
            }

            private void handleCommissionDetails(int errCode, CommissionDetailsDataBean data) {
                if(getView() != null) {
                    // Success requires errCode 1, non-null data and a non-null detail list. A
                    // missing list is treated like a failed request.
                    if(errCode == 1 && data != null && data.getCommissionDetailsBeans() != null) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showCommissionDetails(data.getLimit(), data.getCommissionDetailsBeans());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showError(errCode, "load commission details failed!");
                        }
                    }
                }
            }
        }));
    }

    public void loadCommissionSum(@NonNull UserInfo userInfo, final DateSelectBean dateSelectBean) {
        // Loads only the summed amount for the given dateSelectBean and shows it through
        // showBalance, not as journal rows.
        addDisposable(accountDetailsHelper.queryCommissionSum(userInfo, dateSelectBean, new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                CommissionDetailsSumDataBean data = (CommissionDetailsSumDataBean) object;
                handleSumResult(errCode, data);
            }

            private void handleSumResult(int errCode, CommissionDetailsSumDataBean data) {
                if (getView()!=null) {
                    LogManager.d("RedBlueDetailPresenter", "jsmith queryCommissionAccountSum");
                    // Unlike the details call, any non-null data with errCode 1 succeeds, and its
                    // amount is shown as the balance.
                    if (errCode == 1 && data != null) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showBalance(data.getAmount());
                        }
                    } else {
                        if (getView() != null) {
                            // This call uses the same showError text as loadCommissionDetails.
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
                    // Bonuses are shown only when the list has at least one item. Otherwise
                    // nothing is shown and no error is raised.
                    if(errCode == 200 && data != null && data.getBonus() != null && data.getBonus().size()>0){
                        getView().showBonus(data.getBonus());
                    }
                }
            }
        }));
    }
}
