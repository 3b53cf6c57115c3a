/*
 * Keeps the open-live room alive by sending a heartbeat request every 10 seconds. A successful
 * reply resets the failure counter and each error increments it. When the counter reaches
 * maxFailCount, the timeout callback fires and counting restarts. startHeartbeat does nothing new
 * while a heartbeat is already running, and stopHeartbeat disposes the shared CompositeDisposable,
 * which cancels the timer. With the default of 18, about 18 failures in a row (roughly 180 s at
 * one request per tick) trigger the callback.
 */
package com.dallevex.nimogameassist.ui.openlive;

import com.calnorel.wup.nimobase.RoomHeartBeatRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RoomHeartbeat {
    private static final int DEFAULT_MAX_FAIL_COUNT = 18;
    private static final int INTERVAL_MS = 10000;
    /**
     * Owns the interval subscription; addDisposable rebuilds it after a dispose so the heartbeat
     * can be restarted.
     */
    protected CompositeDisposable compositeDisposable;
    private int failCount = 0;
    private Disposable heartbeatDisposable;
    private int maxFailCount = DEFAULT_MAX_FAIL_COUNT;
    private SendHeartbeatTimeOutCallback timeOutCallback;

    public interface SendHeartbeatTimeOutCallback {
        void onTimeOut();
    }

    public void startHeartbeat() {
        // Read on every call, before the running check, so calling this again while running
        // refreshes the threshold without starting a second timer.
        maxFailCount = SreManager.getInstance().getIntConfig("show_live_room_heartbeat_count", DEFAULT_MAX_FAIL_COUNT);
        // After stopHeartbeat the interval's disposable is disposed along with the composite, so
        // this check lets a later start create a new timer.
        if (heartbeatDisposable == null || heartbeatDisposable.isDisposed()) {
            // Observable.interval waits one full period before its first tick, so the first
            // heartbeat goes out 10 s after starting, not immediately.
            heartbeatDisposable = Observable.interval((long) INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       HashMap<String, String> data = new HashMap<>();
                                       HashMap<String, Double> param = new HashMap<>();
                                       // Replies are handled on an IO thread, which is why
                                       // failCount is only touched inside synchronized blocks on
                                       // this object.
                                       OpenLiveApi.roomHeartBeat2(Properties.timestamp.get().longValue(), data, param).observeOn(Schedulers.io()).subscribe(
                                               new Consumer<RoomHeartBeatRsp>() {
                                                   @Override
                                                   public void accept(RoomHeartBeatRsp roomHeartBeatRsp) throws Exception {
                                                       synchronized (RoomHeartbeat.this) {
                                                           failCount = 0;
                                                       }
                                                       KLog.info("RoomHeartbeat", "RoomHeartBeatRsp ret=" + roomHeartBeatRsp.getIRet());
                                                   }
                                               },
                                               new Consumer<Throwable>() {
                                                   @Override
                                                   public void accept(Throwable throwable) throws Exception {
                                                       throwable.printStackTrace();
                                                       synchronized (RoomHeartbeat.this) {
                                                           // The threshold check runs inside the same lock, so
                                                           // the increment and a possible reset cannot
                                                           // interleave with a success resetting the counter.
                                                           failCount = failCount + 1;
                                                           handleHeartbeatTimeOut();
                                                       }
                                                   }
                                               });
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       throwable.printStackTrace();
                                   }
                               });
            addDisposable(this.heartbeatDisposable);
        }
    }

    private void handleHeartbeatTimeOut() {
        // Uses >=, so a configured count of 0 or less fires the callback on every failure.
        if (this.failCount >= this.maxFailCount) {
            if (this.timeOutCallback != null) {
                this.timeOutCallback.onTimeOut();
            }
            // Resetting after the callback means another full run of failures is needed before the
            // next timeout.
            this.failCount = 0;
        }
    }

    public void setTimeOutCallback(SendHeartbeatTimeOutCallback timeOutCallback) {
        this.timeOutCallback = timeOutCallback;
    }

    public void addDisposable(Disposable disposable) {
        // A null or already-disposed composite is replaced, because adding to a disposed
        // CompositeDisposable disposes the new item right away.
        if (RxJavaUtil.isNullOrDisposed(this.compositeDisposable)) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            this.compositeDisposable.add(disposable);
        }
    }

    public void stopHeartbeat() {
        // Cancels the interval timer; startHeartbeat can be called again afterwards.
        RxJavaUtil.dispose(this.compositeDisposable);
    }

}
