/*
 * Watches one start-live attempt from start until a result is reported, using a delayed timeout
 * task and retry counters fed by push events. start resets every flag and counter, sets state to
 * 110 and arms the timeout. onHuyaEvent and onRtmpEvent then move state to 105 or 106, record a
 * pending failure, or report success once both a ready event and a connected event arrive. If the
 * timeout fires first, it reports the pending failure or a code chosen from state, push type and
 * secondCode. Every path through doReport ends in destroy, which removes the timeout and clears
 * the callback.
 */
package com.dallevex.nimogameassist.common.monitor.startlive;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.base.MediaCommonResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;

public class StartLiveTracker extends AbsMonitorTracker<StartLiveParam> {

    //开播总超时时间配置Key
    public static final String DYNAMIC_TIME_KEY = "StartLiveDynamicTotalTime";

    /**
     * Called on MonitorThread when the timeout fires, before any timeout result is chosen. destroy
     * clears it.
     */
    public interface StartLiveCallback {
        void onTimeout();
    }

    private StartLiveCallback callback;

    private static final String METRIC_NAME = "livestart";

    private static final int DEFAULT_TIMEOUT = 60000;
    //默认重试次数
    private static final int DEFAULT_RETRY_COUNT = 5;
    //开播总超时时间
    private int timeoutMillis = 60000;
    //记录开播开始时间戳
    private long startTimeMillis = 0L;

    /**
     * Each counter starts at 5 and records a pending code only when its event arrives with the
     * counter already at 0. For example, five events take it 5→0 silently; the sixth sets the code
     * and leaves -1, and later events keep setting it. destroy resets only the first two counters,
     * while start resets all three.
     */
    private int noVpCountdown = DEFAULT_RETRY_COUNT;
    private int vpTryCountdown = DEFAULT_RETRY_COUNT;
    private int rtmpRetryCountdown = DEFAULT_RETRY_COUNT;

    /**
     * These are two pairs. inputVideoReady with sendVideoStarted moves state to 106. huyaReady
     * with huyaConnected triggers a success report for both Acme and RTMP events.
     */
    private boolean sendVideoStarted = false;
    private boolean inputVideoReady = false;
    private boolean huyaReady = false;
    private boolean huyaConnected = false;

