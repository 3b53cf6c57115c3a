/*
 * Loads account-detail data and hands the results to an AccountDetailsView. The account notice
 * comes from AccountDetailsHelper. Detail pages come from one of two sources, chosen by account
 * type. For "900" it is a WUP water-list request, paged by a cursor the server returns, whose
 * items toChargeDetails converts to ChargeDetailsBean rows. For any other type it is the helper's
 * charge-detail stream. The "900" cursor is kept in pageCursor between calls, so those pages must
 * be asked for in order, starting from page 0, and every subscription is registered with
 * addDisposable.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.AccountDetailsView;
import com.dallevex.nimo.repository.payments.api.AccountWupService;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.WaterItem;
import com.calnorel.wup.nimo_buss.WaterListReq;
import com.calnorel.wup.nimo_buss.WaterListRsp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 账户明细 Presenter层
 */
public class AccountDetailsPresenter extends AbsBasePresenter<AccountDetailsView>
{
    /**
     * Cursor from the last "900" page response. It is sent with the next "900" request and cleared
     * when page 0 is requested; the other account types never read it.
     */
    private long pageCursor = 0;
    /**
     * One helper serves both the notice load and the non-"900" detail loads.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public AccountDetailsPresenter()
    {
        accountDetailsHelper = new AccountDetailsHelper();
    }

    /**
     * 账户明细公告
     *
     * @param areaCode 区号
     * @param phone    手机号
     */
    public void loadNotice(String areaCode, String phone)
    {
        // Only the success path is handled here. The view is updated only while it is attached and
        // only when the bean carries a non-null notice.
        addDisposable(accountDetailsHelper.loadAccountNotice(areaCode, phone, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<AccountNoticeDataBean>() {
                    @Override
                    public void accept(AccountNoticeDataBean bean) {
                        if (getView() != null && bean.getNotice() != null) {
                            getView().showNotice(bean.getNotice());
                        }
                    }
                }));
    }


    /**
     * 充值账户明细
     *
     * @param accountType
     * @param page
     * @param pageSize
     * @param lastMonth
     * @param gemStoneType
     */
    public void loadDetails(String accountType, final int page, final int pageSize, int lastMonth, String gemStoneType) {
        // "900" 类型走 WUP 流水接口，按游标分页
        if ("900".equals(accountType)) {
            // Page 0 starts the listing over, so the stored cursor is cleared. Any other page
            // number is not sent at all; the cursor saved from the previous response is used
            // instead. For example, a request for page 2 made right after page 0 sends whatever
            // cursor the page-0 response returned.
            if (page == 0) {
              pageCursor = 0;
            }
            WaterListReq postReq = new WaterListReq();
            postReq.setBaseParam(RepositoryUtil.buildBaseParam());
            postReq.setPageCursor(pageCursor);
            postReq.setPageSize(pageSize);
            postReq.setLastMonths(lastMonth);
            // Both explicit time bounds stay at 0, leaving lastMonth as the only period value set
            // on this request.
            postReq.setStartTime(0L);
            postReq.setEndTime(0L);
            // The call runs on the io scheduler and delivers on the Android main thread, so the
            // view callbacks below run on the UI thread.
            NS.get(AccountWupService.class).
                    queryChargeAccountDetails(postReq).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<WaterListRsp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here puts the WUP call under the
                            // presenter's disposables, the same as the helper-based loads that go
                            // through addDisposable.
                            addDisposable(d);
                        }
                        @Override
                        public void onNext(WaterListRsp rsp) {
                            getView().hideLoading();
                            // The requested pageSize goes to the view, not the number of items
                            // returned. The list is null when the response has no items.
                            getView().onDetailsLoaded(pageSize, toChargeDetails(rsp.waterItemList));
                            // The cursor is stored only after a successful response. On error the
                            // previous cursor stays, so a retry reuses it.
                            pageCursor = rsp.getPageCursor();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // This path always reports error code -1 with the exception message,
                            // while the other branch derives its code through
                            // RepositoryUtil.getErrorCode.
                            getView().onLoadFailed(-1, "failed:" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Other account types page by page number rather than by cursor, with the nationality
            // from PaymentUtils appended. Both the result and the error reach the view only while
            // it is attached.
            addDisposable(accountDetailsHelper.loadChargeAccountDetails(accountType, page, pageSize, lastMonth, gemStoneType, PaymentUtils
                    .getNationalityOrNullString())
                    .subscribe(new Consumer<ChargeDetailsDataBean>() {
                        @Override
                        public void accept(ChargeDetailsDataBean bean)
                        {
                            if (getView() != null)
                            {
                                getView().hideLoading();
                                getView().onDetailsLoaded(pageSize, bean.getJournalList());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e)
                        {
                            if (getView() != null)
                            {
                                // The message repeats the numeric code; for example, code 500
                                // gives "failed:500".
                                int errorCode=RepositoryUtil.getErrorCode(e);
                                getView().onLoadFailed(errorCode,"failed:"+errorCode);
                            }
                        }
                    }));
        }


    }


    /**
     * Maps WUP water items to ChargeDetailsBean rows for the same onDetailsLoaded callback the
     * other branch uses. Null or empty input returns null rather than an empty list. Every row's
     * type is set to "rdiamond". opTime is cast to long before being multiplied by 1000, so
     * 1600000000 becomes 1600000000000 in long arithmetic. Change type 0 puts the amount in debit
     * and sets credit to "0"; any other change type puts it in credit and sets debit to "0".
     */
    private ArrayList<ChargeDetailsBean> toChargeDetails(ArrayList<WaterItem> dataList) {
        if(null == dataList || dataList.isEmpty()){
            return null;
        }
        ArrayList<ChargeDetailsBean> list = new ArrayList<ChargeDetailsBean>(dataList.size());
        for(WaterItem data : dataList){
            ChargeDetailsBean item = new ChargeDetailsBean();
            item.setAccountType("rdiamond");
            item.setDescription(data.getRemark());
            item.setOpTime(((long)data.getOpTime()) * 1000);
            if(data.getChangeType() == 0){
                item.setDebit(String.valueOf(data.getAmount()));
                item.setCredit("0");
            }else{
                item.setDebit("0");
                item.setCredit(String.valueOf(data.getAmount()));
            }

            list.add(item);
        }
        return list;
    }


}
