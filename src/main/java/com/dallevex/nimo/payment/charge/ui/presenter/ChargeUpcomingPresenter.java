/*
 * Fetches one page of royal-diamond entries due within a given number of days and hands them to
 * the attached view. The request runs on the IO scheduler and the result arrives on the Android
 * main thread. The subscription is registered through addDisposable as soon as it starts.
 */
package com.dallevex.nimo.payment.charge.ui.presenter;

import com.duowan.NimoBuss.RoyalDiamondDetailRsp;
import com.duowan.NimoBuss.WaterListReq;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.payment.balance.data.server.AccountWupService;
import com.dallevex.nimo.payment.charge.ui.view.ChargeUpcomingView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.util.UdbUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * @Description:  即将过期的皇家相关presenter
 */
public class ChargeUpcomingPresenter extends AbsBasePresenter<ChargeUpcomingView>{

    /**
     * 加载过期皇家钻详情
     * @param pageNo  第几页
     * @param pageSize 分页大小
     * @param days 未来几天过期
     */
    public void loadRoyalDiamondDetail(int pageNo, final int pageSize, int days) {
        // The page number, page size and day window are passed straight through, and the two
        // trailing fields are sent as zero.
        final WaterListReq req = new WaterListReq(UdbUtil.createBaseParam(),
                pageNo,
                pageSize,
                days,
                0L,
                0L);

        // pageSize is final because the anonymous observer below reads it when the response
        // arrives.
        NS.get(AccountWupService.class).queryRoyalDiamondDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoyalDiamondDetailRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered at subscription time, before any result, so the presenter
                        // holds the subscription while the call is in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RoyalDiamondDetailRsp royalDiamondDetailRsp) {
                        // observeOn delivers this on the main thread, so the view can be updated
                        // directly.
                        onDetailLoaded(royalDiamondDetailRsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view gets the exception message prefixed with "failed:"; for
                        // example, a message "timeout" shows as "failed:timeout".
                        getView().showErrorMessage("failed:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onDetailLoaded(RoyalDiamondDetailRsp royalDiamondDetailRsp) {
                        // The requested pageSize is passed back alongside the returned detail
                        // list.
                        getView().showDiamondDetails(pageSize, royalDiamondDetailRsp.detailList);
                    }
                });
    }
}
