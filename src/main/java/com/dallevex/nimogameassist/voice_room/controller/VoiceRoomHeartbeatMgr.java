/*
 * Keeps a voice-room session alive by sending a heartbeat every HEARTBEAT_INTERVAL seconds through
 * its own VoiceRoomApi. start stores the session identity and listener, then begins the timer.
 * stop disposes the timer, disables the API and drops the listener. Success resets the failure
 * count, and a failure schedules a one-off resend until the error is reported to the listener.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.voice_room.api.VoiceRoomApi;
import com.dallevex.nimogameassist.voice_room.bean.AudioRoomConst;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoiceRoomHeartbeatMgr {

    private static final String logTag = "VoiceRoomMgr_";
    /**
     * Counts consecutive failures across both timer ticks and delayed retries; it resets to 0 on
     * success and whenever an error is reported.
     */
    private int retryCount;
    private boolean isHost;
    private long userUid;
    private String sessionId;
    private Disposable heartbeatTimer;

    private VoiceRoomApi api;

    public IHeartbeatListener listener;

    /**
     * Creates a fresh VoiceRoomApi on each call; stop uses that instance, so stop is meant to
     * follow start.
     */
    public void start(boolean isHost, long userUid, String sessionId, IHeartbeatListener listener){
        this.isHost = isHost;
        this.userUid = userUid;
        this.sessionId = sessionId;
        this.listener = listener;
        this.api = new VoiceRoomApi();
        this.api.enable();
        scheduleHeartbeat();
    }

    public void stop() {
        RxJavaUtil.dispose(heartbeatTimer);
        api.disable();
        this.heartbeatTimer = null;
        // With the listener nulled, a response that arrives after stop is not forwarded, because
        // both callbacks check it first.
        this.listener = null;
        this.isHost = false;
    }

    private void scheduleHeartbeat(){
        // Observable.interval emits its first tick one interval after subscription, not at once;
        // ioToMainThread delivers the ticks on the main thread.
        heartbeatTimer = Observable.interval(AudioRoomConst.HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendHeartbeat();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.info(logTag, "timer error:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 向服务器发送心跳，失败时10秒后重试；错误码为2201或连续失败3次时通知监听者
     */
    private void sendHeartbeat() {
        api.sendMeetingHeartBeat(this.isHost, this.userUid, this.sessionId,
                new Consumer<MeetingHeartBeatRsp>() {
                    @Override
                    public void accept(MeetingHeartBeatRsp meetingHeartBeatRsp) throws Exception {
                        retryCount = 0;
                        if (listener != null) {
                            listener.onHeartbeat(meetingHeartBeatRsp);
                        }
                    }
                },
                new Consumer<ServerError>() {
                    @Override
                    public void accept(ServerError throwable) throws Exception {
                        retryCount++;
                        KLog.info(logTag, String.format("send heartbeat error,code:%s   msg:%s  mRetryCount:%s", throwable.code, throwable.msg, retryCount));
                        // For example, failures at counts 1 and 2 each schedule a resend 10 s
                        // later; the third consecutive failure reports the error and resets the
                        // count to 0. Code 2201 reports the error at once, whatever the count.
                        if (throwable.code == 2201 || retryCount == 3) {
                            retryCount = 0;
                            if (listener != null) {
                                listener.onHeartbeatError(throwable.msg);
                            }
                        } else {
                            // This resend runs alongside the regular interval ticks, which keep
                            // firing in the meantime.
                            ThreadUtils.runAsyncDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendHeartbeat();
                                }
                            }, 10000);
                        }
                    }
                });
    }

    /**
     * onHeartbeat receives each successful response, and onHeartbeatError receives the server
     * message of the failure that stopped the resends.
     */
    public interface IHeartbeatListener {
        void onHeartbeat(MeetingHeartBeatRsp rsp);
        void onHeartbeatError(String error);
    }
}
