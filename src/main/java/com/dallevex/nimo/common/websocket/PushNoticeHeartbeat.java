/*
 * Keeps a push-notice connection alive by sending a THeartBeatReq through the MessageSender every
 * 20 seconds. start begins the timer only if none is running, and stop ends it so a later start
 * can begin a new one. Each beat carries the fixed tube id and the room id current at that moment.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import com.calnorel.wup.front.THeartBeatReq;
import com.calnorel.wup.front.TubeId;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

//推送消息队列的心跳
public class PushNoticeHeartbeat {
    //推送消息队列的心跳包时间为20s
    private static final int INTERVAL_MS = 20 * 1000;
    private TubeId tubeId;
    private MessageSender messageSender;
    private Disposable heartbeatDisposable;

    public PushNoticeHeartbeat(TubeId tubeId, MessageSender messageSender) {
        this.tubeId = tubeId;
        this.messageSender = messageSender;
    }

    public void start() {
        if (heartbeatDisposable == null) {
            // Observable.interval waits one full period before its first tick, so the first
            // heartbeat goes out 20 s after start.
            heartbeatDisposable = Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            sendHeartbeat();
                        }
                    }, new Consumer<Throwable>() {
                        // An error ends the interval, but heartbeatDisposable stays set, so start
                        // does nothing until stop clears it.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 忽略心跳错误
                        }
                    });
        }
    }

    private void sendHeartbeat() {
        THeartBeatReq req = new THeartBeatReq();
        req.setTId(tubeId);
        // Read on every beat, so a room switch is picked up without restarting the timer.
        req.lRoomId = LivingRoomManager.getInstance().getRoomId();
        messageSender.send(req);
    }

    public void stop() {
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
    }

}
