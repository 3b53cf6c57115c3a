/*
 * Feeds a MultiAccountDetailsView from AccountDetailsHelper with four independent loads: the
 * account notice, the bonus period list, paged charge details and paged commission details. Each
 * load subscribes once, registers the result with addDisposable and calls the view only while it
 * is attached. The notice and bonus loads handle success only. Charge and commission pages both
 * end in onDetailsLoaded: the charge path passes the requested page size, and the commission path
 * passes the limit from the response.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.functions.Consumer;

/**
 * 多业务账户明细 Presenter层
 */
public class MultiAccountDetailsPresenter extends AbsBasePresenter<MultiAccountDetailsView>
{

    /**
     * Created once in the constructor and shared by all four loads.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public MultiAccountDetailsPresenter()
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
        // The notice is shown only when the bean carries a non-null notice. With no error consumer
        // here, a failed load does not reach the view.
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
     * 加载佣金时间段列表
     *
     */
    public void loadBonusList()
    {
        // The bonus list reaches the view only when it is non-null and has at least one entry; an
        // empty list leaves the view as it was.
        addDisposable(accountDetailsHelper.queryBonus(PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<BonusListBean>() {
                    @Override
                    public void accept(BonusListBean bean)
                    {
                        if (getView() != null && bean.getBonus() != null && bean.getBonus().size() > 0)
                        {
                            getView().onBonusListLoaded(bean.getBonus());
                        }
                    }
                }));
    }

    /**
     * 充值账户明细
     *
     * @param areaCode
     * @param page
     * @param pageSize
     * @param lastMonth
     * @param gemStoneType
     */
    public void loadChargeDetails(String areaCode, final int page, final int pageSize, int lastMonth, String gemStoneType)
    {
        // The page number, page size, month range and gemstone type go to the helper unchanged,
        // with the nationality from PaymentUtils appended.
        addDisposable(accountDetailsHelper.loadChargeAccountDetails(areaCode, page, pageSize, lastMonth, gemStoneType, PaymentUtils
                .getNationalityOrNullString())
                .subscribe(new Consumer<ChargeDetailsDataBean>() {
                    @Override
                    public void accept(ChargeDetailsDataBean bean)
                    {
                        if (getView() != null)
                        {
                            getView().hideLoading();
                            // The requested pageSize goes to the view, not the size of the
                            // returned journal list.
                            getView().onDetailsLoaded(pageSize, bean.getJournalList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e)
                    {
                        if (getView() != null)
                        {
                            int errorCode=RepositoryUtil.getErrorCode(e);
                            // The message repeats the numeric code; for example, code 404 gives
                            // "failed:404".
                            getView().onLoadFailed(errorCode,"failed:"+errorCode);
                        }
                    }
                }));
    }

    /**
     * 查询佣金
     *
     */
    public void loadCommissionDetails(final int pageNo, final int pageSize)
    {
        // pageNo and pageSize are passed to the helper as given, with no nationality value, unlike
        // the charge and notice loads.
        addDisposable(accountDetailsHelper.loadCommissionDetails(pageNo, pageSize)
                .subscribe(new Consumer<CommissionDetailsDataBean>() {
                    @Override
                    public void accept(CommissionDetailsDataBean bean)
                    {
                        // A bean with no commission list is ignored entirely, so hideLoading is
                        // not called in that case.
                        if (getView() != null && bean.getCommissionDetailsBeans() != null)
                        {
                            getView().hideLoading();
                            // The page size reported to the view comes from the response's limit,
                            // not from the pageSize argument.
                            getView().onDetailsLoaded(bean.getLimit(), bean.getCommissionDetailsBeans());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e)
                    {
                        if (getView() != null)
                        {
                            // Every failure carries the same fixed message, so only the error code
                            // tells failures apart.
                            getView().onLoadFailed(RepositoryUtil.getErrorCode(e),"load commission details failed!");
                        }
                    }
                }));
    }
}
