/*
 * Polls the watch-time endpoint once a minute while a remote switch allows it and forwards the
 * reported time to a registered callback. start replaces any running poll with a fresh one, and
 * stop disposes it. The callback field is read on every result, so it may be set before or after
 * start.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.livingroom.model.impl.DateReportingModelImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Watch7dayTimer {
    private Disposable subscription;
    DateReportingModelImpl model = new DateReportingModelImpl();

    public void start() {
        // Polling runs only for switch values above 0 and at most 2. For any other value, start
        // returns without touching an existing subscription.
        if ((AnchorInviteSwitchManager.getSwitchValue() > 0) && (AnchorInviteSwitchManager.getSwitchValue() <= 2)) {
            stop();
            // The first tick comes after one minute and then one comes every minute. flatMap
            // issues a new request for each tick, so overlapping slow responses can each reach the
            // callback.
            subscription = Observable.interval(1000 * 60, 1000 * 60, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .repeat()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Long, ObservableSource<Watch7DayData>>() {
                        @Override
                        public ObservableSource<Watch7DayData> apply(Long aLong) throws Exception {
                            return model.getWatch7DayData(1);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Watch7DayData>() {
                        @Override
                        public void accept(Watch7DayData watch7DayData) throws Exception {
                            if (watch7DayData.getCode() == 200 && watch7DayData.getData() != null) {
                                if (callBack != null) {
                                    callBack.onTimeReceived(watch7DayData.getData().getTime());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Under RxJava rules an error ends the whole stream, so polling stays
                        // stopped until start is called again.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // errors are ignored
                        }
                    });
        }
    }

    /**
     * The reference is kept after disposal; disposing an already disposed subscription again has
     * no effect.
     */
    public void stop() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onTimeReceived(int time);
    }
}
