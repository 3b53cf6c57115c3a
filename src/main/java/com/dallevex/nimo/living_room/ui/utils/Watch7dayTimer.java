/*
 * Reports watch time to the server once a minute and passes the time returned by each successful
 * response to a listener. startPolling runs only when the invite dialog type is 1 or 2. It cancels
 * any earlier timer before building a new interval stream, which calls updateWatchTime(1) on each
 * tick. stopPolling disposes that stream, and setCallBack can be called at any time because the
 * callback is read again on every result.
 */
package com.dallevex.nimo.living_room.ui.utils;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.repository.living_room.model.impl.DateReportingModelImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Watch7dayTimer {
    /**
     * This holds the only handle to the running stream, and stopPolling needs it to end the timer.
     */
    private Disposable timerDisposable;
    CallBack callBack;

    /**
     * Each timer instance creates its own reporting model.
     */
    DateReportingModelImpl reportingModel = new DateReportingModelImpl();

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Dialog types of 0 or less, or above 2, leave any timer that is already running untouched.
     */
    public void startPolling() {
        if(AnchorInviteSwitchManager.getInviteDialogType() <= 0|| AnchorInviteSwitchManager.getInviteDialogType() > 2){
            return;
        }
        // Cancelling first keeps repeated starts from stacking several one-minute timers.
        stopPolling();
        // 每1min执行一次请求
        timerDisposable = Observable.interval(60 * 1000, 60 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Long, ObservableSource<Watch7DayData>>() {
                    @Override
                    public ObservableSource<Watch7DayData> apply(Long aLong) {
                        // The argument 1 is sent on every tick.
                        return reportingModel.updateWatchTime(1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Watch7DayData>() {
                    @Override
                    public void accept(Watch7DayData watch7DayData) {
                        // Only code 200 with non-null data reaches the callback, and any other
                        // response is dropped quietly.
                        if (watch7DayData.getCode() == 200) {
                            if (watch7DayData.getData() != null) {
                                if (null != callBack) {
                                    callBack.onTimeReceived(watch7DayData.getData().getTime());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the RxJava chain, so polling stops until startPolling is
                    // called again.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }


    public void stopPolling() {
        if (timerDisposable != null) {
            // The field is not cleared, and calling dispose again on a disposed stream has no
            // further effect.
            timerDisposable.dispose();
        }
    }

    /**
     * The callback receives the time value from the response data.
     */
    public interface CallBack {
        void onTimeReceived(int time);
    }
}
