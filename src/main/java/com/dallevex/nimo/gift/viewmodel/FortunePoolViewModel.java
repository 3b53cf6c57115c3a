/*
 * Fetches the super fortune pool for one room and gift and publishes the response through
 * fortunePoolLiveData. Each call adds its subscription to a CompositeDisposable that is disposed
 * when the ViewModel is cleared, so responses arriving after that are dropped.
 */
package com.dallevex.nimo.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.gift.api.GiftServiceNs;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FortunePoolViewModel extends ViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GetSuperFortunePoolRsp> fortunePoolLiveData = new MutableLiveData<>();

    /**
     * Each call starts a new request without cancelling earlier ones, so with overlapping calls
     * the last response to arrive wins.
     */
    public void loadFortunePool(long roomId, int giftId) {
        GetSuperFortunePoolReq req = new GetSuperFortunePoolReq();
        req.setLRoomId(roomId);
        req.setIPropsId(giftId);

        GiftServiceNs service = NS.get(GiftServiceNs.class);

        // Runs on the IO scheduler and delivers on the main thread, which LiveData.setValue
        // requires.
        Disposable disposable = service.getFortunePool(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetSuperFortunePoolRsp>() {
                    @Override
                    public void accept(GetSuperFortunePoolRsp rsp) {
                        // A null response is ignored and the previous value stays published.
                        if (null == rsp) return;

                        LogUtil.debugWithTag("FortunePoolViewModel", "getFortunePool: " + rsp);

                        fortunePoolLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; observers get no signal and keep the last value.
                        LogUtil.debugWithTag("FortunePoolViewModel", "getFortunePool error: " + throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
