/*
 * Keeps one process-wide Rtmp object that holds the screen-capture session state: the Application,
 * the media projection permission result, the live config, stream URL and room id, and a lazily
 * created CaptureManageHelper. The helper does the capture work, and the start, stop and
 * definition calls are all delegated to it. getInstance returns null until init runs, and after
 * release until init runs again. startCapture records success as any helper result other than -1,
 * and stopCapture clears that flag and the stored Context.
 */
package com.dallevex.nimogameassist.rtmp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.util.Log;

import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.rtmp.model.LiveConfig;
import com.dallevex.nimogameassist.rtmp.model.LiveCustomOptions;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.StreamUserInfo;
import com.dallevex.nimogameassist.rtmp.screen.CaptureManageHelper;

public class Rtmp {

    public static int mode;

    public static final String startActionKey = "KEY_START_ACTION";

    public static final String startSourceKey = "KEY_START_SOURCE";

    public static final String startFromKey = "KEY_START_FROM";

    public static final String startFromActivityKey = "KEY_START_FROM_ACTIVITY";

    private static final String LOG_TAG = "RTMP";

    /**
     * Null before the first init and after release. getInstance hands it back as is, so callers
     * must check for null.
     */
    private static Rtmp instance;


    private MediaProjectionManager projectionManager;

    private Application application;

    /**
     * Set and read only through its setter and getter. Nothing in this class interprets it.
     */
    private Intent projectionIntent;

    private int resultCode;

    private LiveConfig liveConfig;

    private CaptureManageHelper captureHelper;

    private String streamUrl;

    private String roomId;

    /**
     * True after a startCapture whose helper result was not -1, and false again after stopCapture.
     */
    private boolean capturing = false;

    private boolean stopped = false;

    /**
     * Set from outside through setContext and dropped by stopCapture, so it is null once capture
     * has been stopped.
     */
    private Context context;

    private Rtmp() {
    }

    private long recordStartTime;
    private long recordPauseTime;
    private long recordDuration;
    private long recordOffset;


    public static Rtmp getInstance() {
        return instance;
    }

    public static void init(Application application) {
        init(application, null);
    }

    /**
     * A repeated init keeps the existing instance but replaces its Application. A second call with
     * another Application rebinds the singleton without losing the other fields.
     */
    public static void init(Application application, String strlibPath) {
        if (instance == null) {
            instance = new Rtmp();
        }
        instance.application = application;
    }


    public Application getApplication() {
        return instance.application;
    }

    /**
     * The room that the capture pushes for.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * Fetched from the Application on first use and then cached. init must have stored a non-null
     * Application before the first call, or the lookup throws NullPointerException.
     */
    public MediaProjectionManager getProjectionManager() {
        if (projectionManager == null) {
            projectionManager = (MediaProjectionManager) application.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        return projectionManager;
    }

    /**
     * Overrides the cached manager, so later getProjectionManager calls return this one instead of
     * looking it up.
     */
    public void setProjectionManager(MediaProjectionManager projectionManager) {
        this.projectionManager = projectionManager;
    }

    public Intent getProjectionIntent() {
        return projectionIntent;
    }

    public void setProjectionIntent(Intent projectionIntent) {
        this.projectionIntent = projectionIntent;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setLiveConfig(LiveConfig liveConfig) {
        this.liveConfig = liveConfig;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    /**
     * Created on the first call and reused afterwards, so start, stop and definition changes all
     * act on the same helper.
     */
    public CaptureManageHelper getCaptureHelper() {
        if (captureHelper == null) {
            captureHelper = new CaptureManageHelper();
        }
        return captureHelper;
    }

    public boolean configureWatermark(long startTime, CharSequence text, int x, int y, int left, int top, int textSize, float alpha) {
        return false;
    }

    public boolean isCapturing() {
        return capturing;
    }

    /**
     * 停止录屏
     */
    public void stopCapture() {
        Log.i(LOG_TAG, "停止录屏");

        // The helper is stopped before the flag is cleared, so isCapturing stays true while
        // stopAll runs.
        getCaptureHelper().stopAll();
        capturing = false;

        context = null;
    }

    public void applyDefinition(DefinitionInfo info) {
        getCaptureHelper().pushDefinition(info);
    }

    /**
     * The helper's result is returned unchanged and also sets the flag. Example: a result of 0
     * makes isCapturing true, and a result of -1 makes it false.
     */
    public int startCapture(PushUrlParam pushUrlParam, StreamUserInfo streamUserInfo, int resultCode, DefinitionInfo info) {
        Log.i(LOG_TAG, "---------------------开始录屏");

        int result = getCaptureHelper().startCapture(pushUrlParam, streamUserInfo, resultCode, info);
        capturing = result != -1;
        return result;
    }

    /**
     * Passes a null definition, and the helper's result is discarded.
     */
    public void startCapture(PushUrlParam pushUrlParam, StreamUserInfo streamUserInfo, int resultCode) {
        startCapture(pushUrlParam, streamUserInfo, resultCode, null);
    }

    /**
     * Writes to the LiveCustomOptions singleton, so the parameters are shared process-wide rather
     * than kept on this instance.
     */
    public void applyLivingParams(LivingParams livingParams) {
        LiveCustomOptions.getInstance().setParams(livingParams);
    }

    /**
     * Clears only the static reference and does not call stopCapture. The helper and the flags
     * stay on the detached object.
     */
    public void release() {
        instance = null;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
