/*
 * Connects the capture and encoding streams to network upload and passes their events on to a
 * single Listener. Encoded video arrives in onEncoded, has its timestamps rebased against
 * baseTimestamp, and goes through the muxer into MediaSender. Encoded audio arrives in
 * onEncodedData, gets the same rebasing, and goes straight into MediaSender. Many callbacks are
 * posted to the Handler given in setListener, or run on the reporting thread when no handler is
 * set. The rest, such as onUploadInfo, onTimeUpdate, onFaceData, onPcmData and onVolumeChanged,
 * call the listener directly. startUpload must run before video can be sent, because it creates
 * the muxer.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.view.Surface;

import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.audio.AudioData;
import com.dallevex.mint.client.base.audio.AudioHandler;
import com.dallevex.mint.client.base.audio.AudioStream;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.client.base.video.VideoStreamCore;
import com.dallevex.mint.client.base.video.mux.IVideoMux;
import com.dallevex.mint.client.base.video.mux.VideoMuxFactory;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.capability.FpsCounter;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.logutils.TimeLog;
import com.dallevex.mint.common.utils.AudioFocusManager;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.util.Map;

/**
 * Implement base service of video and audio
 */
public class BaseClient implements AudioHandler.Listener, VideoHandler.Listener, IUpload.Listener {

    private static final String TAG = BaseClient.class.getSimpleName();

    /**
     * Protected so subclasses can drive audio capture and rendering directly; it is created once
     * and reused across start and stop.
     */
    protected AudioStream audioStream = new AudioStream();

    /**
     * Wrapper whose getVideoStream() gives the stream that every video operation in this class
     * goes through.
     */
    protected VideoStreamCore videoStream = new VideoStreamCore();

    /**
     * The config last passed to startVideoStream or restartStream; it stays null until one of them
     * runs.
     */
    private VideoConfig videoConfig;

    /**
     * Created once and reused; MediaSender.start ignores a second start until stop has run, so a
     * restart needs stopSender or release first.
     */
    private MediaSender mediaSender = new MediaSender();

    /**
     * Stays null until startUpload runs, and onEncoded drops every frame while it is null.
     */
    private IVideoMux muxer;

    private AudioFocusManager audioFocusManager = new AudioFocusManager();

    /**
     * Each reader copies this into a local first, so the null check and the call use the same
     * reference even if setListener runs meanwhile.
     */
    private Listener listener;

    /**
     * When this is null, events are delivered on whatever thread reported them (upload, capture or
     * audio thread) instead of being posted.
     */
    private Handler handler;

    // 音频时戳打印
    private TimeLog audioTimeLog = new TimeLog("MediaTimeAudio", 10 * 1000);

    // 视频时戳打印
    private TimeLog videoTimeLog = new TimeLog("MediaTimeVideo", 10 * 1000);

    // 视频fps 统计
    private FpsCounter videoFpsCounter = new FpsCounter(TAG + "_VideoFps");

    // 音频fps 统计
    private FpsCounter audioFpsCounter = new FpsCounter(TAG + "_AudioFps");

    // 用于做时戳基准
    private long baseTimestamp = 0;

    /**
     * Kept as a field so each post reuses one Runnable; it reads listener only when it runs, so a
     * listener set before then receives the event.
     */
    private Runnable startNotifier = new Runnable() {
        @Override
        public void run() {
            Listener l = listener;
            if (l != null) {
                l.onStart();
            }
        }
    };

    private Runnable pauseNotifier = new Runnable() {
        @Override
        public void run() {
            Listener l = listener;
            if (l != null) {
                l.onPause();
            }
        }
    };

    private Runnable resumeNotifier = new Runnable() {
        @Override
        public void run() {
            Listener l = listener;
            if (l != null) {
                l.onResume();
            }
        }
    };

    /**
     * Posted once for every encoded video frame that reaches the muxer, so the listener's
     * onVideoSent fires at the video frame rate.
     */
    private Runnable sentNotifier = new Runnable() {
        @Override
        public void run() {
            Listener l = listener;
            if (l != null) {
                l.onVideoSent();
            }
        }
    };

    /**
     * Set listener
     *
     * @param l internal event callback
     * @param h specific handler
     */
    public void setListener(Listener l, Handler h) {
        // Neither field is synchronized; both should be set before streams or upload start, or
        // early events may find no listener or no handler.
        listener = l;
        handler = h;
    }

