/*
 * Accumulates media pipeline metrics per key and turns them into one key=value;... report that is
 * logged and sent to ApmTrackerCore.onMonitorEvent. Values arrive through recordValue, and the
 * key's name decides whether it counts frames, keeps a latest value or averages durations. Frame
 * arrivals go through onFrameCaptured, which is the only caller of the reporting step, so reports
 * are produced only while frames are captured, at most once per logIntervalMillis of uptime. After
 * each report most entries start over, and reset clears the timing state and all entries for a new
 * session.
 */
package com.dallevex.mint.common.apm;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.mint.common.apm.data.MediaProcessData;
import com.dallevex.mint.common.draw.link.DrawType;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaProcessStatistics {
    /**
     * Minimum uptime gap between two reports; a report fires only when strictly more than 5000 ms
     * have passed since the last one.
     */
    private int logIntervalMillis = 5000;

    /**
     * Concurrent map so entries can be added from different threads without corrupting the map;
     * the keys are the metric names passed to recordValue.
     */
    private final Map<String, MediaProcessData> processData = new ConcurrentHashMap<>();

    private String resolution;

    private long lastLogTime;

    private int expectedFps;

    private MediaProcessStaticsListener listener;

    /**
     * -1 means not set, and the captureType pair is then left out of the report; 0 or more is
     * included.
     */
    private int captureType = -1;

    /**
     * -1 or 0 turns off the captureDropFps figure, which also avoids dividing by zero.
     */
    private int maxFps = -1;

    private long sentBytes;

    /**
     * Capture gaps in ms since the last jitter computation; cleared only when that computation
     * runs with two or more samples, or on reset.
     */
    private final List<Long> intervals = new ArrayList<>(150);

    private long gestureCount = 0;

    private long frameCount = 0;

    private boolean gesture = false;

    private int gestureType = 0;

    private long lastFrameTime;

    /**
     * Returns the sample standard deviation of the buffered gaps as text cut to four characters,
     * or "" when there are fewer than two gaps. With one gap the buffer is kept for the next
     * report.
     */
    private String computeCaptureVariance() {
        int ic = intervals.size();
        if (ic <= 1) {
            return "";
        }
        int totalCount = 0;
        for (int i = 0; i < ic; ++i) {
            totalCount += intervals.get(i);
        }

        // Integer division truncates the mean: gaps 33 and 34 give a total of 67 and a mean of 33.
        int avg = totalCount / ic;
        double a = 0;
        for (int j = 0; j < ic; ++j) {
            a += Math.pow(intervals.get(j) - avg, 2);
        }

        // Divides by n - 1: for 33 and 34 the squared deviations are 0 and 1, so the result is
        // sqrt(1 / 1) = 1.0.
        double sd = Math.sqrt(a / (ic - 1));
        // Truncated, not rounded: 1.41421... becomes "1.41", while 1.0 stays "1.0".
        String str = "" + sd;
        if (str.length() > 4) {
            str = str.substring(0, 4);
        }

        // Clearing here makes each report's jitter cover only the gaps since the previous report.
        intervals.clear();

        return str;
    }

    /**
     * 上报统计数值
     */
    private void reportStatisticsIfDue() {
        long now = SystemClock.uptimeMillis();

        // A lastLogTime of 0 means no report yet, so the first frame after construction or reset
        // reports at once.
        if (lastLogTime == 0 || now - lastLogTime > logIntervalMillis) {
            lastLogTime = now;

            StringBuilder builder = new StringBuilder();
            if (captureType >= 0) {
                builder.append("captureType").append("=").append(captureType).append(";");
            }

            if (!TextUtils.isEmpty(resolution)) {
                builder.append("resolution").append("=").append(resolution).append(";");
            }

            if (expectedFps > 0) {
                builder.append("expectedFps").append("=").append(expectedFps).append(";");
            }

            // Computed inside the time gate, so gaps keep collecting between reports.
            String variance = computeCaptureVariance();
            if (variance.length() > 0) {
                builder.append("captureVariance").append("=").append(variance).append(";");
            }

            for (Map.Entry<String, MediaProcessData> entry : processData.entrySet()) {
                if (null != entry) {
                    MediaProcessData data = entry.getValue();
                    if (data.count > 0) {
                        // Entries with a zero count are skipped. Names containing "Fps" report a
                        // rate, names ending in "Type" report the stored total, and all others
                        // report an average.
                        if (entry.getKey().contains("Fps")) {
                            double fps = data.getFps();
                            if (fps >= 0) {
                                builder.append(entry.getKey()).append("=").append(fps).append(";");
                                // Drop percentage is (1 - fps / maxFps) * 100; a measured 24 fps
                                // against a maximum of 30 gives about 20.
                                if ("captureFps".equals(entry.getKey()) && maxFps > 0) {
                                    builder.append("captureDropFps").append("=").append((1 - fps / maxFps) * 100).append(";");
                                }
                            }
                        } else if (entry.getKey().endsWith("Type")) {
                            builder.append(entry.getKey()).append("=").append(data.getTotalTime()).append(";");
                        } else {
                            builder.append(entry.getKey()).append("=").append(data.getAverage()).append(";");
                        }
                        // These three rates keep their counts across reports, so their figures
                        // span the whole session until reset; every other reported entry starts
                        // over.
                        if (!entry.getKey().equals("encodeFps")
                                && !entry.getKey().equals("preEncodeFps")
                                && !entry.getKey().equals("ExPushFps")) {
                            data.reset();
                        }
                    }
                }
            }

            // Nothing is logged or forwarded when no field was added, for example right after
            // reset, before any metric is recorded.
            if (builder.length() > 0) {
                String data = builder.toString();
                MintLog.info("MediaProcessStatistics", "data: " + data);
                ApmTrackerCore.getInstance().onMonitorEvent(data);
            }
        }
    }


    public void reportCameraOpen() {
        ApmTrackerCore.getInstance().onMonitorEvent("cameraOpenState" + "=" + "1" + ";");
    }

    /**
     * A null type is ignored. Unknown types get a new entry on first use, so any name a caller
     * passes becomes a report key.
     */
    public void recordValue(String type, long value) {
        if (null == type) {
            return;
        }
        MediaProcessData data = processData.get(type);
        if (null == data) {
            data = new MediaProcessData();
            processData.put(type, data);
        }
        // Name rules apply in order: "Fps" anywhere wins over a "Type" suffix, and value is
        // ignored for frame counts. A "Type" value replaces the previous one, while other values
        // are added for averaging.
        if (type.contains("Fps")) {
            data.recordFrame();
        } else if (type.endsWith("Type")) {
            data.setTotalTime(value);
        } else {
            data.addTime(value);
        }

    }

    public long getSentBytes() {
        return sentBytes;
    }

    /**
     * The flag controls only the interval tracking; the frame is counted as captureFps either way.
     */
    public void onFrameCaptured(boolean timestamp) {
        // The report check runs before this frame is counted, so the frame falls into the next
        // window when a report fires.
        reportStatisticsIfDue();

        recordValue("captureFps", 1);

        // The first timed frame only sets the baseline. After that, frames at 1000 ms and 1033 ms
        // record a 33 ms gap, both in the jitter buffer and as the averaged captureInterval.
        if (timestamp) {
            if (lastFrameTime == 0) {
                lastFrameTime = SystemClock.uptimeMillis();
                return;
            }
            long now = SystemClock.uptimeMillis();
            long during = now - lastFrameTime;
            intervals.add(during);
            lastFrameTime = now;
            recordValue("captureInterval", during);
        }
    }

    /**
     * Does nothing while no listener is attached.
     */
    public void reportDrawType(DrawType type) {
        MediaProcessStaticsListener listener = this.listener;
        if (null != listener) {
            listener.onDrawType(type);
        }
    }

    public void resetGestureCount() {
        gestureCount = 0;
        frameCount = 0;

        MintLog.info("MediaProcessStatistics", "resetGestureDetectCount... ");
    }

    public void setMaxCaptureFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public void setCaptureType(int captureType) {
        this.captureType = captureType;
    }

    /**
     * Replaces all three gesture values at once; resetGestureCount zeroes only the counts and
     * leaves the detected flag and type as they were.
     */
    public void setGestureState(long gestureCount, boolean markDetected, int type) {
        this.gestureCount = gestureCount;
        this.gesture = markDetected;
        this.gestureType = type;
    }

    public void setSentBytes(long totalSendBytes) {
        this.sentBytes = totalSendBytes;
    }

    /**
     * Clearing lastLogTime and lastFrameTime makes the next captured frame both trigger a report
     * check and become the new timing baseline. captureType, maxFps, sentBytes and the gesture
     * values are left as they were.
     */
    public void reset() {
        lastLogTime = 0;
        lastFrameTime = 0;
        intervals.clear();
        processData.clear();
    }
}
