/*
 * Collects live-stream audio and video samples into a LiveInfoTrackerParam and reports them on a
 * repeating timer run by MonitorThread. start reads the tick interval and a no-video timeout from
 * the callback's extras, then schedules collectRunnable. Each tick checks whether the average sent
 * video rate has stayed at zero long enough to notify the timeout listener, reports a success
 * result, and schedules itself again. The record and set methods are fed by the media pipeline and
 * forward to the param under this object's lock, doing nothing once destroy has dropped the param.
 */
package com.dallevex.nimogameassist.common.monitor.liveinfo;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import java.util.Collection;
import java.util.List;

public class LiveInfoTracker extends AbsMonitorTracker<LiveInfoTrackerParam> {

    /**
     * Module name passed with the fixed "anchor" group to both createDetail and createMetric.
     */
    private static final String MODULE_NAME = "liveinfo";
    /**
     * Keys of callback extras that override the tick interval and the no-video timeout, both in
     * milliseconds.
     */
    private static final String COLLECT_TIME_KEY = "liveInfoCollectTime";
    private static final String VIDEO_SENT_TIMEOUT_KEY = "liveInfoVideoSentTimeOut";
    private static final int DEFAULT_COLLECT_INTERVAL = 5 * 1000;

    public interface IVideoSentTimeout {
        void onVideoSentTimeout();
    }

    /**
     * Called from the tick, under this object's lock, once no video has been sent for timeoutMs.
     */
    private IVideoSentTimeout videoSentTimeoutListener;
    private int collectIntervalMs = DEFAULT_COLLECT_INTERVAL;
    /**
     * Milliseconds of consecutive ticks whose average sent video rate was zero; set back to 0 by
     * any non-zero tick and after the listener fires.
     */
    private int noSentTimeMs = 0;
    /**
     * No-send time after which the listener fires, 60 seconds by default; with a 5000 ms interval
     * that is 12 zero ticks in a row.
     */
    private int timeoutMs = 60 * 1000;