    /**
     * Set audio focus listener
     *
     * @param l listener
     */
    public void setAudioFocusListener(AudioFocusManager.AudioFocusChangeListener l) {
        audioFocusManager.setListener(l);
    }

    /**
     * Retrieve audio stream
     */
    public AudioStream getAudioStream() {
        return audioStream;
    }

    /**
     * Retrieve video stream
     */
    public VideoStream getVideoStream() {
        return videoStream.getVideoStream();
    }

    /**
     * Start video stream
     */
    protected void startVideoStream(VideoConfig videoStreamConfig, VideoHandler.ConstructionProvider constructionProvider) {
        MintLog.info(TAG, "startVideoStream");
        videoConfig = videoStreamConfig;
        // Registers this client as the config's listener before the stream starts, so encoded
        // frames and capture events come back into this class.
        videoStreamConfig.listener = this;
        videoStream.getVideoStream().startStream(videoStreamConfig, constructionProvider);
    }

    /**
     * Restart video stream
     */
    public void restartStream(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
        MintLog.info(TAG, "restartStream");
        // The new config is rebound to this client the same way as in startVideoStream, otherwise
        // its events would not reach onEncoded.
        videoConfig.listener = this;
        videoStream.getVideoStream().restartStream(videoConfig);
    }

    /**
     * Stop video stream
     */
    public void stopVideoStream() {
        MintLog.info(TAG, "stopVideoStream");
        videoStream.getVideoStream().stopStream(null);
    }

    /**
     * Set preview surface
     */
    public void setSurface(Surface surface) {
        videoStream.getVideoStream().startPreview(surface);
    }

    /**
     * Set preview size
     */
    public void setVideoSize(int width, int height) {
        videoStream.getVideoStream().updatePreviewSize(width, height);
    }

    /**
     * Decide whether is streaming
     */
    public boolean isStreaming() {
        // Streaming is judged only by whether the video stream currently has a handler, not by
        // upload state.
        return videoStream.getVideoStream().getHandler() != null;
    }

    public void startVideoEncode(VideoEncodeConfig config) {
        MintLog.info(TAG, "startVideoEncode");
        videoStream.getVideoStream().startEncode(config);
    }

    /**
     * Start audio stream
     */
    protected void startAudioStream(AudioConfig audioConfig, AudioHandler.ConstructionProvider constructionProvider) {
        // A null config silently skips audio, so a video-only session simply never calls
        // onEncodedData.
        if (audioConfig == null) {
            return;
        }
        audioConfig.listener = this;

        // The stream is started before capture and render, since both run on the stream that
        // startStream sets up.
        audioStream.startStream(audioConfig, constructionProvider);
        audioStream.startCapture();
        audioStream.startRender();
    }

    /**
     * Stop audio stream
     */
    public void stopAudioStream() {
        // Audio focus is given up before the stream stops; the same path is used by stopPushMedia
        // and release.
        audioFocusManager.abandonFocus();
        audioStream.stopStream();
    }

    /**
     * Start upload
     *
     * @param uploadConfig upload config
     * @param factory      factory of {@link IUpload}
     */
    protected void startUpload(UploadConfig uploadConfig, MediaSender.UploadFactory factory) {
        // uploadConfig must not be null, because getClass() is called on it for the log line.
        MintLog.info(TAG, "startUpload, config=%s", uploadConfig.getClass().getName());
        // Every later audio and video timestamp is reduced by this base; for example, with a base
        // of 5000 a frame stamped 5300 is sent as 300.
        this.baseTimestamp = uploadConfig.baseTimestamp;
        mediaSender.start(uploadConfig, this, factory);
        // The muxer is created after the sender is queued to start, so frames encoded before this
        // line are dropped in onEncoded.
        muxer = VideoMuxFactory.create(uploadConfig.muxType);
    }

    /**
     * Stop send
     */
    public void stopSender() {
        mediaSender.stop();
    }

    /**
     * Update upload config
     */
    public void updateUploadConfig(UploadConfig config) {
        // The new base applies at once on this thread, while the sender's config change is queued
        // and applied later on the sender thread.
        this.baseTimestamp = config.baseTimestamp;
        mediaSender.updateConfig(config);

    }

    /**
     * Modify cloud stream
     */
    public void modifyCloudStream(String liveId, Map<String, String> bodyMap) {
        // The listener is told right after the request is queued, without waiting for the upload
        // to carry it out.
        mediaSender.modifyCloudStream(liveId, bodyMap);
        Listener l = listener;
        if (l != null) {
            l.onCloudStreamModified(bodyMap);
        }
    }