    /**
     * Holds a failure that is not reported at once. The timeout task reports it ahead of any
     * state-based code.
     */
    private StartLiveResultCode pendingResult = null;
    /**
     * Once true, handlePushTimeout skips the secondCode checks and reports by push type alone.
     */
    private boolean videoSendEnded = false;

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The callback is read under the same lock that setCallback and destroy use to change
            // it.
            synchronized (StartLiveTracker.this) {
                if (null != callback) {
                    callback.onTimeout();
                }
            }
            // A pending failure takes priority over state. After that, 104 goes to
            // handleVpTimeout, 105 reports the link timeout and 106 goes to handlePushTimeout. Any
            // other state, including 110 from start, reports ERR_UNKNOWN.
            if (pendingResult != null) {
                //重试次数耗尽或推流失败
                report(pendingResult);
            } else if (state == 104) {
                //推流连接超时
                handleVpTimeout();
            } else if (state == 105) {
                //推流连接超时
                report(StartLiveResultCode.ERR_HUYA_LINK_TIME_OUT);
            }else if (state == 106) {
                //推流超时
                handlePushTimeout();
            } else {
                report(StartLiveResultCode.ERR_UNKNOWN);
            }
        }
    };

    /**
     * 推流超时上报结果
     */
    public void handlePushTimeout() {
        // When hasListener is false, this returns without reporting and without calling destroy.
        if (!hasListener()) {
            return;
        }
        CommonLiveParam liveParam = monitorCallback.getParam();
        int pushType = liveParam.getPushType();
        // pushType 1 selects the Acme codes, 2 RTMP, 3 the SW codes, and any other value
        // ERR_UNKNOWN.
        if (videoSendEnded) {
            if (pushType == 1) {
                doReport( liveParam, StartLiveResultCode.ERR_HUYA_PUSH_TIME_OUT);
            } else if (pushType == 2) {
                doReport( liveParam, StartLiveResultCode.ERR_RTMP_PUSH_TIME_OUT);
            } else if (pushType == 3) {
                doReport( liveParam, StartLiveResultCode.ERR_SW_PUSH_TIME_OUT);
            } else {
                doReport( liveParam, StartLiveResultCode.ERR_UNKNOWN);
            }
        } else {
            // Before the send end is seen, a secondCode equal to one of these
            // MediaCommonResultCode codes takes priority. For example, pushType 2 with no match
            // reports ERR_RTMP_PUSH_TIME_OUT, code 54.
            if(secondCode ==MediaCommonResultCode.CODE_81.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_81);
            }else if(secondCode ==MediaCommonResultCode.CODE_82.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_82);
            }else if(secondCode ==MediaCommonResultCode.CODE_83.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_83);
            }else if(secondCode ==MediaCommonResultCode.CODE_84.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_84);
            }else if(secondCode ==MediaCommonResultCode.CODE_90.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_90);
            }else if(secondCode ==MediaCommonResultCode.CODE_91.getCode()){
                doReport( liveParam, MediaCommonResultCode.CODE_91);
            }else  if (pushType == 1) {
                doReport( liveParam, StartLiveResultCode.ERR_HUYA_PUSH_TIME_OUT);
            } else if (pushType == 2) {
                doReport( liveParam, StartLiveResultCode.ERR_RTMP_PUSH_TIME_OUT);
            } else if (pushType == 3) {
                doReport( liveParam, StartLiveResultCode.ERR_SW_PUSH_TIME_OUT);
            } else {
                doReport( liveParam, StartLiveResultCode.ERR_UNKNOWN);
            }
        }
    }

    public void handleVpTimeout() {
        if (!hasListener()) {
            return;
        }
        CommonLiveParam liveParam = monitorCallback.getParam();
        int pushType = liveParam.getPushType();
        if (pushType == 1) {
            doReport( liveParam, StartLiveResultCode.ERR_HUYA_VP_TIME_OUT);
        } else if (pushType == 2) {
            doReport( liveParam, StartLiveResultCode.ERR_RTMP_CONNECT_TIME_OUT);
        } else if (pushType == 3) {
            // pushType 3 has no connect-timeout code, so it reuses the SW push timeout, code 71.
            doReport( liveParam, StartLiveResultCode.ERR_SW_PUSH_TIME_OUT);
        }  else {
            doReport( liveParam, StartLiveResultCode.ERR_UNKNOWN);
        }
    }

    @Override
    public void start(LiveMonitor.MonitorCallback callback, StartLiveParam param) {
        super.start(callback, param);
        // The reset runs under the lock shared with the timeout task's callback read, setCallback
        // and the send-video handlers.
        synchronized (StartLiveTracker.this) {
            //获取开播超时时间并开启超时监测
            String dynamicValue = callback.getExtra(DYNAMIC_TIME_KEY);
            if (!TextUtils.isEmpty(dynamicValue)){
                this.timeoutMillis = parseIntOrDefault(dynamicValue, DEFAULT_TIMEOUT);
            }
            //开播开始
            state = 110;
            // Removing before re-arming keeps a single timeout pending if start is called again.
            MonitorThread.remove(timeoutTask);
            MonitorThread.executeDelayed(timeoutTask, timeoutMillis);
            // Taken just after arming the timeout; doReport subtracts it to get cost_time.
            startTimeMillis = System.currentTimeMillis();
            noVpCountdown = DEFAULT_RETRY_COUNT;
            vpTryCountdown = DEFAULT_RETRY_COUNT;
            rtmpRetryCountdown = DEFAULT_RETRY_COUNT;
            pendingResult = null;
            videoSendEnded = false;

            sendVideoStarted = false;
            inputVideoReady = false;
            huyaConnected = false;
            huyaReady = false;
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (StartLiveTracker.this) {
            cancelTimeout();
            // pendingResult, videoSendEnded and rtmpRetryCountdown are left untouched here until
            // the next start. The callback is also cleared, so it has to be set again for each
            // attempt.
            startTimeMillis = 0L;
            noVpCountdown = DEFAULT_RETRY_COUNT;
            vpTryCountdown = DEFAULT_RETRY_COUNT;

            sendVideoStarted = false;
            inputVideoReady = false;
            huyaConnected = false;
            huyaReady = false;
            callback = null;
        }

    }

    private void cancelTimeout() {
        MonitorThread.remove(timeoutTask);
    }

    /**
     * Every exit calls destroy. A null param, no network, or a null code drops
     * the report but still ends the attempt.
     */
    @Override
    public void doReport(CommonLiveParam param, IResultCode resultCode) {
        if (param == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            destroy();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(App.getAppContext())) {
            LogManager.info(5, "LiveMonitor", "!isNetworkAvailable");
            destroy();
            return;
        }
        if (resultCode == null) {
            LogManager.info(5, "LiveMonitor", "resultCode == null");
            destroy();
            return;
        }
        // This uses the liveParam field, not the param argument. For example, a start at 1000 and
        // a report at 4500 store a cost_time of 3500.
        if(liveParam !=null){
            liveParam.setCostTime(System.currentTimeMillis()-startTimeMillis);
        }
        reportResult(param, resultCode);
        destroy();
    }

    @Override
    public void onLiveParam(CommonLiveParam param) {
        // Any live param received ends the attempt as ERR_BEGIN_LIVE_FAIL.
        doReport(param, getBeginLiveError(param));
    }

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", METRIC_NAME);
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", METRIC_NAME, 0d, EUnit.F);
    }

    /**
     * Returns code 17 whatever the param holds.
     */
    private StartLiveResultCode getBeginLiveError(CommonLiveParam liveParam) {
        return StartLiveResultCode.ERR_BEGIN_LIVE_FAIL;
    }


    public void onHuyaEvent(int huyaEvent) {
        // Event 1 marks linking (105) and event 10 enters pushing (106). Events 2, 13 and 11 count
        // down the no-VP, VP-try and RTMP retries. Events 6/7 and 8/9 set the paired flags, and
        // all other events are ignored.
        switch (huyaEvent) {
            case 1:
                state = 105;
                break;
            case 2:
                decrementNoVpRetry();
                break;
            case 6:
                inputVideoReady = true;
                checkVideoStart();
                break;
            case 7:
                sendVideoStarted = true;
                checkVideoStart();
                break;
            case 8:
                huyaReady = true;
                checkHuyaSuccess();
                break;
            case 9:
                huyaConnected = true;
                checkHuyaSuccess();
                break;
            case 10:
                //进入推流阶段
                state = 106;
                break;
            case 11:
                decrementRtmpRetry();
                break;
            case 13:
                decrementVpTryRetry();
                break;
            default:
                break;
        }
    }

    private void decrementRtmpRetry() {
        // The check comes before the decrement, so the code is set when the event arrives at 0 and
        // the counter then goes negative.
        if (rtmpRetryCountdown == 0) {
            pendingResult = StartLiveResultCode.ERR_RTMP_RETRY_TIME_OUT;
        }
        rtmpRetryCountdown--;
    }

    private void decrementVpTryRetry() {
        if (vpTryCountdown == 0) {
            pendingResult = StartLiveResultCode.ERR_HUYA_VP_TRY_TIME_OUT;
        }
        vpTryCountdown--;
    }

    private void decrementNoVpRetry() {
        if (noVpCountdown == 0) {
            pendingResult = StartLiveResultCode.ERR_HUYA_NO_VP_TIME_OUT;
        }
        noVpCountdown--;
    }

    private void checkVideoStart() {
        if (inputVideoReady && sendVideoStarted) {
            state = 106;
        }
    }

    /**
     * Reports as soon as the second of the two events arrives, in either order.
     */
    private void checkHuyaSuccess() {
        if (huyaConnected && huyaReady) {
            report(StartLiveResultCode.HUYA_SUCCESS);
        }
    }

    public void onRtmpEvent(int rtmpEvent) {
        // Events 2-5 and 9 only record ERR_RTMP_PUSH_FAIL for the timeout task. Events 10 and 11
        // reuse the huyaReady and huyaConnected flags, so an Acme event 8 followed by RTMP event
        // 11 is reported as RTMP_SUCCESS.
        switch (rtmpEvent) {
            case 1:
                //进入推流阶段
                state = 106;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
                pendingResult = StartLiveResultCode.ERR_RTMP_PUSH_FAIL;
                break;
            case 10:
                huyaReady = true;
                checkRtmpSuccess();
                break;
            case 11:
                huyaConnected = true;
                checkRtmpSuccess();
                break;
            default:
                break;
        }
    }

    private void checkRtmpSuccess() {
        if (huyaConnected && huyaReady) {
            report(StartLiveResultCode.RTMP_SUCCESS);
        }
    }

    public void onSendVideoStart() {
        synchronized (StartLiveTracker.this) {
            // Only logs, and only while pushing (106) and before an end has been seen.
            if (state == 106 && !videoSendEnded) {
                LogManager.info(5, "LiveMonitor", "onSendVideoStart");
            }
        }
    }

    public void onSendVideoEnd() {
        synchronized (StartLiveTracker.this) {
            // The end is recorded once, and only in state 106.
            if (state == 106 && !videoSendEnded) {
                LogManager.info(5, "LiveMonitor", "onSendVideoEnd");
                videoSendEnded = true;
            }
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Assigned under the lock, so the timeout task reads either the old callback or the new one.
     */
    public void setCallback(StartLiveCallback callback) {
        synchronized (StartLiveTracker.this) {
            this.callback = callback;
        }
    }

}
