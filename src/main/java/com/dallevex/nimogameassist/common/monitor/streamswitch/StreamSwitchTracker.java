/*
 * Judges whether a stream switch helped, by comparing sent video frame counts gathered after the
 * switch with the capture frame rate and with the last full window from before it. Callers feed
 * samples through addSentVideoCount and addCaptureFrameRate, while startMonitoring schedules
 * collect on MonitorThread every collectInterval. Each collect folds the buffered counts into
 * currentParam and keeps a snapshot in lastValidParam when the window is large enough. On a
 * switch, stopWithTimeLimitCheck reports a switch that came too soon, and restartMonitoring makes
 * the next collect evaluate and report success or failure. The sample lists and params are read
 * and written under synchronized(this).
 */
package com.dallevex.nimogameassist.common.monitor.streamswitch;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import java.util.ArrayList;

/**
 * <p>
 * 切流检测
 **/

public class StreamSwitchTracker extends AbsMonitorTracker<StreamSwitchParam> {

    private static final String METRIC_NAME = "liveswitch";
    private static final String TIME_SPAN_KEY = "liveSwitchTimeSpan";
    private static final String CAPTURE_PERCENT_KEY = "liveSwitchCapturePercent";

    /**
     * A window needs at least this many samples, counted after its first one is dropped, to become
     * the baseline in lastValidParam.
     */
    private static int minSampleCount = 10;
    private static int maxBufferSize = 16;

    private static int DEFAULT_TIME_SPAN = 10 * 1000;
    private static final int DEFAULT_COLLECT_INTERVAL = 10500;
    private static final int DEFAULT_CAPTURE_PERCENT = 75;
    /**
     * Milliseconds; a switch this close to the previous one or closer is reported as
     * ERR_SWITCH_STREAM_TIME_LIMIT.
     */
    private int switchTimeLimit = DEFAULT_TIME_SPAN; // 默认阈值
    /**
     * Kept 500 ms longer than switchTimeLimit; start recomputes both when the limit is overridden.
     */
    private int collectInterval = DEFAULT_COLLECT_INTERVAL;


    private long lastSwitchTime = 0L; // 上次切流的时间
    /**
     * Share of the average capture frame rate that the average sent count must reach, e.g. 75
     * becomes 0.75.
     */
    private float capturePercent = DEFAULT_CAPTURE_PERCENT / 100f; // 阈值次数占比

    /**
     * Samples gathered since the last collect; null before start and after destroy, which turns
     * adds into no-ops.
     */
    private ArrayList<Integer> timeSpanSentVideo;
    /**
     * Capture frame rates since the last evaluation; evaluateSwitch averages and then clears them.
     */
    private ArrayList<Integer> captureFrameRates;

    /**
     * Baseline for evaluateSwitch, left untouched by clearBuffers so it survives the stop that
     * comes with a switch.
     */
    private StreamSwitchParam lastValidParam;
    private StreamSwitchParam currentParam;

    private volatile boolean running; // 是否正在检测中
    /**
     * Makes the next collect that has samples run evaluateSwitch once, then it is cleared.
     */
    private boolean switchPending;


    private Runnable collectTask = new Runnable() {
        @Override
        public void run() {
            collect();
        }
    };

    @Override
    public void start(LiveMonitor.MonitorCallback extra, StreamSwitchParam param) {
        super.start(extra, param);
        // A non-empty override, read with parseIntOrDefault, sets the limit and the interval
        // together, e.g. "8000" gives an 8500 ms collect interval.
        String timeSpan = extra.getExtra(TIME_SPAN_KEY);
        if (!TextUtils.isEmpty(timeSpan)) {
            switchTimeLimit = parseIntOrDefault(timeSpan, DEFAULT_TIME_SPAN);
            collectInterval = switchTimeLimit + 500;
        }
        String perc = extra.getExtra(CAPTURE_PERCENT_KEY);
        if (!TextUtils.isEmpty(perc)) {
            // e.g. "60" gives 0.6.
            capturePercent = parseIntOrDefault(perc, DEFAULT_CAPTURE_PERCENT) / 100f;
        }
        // Fresh lists each start, so samples added before start are never kept.
        synchronized (this) {
            timeSpanSentVideo = new ArrayList<>();
            captureFrameRates = new ArrayList<>();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stopping first removes any pending collect before the lists are dropped.
        stopMonitoring();
        synchronized (this){
            if (timeSpanSentVideo != null) {
                timeSpanSentVideo.clear();
                timeSpanSentVideo = null;
            }
            if (captureFrameRates != null) {
                captureFrameRates.clear();
                captureFrameRates = null;
            }
        }
    }


    @Override
    public void doReport(CommonLiveParam commonLiveParam, IResultCode resultCode) {
        if (commonLiveParam == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            return;
        }
        reportResult(commonLiveParam, resultCode);
    }

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", "liveswitch");
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", "liveswitch", 0.0, EUnit.F);
    }


