/*
 * Translates streaming SDK status enums into the integer codes and interrupt result codes used for
 * tracking, and pushes a derived live state into the LiveMonitor singleton. Each mapper is a pure
 * switch: a status with no case falls through to 0 or null, so callers must read 0 as "no tracking
 * code" and null as "no interrupt to report". The mappers are synchronized on the class although
 * they touch no shared state. reportLiveStatus is not synchronized, and it is the only method here
 * that writes state elsewhere.
 */
package com.dallevex.nimogameassist.agora.monitor.helper;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.liveinterrupt.LiveInterruptResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SdkType;

/**
 * <p>
 * 直播打点工具类
 */

public class LiveTrackerHelper {
    /**
     * Private constructor, because the class only offers static helpers.
     */
    private LiveTrackerHelper() {
    }

    /**
     * 连接拉流点位
     */
    public static synchronized int toPlayerLinkCode(HYInteractiveLiveProxy.PlayerLinkStatus status) {
        // Codes 1-5 and 13 mean the same connection steps as in toPublishLinkCode. Codes 6-12 are
        // not used here, and the render and arrival statuses take 14-17. A null status throws
        // NullPointerException at the switch.
        switch (status) {
            case kGetVPSuccess:
                return 1;
            case kGetVPNoResources:
                return 2;
            case kVPConnected:
                return 3;
            case kVPConnectFail:
                return 4;
            case kVPLinkError:
                return 5;
            case kGetVPNoMatching:
                return 13;
            case kVideoRenderStart:
                return 14;
            case kVideoStreamArrived:
                return 15;
            case kAudioRenderStart:
                return 16;
            case kAudioStreamArrived:
                return 17;
        }
        // A status with no case above, such as any value the enum adds later, yields 0.
        return 0;
    }

    /**
     * 连接推流点位
     */
    public static synchronized int toPublishLinkCode(HYInteractiveLiveProxy.PublishLinkStatus status) {
        // Shares codes 1-5 and 13 with toPlayerLinkCode. The publish-only statuses take 6-12, so
        // the two mappers never return the same number for different meanings.
        switch (status) {
            case kGetVPSuccess:
                return 1;
            case kGetVPNoResources:
                return 2;
            case kVPConnected:
                return 3;
            case kVPConnectFail:
                return 4;
            case kVPLinkError:
                return 5;
            case kAudioPublishReady:
                return 6;
            case kVideoPublishReady:
                return 7;
            case kVideoPublishSuccess:
                return 8;
            case kAudioPublishSuccess:
                return 9;
            case kRtmpSuccess:
                return 10;
            case kRtmpFail:
                return 11;
            case kRtmpReconnect:
                return 12;
            case kGetVPNoMatching:
                return 13;
        }
        return 0;
    }

    /**
     * RTMP推流点位
     */
    public static synchronized int toRtmpPublishCode(RtmpPublishStatus status) {
        // RTMP statuses are numbered 1-11 on their own scale, so a 3 here is not the same event as
        // a 3 from the link mappers.
        switch (status) {
            case kConnectSuccess:
                return 1;
            case kBadUrl:
                return 2;
            case kConnectError:
                return 3;
            case kInvalidStream:
                return 4;
            case kWaitTimeout:
                return 5;
            case kNeedRecoonet:
                return 6;
            case kNetStateGood:
                return 7;
            case kNetStateBad:
                return 8;
            case kSendError:
                return 9;
            case kFirstVideoACK:
                return 10;
            case kFirstAudioACK:
                return 11;
        }
        return 0;
    }

    /**
     * 推流异常断开打点
     */
    public static synchronized IResultCode toChangePublishResult(HYInteractiveLiveProxy.ChangePublishReason reason) {
        // Only these five reasons give a result: kLinkBroken maps to an EXCEPTION_ code and the
        // other four to INITIATIVE_ codes. Any other reason returns null.
        switch (reason) {
            case kLinkBroken:
                return LiveInterruptResultCode.EXCEPTION_BREAK_RTMP_BROKEN;
            case kLinkQualityBadBlock:
                return LiveInterruptResultCode.INITIATIVE_BREAK_RTMP_BLOCK;
            case kLinkQualityBadLoss:
                return LiveInterruptResultCode.INITIATIVE_BREAK_UDB_LOSS;
            case kServerNotifySwitch:
                return LiveInterruptResultCode.INITIATIVE_BREAK_SERVER_NOTIFY;
            case kLinkMic:
                return LiveInterruptResultCode.INITIATIVE_BREAK_LINKMIC;
        }
        return null;
    }

    /**
     * 推流状态异常打点
     */
    public static synchronized IResultCode toPublishErrorResult(HYInteractiveLiveProxy.PublishLinkStatus status, HYInteractiveLiveProxy.PublishSuccessStatus successStatus) {
        // The status is looked at only when successStatus is kLinkError. For example,
        // (kVPConnectFail, any other successStatus) gives null, while (kVPConnectFail, kLinkError)
        // gives EXCEPTION_BREAK_UDP_BROKEN.
        if (successStatus != HYInteractiveLiveProxy.PublishSuccessStatus.kLinkError) {
            return null;
        }
        // kVPLinkError falls through to the kVPConnectFail case, so both report the same
        // UDP-broken code.
        switch (status) {
            case kVPLinkError:
            case kVPConnectFail:
                return LiveInterruptResultCode.EXCEPTION_BREAK_UDP_BROKEN;
        }
        return null;
    }

    /**
     * 上报直播状态码
     */
    public static void reportLiveStatus(int code, SdkType sdkType) {
        // With SDK_HY, code 15 gives state 2 and any other code gives 1. Every other sdkType, null
        // included, gives 3 whatever the code is. Of the mappers here, only toPlayerLinkCode
        // returns 15, for kVideoStreamArrived.
        int liveState;
        if (sdkType == SdkType.SDK_HY) {
            if (code == 15) {
                liveState = 2;
            } else {
                liveState = 1;
            }
        } else {
            liveState = 3;
        }
        LiveMonitor.getInstance().setLiveState(liveState);
    }
}
