/*
 * Loads pages of account journal entries and an account notice, and pushes them to an
 * AccountDetailsView. When accountType is "900", it queries AccountWupService directly with
 * RxJava. That path pages by a server cursor kept in pageCursor and maps the returned WaterItems
 * into ChargeDetailsBean rows. Any other type goes through AccountDetailsHelper, paged by start
 * and size. Every request hands its Disposable to the base presenter through addDisposable.
 */
package com.dallevex.nimo.payment.balance.ui.presenter;

import android.support.annotation.NonNull;

import com.duowan.NimoBuss.WaterItem;
import com.duowan.NimoBuss.WaterListReq;
import com.duowan.NimoBuss.WaterListRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.balance.AccountDetailsHelper;
import com.dallevex.nimo.payment.balance.data.server.AccountWupService;
import com.dallevex.nimo.payment.balance.ui.view.AccountDetailsView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeDataBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsDataBean;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AccountDetailsPresenter extends AbsBasePresenter<AccountDetailsView> {

    /**
     * loadDetails and loadNotice share this helper for every request that does not take the "900"
     * path.
     */
    private AccountDetailsHelper accountDetailsHelper;
    /**
     * Holds the server-returned cursor for the "900" path. It is set from each successful response
     * and reset to 0 when a load starts at 0, so the next request continues where the last page
     * ended.
     */
    private
    long pageCursor;

    public AccountDetailsPresenter(){
        pageCursor = 0;
        accountDetailsHelper = new AccountDetailsHelper();
    }

    public void loadDetails(@NonNull UserInfo userInfo, String accountType, final int start,
                            final int size, int journal, String accountId){
        if("900".equals(accountType)){
            // On this path start matters only when it is 0, which means a fresh first page, so the
            // saved cursor is dropped. Any other start value, whatever its number, continues from
            // the saved cursor.
            if(start == 0){
                pageCursor = 0;
            }
            // size and journal are forwarded unchanged, and the two trailing arguments are fixed
            // at 0L.
            WaterListReq reqBean = new WaterListReq(UdbUtil.createBaseParam(), pageCursor, size, journal, 0L, 0L);
            // The request runs on the IO scheduler and its callbacks run on the Android main
            // thread, so the view calls below happen on the UI thread.
            NS.get(AccountWupService.class).queryChargeAccountDetails(reqBean).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WaterListRsp>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Hands the subscription to the base presenter along with the other requests
                    // it tracks.
                    addDisposable(disposable);
                }

                @Override
                public void onNext(WaterListRsp rsp) {
                    handleRsp(rsp);
                }

                private void handleRsp(WaterListRsp rsp){
                    getView().hideLoading();
                    // The view receives the requested size, not the number of rows returned. A
                    // missing or empty item list arrives as null from convertWaterItems.
                    getView().showDetails(size, convertWaterItems(rsp.waterItemList));
                    // The cursor is saved only after a successful response has been shown. On
                    // error it keeps its old value, so the next call requests the same page again.
                    pageCursor = rsp.getPageCursor();
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    // The error code on this path is always -1, because only the Throwable is
                    // available.
                    getView().showError(-1, "failed:" + throwable.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            addDisposable(accountDetailsHelper.queryChargeDetails(userInfo, accountType, start,
                    size, journal, accountId, new ResponseListener() {
                        @Override
                        public void onResponse(int errCode, Object object) {
                            // The response object is cast unchecked. A null passes through and is
                            // reported as a failure in handleDetails.
                            ChargeDetailsDataBean data = (ChargeDetailsDataBean) object;
                            handleDetails(errCode, data);
                        }

                        private void handleDetails(int errCode, ChargeDetailsDataBean data){
                            // If no view is attached when the response arrives, the result is
                            // dropped.
                            if(getView() != null){
                                // Only errCode 200 with non-null data counts as success. In that
                                // case hideLoading runs before the rows are shown.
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
                            // A failed or empty notice response shows nothing; no error and no
                            // loading change reach the view.
                            if(errCode == 200 && data != null && data.getNotice() != null){
                                getView().showNotice(data.getNotice());
                            }
                        }
                    }
                }));
    }

    /**
     * Returns null rather than an empty list when the input is null or empty.
     */
    private ArrayList<ChargeDetailsBean> convertWaterItems(ArrayList<WaterItem> waterItems){
        if(waterItems == null || waterItems.isEmpty()){
            return null;
        }
        ArrayList<ChargeDetailsBean> detailsBeans = new ArrayList<>(waterItems.size());
        for(WaterItem item: waterItems){
            ChargeDetailsBean bean = new ChargeDetailsBean();
            // Every converted row is tagged "rdiamond", whatever the accountType was.
            bean.setAccountType("rdiamond");
            bean.setDescription(item.getRemark());
            // The server time is multiplied by 1000L in long arithmetic, so 1600 becomes 1600000.
            bean.setOpTime(item.getOpTime() * 1000L);

            // A changeType of 0 puts the amount in debit and "0" in credit. Any other value, such
            // as 1, puts the amount in credit and "0" in debit.
            if(item.getChangeType() == 0){
                bean.setDebit(String.valueOf(item.getAmount()));
                bean.setCredit("0");
            }else{
                bean.setDebit("0");
                bean.setCredit(String.valueOf(item.getAmount()));
            }
            detailsBeans.add(bean);
        }
        return detailsBeans;
    }
}