    /**
     * Samples are dropped unless running, so nothing refills the buffers cleared by
     * stopMonitoring.
     */
    public void addSentVideoCount(int count) {
        synchronized (this) {
            if (!running) {
                return;
            }
            if (timeSpanSentVideo != null) {
                timeSpanSentVideo.add(count);
            }
        }
    }

    public void setReason(int reason) {
        synchronized (this) {
            // Only applied when the base param exists; otherwise the value is dropped.
            if (null != liveParam) {
                liveParam.setReason(reason);
            }
        }
    }

    public void setCdnType(int cdnType) {
        synchronized (this) {
            if (null != liveParam) {
                liveParam.setCdnType(cdnType);
            }
        }
    }

    public void startMonitoring() {
        synchronized (this) {
            running = true;
            // Each period starts from empty buffers and params, and removing first leaves at most
            // one pending collect.
            clearBuffers();
            MonitorThread.remove(collectTask);
            MonitorThread.executeDelayed(collectTask, collectInterval);
        }
    }

    public void stopMonitoring() {
        synchronized (this) {
            running = false;
            clearBuffers();
            MonitorThread.remove(collectTask);
        }
    }

    /**
     * 添加了时间判断的结束监听
     */
    public void stopWithTimeLimitCheck() {
        // Collection stops and the buffers are cleared before the switch time is recorded, so a
        // too-soon switch is reported from the base param alone.
        stopMonitoring();
        checkTimeLimit();
    }

    /**
     * 若之前有过切流，标记待评估，然后重新开始监听
     */
    public void restartMonitoring() {
        synchronized (this) {
            // lastSwitchTime stays 0 until checkTimeLimit first runs, so a restart with no
            // recorded switch schedules no evaluation.
            if (lastSwitchTime != 0) {
                switchPending = true;
            }
        }
        startMonitoring();
    }

    /**
     * 判断两次切流的间隔是否未超过切流阈值
     * @return 未超过：true，超过：false
     */
    private boolean checkTimeLimit() {
        long curTime = System.currentTimeMillis();
        // The first switch has nothing to compare with and only records its time.
        if (lastSwitchTime == 0) {
            lastSwitchTime = curTime;
            return false;
        }
        // With the default 10000 ms, a switch 8000 ms after the previous one is reported here,
        // while one after 12000 ms only updates the time.
        if ((curTime - lastSwitchTime) <= switchTimeLimit) {
            clearBuffers();
            report(StreamSwitchResultCode.ERR_SWITCH_STREAM_TIME_LIMIT);
            lastSwitchTime = curTime;
            return true;
        }
        lastSwitchTime = curTime;
        return false;
    }

    @Override
    public void report(IResultCode resultCode) {
        synchronized (this) {
            // A copy of a window with samples is reported, which carries the statistics but sends
            // reason and cdnType as -1; otherwise the base param goes as it is.
            if (null != currentParam && currentParam.hasVideoSentCounts()) {
                liveParam = currentParam.copy();
            }
            super.report(resultCode);
        }
    }

    /**
     * 缓存相关清理
     */
    private void clearBuffers() {
        synchronized (this) {
            if (timeSpanSentVideo != null) {
                timeSpanSentVideo.clear();
            }
            if (currentParam != null) {
                currentParam.reset();
            }
            if (liveParam != null) {
                liveParam.reset();
            }
        }
    }

    /**
     * 定时收集采样点
     */
    private void collect() {
        // While monitoring runs, each run hands the task back to MonitorThread with
        // collectInterval, under the lock, so a stop that came first is not undone.
        synchronized (this) {
            doCollect();
            if (running) {
                MonitorThread.remove(collectTask);
                MonitorThread.executeDelayed(collectTask, collectInterval);
            }
        }
    }

