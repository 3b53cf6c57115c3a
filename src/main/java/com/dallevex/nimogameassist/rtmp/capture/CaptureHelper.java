/*
 * Drives a screen-capture live push. startCapture picks a server node from SwithServerNode, fits
 * the requested size to the screen, builds a stream helper and a video/audio collection for the
 * stream type, and starts encoding with a MediaProjection. Results from the stream arrive on
 * onStreamCallback, which gates frame sending and posts the status to a main-looper handler.
 * Success reapplies the saved audio/video toggles; failure switches to the next node and either
 * schedules a reconnect or stops and notifies the remote callback. CaptureState decides when
 * connects, retries and stops may go ahead, and one StreamConnectParam per attempt is filled and
 * reported once. For stream types 1 to 4, a 5-second connect timeout feeds the same failure path.
 */
package com.dallevex.nimogameassist.rtmp.capture;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack;
import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.rtmp.callback.event.CameraStateCallBackEvent;
import com.dallevex.nimogameassist.rtmp.callback.event.LiveStateUpdateEvent;
import com.dallevex.nimogameassist.rtmp.capture.encoder.HuyaWapterCollection;
import com.dallevex.nimogameassist.rtmp.capture.encoder.IVideoAudioCollection;
import com.dallevex.nimogameassist.rtmp.capture.encoder.NimoRtspCollection;
import com.dallevex.nimogameassist.rtmp.capture.encoder.StartTime;
import com.dallevex.nimogameassist.rtmp.capture.frame.SendFrameBufferHandler;
import com.dallevex.nimogameassist.rtmp.capture.node.SwithServerNode;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.monitor.param.GameRtmpStreamParam;
import com.dallevex.nimogameassist.rtmp.monitor.param.StreamConnectParam;
import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;
import com.dallevex.nimogameassist.rtmp.streampush.RtspPushStream;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;
import com.dallevex.nimogameassist.rtmp.util.ReflexClassUtils;
import com.dallevex.wrapper.HYSdkApplication;
import com.dallevex.wrapper.bean.RtmpPublishInfo;

import java.io.File;
import java.net.InetAddress;
import java.util.UUID;
import java.util.concurrent.Future;

public class CaptureHelper implements StreamHelper.ISteamCB {

    private static final String TAG = "ScreenCapture";
    /**
     * Limit on consecutive offline rounds in restartPush; on the fifth round the reconnect goes
     * ahead even without a reachable host.
     */
    private static final int maxRetryCount = 5;

    private static final int MSG_CAPTURE_CB = 1001;

    /**
     * Armed for 5 seconds when a push starts with timeout checks on. Any stream result,
     * stopCapture or release clears it; if it fires, it is handled as failure code 2.
     */
    private static final int MSG_CONNECT_TIMEOUT = 1002;

    private ICaptureCallBack callBack;
    private StreamHelper streamHelper = null;
    private IVideoAudioCollection videoAudioCollection;
    private SendFrameBufferHandler frameBufferHandler;

    /**
     * Asked before connect, retry, stop and sizing steps; several methods below return early when
     * it refuses.
     */
    private CaptureState state;
    private CaptureParam param;
    private MediaProjection mediaProjection = null;
    private Application application;
    /**
     * Remembered audio, video and overlay toggles, so that onPushSuccess can reapply them to
     * whichever collection is current.
     */
    private ShowState showState;
    /**
     * Pending delayed reconnect from restartPush; stopCapture cancels it.
     */
    private Future restartTask;
    private SwithServerNode serverNode;

    private int retryCount = 0;

    private String sessionId;

