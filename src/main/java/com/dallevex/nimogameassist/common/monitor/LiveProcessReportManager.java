/*
 * Tracks one live session's identifiers and forwards lifecycle events to four per-phase helper
 * objects and to MonitorManager. startLive sets the room, session id and biz type; later calls
 * such as reportLiveendEvent and reportLivebroken reuse those stored values, so they depend on
 * startLive having run. The periodic broadcast-info collection is started by startReport or by the
 * "get_push_stream_info" status, and stopped by finishLive. The singleton is created lazily with
 * double-checked locking.
 */
package com.dallevex.nimogameassist.common.monitor;

import android.text.TextUtils;

import com.dallevex.nimogameassist.common.monitor.instance.BeginliveInstance;
import com.dallevex.nimogameassist.common.monitor.instance.BroadcastInfoInstatnce;
import com.dallevex.nimogameassist.common.monitor.instance.LinkmicInstance;
import com.dallevex.nimogameassist.common.monitor.instance.LiveendInstance;
import com.dallevex.nimogameassist.common.monitor.param.LivebrokenParam;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.NetworkUtil;

/**
 * 直播生命周期上报管理器
 */
public class LiveProcessReportManager {

    public final static int STATE_START     = 1;
    public final static int STATE_END       = 0x02;

    public final static int TYPE_NORMAL = 0x01;
    public final static int TYPE_RETRY = 0x02;

    private static LiveProcessReportManager instance;

    private BeginliveInstance beginliveInstance;
    private LinkmicInstance linkmicInstance;
    private LiveendInstance liveendInstance;
    private BroadcastInfoInstatnce broadcastInfoInstance;
    private long roomId;
    private int liveMode;
    private int bizType;
    private String sessionId;

    /**
     * The four helpers are created once with the singleton and live as long as it does.
     */
    private LiveProcessReportManager() {
        beginliveInstance = new BeginliveInstance();
        linkmicInstance = new LinkmicInstance();
        liveendInstance = new LiveendInstance();
        broadcastInfoInstance = new BroadcastInfoInstatnce();
    }

    public static LiveProcessReportManager getInstance() {
        if (instance == null) {
            synchronized (LiveProcessReportManager.class) {
                if (instance == null) {
                    instance = new LiveProcessReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * <p>Function: flushLiveend
     * <p>Description: 重置liveend参数
     */
    public void flushLiveend() {
        liveendInstance.restore();
    }

    /**
     * 设置房间id
     *
     * @param roomId 房间id
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * 设置开播直播类型
     *
     * @param liveMode 直播类型
     */
    public void setLiveMode(int liveMode) {
        // liveMode is stored and pushed to the liveend and broadcast-info helpers; startLive does
        // not change this field.
        this.liveMode = liveMode;
        liveendInstance.setSdkType(liveMode);
        broadcastInfoInstance.setStatus(liveMode);
    }

    public void startLive(long liveType, long roomId, int liveMode){
        this.roomId = roomId;
        // Session id is the current time in ms joined to the live type, e.g. time 1000 and
        // liveType 3 give "1000_3".
        this.sessionId = System.currentTimeMillis() + "_" + liveType;
        // bizType takes the liveMode argument, while the liveMode field keeps whatever setLiveMode
        // last stored.
        this.bizType = liveMode;
        beginliveInstance.start(liveType, roomId, sessionId, bizType);
    }

    /**
     * <p>Function: reportStatus
     * <p>Description: 打点状态变化
     * @param status 状态值
     */
    public void reportStatus(String status) {

        // Every status, including null, is forwarded to setPushUrl before the check below.
        beginliveInstance.setPushUrl(status);

        // This status starts the same collection as startReport, with the current bizType and
        // liveMode.
        if (status != null && status.equals("get_push_stream_info")) {
            broadcastInfoInstance.setStatusCodes(bizType, liveMode);
            broadcastInfoInstance.startCollector();
        }
    }

    /**
     * <p>Function: reportBeginliveStep
     * <p>Description: 开播点击步骤打点
     * @param step 步骤标识
     */
    public void reportBeginliveStep(int step) {
        beginliveInstance.setBizType(step);
    }

    /**
     * <p>Function: reportBeginliveFailure
     * <p>Description: 开播错误情况上报
     * @param resultCode 错误码
     * @param secondCode 子错误码
     * @param msg 附带错误信息
     */
    public void reportBeginliveFailure(int resultCode, int secondCode, String msg, int type) {
        try{
            // Exceptions from the helper are ignored so reporting never breaks the caller; the
            // stored roomId is passed, not one from the caller.
            beginliveInstance.finish(resultCode, secondCode, roomId, msg, type);
        } catch (Exception ignored){
        }
    }

    /**
     * <p>Function: reportLiveendEvent
     * <p>Description: liveend数据初始化
     */
    public void reportLiveendEvent() {
        // Uses the sessionId from startLive; before any startLive it is null.
        liveendInstance.start(sessionId, roomId, bizType);
    }

    /**
     * <p>Function: reportLiveendCode
     * <p>Description: 下播结果打点
     * @param code 错误码
     * @param secondCode 子错误码
     * @param msg 附带错误信息
     */
    public void reportLiveendCode(int code, int secondCode, String msg) {
        liveendInstance.setResult(code, secondCode, msg);
    }

    /**
     * The push is up: the periodic broadcast-info report starts, with the current codes;
     * finishLive stops it.
     */
    public void startReport() {
        broadcastInfoInstance.setStatusCodes(bizType, liveMode);
        broadcastInfoInstance.startCollector();
    }

    public String getSessionId(){
        return sessionId;
    }

    public BroadcastInfoInstatnce getBroadcastInfoInstance(){
        return broadcastInfoInstance;
    }

    public void finishLive() {
        // Periodic collection is stopped first, then the liveend helper is finished with the
        // current liveMode; its exceptions are ignored.
        broadcastInfoInstance.stopCollector();
        try{
            liveendInstance.finish(liveMode);
        } catch (Exception ignored){
        }
    }

    /**
     * 上报直播异常中断（异常掉线）
     */
    public void reportLivebroken(int reconnectCount, int successResult, String estimateReason) {
        try {
            // Mapping into the parameter: brokenType gets bizType, streamUrl the estimated reason,
            // duration the reconnect count, networkType the success result, retryTimes liveMode
            // and reason the session id.
            LivebrokenParam param = new LivebrokenParam();
            param.setBrokenType(bizType);
            param.setStreamUrl(
                        estimateReason);
            param.setNetwork(getNetworkType());
            param.setDuration(reconnectCount);
            param.setNetworkType                    (successResult);
            param.setRetryTimes(liveMode);
            param.setReason(sessionId);
            param.setRoomId(String.valueOf(roomId));
            // Dispatched by the parameter's class name, so it reaches LivebrokenCollector only if
            // MonitorManager is initialized and that collector is registered; otherwise nothing is
            // sent.
            MonitorManager.getInstance().report(param);
        } catch (Exception ignored) {
        }
    }

    private String getNetworkType() {
        String network = NetworkUtil.getNetworkTypeName(App.getContext());
        // An empty or null network name is reported as "Unknown".
        if (TextUtils.isEmpty(network)) {
            network = "Unknown";
        }
        return network;
    }

}