    /**
     * Exceptions are logged and swallowed; because rescheduling happens at the end of
     * checkVideoSentTimeout, a throw there ends the periodic cycle until startMonitoring is called
     * again.
     */
    private Runnable collectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                checkVideoSentTimeout();
            } catch (Exception e) {
                KLog.info("LiveMonitor", e.toString());
            }
        }
    };

    /**
     * A missing or empty extra keeps the field's current value, which may be one set by an earlier
     * start; the interval is parsed with DEFAULT_COLLECT_INTERVAL as its fallback and the timeout
     * with the current timeoutMs.
     */
    @Override
    public void start(LiveMonitor.MonitorCallback callback, LiveInfoTrackerParam liveParam) {
        super.start(callback, liveParam);
        String collectTime = callback.getExtra(COLLECT_TIME_KEY);
        if (!TextUtils.isEmpty(collectTime)) {
            collectIntervalMs = parseIntOrDefault(collectTime, DEFAULT_COLLECT_INTERVAL);
        }

        String videoSentTimeOut = callback.getExtra(VIDEO_SENT_TIMEOUT_KEY);
        if (!TextUtils.isEmpty(videoSentTimeOut)) {
            timeoutMs = parseIntOrDefault(videoSentTimeOut, timeoutMs);
        }
        // The first tick runs one interval after start, not immediately.
        startMonitoring();
    }

    @Override
    public void destroy() {
        super.destroy();
        stopMonitoring();
        // Taken under the lock the record methods use, so a forwarding call either finishes before
        // the param is reset or sees null and does nothing.
        synchronized (this) {
            if (liveParam != null) {
                liveParam.reset();
                liveParam = null;
            }
            videoSentTimeoutListener = null;
        }
    }

    /**
     * With no common parameters nothing is sent and the param is not reset, so its samples carry
     * over into the next report.
     */
    @Override
    public void doReport(CommonLiveParam commonParam, IResultCode resultCode) {
        if (commonParam == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            return;
        }
        reportResult(commonParam, resultCode);
        // Clears the samples after sending so each report averages only what was recorded since
        // the previous one.
        if (liveParam != null) {
            liveParam.reset();
        }
    }

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", MODULE_NAME);
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", MODULE_NAME, 0.0, EUnit.F);
    }

    /**
     * Each record and set method checks and uses liveParam inside this object's lock, so it cannot
     * interleave with destroy setting the field to null.
     */
    public void recordCaptureRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordCaptureRate(fps);
            }
        }
    }

    /**
     * 视频编码输入帧率
     *
     * @param fps 帧率
     */
    public void recordEncodeInputRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordEncodeInputRate(fps);
            }
        }
    }

    /**
     * 视频编码输出帧率
     *
     * @param fps 帧率
     */
    public void recordEncodeOutputRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordEncodeOutputRate(fps);
            }
        }
    }

    public void recordSentRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordSentRate(fps);
            }
        }
    }

    public void recordSentBitrate(int bitrate) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordSentBitrate(bitrate);
            }
        }
    }

    /**
     * Unlike the rate and time samples, the error code and description overwrite, so only the last
     * value before the next reset is reported.
     */
    public void recordEncodeErrorCode(int errorCode) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordEncodeErrorCode(errorCode);
            }
        }
    }

    public void recordEncodeErrorDescription(String description) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordEncodeErrorDescription(description);
            }
        }
    }

    public void recordEncodeTime(int timeMs) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordEncodeTime(timeMs);
            }
        }
    }

    public void recordRenderTime(int timeMs) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordRenderTime(timeMs);
            }
        }
    }

    /**
     * 美颜处理时间
     *
     * @param timeMs 处理时间
     */
    public void recordBeautyTime(int timeMs) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordBeautyTime(timeMs);
            }
        }
    }

    /**
     * 音频采集帧率
     *
     * @param fps 帧率
     */
    public void recordAudioCaptureRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordAudioCaptureRate(fps);
            }
        }
    }

    /**
     * 音频发送帧率
     *
     * @param fps 帧率
     */
    public void recordAudioSentRate(int fps) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordAudioSentRate(fps);
            }
        }
    }

    /**
     * 音频发送码率
     *
     * @param bitrate 码率
     */
    public void recordAudioSentBitrate(int bitrate) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordAudioSentBitrate(bitrate);
            }
        }
    }

    /**
     * 接收的音频音量
     *
     * @param volume 音量
     */
    public void recordAudioRenderVolume(int volume) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordAudioRenderVolume(volume);
            }
        }
    }

    /**
     * 人脸识别时间
     *
     * @param timeMs 识别时间
     */
    public void recordFaceDetectTime(int timeMs) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.recordFaceDetectTime(timeMs);
            }
        }
    }

    /**
     * The param stores this flag, but its is_background dimension is read from LiveMonitor
     * instead; the same holds for setLinking.
     */
    public void setBackground(boolean isBackground) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.setBackground(isBackground);
            }
        }
    }

    public void setSwitching(boolean isSwitching) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.setSwitching(isSwitching);
            }
        }
    }

    public void setLinking(boolean linking) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.setLinking(linking);
            }
        }
    }

    /**
     * 开启上报周期
     */
    public void startMonitoring() {
        synchronized (this) {
            // Removing before posting leaves only the new delayed run queued, so repeated calls
            // restart the countdown rather than adding a second tick.
            MonitorThread.remove(collectRunnable);
            MonitorThread.executeDelayed(collectRunnable, collectIntervalMs);
        }
    }

    /**
     * 停止上报周期
     */
    public void stopMonitoring() {
        synchronized (this) {
            MonitorThread.remove(collectRunnable);
        }
    }

    /**
     * 检测超时
     */
    private void checkVideoSentTimeout() {
        // Skipped while no param exists or the param was created disabled; the report and
        // rescheduling below still run.
        synchronized (this) {
            if (null != liveParam && liveParam.isEnabled()) {
                // An empty sample list averages to 0, so a tick with no recorded sent rates counts
                // as no-send time just like samples of 0. Example: interval 5000, timeout 60000;
                // after 11 zero ticks noSentTimeMs is 55000, the 12th makes it 60000 and fires the
                // listener, then it drops back to 0.
                final float avgKbps = average(liveParam.getSentRates());
                if (avgKbps == 0) {
                    noSentTimeMs += collectIntervalMs;

                    KLog.info("LiveMonitor", "noSentVideoRateTime = " + noSentTimeMs);

                    if (noSentTimeMs >= timeoutMs) {
                        if (videoSentTimeoutListener != null) {
                            videoSentTimeoutListener.onVideoSentTimeout();
                        }
                        noSentTimeMs = 0;
                    }
                } else {
                    noSentTimeMs = 0;
                }
            }
        }

        // Sent outside the lock, on every tick whether or not the timeout check ran.
        report(LiveInfoResultCode.LIVE_INFO_SUCCEED);

        synchronized (this) {
            // destroy clears the callback before it cancels, so a tick running then stops here.
            if (monitorCallback != null) {
                MonitorThread.remove(collectRunnable);
                MonitorThread.executeDelayed(collectRunnable, collectIntervalMs);
            }
        }
    }

    public void setVideoSentTimeoutListener(IVideoSentTimeout videoSentTimeoutListener) {
        synchronized (this) {
            this.videoSentTimeoutListener = videoSentTimeoutListener;
        }
    }

    /**
     * Float mean of the samples, 0 for an empty list; [0, 30] gives 15.0.
     */
    private float average(List<Integer> avgList) {
        if (FP.empty((Collection<?>) avgList)) {
            return 0;
        }
        int sum = 0;
        for (int num : avgList) {
            sum += num;
        }
        return 1.0f * sum / avgList.size();
    }

}