    public CaptureHelper(Application application) {
        this.application = application;
        state = new CaptureState();
        param = new CaptureParam();
        showState = new ShowState();
        serverNode = new SwithServerNode();
        // One id for the helper's lifetime, reused across restarts. It is passed to the collection
        // as its push URL and reported as the stream uuid on every attempt.
        sessionId = UUID.randomUUID().toString();
        // The collections report push events here; each event ends in a timeout arm, the failure
        // path or a remote notification.
        pushCallBack = new PushCallBack() {

            @Override
            public void onStartPush() {
                LogManager.e(4, TAG, "PushCallBack onStartPush!");
                // Removing first keeps a single timeout pending even when the push starts again.
                if (param.useTimeoutCheck) {
                    handler.removeMessages(MSG_CONNECT_TIMEOUT);
                    handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 5 * 1000);
                }
            }

            @Override
            public void onException(int msgge, boolean isVideo, Exception e) {
                LogManager.e(4, TAG, String.format("onException:isVideo %s %s" + isVideo, ";e:", e.getMessage()));
                LogManager.e(4, TAG, " PushCallBack onException!");
                // Code -2 only tells the remote side state 1 and skips the failure path entirely.
                if (msgge == -2) {
                    if (callBack != null) {
                        try {
                            callBack.notifyState(1);
                        } catch (RemoteException remoteException) {
                            remoteException.printStackTrace();
                        }
                    }
                    return;
                }
                // Other exceptions count as failure code 2, but only for stream types 1 to 4;
                // otherwise they are just logged.
                if (param.useTimeoutCheck)
                    handleLiveFailure(2);
            }

            @Override
            public void onPushError(int status) {
                if (callBack != null) {
                    try {
                        callBack.notifyProgress(status, 0, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPushStatus(int status) {
                if (callBack != null) {
                    try {
                        callBack.notifyStop(status);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Connection stats of the current attempt. It is null once reported, so each attempt is
     * reported at most once.
     */
    private StreamConnectParam connectParam;

    /**
     * Starts a new record, stamped with the current time, only when a node URL is known; otherwise
     * any earlier record stays. Type 0 is recorded as the rtmp protocol and any other type as
     * quic.
     */
    private void prepareConnectParam() {
        UrlAndKeyInfo keyInfo = param.urlAndKeyInfo;
        if (keyInfo != null && !TextUtils.isEmpty(keyInfo.getUrl())) {
            connectParam = new StreamConnectParam();
            connectParam.setConnectingStartTime(System.currentTimeMillis());
            connectParam.setStreamUrl(keyInfo.getUrl());
            connectParam.setStreamKey(keyInfo.getBackupUrl());
            connectParam.setProtocol(keyInfo.getType() == 0 ? "rtmp" : "quic");
            connectParam.setStreamCdn(keyInfo.getRetryCount());
        }
    }

    public void reportStreamStat(int code) {
        // Locked because it is reached both from the main handler and from the pool thread of
        // restartPush, and it is also public.
        synchronized (CaptureHelper.class) {
            if (connectParam != null) {
                // Code 2 marks a timeout and leaves the finish time unset. Any other code, 0
                // included, records the finish time and stores the code as text.
                if (code == 2) {
                    connectParam.setConnectingTimeout(true);
                } else {
                    connectParam.setConnectingFinished(true);
                    connectParam.setConnectFinishTime(System.currentTimeMillis());
                    connectParam.setConnectStatusCode(String.valueOf(code));
                }

                connectParam.setStreamUuid(sessionId);
                connectParam.setSdkType(HYSdkApplication.getInstance().isHysdkActive() ? 1 : 0);

                if (videoAudioCollection != null) {
                    RtmpPublishInfo publishInfo = videoAudioCollection.getPublishInfo();
                    if (publishInfo != null) {
                        connectParam.setPlatformCdn(publishInfo.getStreamType());
                        connectParam.setPlatformUrl(publishInfo.getPublishUrl() == null ? "" : publishInfo.getPublishUrl());
                    }
                }

                LiveProcessReportManager.getInstance().reportLivebroken(code, 0, "");

                MonitorManager.getInstance().report(connectParam);
                // Cleared so that a later call for the same attempt does nothing, such as the
                // handler's report after handleLiveFailure.
                connectParam = null;
            }
        }
    }

    /**
     * Runs on the main handler for status 0 only. The parameter shadows the field and is always 0
     * here, so the remote callback sees state 6, then 0, with CaptureState switched to retry mode
     * in between.
     */
    private void onPushSuccess(int state) {
        if (param != null && param.urlAndKeyInfo != null)
            LogManager.info(4, TAG, String.format("start  live push success...url = %s,key = %s,protocol = %d,cdn = %d", param.urlAndKeyInfo.getUrl(), "***", param.urlAndKeyInfo.getType(), param.urlAndKeyInfo.getRetryCount()));
        else
            LogManager.info(4, TAG, "start  live push success... mCaptureParam.currentUrlAndKeyInfo = null");
        // The toggles are pushed again because the collection may be new since they were set; a
        // failure inside the collection is only logged.
        try {
            if (videoAudioCollection != null) {
                videoAudioCollection.setVideoEnabled(showState.pending);
                videoAudioCollection.setAudioEnabled(showState.showing);
                videoAudioCollection.setAudioVideoEnabled(showState.enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callBack != null) {
            try {
                callBack.notifyState(6);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        this.state.enterRetryMode();
        try {
            if (callBack != null) {
                callBack.notifyState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uri gives -1 as the port when the URL names none, and both values are stored as they come.
     * Parse failures are only logged, leaving the old host.
     */
    public void setHostFromUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            param.host = uri.getHost();
            param.port = uri.getPort();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取域名ip地址状态
     */
    public boolean isHostReachable() {
        boolean isOnline = false;
        try {
            // Blocks for up to one second plus name resolution; any failure, an unknown host
            // included, yields false.
            InetAddress inetAddress = InetAddress.getByName(param.host);
            isOnline = inetAddress.isReachable(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOnline;
    }

    /**
     * 判断网络是否通畅
     */
    private boolean pingHost() {
        boolean result = false;
        Process process = null;
        try {
            // Sends one echo request with a one-second wait; exit code 0 means a reply came back.
            // The process is destroyed in every case.
            process = Runtime.getRuntime().exec("ping -c 1 -W 1 " + param.host);
            int ret = process.waitFor();
            LogManager.e(4, TAG, "----------------ann------------host=" + param.host + ",returnVal=" + ret);
            if (ret == 0)
                result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null)
                process.destroy();
        }
        return result;
    }

    /**
     * Moves to the next node before CaptureState judges the failure. A verdict of 0 means
     * reconnect; any other verdict is the code that gets reported and then sent to the remote
     * callback after stopping.
     */
    private void handleLiveFailure(int liveFailCode) {
        param.urlAndKeyInfo = serverNode.switchNode();
        setHostFromUrl(param.urlAndKeyInfo.getUrl());
        LogManager.e(4, TAG, "stream onLiveFail cdn = " + param.urlAndKeyInfo.getRetryCount() +
                ",url=" + param.urlAndKeyInfo.getUrl() +
                ",key =***" +
                ",tpye=" + param.urlAndKeyInfo.getType());
        int notifyState = this.state.onLiveFail(param.useTimeoutCheck, liveFailCode);
        // Reports the state's verdict, not the raw failure code.
        reportStreamStat(notifyState);
        if (notifyState == 0) {
            restartPush();
        } else {
            stopAndNotify(notifyState);
        }
    }

    private void restartPush() {
        LogManager.e(4, TAG, "reStart...");
        // If CaptureState refuses the connect, nothing is scheduled and the failure stands as
        // already reported.
        if (!this.state.tryBeginConnect()) {
            return;
        }
        // Runs on the pool after 2 seconds, off the main thread, since the reachability checks
        // below block.
        restartTask = RunThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                // The collection is only nulled by release, so a released helper does not
                // reconnect.
                if (videoAudioCollection == null) {
                    return;
                }
                retryCount++;
                prepareConnectParam();
                // The single | runs both checks even when the first one succeeds.
                boolean isOnline = isHostReachable() | pingHost();
                // Example: four offline rounds in a row each report state 5, switch node and
                // return here. On the fifth round retryCount is 5, so the reconnect proceeds
                // without a reply and without state 6.
                if (!isOnline && retryCount < maxRetryCount) {
                    LogManager.e(4, TAG, "reStart  network isOnline=false");
                    if (callBack != null) {
                        try {
                            callBack.notifyState(5);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    state.incrementTryTime();
                    // Goes through the node switch and CaptureState again, which may schedule the
                    // next round or stop.
                    handleLiveFailure(4);
                    return;
                }

                if (callBack != null && isOnline) {
                    try {
                        callBack.notifyState(6);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                retryCount = 0;
                // CaptureState can end retrying here, and the capture then stops with code 3.
                if (!state.tryReconnect()) {
                    stopAndNotify(3);
                    return;
                }
                // Drops any open connection before the collection is given the new node.
                if (streamHelper != null && streamHelper.isConnect()) {
                    streamHelper.stop();
                }
                LogManager.e(4, TAG, "reStart reconnect");
                // Hands the switched node and this helper to the existing collection; this path
                // builds no new collection or stream helper.
                videoAudioCollection.setUrlAndKey(param.urlAndKeyInfo);
                videoAudioCollection.setCaptureHelper(CaptureHelper.this);
            }
        }, 2000);
    }

    /**
     * Runs on the pool, so callers on the main handler or in the restart task return at once. The
     * remote side hears the code only after stopCapture has finished.
     */
    private void stopAndNotify(final int code) {
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                stopCapture();
                if (callBack != null) {
                    try {
                        callBack.notifyState(code);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each toggle is saved first, so the value survives until a collection exists and is reapplied
     * on every push success.
     */
    public void setAudioEnabled(boolean enabled) {
        showState.showing = enabled;
        if (videoAudioCollection == null)
            return;
        videoAudioCollection.setAudioEnabled(enabled);
    }

    public void setVideoEnabled(boolean enabled) {
        showState.pending = enabled;
        if (videoAudioCollection == null)
            return;
        videoAudioCollection.setVideoEnabled(enabled);
    }

    public void setOverlayEnabled(boolean isEnabled) {
        showState.enabled = isEnabled;
        if (videoAudioCollection != null)
            videoAudioCollection.setAudioVideoEnabled(isEnabled);
    }

    /**
     * Rotation is read on the calling thread. Opening the camera runs on the pool and posts
     * whether it worked; closing runs here and always posts success.
     */
    public void setCameraState(final boolean isOpen, final boolean isFront) {
        LogManager.e(4, TAG, "cameraOpen" + isOpen);
        WindowManager manager = (WindowManager) Rtmp.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
        final int rotate = manager.getDefaultDisplay().getRotation();
        LogManager.e(4, TAG, "cameraOpen rota=" + rotate + "");
        if (isOpen) {
            RunThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    boolean isOpenSuccess = CameraLiveHelper.getInstance().openCamera(isFront, rotate);
                    EventBusUtil.postEvent(new CameraStateCallBackEvent(true, isOpenSuccess));
                }
            });
        } else {
            CameraLiveHelper.getInstance().release();
            EventBusUtil.postEvent(new CameraStateCallBackEvent(false, true));
        }
    }

    /**
     * Returns the cached projection if one is set; otherwise it asks the manager with the
     * permission result held by Rtmp. It does not cache the result itself, since updateCaptureSize
     * stores it. It returns null when the request fails.
     */
    public MediaProjection obtainMediaProjection() {
        if (mediaProjection != null) {
            return mediaProjection;
        }
        int resultCode = Rtmp.getInstance().getResultCode();
        Intent resultData = Rtmp.getInstance().getProjectionIntent();
        MediaProjectionManager projectionManager = Rtmp.getInstance().getProjectionManager();
        MediaProjection topMediaProjection = null;
        try {
            topMediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        } catch (IllegalStateException e) {
            // Only the already-started case is handled, by stopping the active projection and
            // trying once more. Any other IllegalStateException yields null.
            if (e.getMessage() != null && e.getMessage().contains("Cannot start already started MediaProjection")) {
                // stop the active projection, through the manager's service if the manager itself fails
                try {
                    if (!ReflexClassUtils.invokeMethod(projectionManager, "stopActiveProjection", new Object[0])) {
                        Object mService = ReflexClassUtils.getFieldValue(projectionManager, "mService");
                        if (mService != null) {
                            ReflexClassUtils.invokeMethod(mService, "stopActiveProjection", new Object[0]);
                        }
                    }
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }

                //try again
                try {
                    topMediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return topMediaProjection;
    }

    public void setCallBack(ICaptureCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * True from the first startCapture until release, because stopCapture keeps the helper.
     */
    public boolean isStreaming() {
        return streamHelper != null;
    }

    /**
     * Keeps the previous stream type, and the previous name when null is passed. The node chosen
     * earlier is also kept, since param.urlAndKeyInfo is already set.
     */
    public void restartWithParams(int fps, int bitrate, int width, int height, int orientation, String streamName, int sampleRate, int channelCount) {
        stopCapture();

        if (streamName == null) {
            streamName = param.streamName;
        }
        LogManager.e(4, TAG, "reInitStart");
        startCapture(fps, bitrate, new Point(width, height), orientation, param.streamType, streamName, sampleRate, channelCount);
    }

    public void setPushUrlParam(PushUrlParam urlParam) {
        serverNode.setPushUrlParam(urlParam);
    }

    public void startCapture(int fps, int bitrate, Point size, int orientation, int streamType, String streamName, int sampleRate, int channelCount) {
        LogManager.info(4, TAG, "star ...");

        // A node is picked only when none is held, so a restart keeps the node that is current.
        if (param.urlAndKeyInfo == null) {
            param.urlAndKeyInfo = serverNode.switchNode();
            setHostFromUrl(param.urlAndKeyInfo.getUrl());
        }

        Log.e(TAG, "start  cdn = " + param.urlAndKeyInfo.getRetryCount() + ","
                + "  url=" + param.urlAndKeyInfo.getUrl()
                + ",rmtpKey=***"
                + ",protocol=" + param.urlAndKeyInfo.getType()
        );
        state.clearStop();
        param.fps = fps;
        param.bitrate = bitrate;
        param.streamType = streamType;
        // Timeout checks cover stream types 1 to 4 only. Type 0 or 5, for example, never arms
        // MSG_CONNECT_TIMEOUT, and exceptions reported under them cause no node switch.
        param.useTimeoutCheck = streamType >= 1 && streamType <= 4;
        // Orientation 1 means landscape; any other value means portrait.
        param.isLandscape = orientation == 1 ? true : false;
        param.streamName = streamName;
        param.sampleRate = sampleRate;
        param.channelCount = channelCount;


        // Also fetches the MediaProjection and screen density that startEncode uses.
        updateCaptureSize(size, orientation);

        LogManager.e(4, TAG, "start   fps=" + fps + ",bitRat=" + bitrate +
                ",url=" + param.urlAndKeyInfo.getUrl() + ",rmtpKey=***"
                + ",width=" + param.width + ",hight=" + param.height);

        // The old helper is stopped and released before a new one replaces it, so only one stream
        // helper is alive at a time.
        if (streamHelper != null) {
            streamHelper.stop();
            streamHelper.relese();
        }
        if (streamType == PushStreamType.RTSP.value()) {
            streamHelper = new RtspPushStream(this);
        } else {
            streamHelper = new PushHelper(this);
        }

        LogManager.e(4, TAG, "  isUseHysdk=" + HYSdkApplication.getInstance().isUseHysdk());
        if (streamType == PushStreamType.RTSP.value()) {
            videoAudioCollection = new NimoRtspCollection(pushCallBack);
            if (SystemUtil.isQaChannel()) {
                ToastHelper.showShortText("nimo rtsp");
            }
        } else {
            // The RTSP path always builds a new collection; the other path reuses an existing
            // non-RTSP one, keeping the name and URL it was first built with.
            if (videoAudioCollection == null || videoAudioCollection instanceof NimoRtspCollection) {
                videoAudioCollection = new HuyaWapterCollection(application, streamName, param.urlAndKeyInfo.getUrl() + param.urlAndKeyInfo.getBackupUrl(), this.pushCallBack);
            }

            LiveProcessReportManager.getInstance().setLiveMode(2);

            if (SystemUtil.isQaChannel()) {
                ToastHelper.showShortText("Acme rtmp");
            }
        }
        LogManager.e(4, TAG, "  HuyaWapterCollection");
        // The collection reports stream results back to this helper through onStreamCallback.
        videoAudioCollection.setStreamCallback(this);
        // A new buffer handler is tied to the new stream helper; onStreamCallback starts or pauses
        // it.
        frameBufferHandler = new SendFrameBufferHandler(streamHelper);
        videoAudioCollection.setPushUrl(sessionId);
        LiveProcessReportManager.getInstance().reportStatus("stream_push");
        // Start of the elapsed time sent with the first stream result.
        pushStartTime = System.currentTimeMillis();
        startEncode();
    }


    /**
     * Needs startCapture to have set streamHelper, frameBufferHandler and param first. The connect
     * record starts here, just before encoding.
     */
    private void startEncode() {
        if (videoAudioCollection == null)
            return;
        LogManager.e(4, TAG, "onStartEncode...");
        videoAudioCollection.attachStream(streamHelper, frameBufferHandler, param.streamType, param.isLandscape);
        videoAudioCollection.setUrlAndKey(param.urlAndKeyInfo);
        StartTime startPush = new StartTime();
        prepareConnectParam();
        // mediaProjection is whatever updateCaptureSize last stored, and it is null if that
        // request failed.
        videoAudioCollection.startEncoding(startPush, param.width, param.height, param.fps, param.bitrate, param.densityDpi, param.sampleRate, param.channelCount, mediaProjection);
    }

    public void stopCapture() {
        LogManager.e(4, TAG, "stop CaprureHelper mSendFrameBufferHandler");
        // Frame sending and any pending reconnect stop even when the rest of this method is
        // skipped.
        if (frameBufferHandler != null) {
            frameBufferHandler.stop();
        }
        if (restartTask != null) {
            // Passing true interrupts the task if it is already running.
            restartTask.cancel(true);
            restartTask = null;
        }
        // The rest runs only when CaptureState reports isStopping and a collection exists. It then
        // records the stop request and drops the pending timeout, so the timeout cannot re-enter
        // the failure path.
        if (state.isStopping() && videoAudioCollection != null) {
            LogManager.info(4, TAG, "stop CaprureHelper.333..");
            state.requestStop();
            handler.removeMessages(MSG_CONNECT_TIMEOUT);
            if (videoAudioCollection != null)
                videoAudioCollection.stop();
            if (streamHelper != null && streamHelper.isConnect()) {
                streamHelper.stop();
            }
        } else {
            LogManager.e(4, TAG, "stop CaprureHelper11222...");
            return;
        }
    }

    public void release() {
        LogManager.info(4, TAG, "onDestroy CaprureHelper...");
        // Cleared first, so nothing below, and no task that runs later, notifies the remote side.
        callBack = null;
        if (mediaProjection != null) mediaProjection.stop();
        handler.removeMessages(MSG_CONNECT_TIMEOUT);
        if (videoAudioCollection != null) {
            videoAudioCollection.stop();
        }
        if (streamHelper != null && streamHelper.isConnect()) {
            streamHelper.stop();
        }
        // Both references are dropped, so isStreaming turns false. Later toggles then only update
        // the saved state, and text marks do nothing.
        if (streamHelper != null)
            streamHelper.relese();
        streamHelper = null;
        videoAudioCollection = null;
    }

    private void updateCaptureSize(Point captureSize, int orientation) {
        // Skipped entirely when CaptureState refuses, leaving the previous size, density and
        // projection in place.
        if (!this.state.tryBeginStop()) {
            return;
        }
        mediaProjection = obtainMediaProjection();
        WindowManager mWindowManager = (WindowManager) Rtmp.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point ScreenSize = new Point();
        mWindowManager.getDefaultDisplay().getSize(ScreenSize);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        // Compares the long side with the long side and the short side with the short side,
        // whichever way the screen is turned. Example: 1920x1080 on a 1080x2340 screen takes the
        // taller-than-wide branch, where 1920 > 2340 and 1080 > 1080 are both false, so the
        // requested size stays. With 2560x1440, 2560 > 2340 is true and the screen size is used
        // instead.
        boolean sizeisbigger;
        //captureSize实际宽高
        //ScreenSize设备通知栏下的屏幕宽高   竖屏 宽《高
        if (captureSize.x >= captureSize.y) {
            //横屏宽》高
            if (ScreenSize.x > ScreenSize.y) {
                sizeisbigger = captureSize.x > ScreenSize.x || captureSize.y > ScreenSize.y;
            } else {
                sizeisbigger = captureSize.x > ScreenSize.y || captureSize.y > ScreenSize.x;
            }
        } else {
            if (ScreenSize.x > ScreenSize.y) {
                sizeisbigger = captureSize.y > ScreenSize.x || captureSize.x > ScreenSize.y;
            } else {
                sizeisbigger = captureSize.y > ScreenSize.y || captureSize.x > ScreenSize.x;
            }
        }
        //实际宽高大于设备宽高，就直接取设备宽高，否则就取实际宽高
        if (sizeisbigger) {
            captureSize = ScreenSize;
        }

        // Orientation 1 makes the width the longer side; any other orientation makes it the
        // shorter side. Example: 1080x2340 with orientation 1 gives width 2340 and height 1080.
        if (orientation == 1) {
            param.width = captureSize.x < captureSize.y ? captureSize.y : captureSize.x;
            param.height = captureSize.x < captureSize.y ? captureSize.x : captureSize.y;
        } else {
            param.width = captureSize.x < captureSize.y ? captureSize.x : captureSize.y;
            param.height = captureSize.x < captureSize.y ? captureSize.y : captureSize.x;
        }
        // The event carries the size before this reordering, which is the raw screen size whenever
        // the request was too big.
        EventBusUtil.postEvent(new LiveStateUpdateEvent(1, captureSize));
        param.densityDpi = metrics.densityDpi;
    }

    /**
     * Built in the constructor and shared by every collection this helper creates.
     */
    private PushCallBack pushCallBack;


    /**
     * Never set back to true, so only the first stream result in this helper's lifetime reaches
     * the monitors.
     */
    private boolean firstCallback = true;

    private long pushStartTime;

    @Override
    public void onStreamCallback(int status) {
        LogManager.e(4, TAG, "onSteamCB ret=" + status);

        // Status 16 is dropped while CaptureState reports a connect under way, so it neither
        // pauses frames nor counts as a failure.
        if (status == 16 && state.isConnecting()) {
            return;
        }
        if (firstCallback) {
            if (param != null && param.urlAndKeyInfo != null) {
                LiveProcessReportManager.getInstance().reportBeginliveStep(param.urlAndKeyInfo.getRetryCount());
                LiveMonitor.getInstance().setLiveType(param.urlAndKeyInfo.getRetryCount());
            }
            reportStreamMonitor("stream_push", pushStartTime, status);
            LiveProcessReportManager.getInstance().reportBeginliveFailure(status, 0, "", HYSdkApplication.getInstance().isHysdkActive() ? 2 : 1);
            firstCallback = false;
        }

        // Only status 0 lets frames go out; every other status pauses them until a later 0
        // arrives.
        if (status == 0) {
            frameBufferHandler.startSend();
        } else {
            frameBufferHandler.pauseSend();
        }


        // Success and failure handling move to the main-looper handler, so they run one at a time
        // with the timeout message.
        Message msg = Message.obtain();
        msg.what = MSG_CAPTURE_CB;
        msg.arg1 = status;
        handler.sendMessage(msg);
    }

    /**
     * Skipped on the QA channel. Elapsed time is measured from startTime; the only caller passes
     * the time the latest push was started.
     */
    private void reportStreamMonitor(String useTage, long startTime, int status) {
        if (SystemUtil.isQaChannel())
            return;
        GameRtmpStreamParam streamParam = new GameRtmpStreamParam();
        streamParam.setUseTag(useTage);
        streamParam.setBizType(1);
        streamParam.setCountryFlag(LanguageProperties.language.getCountry());
        // Example: a first result 850 ms after startCapture reports 850.
        streamParam.setElapsedTime((int) (System.currentTimeMillis() - startTime));
        streamParam.setApiRetcode(status);
        // Only status 0 sets the finish and success flags; any other status leaves them unset.
        if (status == 0) {
            streamParam.setConnectingFinish(1);
            streamParam.setApiSuccess(1);
        }

        if (param != null && param.urlAndKeyInfo != null) {
            streamParam.setStreamCdn(param.urlAndKeyInfo.getRetryCount());
            streamParam.setDomain(param.urlAndKeyInfo.getUrl());
            streamParam.setPath(param.urlAndKeyInfo.getBackupUrl());
        }
        MonitorManager.getInstance().report(streamParam);
    }

    @Override
    public void onStatusUpdate(long totalPkg, long cachePkg, int state) {
        try {
            if (callBack != null)
                callBack.notifyProgress(totalPkg, cachePkg, state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text marks and encode settings go straight to the collection and are dropped when none
     * exists, unlike the toggles above, which are kept.
     */
    public void setTextMark(final TextMarkInfo info) {
        if (videoAudioCollection != null) {
            LogUtils.c("---tom---" + info.text + "    " + info.id);
            videoAudioCollection.addTextMark(info);
        }
    }

    public void updateTextMark(TextMarkInfo info) {
        if (videoAudioCollection != null) {
            videoAudioCollection.updateTextMark(info);
        }
    }

    public void setEncodeParam(long bitrate, boolean startEnable) {
        if (videoAudioCollection != null) {
            // Both values are handed to the collection's setTextMarkVisible.
            videoAudioCollection.setTextMarkVisible(bitrate, startEnable);
        }
    }

    public void takeScreenshot(boolean isH264, IScreenShot screenShot) {
        LogUtils.b("sam " + "captureHelper " + "screenShot");
        try {
            if (videoAudioCollection != null) {
                // Files go to a nimo_game folder under the public Pictures directory and are named
                // by the current time in milliseconds. mkdir creates only that last folder.
                String inner_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/nimo_game/";
                String path = inner_path + System.currentTimeMillis() + " _screen.png";
                File mInnPath = new File(inner_path);
                if (!mInnPath.exists()) {
                    mInnPath.mkdir();
                }
                File sSaveFile = new File(path);
                LogUtils.b("sam " + "captureHelper " + "screenShot path : " + path);
                // The collection writes the file and reports through screenShot; any exception
                // here is only logged.
                videoAudioCollection.takeScreenShot(sSaveFile, isH264, screenShot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Events the collections raise during a push. The constructor's implementation turns them into
     * timeout arming, failure handling or remote notifications.
     */
    public interface PushCallBack {
        int STATE_STARTED = 1;
        int STATE_STOPPED = 2;


        void onStartPush();

        void onException(int msgge, boolean isvideo, Exception e);

        void onPushError(int error);

        void onPushStatus(int state);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_CAPTURE_CB:
                    // Any result, success or failure, ends the connect timeout.
                    removeMessages(MSG_CONNECT_TIMEOUT);
                    int ret = msg.arg1;
                    // Without a remote callback, neither success nor failure handling runs, and
                    // the result is only reported.
                    if (callBack != null) {
                        if (ret == 0) {
                            onPushSuccess(ret);
                        } else {
                            LogManager.e(4, TAG, "MSG_CAPTURE_CB ---------------------------ret =" + ret);
                            handleLiveFailure(ret);
                        }

                    }
                    // After a failure, handleLiveFailure has already reported and cleared the
                    // record, so this call takes effect only for success or when no callback is
                    // set.
                    reportStreamStat(ret);
                    break;
                case MSG_CONNECT_TIMEOUT:
                    LogManager.e(4, TAG, "rtmp connet time out...");
                    // Treated as failure code 2, the same code used for exceptions under timeout
                    // checks.
                    handleLiveFailure(2);
                    break;
                default:
                    break;
            }
        }
    };
}
