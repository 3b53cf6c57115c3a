/*
 * Reports that a user visited an anchor's room by sending a VisitHistoryReq through
 * WatchHistoryService, which is looked up from NS on each call. With needDlay set, the send waits
 * five seconds on a timer. Otherwise it is sent at once, and both paths subscribe on the io
 * scheduler.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.api.WatchHistoryService;
import com.calnorel.wup.nimo_buss.VisitHistoryReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WatchHistoryDataHelper implements WatchHistoryData {

    /**
     * Returns the subscription's Disposable, so a caller can dispose it, for example to drop a
     * delayed report before its five seconds pass.
     */
    public Disposable reportWatchHistory(RoomBean roomBean, long userId, boolean needDlay) {
        if (needDlay) {
            // report after a 5 second delay
            return Observable.timer(5, TimeUnit.SECONDS)
                    .flatMap(new Function<Long, ObservableSource<?>>() {
                        @Override
                        public ObservableSource apply(Long aLong) {
                            // The service lookup and the request are built only when the timer
                            // fires, so roomBean.anchorId is read then, not at call time.
                            return ((WatchHistoryService) NS.get(WatchHistoryService.class))
                                    .updateVisitHistory(new VisitHistoryReq(userId, roomBean.anchorId));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
        // Reached only when needDlay is false, because the delayed branch returns first.
        return ((WatchHistoryService) NS.get(WatchHistoryService.class))
                .updateVisitHistory(new VisitHistoryReq(userId, roomBean.anchorId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

}
