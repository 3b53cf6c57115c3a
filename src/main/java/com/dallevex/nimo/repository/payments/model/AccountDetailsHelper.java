/*
 * Wraps the account endpoints of AccountDetailsService as RxJava Observables, each yielding the
 * unwrapped data of one response. Every public method follows the same path. It builds a request
 * object from its arguments and passes the service either the request's key type and encoded body
 * or, for the commission queries, its common parameters. It then flatMaps the BaseBean envelope
 * through RepositoryUtil.extractData, subscribes on the io scheduler and delivers on the Android
 * main thread. One service instance is obtained in the constructor and shared by all methods, and
 * the helper keeps no other state.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.AccountDetailsService;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.request.AccountNoticeRequest;
import com.dallevex.nimo.repository.payments.request.BlueGemWhiteRequest;
import com.dallevex.nimo.repository.payments.request.BonusRequest;
import com.dallevex.nimo.repository.payments.request.ChargeAccountDetailsRequest;
import com.dallevex.nimo.repository.payments.request.ChargeAccountV4DetailsRequest;
import com.dallevex.nimo.repository.payments.request.CommissionDetailsRequest;
import com.dallevex.nimo.repository.payments.request.CommissionDetailsV4Request;
import com.dallevex.nimo.repository.payments.request.CommissionSumRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AccountDetailsHelper {
    /**
     * Set once by the constructor and read by every load and query method; never reassigned
     * afterwards.
     */
    private AccountDetailsService accountDetailsService;

    public AccountDetailsHelper() {
        // Resolved here rather than per call, so one helper instance uses the same service object
        // for its whole life; CommissionFlowHelper and UserAccountHelper instead call
        // RetrofitManager.get inside each method.
        accountDetailsService = RetrofitManager.get(AccountDetailsService.class);
    }


    /**
     * 账户明细通知文本
     */
    public Observable<AccountNoticeDataBean> loadAccountNotice(String count, String language, String codeName) {
        // The request and its encode() result are built on the caller's thread when this method
        // runs, not on the io scheduler at subscription, so they reflect the arguments at call
        // time.
        AccountNoticeRequest accountNoticeRequest = new AccountNoticeRequest(count, language);
        // codeName travels as a separate service argument beside the key type and encoded body,
        // not inside the request object.
        return accountDetailsService.getAccountNotice(accountNoticeRequest.getKeyType(), accountNoticeRequest.encode(), codeName)
                .flatMap(new Function<BaseBean<AccountNoticeDataBean>, ObservableSource<AccountNoticeDataBean>>() {
                    @Override
                    public ObservableSource<AccountNoticeDataBean> apply(BaseBean<AccountNoticeDataBean> response) throws Exception {
                        // Any exception thrown by extractData inside apply reaches the subscriber
                        // as onError; in RxJava 2 a null result would make Observable.just throw
                        // NullPointerException, which is delivered the same way.
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 贡献值与宝石换算
     */
    public Observable<BlueWhiteDataBean> loadBlueWhite() {
        // Takes no arguments, so the encoded body depends only on what BlueGemWhiteRequest sets up
        // itself.
        BlueGemWhiteRequest blueGemWhiteRequest = new BlueGemWhiteRequest();
        return accountDetailsService.loadBlueWhite(blueGemWhiteRequest.getKeyType(), blueGemWhiteRequest.encode())
                .flatMap(new Function<BaseBean<BlueWhiteDataBean>, ObservableSource<BlueWhiteDataBean>>() {
                    @Override
                    public ObservableSource<BlueWhiteDataBean> apply(BaseBean<BlueWhiteDataBean> blueWhiteDataBeanBaseBean) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(blueWhiteDataBeanBaseBean));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询有无红包
     */
    public Observable<BonusListBean> queryBonus(String codeName) {
        // Same unwrapping chain as loadAccountNotice; the request carries no caller data and
        // codeName is passed alongside it.
        BonusRequest bonusRequest = new BonusRequest();
        return accountDetailsService.queryBonus(bonusRequest.getKeyType(), bonusRequest.encode(), codeName)
                .flatMap(new Function<BaseBean<BonusListBean>, ObservableSource<BonusListBean>>() {
                    @Override
                    public ObservableSource<BonusListBean> apply(BaseBean<BonusListBean> response) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 加载充值明细
     */
    public Observable<ChargeDetailsDataBean> loadChargeAccountDetails(String language, int page, int size, int type, String date, String codeName) {
        // language, page, size, type and date are all handed to the request constructor in that
        // order; only codeName goes to the service separately.
        ChargeAccountDetailsRequest chargeAccountDetailsRequest = new ChargeAccountDetailsRequest(language, page, size, type, date);
        return accountDetailsService.loadChargeAccountDetails(chargeAccountDetailsRequest.getKeyType(), chargeAccountDetailsRequest.encode(), codeName)
                .flatMap(new Function<BaseBean<ChargeDetailsDataBean>, ObservableSource<ChargeDetailsDataBean>>() {
                    @Override
                    public ObservableSource<ChargeDetailsDataBean> apply(BaseBean<ChargeDetailsDataBean> response) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     *
     * 账户充值/转账/提现 明细
     */
    public Observable<ChargeDetailsV4DataBean> loadChargeAccountV4Details(ChargeAccountDetailsReqBean chargeAccountDetailsReqBean,String unitext )
    {
        // All filter values come from the caller's ChargeAccountDetailsReqBean instead of separate
        // parameters; unitext fills the third service argument that the other methods here fill
        // with codeName.
        ChargeAccountV4DetailsRequest chargeAccountDetailsRequest = new ChargeAccountV4DetailsRequest(chargeAccountDetailsReqBean);
        return accountDetailsService.loadChargeAccountV4Details(chargeAccountDetailsRequest.getKeyType(), chargeAccountDetailsRequest.encode(), unitext)
                .flatMap(new Function<BaseBean<ChargeDetailsV4DataBean>, ObservableSource<ChargeDetailsV4DataBean>>() {
                    @Override
                    public ObservableSource<ChargeDetailsV4DataBean> apply(BaseBean<ChargeDetailsV4DataBean> chargeDetailsDataBeanBaseBean) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(chargeDetailsDataBeanBaseBean));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 贡献值明细
     * @param pageNo 页码
     * @param pageSize 每页数量
     */
    public Observable<CommissionDetailsDataBean> loadCommissionDetails(int pageNo, int pageSize)
    {
        // Unlike the key-type and encode methods, the commission queries give the service whatever
        // buildCommonParams produces, so nothing is encoded here.
        CommissionDetailsRequest request=new CommissionDetailsRequest(pageNo,pageSize);
        return accountDetailsService.loadCommissionAccountDetails(request.buildCommonParams())
                .flatMap(new Function<BaseBean<CommissionDetailsDataBean>, ObservableSource<CommissionDetailsDataBean>>() {
                    @Override
                    public ObservableSource<CommissionDetailsDataBean> apply(BaseBean<CommissionDetailsDataBean> commissionDetailsDataBeanBaseBean) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(commissionDetailsDataBeanBaseBean));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 贡献值明细
     * @param pageNo 页码
     * @param selectBean 时间选择的 bean
     */
    public Observable<CommissionDetailsDataBean> loadCommissionDetailsV4(int pageNo, DateSelectBean selectBean)
    {
        // Hits the same service method and result type as loadCommissionDetails; only the request
        // differs, taking a DateSelectBean in place of pageSize.
        CommissionDetailsV4Request request=new CommissionDetailsV4Request(pageNo,selectBean);
        return accountDetailsService.loadCommissionAccountDetails(request.buildCommonParams())
                .flatMap(new Function<BaseBean<CommissionDetailsDataBean>, ObservableSource<CommissionDetailsDataBean>>() {
                    @Override
                    public ObservableSource<CommissionDetailsDataBean> apply(BaseBean<CommissionDetailsDataBean> commissionDetailsDataBeanBaseBean) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(commissionDetailsDataBeanBaseBean));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 贡献值明细接口2
     * @param selectBean 时间选择的 bean
     */
    public Observable<CommissionDetailsSumDataBean> loadCommissionSumDetails(DateSelectBean selectBean)
    {
        // Uses the separate sum endpoint with a DateSelectBean and no page number, emitting
        // CommissionDetailsSumDataBean instead of CommissionDetailsDataBean.
        CommissionSumRequest request =new CommissionSumRequest(selectBean);
        return accountDetailsService.loadCommissionAccountSumDetails(request.buildCommonParams())
                .flatMap(new Function<BaseBean<CommissionDetailsSumDataBean>, ObservableSource<CommissionDetailsSumDataBean>>() {
                    @Override
                    public ObservableSource<CommissionDetailsSumDataBean> apply(BaseBean<CommissionDetailsSumDataBean> commissionDetailsDataBeanBaseBean) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(commissionDetailsDataBeanBaseBean));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