    /**
     * Set whether only push audio
     */
    public void setOnlyAudioPush(boolean audioPush) {
        MediaSender s = this.mediaSender;
        if (s != null) {
            s.setOnlyAudioPush(audioPush);
        }
    }

    /**
     * 停止推流
     */
    public void stopPushMedia() {
        // The sender stops first so flushed frames are not uploaded; the video stream keeps
        // running, unlike in release.
        MintLog.info(TAG, "stopPushMedia");
        mediaSender.stop();
        videoStream.getVideoStream().flushFrames();
        stopAudioStream();

    }

    /**
     * Release all resource
     */
    public void release() {
        MintLog.info(TAG, "release");
        mediaSender.stop();
        videoStream.getVideoStream().flushFrames();
        // Unlike stopPushMedia, release also stops the video stream itself after flushing.
        videoStream.getVideoStream().stopStream(null);
        stopAudioStream();
    }

    @Override
    public void onUploadError(final int error) {
        // The error comes from the upload's thread and is moved to the listener's handler when one
        // is set.
        Handler h = this.handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyUploadError(error);
                }
            });
        } else {
            notifyUploadError(error);
        }
    }

    protected void notifyUploadError(int error) {
        Listener l = listener;
        if (l != null) {
            l.onUploadError(error);
            // Audio focus is reset only when a listener is present to receive the error.
            audioFocusManager.reset();
        }
    }

    @Override
    public void onStart() {
        Handler h = this.handler;
        if (h != null) {
            h.post(startNotifier);
        } else {
            startNotifier.run();
        }
    }

    @Override
    public void onUploadStateChanged(final int state) {
        Handler h = this.handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyUploadState(state);
                }
            });
        } else {
            notifyUploadState(state);
        }
    }

    private void notifyUploadState(int state) {
        Listener l = listener;
        if (l != null) {
            l.onUploadStateChanged(state);
        }
    }

    /**
     * Request IFrame
     */
    @Override
    public void requireVideoIFrame() {
        // The upload asks for a key frame, and the request is forwarded unchanged to the video
        // stream.
        videoStream.getVideoStream().requireVideoIFrame();
    }

    /**
     * Audio level notification
     *
     * @param audioLevel audio level
     */
    @Override
    public void onAudioLevel(final int audioLevel) {
        Handler h = handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    // This value reaches the listener through onNetworkStatus; the listener's
                    // onAudioLevel is fed by onVolumeChanged instead.
                    notifyAudioLevel(audioLevel);
                }
            });
        } else {
            notifyAudioLevel(audioLevel);
        }
    }

    private void notifyAudioLevel(int networkLevel) {
        Listener l = listener;
        if (l != null) {
            l.onNetworkStatus(networkLevel);
        }
    }

    @Override
    public void onPause() {
        Handler h = this.handler;
        if (h != null) {
            h.post(pauseNotifier);
        } else {
            pauseNotifier.run();
        }
    }

    @Override
    public void onResume() {
        Handler h = this.handler;
        if (h != null) {
            h.post(resumeNotifier);
        } else {
            resumeNotifier.run();
        }
    }

    /**
     * Adjust the encoding bit rate
     *
     * @param videoBitRate bit rate in kbps
     */
    @Override
    public void adjustBitRate(int videoBitRate) {
        // The upload reports kbps while the video stream takes bps; for example, 800 becomes
        // 800000.
        videoStream.getVideoStream().adjustBitRate(videoBitRate * 1000);
    }

    /**
     * Adjust frame rate
     */
    @Override
    public void adjustFrameRate(int frameRate) {
        videoStream.getVideoStream().adjustFrameRate(frameRate);
    }

    /**
     * Upload state
     *
     * @param code        state code
     * @param status      status detail code
     * @param isConnected YES if peer is connected
     * @param rtt         round trip time
     */
    @Override
    public void onStreamStatus(final int code, final int status, final boolean isConnected, final int rtt) {
        Handler h = handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyStreamStatus(code, status, isConnected, rtt);
                }
            });
        } else {
            notifyStreamStatus(code, status, isConnected, rtt);
        }
    }

    /**
     * Runs on the listener's handler when one is set, otherwise on the thread that reported the
     * status.
     */
    private void notifyStreamStatus(int code, int status, boolean isConnected, int rtt) {
        Listener l = listener;
        if (l != null) {
            l.onStreamStatus(code, status, isConnected, rtt);
        }
    }

    /**
     * on sdk info
     */
    @Override
    public void onStreamInfo(final int code, final int arg, final int info) {
        Handler h = handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyStreamInfo(code, arg, info);
                }
            });
        } else {
            notifyStreamInfo(code, arg, info);
        }
    }

    private void notifyStreamInfo(int code, int arg, int info) {
        Listener l = listener;
        if (l != null) {
            l.onStreamInfo(code, arg, info);
        }
    }

    /**
     * upload SDK statics info
     */
    @Override
    public void onUploadInfo(Map<String, String> staticsMap) {
        // Not posted, so the listener gets upload statistics on the upload's own thread.
        Listener l = listener;
        if (l != null) {
            l.onUploadInfo(staticsMap);
        }
    }

    /**
     * Upload video stream
     *
     * @param encodeData encoded data
     */
    @Override
    public void onEncoded(EncodeData encodeData) {
        // Frames that arrive before startUpload creates the muxer are logged and discarded.
        if (muxer == null) {
            MintLog.error(TAG, "onUploadVideo, mVideoMux == null");
            return;
        }

        if (encodeData == null) {
            MintLog.error(TAG, "onUploadVideo, encodeData == null");
            return;
        }
        // PTS and DTS are rebased with the same base and each is clamped at zero, so frames
        // stamped before the base are sent with time 0.
        encodeData.presentationTimeUs = adjustTimestamp(encodeData.presentationTimeUs);
        encodeData.decodeTimeUs = adjustTimestamp(encodeData.decodeTimeUs);

        // A frame without a byte array is still uploaded; only its size is left out of the fps
        // count.
        byte[] bytes = encodeData.getBytes();
        if (bytes != null) {
            videoFpsCounter.recordFrame(bytes.length);
        }
        videoTimeLog.log("%s, pts=%d, dts=%d", TAG, encodeData.presentationTimeUs, encodeData.decodeTimeUs);
        // The muxer decides how the frame is packaged and handed to mediaSender.
        muxer.uploadVideo(mediaSender, encodeData);

        // 记录上行帧数
        ApmTrackerCore.getInstance().onVideoFrameSent();

        // Posted after each upload hand-off, so a listener sees one onVideoSent per frame passed
        // to the muxer.
        Handler h = this.handler;
        if (h != null) {
            h.post(sentNotifier);
        } else {
            sentNotifier.run();
        }
    }

    /**
     * Called directly on the reporting thread, not through the handler.
     */
    @Override
    public void onTimeUpdate(long timeInMs) {
        Listener l = listener;
        if (l != null) {
            l.onTimeUpdate(timeInMs);
        }
    }

    @Override
    public void onNativeHandle(long handle) {
        // No BaseClient listener takes the GL context handle, so it is not passed on.
    }

    @Override
    public void onPreviewStopped() {
        // Tells the video stream that its preview has stopped, so it can finish any stop sequence
        // waiting on this.
        videoStream.getVideoStream().onPreviewHasStop();
    }

    @Override
    public void onCameraParam(final CameraParam cameraParam) {
        Handler h = this.handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyCameraParam(cameraParam);
                }
            });
        } else {
            notifyCameraParam(cameraParam);
        }
    }

    private void notifyCameraParam(CameraParam cameraParam) {
        Listener l = listener;
        if (l != null) {
            l.onCameraParam(cameraParam);
        }
    }

    @Override
    public void onCaptureError(final CaptureError error) {
        Handler h = this.handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    notifyCaptureError(error);
                }
            });
        } else {
            notifyCaptureError(error);
        }
    }

    protected void notifyCaptureError(CaptureError error) {
        Listener l = listener;
        if (l != null) {
            l.onCaptureError(error);
        }
    }

    /**
     * Face data goes to the listener on the detection thread, without being posted.
     */
    @Override
    public void onFaceData(STFaceData faceData) {
        Listener l = listener;
        if (l != null) {
            l.onFaceData(faceData);
        }
    }

    /**
     * The int event is handed on as the listener's onVideoFrame.
     */
    @Override
    public void onFrameIntEvent(int info) {
        Listener l = listener;
        if (l != null) {
            l.onVideoFrame(info);
        }
    }

    @Override
    public void onError(int code, int arg, String info) {
        // Video errors and audio events (onEvent) both end up in the listener's onErrorMessage.
        notifyError(code, arg, info);
    }

    /**
     * Upload audio stream
     *
     * @param audioData encoded data
     */
    @Override
    public void onEncodedData(AudioData audioData) {
        // mediaSender is set when the client is created; before startUpload, MediaSender.sendAudio
        // logs and drops the frame.
        if (mediaSender != null) {
            // Audio is rebased against the same base as video, so both streams share one time
            // origin.
            audioData.timestamp = adjustTimestamp(audioData.timestamp);
            audioTimeLog.log("%s, pts=%d", TAG, audioData.timestamp);
            // The fps counter counts the whole buffer size, while only audioData.length bytes are
            // sent; audioData.data must not be null.
            audioFpsCounter.recordFrame(audioData.data.length);
            mediaSender.sendAudio(audioData.data, audioData.length, audioData.timestamp);
            // 上传状态打印中使用，没其他含义
            ApmTrackerCore.getInstance().onAudioFrameSent();
        }
    }

    @Override
    public void onPcmData(byte[] data, int length) {
        Listener l = listener;
        if (l != null) {
            l.onPcmData(data, length);
        }
    }

    /**
     * The volume reaches the listener as onAudioLevel.
     */
    @Override
    public void onVolumeChanged(int volume) {
        Listener l = listener;
        if (l != null) {
            l.onAudioLevel(volume);
        }
    }

    @Override
    public void onEvent(int code, int arg, String ext) {
        notifyError(code, arg, ext);
    }

    private void notifyError(final int code, final int arg, final String ext) {
        Handler h = this.handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, so it sees any listener set
                    // between posting and running.
                    Listener l = listener;
                    if (l != null) {
                        l.onErrorMessage(code, arg, ext);
                    }
                }
            });
        } else {
            Listener l = listener;
            if (l != null) {
                l.onErrorMessage(code, arg, ext);
            }
        }
    }

    /**
     * Adjust timestamp relative to the base timestamp, never below zero
     */
    private long adjustTimestamp(long timestamp) {
        // For example, with a base of 2000 a stamp of 1500 gives max(-500, 0) = 0, and a stamp of
        // 2500 gives 500.
        return Math.max(timestamp - baseTimestamp, 0);
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    /**
     * a Listener interface to receive callback
     */
    public interface Listener {

        /**
         * Start
         */
        void onStart();

        /**
         * Pause
         */
        void onPause();

        /**
         * Resume
         */
        void onResume();

        /**
         * Network status
         *
         * @param rtt network level value
         */
        void onNetworkStatus(int rtt);

        /**
         * Update time
         *
         * @param timeInMs time, in milliseconds
         */
        void onTimeUpdate(long timeInMs);

        /**
         * Audio pcm data callback
         *
         * @param pcmData pcm data
         * @param length  length
         */
        void onPcmData(byte[] pcmData, int length);

        /**
         * Upload error
         *
         * @param errorType error type
         */
        void onUploadError(int errorType);

        /**
         * Upload stat info
         */
        void onUploadInfo(Map<String, String> staticsMap);

        /**
         * Upload status changed
         */
        void onUploadStateChanged(int state);

        /**
         * Video has been sent.
         */
        void onVideoSent();

        /**
         * Audio level
         *
         * @param porcent audio level
         */
        void onAudioLevel(int porcent);

        /**
         * Cloud stream has been modified
         *
         * @param params parameters
         */
        void onCloudStreamModified(Map<String, String> params);

        /**
         * Callback when stream pushing state changes
         * @param code status code
         * @param status status detail code
         * @param isConnected YES if peer is connected
         * @param rtt round trip time
         */
        void onStreamStatus(int code, int status, boolean isConnected, int rtt);

        /**
         * SDK statics info
         * @param code info code
         * @param param param
         * @param info detailed info
         */
        void onStreamInfo(int code, int param, int info);

        /**
         * Callback when an error or warning occurred.
         * @param code code
         * @param arg argument
         * @param msg message
         */
        void onErrorMessage(int code, int arg, String msg);

        /**
         * Face data callback
         * @param st13Parts face data
         */
        void onFaceData(STFaceData st13Parts);

        /**
         * Video frame event
         */
        void onVideoFrame(int errCode);


        /**
         * 相机
         * @param cameraParam camera parameters
         */
        void onCameraParam(CameraParam cameraParam);

        /**
         * 视频采集错误回调
         */
        void onCaptureError(CaptureError error);
    }
}
