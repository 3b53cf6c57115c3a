/*
 * Receives streaming SDK callbacks and feeds their rates, link states, errors and publish results
 * into monitoring trackers held by the LiveMonitor singleton, and into the shared broadcast info
 * record. The constructor starts the switch, interrupt, info and broken trackers, and
 * clearReferences stops them. Callbacks look up each tracker when they need it and skip it when
 * none is returned. A live state kept on LiveMonitor links the callbacks: publish, RTMP and
 * SDK-type events write it, and onLocalVideoStats reads it. A publish-stream change opens a stream
 * switch through startStreamSwitch, and a publish or unpublish result closes it through
 * stopStreamSwitch.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.agora.monitor.BaseHYMonitorEventHandler;
import com.dallevex.nimogameassist.agora.monitor.helper.LiveTrackerHelper;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.helper.LiveMonitorHelper;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.livebroken.LiveBrokenParam;
import com.dallevex.nimogameassist.common.monitor.livebroken.LiveBrokenTracker;
import com.dallevex.nimogameassist.common.monitor.liveinfo.LiveInfoTracker;
import com.dallevex.nimogameassist.common.monitor.liveinfo.LiveInfoTrackerParam;
import com.dallevex.nimogameassist.common.monitor.liveinterrupt.LiveInterruptParam;
import com.dallevex.nimogameassist.common.monitor.liveinterrupt.LiveInterruptTracker;
import com.dallevex.nimogameassist.common.monitor.module.FpsCounter;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.module.TimeFrameLog;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveTracker;
import com.dallevex.nimogameassist.common.monitor.streamswitch.StreamSwitchParam;
import com.dallevex.nimogameassist.common.monitor.streamswitch.StreamSwitchTracker;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SdkType;

import java.util.List;
import java.util.Locale;

public class HYMonitorEventHandler extends BaseHYMonitorEventHandler implements LiveInfoTracker.IVideoSentTimeout, StartLiveTracker.StartLiveCallback {

    /**
     * Because DEBUG is a constant true, every guarded Log.d call below runs on each callback.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "HYMonitor";

    /**
     * Each kind of rate callback gets its own TimeFrameLog, named for its source and built with
     * the same 10 * 1000L value, so the logs of the different streams stay apart.
     */
    private TimeFrameLog videoUploadLog = new TimeFrameLog("videoUpload", 10 * 1000L);
    private TimeFrameLog videoEncodeLog = new TimeFrameLog("videoEncode", 10 * 1000L);
    private TimeFrameLog audioUploadLog = new TimeFrameLog("audioUpload", 10 * 1000L);
    private TimeFrameLog audioCaptureLog = new TimeFrameLog("audioCapture", 10 * 1000L);
    private TimeFrameLog audioVolumeLog = new TimeFrameLog("audioVolume", 10 * 1000L);
    /**
     * Counts the frames reported through onStart. Each fps value it delivers is passed to the
     * interrupt tracker's setUdpQuality and recorded as the info tracker's encode input rate.
     */
    private FpsCounter encodeInputFps = new FpsCounter("encodeInput", new FpsCounter.FpsCallback() {
        @Override
        public void onFps(int fps) {
            // Trackers are looked up on every callback rather than cached, so a tracker that
            // getTracker does not return is skipped by the null check.
            LiveInterruptTracker interruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
            if (null != interruptTracker) {
                interruptTracker.setUdpQuality(fps);
            }
            LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
            if (infoTracker != null) {
                infoTracker.recordEncodeInputRate(fps);
            }
        }
    });
    /**
     * Counts the frames reported through onStop. Its fps goes to three trackers: setRtmpQuality on
     * the interrupt tracker, the info tracker's capture rate, and the switch tracker's capture
     * frame rate.
     */
    private FpsCounter captureFps = new FpsCounter("capture", new FpsCounter.FpsCallback() {
        @Override
        public void onFps(int fps) {
            final LiveInterruptTracker interruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
            if (null != interruptTracker) {
                interruptTracker.setRtmpQuality(fps);
            }
            LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
            if (infoTracker != null) {
                infoTracker.recordCaptureRate(fps);
            }
           StreamSwitchTracker switchTracker = LiveMonitor.getInstance().getTracker(StreamSwitchTracker.class);
            if (switchTracker != null) {
                switchTracker.addCaptureFrameRate(fps);
            }
        }
    });


    /**
     * Starts four trackers, each with a fresh param object, and passes isPersonalUser only to the
     * info tracker's param. It then registers this handler as that tracker's video-sent timeout
     * listener. StartLiveTracker is not started here, so the handler becomes its callback only
     * when getTracker already returns one.
     */
    public HYMonitorEventHandler(boolean isPersonalUser) {
        LiveMonitor.getInstance().startTracker(StreamSwitchTracker.class, new StreamSwitchParam());
        LiveMonitor.getInstance().startTracker(LiveInterruptTracker.class, new LiveInterruptParam());
        LiveMonitor.getInstance().startTracker(LiveInfoTracker.class, new LiveInfoTrackerParam(isPersonalUser));
        LiveInfoTracker liveInfoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (null != liveInfoTracker) {
            liveInfoTracker.setVideoSentTimeoutListener(this);
        }
        LiveMonitor.getInstance().startTracker(LiveBrokenTracker.class,new LiveBrokenParam());
        StartLiveTracker startLiveTracker = LiveMonitor.getInstance().getTracker(StartLiveTracker.class);
        if (null != startLiveTracker) {
            startLiveTracker.setCallback(this);
        }
    }


    /**
     * Stops the four trackers the constructor started and resets both frame counters before the
     * base class clears its own references. StartLiveTracker is not stopped here.
     */
    @Override
    public void clearReferences() {
        LiveMonitor.getInstance().stopTrackerRaw(StreamSwitchTracker.class);
        LiveMonitor.getInstance().stopTrackerRaw(LiveInterruptTracker.class);
        LiveMonitor.getInstance().stopTrackerRaw(LiveInfoTracker.class);
        LiveMonitor.getInstance().stopTrackerRaw(LiveBrokenTracker.class);
        if (null != encodeInputFps) {
            encodeInputFps.reset();
        }
        if (null != captureFps) {
            captureFps.reset();
        }
        super.clearReferences();
    }

    /**
     * Each call counts one frame for encodeInputFps, which drives the encode input callback above.
     */
    @Override
    public void onStart() {
        if (null != encodeInputFps) {
            encodeInputFps.countFrame();
        }
    }

    /**
     * Each call counts one frame for captureFps, which drives the capture rate callback above.
     */
    @Override
    public void onStop() {
        if (null != captureFps) {
            captureFps.countFrame();
        }
    }

    /**
     * The first video frame from a remote uid is reported to AnchorLinkTracker as
     * AnchorLinkState.SUCCESS.
     */
    @Override
    public void onUserFirstVideoFrame(long uid) {
        LogManager.info(Log.WARN, TAG, "onUserFirstVideoFrame : uid = " + uid);
        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.SUCCESS);
    }


    /**
     * Every status goes to StartLiveTracker as a converted code, but only when isTracked holds;
     * the tracker is then used without a null check. A non-null result from toPublishErrorResult
     * is reported to the interrupt tracker and counted through recordBreak. A null result records
     * nothing further.
     */
    @Override
    public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus linkStatus, HYInteractiveLiveProxy.PublishSuccessStatus successStatus) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onPublishLinkStatus : linkStatus = %s", linkStatus.name()));
        if (LiveMonitorHelper.isTracked(StartLiveTracker.class)) {
            LiveMonitor.getInstance().getTracker(StartLiveTracker.class).onHuyaEvent(LiveTrackerHelper.toPublishLinkCode(linkStatus));
        }
        IResultCode resultCode = LiveTrackerHelper.toPublishErrorResult(linkStatus, successStatus);
        if (null != resultCode) {
            LiveInterruptTracker interruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
            if(null != interruptTracker){
                interruptTracker.reportCode(resultCode);
            }
            LiveBrokenTracker brokenTracker = LiveMonitor.getInstance().getTracker(LiveBrokenTracker.class);
            if (null != brokenTracker) {
                brokenTracker.recordBreak();
            }
        }
    }


    /**
     * Each player link status becomes a stage update on AnchorLinkTracker, when that tracker
     * exists.
     */
    @Override
    public void onPlayerLinkStatus(HYInteractiveLiveProxy.PlayerLinkStatus linkStatus) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onPlayerLinkStatus : linkStatus = %s", linkStatus.name()));
        AnchorLinkTracker linkTracker = LiveMonitor.getInstance().getTracker(AnchorLinkTracker.class);
        if (null != linkTracker) {
            linkTracker.updateStage(LiveTrackerHelper.toPlayerLinkCode(linkStatus));
        }
    }

    /**
     * SDK服务器回调的视频帧率和码率
     */
    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats stats) {
        // A null stats object is ignored entirely, including the debug log below.
        if (null == stats) {
            return;
        }
        // The server-reported sent frame rate and bitrate reach the broadcast info and the
        // trackers only when the live state is 3. In any other state, such as the 2 set by
        // onRtmpPublishStatus, the values are only logged.
        if (LiveMonitor.getInstance().getLiveState() == 3) {
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setFrameRate(stats.sentFrameRate);
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setBitrate(stats.sentBitrate);
            LiveInterruptTracker interruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
            if (interruptTracker != null) {
                interruptTracker.setServerNotify(stats.sentFrameRate);
            }
            LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
            if (null != infoTracker) {
                infoTracker.recordSentRate(stats.sentFrameRate);
                infoTracker.recordSentBitrate(stats.sentBitrate);
            }
        }
        if (DEBUG) {
            Log.d(TAG, String.format("onLocalVideoStats sentFrameRate = %d, sentBitrate = %d", stats.sentFrameRate, stats.sentBitrate));
        }
    }

    /**
     * Reports the code under the label "sw onError" before logging it.
     */
    @Override
    public void onError(int err) {
        StartLiveTrackerHelper.reportError(err, "sw onError");
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onError : err = %d", err));
    }

    /**
     * Reads the publish state from the proxy and maps it to a failure code: state 3 gives
     * ERR_SW_PUSH_FAIL, while 1 and every other value give the same other push-failure code. The
     * state is stored on LiveMonitor before the code is reported. stopStreamSwitch then clears the
     * switching flags.
     */
    @Override
    public void onStreamUnpublished(String url) {
        LogManager.info(Log.WARN, TAG, "onStreamUnpublished");
        int liveState = StreamPublishedUtils.getPublishState(proxy);
        final StartLiveResultCode resultCode = liveState == 1
                ? StartLiveResultCode.ERR_HUYA_PUSH_FAIL
                : liveState == 3
                ? StartLiveResultCode.ERR_SW_PUSH_FAIL
                : StartLiveResultCode.ERR_HUYA_PUSH_FAIL;
        LiveMonitor.getInstance().setLiveState(liveState);
        StartLiveTrackerHelper.reportResultCode(resultCode);
        stopStreamSwitch();
    }

    /**
     * Follows the same flow as onStreamUnpublished but with success codes: states 1 and 3 each get
     * their own code, and any other value, such as 2, gets RTMP_SUCCESS. The error argument is
     * only logged, so the result is reported as a success whatever its value.
     */
    @Override
    public void onStreamPublished(String url, int error) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onStreamPublished : url = %s, error = %d", url, error));
        int liveState = StreamPublishedUtils.getPublishState(proxy);
        final StartLiveResultCode resultCode = liveState == 1
                ? StartLiveResultCode.HUYA_SUCCESS
                : liveState == 3
                ? StartLiveResultCode.SW_SUCCESS
                : StartLiveResultCode.RTMP_SUCCESS;
        LiveMonitor.getInstance().setLiveState(liveState);
        StartLiveTrackerHelper.reportResultCode(resultCode);
        stopStreamSwitch();
    }

    /**
     * After a successful join, StartLiveTracker is given the value 104.
     */
    @Override
    public void onJoinChannelSuccess(String channel, long uid) {
        LogManager.info(Log.WARN, TAG, "onJoinChannelSuccess : uid = " + uid);
        LiveMonitor.getInstance().setTrackerValue(StartLiveTracker.class, 104);
    }

    /**
     * Any RTMP status sets the live state to 2 before its converted code reaches StartLiveTracker,
     * which is again guarded only by isTracked.
     */
    @Override
    public void onRtmpPublishStatus(RtmpPublishStatus status) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onRtmpPublishStatus : status = %s", status.name()));
        LiveMonitor.getInstance().setLiveState(2);
        if (LiveMonitorHelper.isTracked(StartLiveTracker.class)) {
            LiveMonitor.getInstance().getTracker(StartLiveTracker.class).onRtmpEvent(LiveTrackerHelper.toRtmpPublishCode(status));
        }
    }

    /**
     * The SDK type reported here decides the live state through updateSdkState.
     */
    @Override
    public void onSdkType(SdkType sdktype) {
        updateSdkState(sdktype);
    }

    /**
     * 带宽自适应的视频路将速度和码率
     *
     * @param frameRate 当前视频推流帧率
     * @param bitRate   当前推流码率
     */
    @Override
    public void onVideoUploadRate(int frameRate, int bitRate) {
        // Unlike onLocalVideoStats, these rates reach the broadcast info and the trackers in every
        // live state.
        LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setFrameRate(frameRate);
        LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setBitrate(bitRate);
        StreamSwitchTracker streamSwitchTracker = LiveMonitor.getInstance().getTracker(StreamSwitchTracker.class);
        if (streamSwitchTracker != null) {
            // The switch tracker receives the frame rate as its sent video count.
            streamSwitchTracker.addSentVideoCount(frameRate);
        }

        LiveInterruptTracker interruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
        if (interruptTracker != null) {
            interruptTracker.setServerNotify(frameRate);
        }

        LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (infoTracker != null) {
            infoTracker.recordSentRate(frameRate);
            infoTracker.recordSentBitrate(bitRate);
        }

        // The same message goes both to the TimeFrameLog and, since DEBUG is true, to Log.d.
        videoUploadLog.logFormatted("onVideoUploadRate frameRate = %d, bitRate =%d,", frameRate, bitRate);

        if (DEBUG) {
            Log.d(TAG, String.format("onVideoUploadRate frameRate = %d, bitRate =%d,", frameRate, bitRate));
        }
    }

    /**
     * 推流音频上行速率回调
     *
     * @param frameRate 推流音频的帧率
     * @param bitRate   推流音频的码率
     */
    @Override
    public void onAudioUploadRate(int frameRate, int bitRate) {
        if (DEBUG) {
            Log.d(TAG, String.format("onAudioUploadRate frameRate = %d, bitRate =%d,", frameRate, bitRate));
        }
        // This message is built with Locale.US and passed to log(), where the other logs here use
        // logFormatted.
        audioUploadLog.log(String.format(Locale.US, "onAudioUploadRate frameRate = %d, bitRate =%d,", frameRate, bitRate));
        // The audio frame rate goes to the interrupt tracker's setUdpException, and the info
        // tracker records both the audio rate and the audio bitrate.
        LiveInterruptTracker liveInterruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
        if (liveInterruptTracker != null) {
            liveInterruptTracker.setUdpException(frameRate);
        }
        LiveInfoTracker liveInfoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (liveInfoTracker != null) {
            liveInfoTracker.recordAudioSentRate(frameRate);
            liveInfoTracker.recordAudioSentBitrate(bitRate);
        }
    }

    /**
     * 采集音频速率回调
     */
    @Override
    public void onAudioCaptureRate(int rate) {
        if (DEBUG) {
            Log.d(TAG, String.format("onAudioCaptureRate frameRate = %d", rate));
        }
        audioCaptureLog.logFormatted("onAudioCaptureRate frameRate = %d", rate);
        // The capture rate goes to setRtmpException as well as to the info tracker's audio capture
        // rate.
        LiveInterruptTracker liveInterruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
        if (liveInterruptTracker != null) {
            liveInterruptTracker.setRtmpException(rate);
        }
        LiveInfoTracker liveInfoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (liveInfoTracker != null) {
            liveInfoTracker.recordAudioCaptureRate(rate);
        }
    }

    /**
     * 客户端渲染的音频音量回调
     *
     * @param volume 远端音量的大小
     */
    @Override
    public void onVoiceRenderVolume(int volume) {
        if (DEBUG) {
            Log.d(TAG, String.format("onVoiceRenderVolume volume = %d", volume));
        }
        audioVolumeLog.logFormatted("onVoiceRenderVolume volume = %d", volume);
        // Only the info tracker records the render volume.
        LiveInfoTracker liveInfoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (liveInfoTracker != null) {
            liveInfoTracker.recordAudioRenderVolume(volume);
        }
    }

    /**
     * Reports the error to start-live tracking first, then stores both the code and the
     * description on the info tracker, and logs at error level through KLog.
     */
    @Override
    public void onEncodeVideoError(int errorCode, String description) {
        StartLiveTrackerHelper.reportError(errorCode, description);
        LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (infoTracker != null) {
            infoTracker.recordEncodeErrorCode(errorCode);
            infoTracker.recordEncodeErrorDescription(description);
        }
        KLog.error(TAG, String.format(Locale.CHINA, "onEncodeVideoError : errorCode = %d, description = %s", errorCode, description));
    }

    @Override
    public void onEncoderVideoStastic(List<Long> encoderTimelist, List<Long> startTimeList, List<Long> endTimeList) {
        // The batch size is logged before the empty check, so a null list is logged as 0.
        videoEncodeLog.log("onEncoderVideoStastic : " + (null == encoderTimelist ? 0 : encoderTimelist.size()));
        if (FP.empty(encoderTimelist)) {
            return;
        }
        LiveInterruptTracker liveInterruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
        if (liveInterruptTracker != null) {
            // The number of entries in the batch is the value that both setLinkMicCut and
            // recordEncodeOutputRate receive.
            liveInterruptTracker.setLinkMicCut(encoderTimelist.size());
        }

        LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (infoTracker != null) {
            infoTracker.recordEncodeOutputRate(encoderTimelist.size());
            if (!FP.empty(startTimeList) && !FP.empty(endTimeList)) {
                // Encode time is the mean of end minus start over the shorter list's length, so
                // extra entries in the longer list are ignored. With starts 10, 20, 30 and ends
                // 15, 28, count is 2 and sum is 5 + 8 = 13, and integer division gives 13 / 2 = 6.
                int count = Math.min(startTimeList.size(), endTimeList.size());
                long sum = 0;
                for (int i = 0; i < count; i++) {
                    sum += endTimeList.get(i) - startTimeList.get(i);
                }
                infoTracker.recordEncodeTime((int) (sum / count));
            }
        }
    }


    /**
     * The first argument, named error, is logged as the source stream type and is what
     * startStreamSwitch receives as its stream type; the second argument is only logged.
     * changeReason is dereferenced for the log message.
     */
    @Override
    public void onChangePublishStream(int error, int streamType, HYInteractiveLiveProxy.ChangePublishReason changeReason, boolean isBefore) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onChangePublishStream : fromStreamType = %d,  toStreamType= %d, reason = %s", error, streamType, changeReason.name()));
        startStreamSwitch(error, changeReason, isBefore);
    }

    /**
     * A null or empty target IP leaves the current live tag unchanged.
     */
    @Override
    public void onChangePublishStreamWithIp(String fromIp, String toIp) {
        LogManager.info(Log.WARN, TAG, String.format(Locale.CHINA, "onChangePublishStreamWithIp : fromIp = %s,  toIp= %s", fromIp, toIp));
        if (!TextUtils.isEmpty(toIp)) {
            LiveMonitor.getInstance().setLiveTag(toIp);
        }
    }

    /**
     * Derives the live state from the SDK type and the proxy's live mode. SDK_HY with mode 15
     * gives 2, SDK_HY with any other mode gives 1, and every other SDK type gives 3. With no proxy
     * the mode is read as -1, so SDK_HY gives 1.
     */
    private void updateSdkState(SdkType sdktype) {
        int protocol = proxy == null ? -1 : proxy.getLiveMode();
        int state = 1;
        if (sdktype == SdkType.SDK_HY) {
            if (protocol == 15) {
                state = 2;
            }
        } else {

            state = 3;
        }
        LiveMonitor.getInstance().setLiveState(state);
    }

    /**
     * Marks a stream switch as begun on each tracker. The reason code from toChangePublishResult
     * may be null; then the interrupt tracker gets no switching report and the switch tracker no
     * reason. Even so, the switch tracker still records the stream type and runs
     * stopWithTimeLimitCheck, and the info tracker is still flagged as switching.
     */
    private void startStreamSwitch(int streamType, HYInteractiveLiveProxy.ChangePublishReason reason, boolean isBefore) {
        LogManager.info(Log.WARN, TAG, "startStreamSwitch");
        IResultCode resultCode = LiveTrackerHelper.toChangePublishResult(reason);
        if (null != resultCode) {
            LiveInterruptTracker liveInterruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
            if (liveInterruptTracker != null) {
                liveInterruptTracker.reportSwitching(true, resultCode);
            }
        }
        StreamSwitchTracker switchTracker = LiveMonitor.getInstance().getTracker(StreamSwitchTracker.class);
        if (switchTracker != null) {
            if (null != resultCode) {
                switchTracker.setReason(resultCode.getCode());
            }
            switchTracker.setCdnType(streamType);
            switchTracker.stopWithTimeLimitCheck();
        }
        LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (infoTracker != null) {
            infoTracker.setSwitching(true);
        }

        LiveBrokenTracker brokenTracker = LiveMonitor.getInstance().getTracker(LiveBrokenTracker.class);
        // A switch whose reason is kLinkMic is not counted as a break; every other reason is.
        if (null != brokenTracker && reason != HYInteractiveLiveProxy.ChangePublishReason.kLinkMic) {
            brokenTracker.recordBreak();
        }
    }

    /**
     * Clears the switching flags that startStreamSwitch sets: the switch tracker restarts
     * monitoring, and the interrupt and info trackers are told that switching has ended. It runs
     * after every publish and unpublish callback, whether or not a switch was started.
     */
    private void stopStreamSwitch() {
        LogManager.info(Log.WARN, TAG, "stopStreamSwitch");
        StreamSwitchTracker switchTracker = LiveMonitor.getInstance().getTracker(StreamSwitchTracker.class);
        if (switchTracker != null) {
            switchTracker.restartMonitoring();
        }
        LiveInterruptTracker liveInterruptTracker = LiveMonitor.getInstance().getTracker(LiveInterruptTracker.class);
        if (liveInterruptTracker != null) {
            liveInterruptTracker.reportSwitching(false, null);
        }
        LiveInfoTracker infoTracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        if (infoTracker != null) {
            infoTracker.setSwitching(false);
        }
    }

    /**
     * A StartLiveTracker timeout and a video-sent timeout both end in the same onStopped call on
     * the inherited callback, and only when that callback is set.
     */
    @Override
    public void onTimeout() {
        if (null != callback) {
            callback.onStopped();
        }
    }

    /**
     * This is invoked through the listener registered on the info tracker in the constructor.
     */
    @Override
    public void onVideoSentTimeout() {
        if (null != callback) {
            callback.onStopped();
        }
    }
}
