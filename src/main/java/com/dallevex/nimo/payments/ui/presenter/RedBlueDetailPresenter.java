/*
 * Feeds a RedBlueAccountDetailsView from AccountDetailsHelper with five loads: the account notice,
 * the bonus period list, channel bills from the V4 charge-detail request, a commission total for a
 * chosen date range, and commission detail pages for that range. Each load registers its
 * subscription with addDisposable and reaches the view only while it is attached. The notice and
 * bonus loads handle success only. The other three turn an error into a code through
 * RepositoryUtil.getErrorCode and pass it to onLoadFailed. The commission total and the commission
 * pages are separate requests, each driven by a DateSelectBean.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.functions.Consumer;

/**
 * 多业务账户明细 Presenter层
 */
public class RedBlueDetailPresenter extends AbsBasePresenter<RedBlueAccountDetailsView> {

    /**
     * Created once in the constructor and shared by every load.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public RedBlueDetailPresenter() {
        accountDetailsHelper = new AccountDetailsHelper();
    }

    /**
     * 账户明细公告
     *
     * @param areaCode 区号
     * @param phone    手机号
     */
    public void loadNotice(String areaCode, String phone) {
        addDisposable(accountDetailsHelper.loadAccountNotice(areaCode, phone, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<AccountNoticeDataBean>() {
                    @Override
                    public void accept(AccountNoticeDataBean bean) {
                        // The notice is shown only when the bean carries a non-null notice; there
                        // is no error consumer on this load.
                        if (getView() != null && bean.getNotice() != null) {
                            getView().showNotice(bean.getNotice());
                        }
                    }
                }));
    }

    /**
     * 加载佣金时间段列表
     */
    public void loadBonusList() {
        addDisposable(accountDetailsHelper.queryBonus(PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<BonusListBean>() {
                    @Override
                    public void accept(BonusListBean bean) {
                        // The bonus list reaches the view only when it is non-null and has at
                        // least one entry.
                        if (getView() != null && bean.getBonus() != null && bean.getBonus().size() > 0) {
                            getView().onBonusListLoaded(bean.getBonus());
                        }
                    }
                }));
    }

    /**
     * reqBean is final so the success callback can read its page size when the response arrives.
     * The null check in that callback covers only this page-size read.
     */
    public void loadChargeDetailsV4(final ChargeAccountDetailsReqBean reqBean) {
        addDisposable(accountDetailsHelper.loadChargeAccountV4Details(reqBean, PaymentUtils
                .getNationalityOrNullString())
                .subscribe(new Consumer<ChargeDetailsV4DataBean>() {
                    @Override
                    public void accept(ChargeDetailsV4DataBean bean) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // A single call gives the view three values: the request's page size
                            // (0 when reqBean is null), plus the response's total amount and
                            // journal list.
                            getView().showChannelBills(reqBean != null ? reqBean.getPageSize() : 0, bean.getAmount(), bean.getJournalList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (getView() != null) {
                            int errorCode = RepositoryUtil.getErrorCode(e);
                            // The message repeats the numeric code; for example, code 500 gives
                            // "failed:500".
                            getView().onLoadFailed(errorCode, "failed:" + errorCode);
                        }
                    }
                }));
    }

    /**
     * Fetches only the total for the selected range and passes its amount to setWithdrawText. The
     * paged rows for the same range come from loadCommissionDetails.
     */
    public void loadCommissionSum(DateSelectBean dateSelectBean) {
        addDisposable(accountDetailsHelper.loadCommissionSumDetails(dateSelectBean)
                .subscribe(new Consumer<CommissionDetailsSumDataBean>() {
                    @Override
                    public void accept(CommissionDetailsSumDataBean bean) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // The amount is passed to the view as the bean returns it, with no
                            // formatting here.
                            getView().setWithdrawText(bean.getAmount());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (getView() != null) {
                            // The message is the same as in loadCommissionDetails, so only the
                            // error code distinguishes a failed total from a failed page.
                            getView().onLoadFailed(RepositoryUtil.getErrorCode(e), "load commission details failed!");
                        }
                    }
                }));
    }

    /**
     * 按照时间段查询佣金
     *
     */
    public void loadCommissionDetails(final int pageNo, DateSelectBean dateSelectBean) {
        // Pages by pageNo within the range in dateSelectBean. No page size is sent, and the size
        // reported to the view is the response's limit.
        addDisposable(accountDetailsHelper.loadCommissionDetailsV4(pageNo, dateSelectBean)
                .subscribe(new Consumer<CommissionDetailsDataBean>() {
                    @Override
                    public void accept(CommissionDetailsDataBean bean) {
                        // Unlike MultiAccountDetailsPresenter, a null commission list is not
                        // filtered out here; it goes straight to onDetailsLoaded.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onDetailsLoaded(bean.getLimit(), bean.getCommissionDetailsBeans());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (getView() != null) {
                            getView().onLoadFailed(RepositoryUtil.getErrorCode(e), "load commission details failed!");
                        }
                    }
                }));
    }
}
