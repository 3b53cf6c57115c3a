/*
 * Acts as a process-wide hub for media pipeline tracking events. Capture, encode, AI and monitor
 * callbacks arrive through the implemented interfaces, and each is forwarded to the matching
 * tracker field when that field is non-null. The class also keeps two flags for whether the front
 * and back cameras are open, and flushPendingCapture consumes the front flag. Convenience methods
 * feed a shared MediaProcessStatistics. That object later sends its reports back through
 * onMonitorEvent on this singleton, so a monitor tracker must be set for those reports to go
 * anywhere.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.data.DetectStatisticsInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApmTrackerCore implements IMonitorTracker, IAITracker, IPushTracker, IMicRemixTracker,
        IResolutionAdapter, IEpochTimeCallback, IEncodeTracker, ICaptureTracker {

    /**
     * Volatile because capture callbacks and flushPendingCapture may run on different threads;
     * only a successful start sets a flag to true.
     */
    private volatile boolean frontCaptureOpen = false;
    private volatile boolean backCaptureOpen = false;

    private IMonitorTracker monitorTracker;

    private IAITracker aiTracker;

    private IEncodeTracker encodeTracker;

    private ICaptureTracker captureTracker;

    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * The holder class is initialized on the first call, which creates the single instance lazily;
     * class initialization in the JVM runs once, even under concurrent first calls.
     */
    public static ApmTrackerCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A single statistics object for the whole process; its counters persist across sessions until
     * one of the reset entry points below runs.
     */
    private MediaProcessStatistics statistics = new MediaProcessStatistics();

    private int timeoutMillis = 20 * 1000;

    /**
     * Clears the open flag for the given camera whatever the outcome, unlike onCaptureStopped,
     * which clears it only on error 0.
     */
    @Override
    public void onCaptureState(boolean isFront) {
        if (isFront) {
            frontCaptureOpen = false;
        } else {
            backCaptureOpen = false;
        }

        // Reading the field into a local means the null check and the call use the same tracker,
        // even if the field is replaced between them.
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureState(isFront);
        }
    }

    @Override
    public void onCaptureResult(boolean isFront, int error, String msg) {
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureResult(isFront, error, msg);
        }
    }

    @Override
    public void onEncodeError(int code, String msg) {
        IEncodeTracker tracker = encodeTracker;
        if (null != tracker) {
            tracker.onEncodeError(code, msg);
        }
    }

    @Override
    public void onEncodeStopped() {
        IEncodeTracker tracker = encodeTracker;
        if (null != tracker) {
            tracker.onEncodeStopped();
        }
    }

    @Override
    public void onCaptureStopped(boolean isFront, int error, String msg) {
        // A failed stop (non-zero error) leaves the camera counted as open.
        if (error == 0) {
            if (isFront) {
                frontCaptureOpen = false;
            } else {
                backCaptureOpen = false;
            }
        }
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureStopped(isFront, error, msg);
        }
    }

    @Override
    public void onCaptureSwitched(boolean isFront, int error, String msg) {
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureSwitched(isFront, error, msg);
        }
    }

    @Override
    public void onAiEvent(String event) {
        IAITracker tracker = aiTracker;
        if (null != tracker) {
            tracker.onAiEvent(event);
        }
    }

    @Override
    public void onMonitorEvent(String parameter) {
        IMonitorTracker tracker = monitorTracker;
        if (null != tracker) {
            tracker.onMonitorEvent(parameter);
        }
    }

    @Override
    public void onDetectStatistics(DetectStatisticsInfo info) {
        IAITracker tracker = aiTracker;
        if (null != tracker) {
            tracker.onDetectStatistics(info);
        }
    }

    @Override
    public void onEncodeEvent(int type, String msg) {
        IEncodeTracker tracker = encodeTracker;
        if (null != tracker) {
            tracker.onEncodeEvent(type, msg);
        }
    }

    @Override
    public void onAiFrameResult(int type, int result, long costTime, boolean detected) {
        IAITracker tracker = aiTracker;
        if (null != tracker) {
            tracker.onAiFrameResult(type, result, costTime, detected);
        }
    }

    @Override
    public void onEncodeInfo(int type, String msg) {
        IEncodeTracker tracker = encodeTracker;
        if (null != tracker) {
            tracker.onEncodeInfo(type, msg);
        }
    }

    @Override
    public void onCaptureStarted(boolean isFront, int error, String errorMessage) {
        // Only error 0 marks the camera open, so a failed start does not make flushPendingCapture
        // emit an event later.
        if (error == 0) {
            if (isFront) {
                frontCaptureOpen = true;
            } else {
                backCaptureOpen = true;
            }
        }
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureStarted(isFront, error, errorMessage);
        }
    }

    @Override
    public void onMonitorValue(long client) {
        IMonitorTracker tracker = monitorTracker;
        if (null != tracker) {
            tracker.onMonitorValue(client);
        }
    }

    @Override
    public void onAiResult(int type, String msg, boolean detected) {
        IAITracker tracker = aiTracker;
        if (null != tracker) {
            tracker.onAiResult(type, msg, detected);
        }
    }

    /**
     * Clears the camera flag through onCaptureState first, then tells the encode tracker encoding
     * stopped; this order holds even if no trackers are set.
     */
    public void stopCapture(boolean isFront) {
        onCaptureState(isFront);
        onEncodeStopped();
    }


    @Override
    public void onCaptureEvent(boolean isFront, int errorCode, String message) {
        ICaptureTracker tracker = captureTracker;
        if (null != tracker) {
            tracker.onCaptureEvent(isFront, errorCode, message);
        }
    }

    public void logMessage(String gpuFailed) {

    }

    /**
     * Fires at most once per successful front-camera start, because the flag is cleared before the
     * event. The event is forwarded as error 0 with a null message, and the back-camera flag is
     * never consulted.
     */
    public void flushPendingCapture() {
        if (frontCaptureOpen) {
            frontCaptureOpen = false;
            onCaptureEvent(true, 0, null);
        }
    }

    /**
     * Pipeline events: frame counts and costs go into the statistics report, a camera that fails
     * to open is reported as cameraOpenState 0 (reportCameraOpen sends 1), and encoder start and
     * failure go to the encode tracker.
     */
    public void onVideoStreamStart() {
        statistics.reset();
    }

    public void onCaptureStart() {
        statistics.reset();
    }

    public void onCaptureFrame() {
        // Passing true makes each frame also measure its gap from the previous one, feeding the
        // capture-interval jitter figure.
        statistics.onFrameCaptured(true);
    }

    public void onFrameDelay(long delayMillis) {
        statistics.recordValue("frameDelay", delayMillis);
    }

    public void addBeautyCost(long costMillis) {
        statistics.recordValue("beautyCost", costMillis);
    }

    public void reportAiDetectCost(long costMillis) {
        statistics.recordValue("aiDetectCost", costMillis);
    }

    public void reportFaceDetectCost(long costMillis) {
        statistics.recordValue("faceDetectCost", costMillis);
    }

    public void onEncodedFrame() {
        // The value 1 is ignored: a key containing "Fps" is counted as a frame in recordValue, so
        // this and the two send counters below only count calls.
        statistics.recordValue("encodeFps", 1);
    }

    public void onVideoFrameSent() {
        statistics.recordValue("videoSendFps", 1);
    }

    public void onAudioFrameSent() {
        statistics.recordValue("audioSendFps", 1);
    }

    public void onCameraOpenFailed() {
        // All three failure aliases below end here; the string reaches only the monitor tracker,
        // and it is lost while that tracker is null.
        onMonitorEvent("cameraOpenState" + "=" + "0" + ";");
    }

    public void reportCameraOpenFailed() {
        onCameraOpenFailed();
    }

    public void onCameraStartFailed() {
        onCameraOpenFailed();
    }

    public void onCameraStartError() {
        onCameraOpenFailed();
    }

    public void onEncodeStart() {
        // Type 0 with a fixed text is the only start signal; it goes to the encode tracker's event
        // callback, not its info callback.
        onEncodeEvent(0, "encode start");
    }

    public void onEncodeFail() {
        // Failure is reported with the fixed code -1, so the tracker cannot tell failure causes
        // apart through this path.
        onEncodeError(-1, "encode failed");
    }

    public MediaProcessStatistics getStatistics() {
        return statistics;
    }

    /**
     * Declared abstract so it cannot be instantiated; it exists only to hold the lazily created
     * singleton.
     */
    private abstract static class InstanceHolder {
        private static final ApmTrackerCore INSTANCE = new ApmTrackerCore();
    }

    /**
     * The only tracker with a setter here; a null argument turns monitor forwarding off.
     */
    public void setMonitorTracker(IMonitorTracker monitorTracker) {
        this.monitorTracker = monitorTracker;
    }
}
