/*
 * Tracks one anchor link attempt on top of BaseShowLiveTracker and reports an AnchorLinkState when
 * it stalls. start sets the initial stage from whether this side is the inviter and arms a timer
 * of pkMode seconds. When the timer fires, or the base class calls onTimeout, reportError reports
 * the error matching the current stage, falling back to a timeout or unknown code. updateStage
 * advances the stage from stream events, and destroy resets it to UNSET.
 */
package com.dallevex.nimogameassist.common.monitor.link_pk;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AnchorLinkTracker extends BaseShowLiveTracker {

    private static final String LOG_TAG = "CrossRoomStateMonitor";

    /**
     * Stage values stored in the inherited state field; reportError maps INVITE_RSP_MISSING,
     * NO_USER_JOIN, NO_VP_CALLBACK, NO_STREAM_ARRIVE and DECODE_ERROR to their own codes, and any
     * other stage uses the code passed in.
     */
    public @interface LinkMicProcess {
        int UNSET = -1;
        int INVITE_RSP_MISSING = 10000;
        int INVITE_TIMEOUT = 10001;
        int STAGE_2 = 10002;
        int STAGE_3 = 10003;
        int NO_USER_JOIN = 10004;
        int NO_VP_CALLBACK = 10005;
        int NO_STREAM_ARRIVE = 10006;
        int DECODE_ERROR = 10007;
    }


    public AnchorLinkTracker() {
        setState(LinkMicProcess.UNSET);
    }

    @Override
    public void start(LiveMonitor.MonitorCallback callback, LinkPKParam liveParam) {
        super.start(callback, liveParam);
        // The inviter side (isInviter == 1) starts at INVITE_RSP_MISSING; any other value starts
        // at INVITE_TIMEOUT, which reportError has no mapping for.
        setState(liveParam.isInviter == 1 ?
                LinkMicProcess.INVITE_RSP_MISSING :
                LinkMicProcess.INVITE_TIMEOUT);
        // Arms the pkMode-second timeout timer, registered through addDisposable.
        clearDisposables();
    }

    @Override
    protected String getTrackType() {
        return "link";
    }

    @Override
    public void destroy() {
        super.destroy();
        setState(LinkMicProcess.UNSET);
    }

    @Override
    protected void onTimeout(boolean clearByHand) {
        // clearByHand chooses between two unknown codes, which are used only when the current
        // stage has no code of its own.
        reportError(clearByHand ? AnchorLinkState.ERR_INVITER_UNKNOW : AnchorLinkState.ERR_INVITEE_UNKNOW);
    }

    private void reportError(IResultCode resultCode) {
        // 按当前阶段上报对应的错误，否则上报传入的结果
        if(state==LinkMicProcess.INVITE_RSP_MISSING){
            report(AnchorLinkState.ERR_BIZ_INVITER_NO_RVC_INVITE_RSP);
        }
        else if(state==LinkMicProcess.NO_USER_JOIN){
            report(AnchorLinkState.ERR_BIZ_INVITER_NO_USER_JOIN);
        }
        else if(state==LinkMicProcess.NO_VP_CALLBACK){
            report(AnchorLinkState.ERR_MEDIA_INVITER_NO_VP_CALLBACK);
        }
        else if(state==LinkMicProcess.NO_STREAM_ARRIVE){
            report(AnchorLinkState.ERR_MEDIA_INVITER_NO_STREAM_ARRIVE);
        }
        else if(state==LinkMicProcess.DECODE_ERROR){
            report(AnchorLinkState.ERR_MEDIA_INVITER_DECODE_ERROR);
        }
        else{
            report(resultCode);
        }
    }

    private void clearDisposables() {
        // pkMode is the delay in seconds, e.g. 30 fires once after 30 seconds.
        addDisposable(Observable.timer(((LinkPKParam) liveParam).pkMode, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        LogManager.info(5, LOG_TAG, "The time out timer finish");
                        // liveParam is checked when the timer fires; if present, the code depends
                        // on the side, 107 for the inviter and 304 for the invitee, unless the
                        // stage maps to its own code.
                        if (liveParam == null) {
                            return;
                        }

                        reportError(((LinkPKParam) liveParam).isInviter == 1
                                ? AnchorLinkState.ERR_BIZ_INVITER_TIME_OUT
                                : AnchorLinkState.ERR_BIZ_INVITEE_TIME_OUT);
                    }
                }, new Consumer<Throwable>() {
                    // Timer errors are swallowed here, so they do not reach RxJava's global error
                    // handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public void updateStage(int stage) {
        // Stage 1 moves to NO_STREAM_ARRIVE and stage 15 or 17 to DECODE_ERROR; any other value
        // leaves the stage unchanged.
        switch (stage) {
            case 1:
                state = LinkMicProcess.NO_STREAM_ARRIVE;
                break;
            case 15:
            case 17:
                state = LinkMicProcess.DECODE_ERROR;
                break;
        }
    }
}
