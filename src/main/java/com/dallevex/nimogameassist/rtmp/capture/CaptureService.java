package com.dallevex.nimogameassist.rtmp.capture;

import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.os.IBinder;

import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureBinder;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack;
import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.model.StartCaptureInfo;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;

/**
 * The service that owns the push: the screen binds it and drives one CaptureHelper through
 * ICaptureBinder; the helper's states go back through the registered ICaptureCallBack.
 */
public class CaptureService extends Service {

    /**
     * Audio is captured at 44.1 kHz in stereo.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 2;

    private CaptureHelper captureHelper;
    private ICaptureCallBack callback;

    private final ICaptureBinder.Stub binder = new ICaptureBinder.Stub() {
        @Override
        public int startCapture(StartCaptureInfo info) {
            captureHelper.setPushUrlParam(info.pushUrlParam);
            String streamName = info.userInfo == null ? info.sessionId : String.valueOf(info.userInfo.getUid());
            captureHelper.startCapture(info.fps, info.bitrate, new Point(info.width, info.height), info.orientation,
                    info.captureMode, streamName, SAMPLE_RATE, CHANNEL_COUNT);
            return 0;
        }

        @Override
        public void stopCapture() {
            captureHelper.stopCapture();
        }

        @Override
        public void setCaptureTime(long startTime, boolean isCameraCutToCapture) {
            // the helper times its frames itself
        }

        @Override
        public void registerCallback(ICaptureCallBack cb) {
            callback = cb;
            captureHelper.setCallBack(cb);
            onCallbackChanged(cb);
        }

        @Override
        public void addTextMark(TextMarkInfo textMark) {
            captureHelper.setTextMark(textMark);
        }

        @Override
        public void setLabel(String labelText) {
            // no label is drawn into the stream
        }

        @Override
        public void setMuted(boolean mute) {
            captureHelper.setAudioEnabled(!mute);
        }

        @Override
        public void setPaused(boolean pause) {
            captureHelper.setVideoEnabled(pause);
        }

        @Override
        public void setAudioEnabled(boolean disableMic, boolean disableOpenSL) {
            captureHelper.setAudioEnabled(!disableMic);
        }

        @Override
        public void updateCapture(StartCaptureInfo config) {
            captureHelper.restartWithParams(config.fps, config.bitrate, config.width, config.height, config.orientation,
                    null, SAMPLE_RATE, CHANNEL_COUNT);
        }

        @Override
        public boolean isRecording() {
            return captureHelper.isStreaming();
        }

        @Override
        public void setCameraEnabled(boolean enable) {
            captureHelper.setCameraState(enable, true);
        }

        @Override
        public void removeTextMark(TextMarkInfo mark) {
            captureHelper.setEncodeParam(mark.id, false);
        }

        @Override
        public void takeScreenShot(boolean streamShot, IScreenShot shotCb) {
            captureHelper.takeScreenshot(streamShot, shotCb);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        captureHelper = new CaptureHelper(getApplication());
        if (Rtmp.getInstance() != null) {
            Rtmp.getInstance().setContext(this);
        }
        initCapture();
    }

    /**
     * Runs once the helper exists; a subclass puts the service in the foreground here.
     */
    protected void initCapture() {
    }

    /**
     * Tells a subclass which callback the screen registered.
     */
    protected void onCallbackChanged(ICaptureCallBack callback) {
    }

    protected ICaptureCallBack getCallback() {
        return callback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        captureHelper.release();
        super.onDestroy();
    }
}
