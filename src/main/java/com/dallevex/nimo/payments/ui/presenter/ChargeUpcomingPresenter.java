/*
 * Requests one page of detail rows through the AccountWupService queryRoyalDiamondDetail WUP call
 * and passes either the rows or an error message to a ChargeUpcomingView. The request runs on the
 * io scheduler and reports on the Android main thread. Its Disposable is registered in
 * onSubscribe, and the presenter keeps no paging state.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.ChargeUpcomingView;
import com.dallevex.nimo.repository.payments.api.AccountWupService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp;
import com.calnorel.wup.nimo_buss.WaterListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChargeUpcomingPresenter extends AbsBasePresenter<ChargeUpcomingView> {


    /**
     * 充值明细
     *
     * @param pageNum
     * @param pageSize
     */
    public void loadUpcomingCharges(int pageNum, final int pageSize, int lastMonth) {
            WaterListReq postReq = new WaterListReq();
            postReq.setBaseParam(RepositoryUtil.buildBaseParam());
            // The page number is sent directly as the cursor value. Unlike
            // AccountDetailsPresenter, no cursor from a previous response is stored or reused.
            postReq.setPageCursor(pageNum);
            postReq.setPageSize(pageSize);
            postReq.setLastMonths(lastMonth);
            // Both explicit time bounds stay at 0, leaving lastMonth as the only period value set
            // on the request.
            postReq.setStartTime(0L);
            postReq.setEndTime(0L);
            NS.get(AccountWupService.class).
                    queryRoyalDiamondDetail(postReq).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<RoyalDiamondDetailRsp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }
                        @Override
                        public void onNext(RoyalDiamondDetailRsp rsp) {
                            // The requested pageSize and the response's detailList go to the view
                            // as given, with no conversion.
                            getView().onDetailsLoaded(pageSize, rsp.detailList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Only a message reaches the view: "failed:" followed by the exception
                            // message, which reads "failed:null" when the exception has none.
                            getView().onLoadFailed("failed:" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

    }




}