    private void doCollect() {
        // Nothing to compute this round, and any pending evaluation waits for a later collect.
        if (FP.empty(timeSpanSentVideo)) {
            LogManager.info(5, "LiveMonitor", "Stream Switch doCollect mTimeSpanSentVideo is empty");
            return;
        }
        if (null == currentParam) {
            currentParam = new StreamSwitchParam();
        }
        // The first sample of each window is dropped, e.g. [5, 30, 30] leaves [30, 30], and a
        // window of one sample leaves nothing.
        timeSpanSentVideo.remove(0);
        if (timeSpanSentVideo.isEmpty()) {
            return;
        }
        // A copy is needed because currentParam keeps this list while the buffer is cleared at the
        // end.
        ArrayList<Integer> lastTwoSecond = new ArrayList<>(timeSpanSentVideo);
        int totalVideoSentCount = 0; // 累加传输的视频帧数
        for (Integer integer : lastTwoSecond) {
            totalVideoSentCount += integer;
        }
        // e.g. [28, 30, 32] gives a total of 90 and an average of 30.
        float avgVideoSentCount = Math.abs(1f * totalVideoSentCount / lastTwoSecond.size()); // 平均值
        currentParam.setVideoSentCounts(lastTwoSecond);
        currentParam.setAvgVideoSentCount(avgVideoSentCount);
        currentParam.setTotalVideoSentCount(Math.abs(totalVideoSentCount));
        // For [28, 30, 32] this is (4 + 0 + 4) / 3, about 2.67.
        float varianceVideoSentCount = calculateVariance(lastTwoSecond, avgVideoSentCount); // 方差
        currentParam.setVarianceVideoSentCount(varianceVideoSentCount);

        LogManager.info(5, "LiveMonitor", "currentParam : " + currentParam.toString());

        // Evaluation runs before lastValidParam is replaced, so the baseline is still the window
        // from before the switch.
        if (switchPending) {
            evaluateSwitch();
            switchPending = false;
        }

        // 满足条件，缓存最后的有效参数
        if (lastTwoSecond.size() >= minSampleCount) {
            if (null != lastValidParam) {
                lastValidParam.reset();
                lastValidParam = null;
            }
            lastValidParam = currentParam.copy();
        }

        // The next collect sees only samples added after this one.
        timeSpanSentVideo.clear();
    }

    /**
     * 根据采集帧率和传输帧数判断切流是否有效，并上报
     */
    private void evaluateSwitch() {
        // 切流后首次上报
        liveParam = currentParam.copy();

        // 采集帧率
        float avgCaptureFrameRate = calculateAverage(captureFrameRates);
        // Later evaluations only use rates added after this one.
        captureFrameRates.clear();

        if (lastValidParam != null) {
            // 判断依据：（1）帧率平均值（2）传输方差或帧率平均值
            LogManager.info(5, "LiveMonitor", "mLastValidParam : " + lastValidParam.toString() + " avgCaptureFrameRate =" + avgCaptureFrameRate);
            // e.g. capture average 30 and share 0.75 need an average of 22.5 or more, plus a
            // variance no higher than the baseline or an average no lower than it.
            if (currentParam.getAvgVideoSentCount() >= avgCaptureFrameRate * capturePercent
                    && (currentParam.getVarianceVideoSentCount() <= lastValidParam.getVarianceVideoSentCount() || currentParam.getAvgVideoSentCount() >= lastValidParam.getAvgVideoSentCount())) {
                // 切流有效
                report(StreamSwitchResultCode.SWITCH_STREAM_SUCCEED);
            } else {
                // 切流无效
                report(StreamSwitchResultCode.SWITCH_STREAM_FAIL);
            }
        } else {
            // Without a baseline only the frame-rate test applies.
            if (currentParam.getAvgVideoSentCount() >= avgCaptureFrameRate * capturePercent) {
                // 切流有效
                report(StreamSwitchResultCode.SWITCH_STREAM_SUCCEED);
            } else {
                // 切流无效
                report(StreamSwitchResultCode.SWITCH_STREAM_FAIL);
            }
        }
    }

    /**
     * 切流冻结时清理缓存并上报
     */
    public void onStreamFrozen() {
        // clearBuffers empties currentParam first, so report sends the reset base param rather
        // than a copy of the latest window.
        clearBuffers();
        report(StreamSwitchResultCode.ERR_SWITCH_STREAM_FREEZE);
    }

    /**
     * Population variance, dividing by the sample count; doCollect only calls it with a non-empty
     * list.
     */
    public float calculateVariance(ArrayList<Integer> twoSecond, float avgVideo) {
        float variance = 0;
        for (Integer i : twoSecond) {
            variance += ((i - avgVideo) * (i - avgVideo));
        }
        return Math.abs(variance * 1f / twoSecond.size());
    }

    public void addCaptureFrameRate(int frameRate) {
        synchronized (this){
            if (captureFrameRates != null) {
                captureFrameRates.add(frameRate);
            }
        }
    }

    /**
     * An empty list gives 0, and so does a null one, whose copy throws inside the try.
     */
    private float calculateAverage(ArrayList<Integer> list) {
        try {
            ArrayList<Integer> tmp = new ArrayList<>(list);
            int count = tmp.size();
            int total = 0;
            for (Integer i : tmp) {
                total += i;
            }
            return count == 0 ? 0 : Math.abs(total * 1f / tmp.size());
        } catch (Exception e) {
            return 0;
        }
    }

}
