/*
 * Runs a looper thread at urgent-audio priority whose handler carries out, one at a time, the
 * requests NiMoOMXAgent posts. It drives the NiMoOMXOffScreenSurface singleton for EGL setup,
 * shutdown, screenshots and video configuration. An idle flag gates playback: MSG_START_CHANNEL is
 * accepted only while idle and clears the flag, and MSG_RELEASE_PLAYER sets it back. Video size
 * starts as 1280 by 0 and changes only through MSG_UPDATE_VIDEO_RATIO or initOffScreenSurface.
 * Callback registration runs on the caller's thread and synchronizes on the thread object, while
 * the screenshot handoff uses its own lock and ready flag.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoOMXDecoderThread extends Thread {

    /**
     * Static, so the surface returned by the latest initEgl call is shared across decoder thread
     * instances, including ones built after a restart.
     */
    private static Surface sharedSurface;
    private IVideoPlayControllerCallBack playControllerCallBack;
    /**
     * Copy-on-write, so the list can be read without locking while callers add and remove; adds
     * skip duplicates.
     */
    private List videoSizeCallbacks = new CopyOnWriteArrayList();
    /**
     * Assigned inside run, so it stays null until the thread has started and prepared its looper.
     */
    private Handler handler;
    private NiMoVideoUri videoUri;
    /**
     * Written only on the handler thread; volatile so reads from other threads see the latest
     * value.
     */
    private volatile boolean idle = true;
    public static final int MSG_INIT_EGL = 1;
    static final int MSG_SURFACE_CHANGED = 2;
    static final int MSG_REFRESH = 3;
    static final int MSG_SHUTDOWN_EGL = 4;
    private static final int MSG_SURFACE_VIEW_CREATED = 5;
    private static final int MSG_GET_SCREENSHOT = 6;
    private static final int MSG_CLEAR_RENDER_PENDING = 7;
    static final int MSG_SET_SURFACE = 8;
    private static final int MSG_CREATE_IJKPLAYER = 9;
    private static final int MSG_START_CHANNEL = 10;
    static final int MSG_SURFACE_VIEW_CHANGED = 11;
    static final int MSG_SWITCH_DECODE_WAY = 12;
    static final int MSG_STOP_MEDIA = 13;
    static final int MSG_SWITCH_VOICE = 14;
    private static final int MSG_RELEASE_PLAYER = 15;
    private static final int MSG_UPDATE_VIDEO_RATIO = 16;
    private static final int MSG_SET_SPEED = 17;
    private static final int MSG_MUTE = 18;
    private static final int MSG_CLEAR_CACHE = 19;
    /**
     * Last ratio code received; 1 maps to 1280 by 720 in the ratio update branch.
     */
    private volatile int ratioMode = RATIO_ASPECT_16_9;
    private static final int RATIO_ASPECT_16_9 = 1;
    /**
     * Monitor on which a caller waits for a screenshot; notifyScreenshotSuccess sets
     * screenshotReady and wakes one waiter while holding it.
     */
    public Object screenshotLock = new Object();
    private volatile boolean screenshotReady = false;
    /**
     * Width 1280 is paired with height 0 until a ratio update or initOffScreenSurface sets both.
     */
    private int videoWidth = 1280;
    private int videoHeight = 0;
    private Bitmap screenshot;

    public void setPlayControllerCallBack(IVideoPlayControllerCallBack playControllerCallBack) {
        NiMoLogManager.logDebugFormat("NiMoOMXDecoderThread", "setVideoPlayControllerCallBack, %s", playControllerCallBack);
        synchronized(this) {
            this.playControllerCallBack = playControllerCallBack;
        }
    }

    public void clearHardRenderCallBack(){
        synchronized(this) {
           NiMoOMXOffScreenSurface.getInstance().setRenderListener(null);
        }
    }

    /**
     * Holding the thread's monitor makes the contains check and the add one step, so two
     * concurrent adds of the same callback cannot both insert it.
     */
    public void addVideoSizeCallback(IVideoSizeCallBack back) {
        NiMoLogManager.logDebugFormat("NiMoOMXDecoderThread", "addVideoSizeCallback, %s", back);
        synchronized(this) {
            if(!videoSizeCallbacks.contains(back)) {
                videoSizeCallbacks.add(back);
            }
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public BaseInternalPlayer getPlayer(){
        return null;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Sets the flag before notify while holding the lock, so a waiter that checks screenshotReady
     * in a loop wakes and sees true.
     */
    private void notifyScreenshotSuccess() {
        synchronized (screenshotLock) {
            NiMoLogManager.logDebug("NiMoOMXDecoderThread", "Get ScreenShot Success");
            screenshotReady = true;
            screenshotLock.notify();
        }
    }

    /**
     * Only posts, so any thread can call it. Earlier pending releases are removed so at most one
     * stays queued, and the call returns silently if the handler is not built yet.
     */
    public void notifyReleasePlayer() {
        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "notifyReleasePlayer start");
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeMessages(MSG_RELEASE_PLAYER);
            android.os.Message msg = android.os.Message.obtain();
            msg.what = MSG_RELEASE_PLAYER;
            // release must run before any other pending work
            handler.sendMessageAtFrontOfQueue(msg);
        }
    }

    /**
     * Only logs when no channel uri has been set; it takes the thread's monitor like the callback
     * methods.
     */
    private synchronized void checkVideoUri() {
        try {
            if (videoUri == null) {
                NiMoLogManager.logDebug("NiMoOMXDecoderThread", "must call startChannel first");
                return;
            }
        } catch (Exception e) {
            NiMoLogManager.logDebug("NiMoOMXDecoderThread", "catch the exception: " + e.getMessage());
        }
    }

    public void registerHardRenderCallBack(IOMXOffScreenRenderListener callBack){
        NiMoLogManager.logDebugFormat("NiMoOMXDecoderThread", "setHardRenderCallBack, %s", callBack);
        synchronized(this) {
            NiMoOMXOffScreenSurface.getInstance().setRenderListener(callBack);
        }
    }

    @Override
    public void run() {
        // Called from run, so the priority applies to this decoder thread itself.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        Looper.prepare();
        // The no-argument Handler binds to the looper that Looper.prepare just made for this
        // thread, so every message below is handled on this thread in queue order.
        handler = new Handler() {

            private void dispatch(android.os.Message msg) {
                try {
                    int what = msg.what;
                    // An exception from any branch is caught at the bottom and logged, so one bad
                    // message does not end the looper.
                    if (what == MSG_CLEAR_RENDER_PENDING) {
                        NiMoOMXOffScreenSurface.getInstance().clearRenderPending();
                    }else if(what == MSG_START_CHANNEL){
                        // A start request that arrives while a channel is active, or whose obj is
                        // not a NiMoVideoUri, is dropped without a log.
                        if (idle) {
                            if(msg.obj instanceof NiMoVideoUri) {
                                NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_START_CHANNEL");
                                idle = false;
                                videoUri = (NiMoVideoUri) msg.obj;
                                checkVideoUri();
                            }
                        }
                    }else if (what == MSG_GET_SCREENSHOT) {
                        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_GET_SCREENSHOT" + idle);
                        // Screenshots are taken only while a channel is active; when idle, no
                        // notify is sent, so a waiter on screenshotLock gets no wake-up from this
                        // message.
                        if (!idle) {
                            screenshot = null;
                            screenshot = NiMoOMXOffScreenSurface.getInstance().getScreenShot();
                            notifyScreenshotSuccess();
                        }
                    } else if (what == MSG_INIT_EGL) {
                        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_INIT_EGL");
                        // Rebuilds EGL first, then pushes the current width and height to the
                        // off-screen surface's video config.
                        setupSurface(true);
                        initOffScreenSurface(true, getVideoWidth(), getVideoHeight());
                        updatePlayer();
                    } else if (what == MSG_SURFACE_VIEW_CHANGED) {
                        if (msg.obj instanceof NiMoOMXOffScreenSurface.SurfaceScaleInfo) {
                            updatePlayer();
                        }
                    } else if (what == MSG_SHUTDOWN_EGL) {
                        NiMoOMXOffScreenSurface.getInstance().onVideoSurfaceDestroyed();
                    } else if (what == MSG_SET_SURFACE) {
                        NiMoOMXOffScreenSurface.getInstance().onVideoSurfaceDestroyed();
                    } else if (what == MSG_SURFACE_VIEW_CREATED) {
                        setupSurface(true);
                    } else if (what == MSG_SURFACE_CHANGED) {
                        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_SURFACE_CHANGED");
                        updatePlayer();
                    } else if (what == MSG_REFRESH) {
                        updatePlayer();
                    } else if(what == MSG_STOP_MEDIA){
                        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_STOP_MEDIA");
                        // Posts the release to the front of this same queue, so it is handled
                        // before any message already waiting.
                        notifyReleasePlayer();
                    }else if(what == MSG_SWITCH_DECODE_WAY){
                        checkVideoUri();
                    }else if(what == MSG_SWITCH_VOICE){
                        updatePlayer();
                    }else if(what == MSG_RELEASE_PLAYER){
                        try {
                            NiMoLogManager.logDebug("NiMoOMXDecoderThread", "release current play start");
                            updatePlayer();
                            NiMoLogManager.logDebug("NiMoOMXDecoderThread", "release current play end");
                        }catch (Exception e){
                            NiMoLogManager.logError("NiMoOMXDecoderThread", "release current play fail:" + e.getMessage());
                        }finally {
                            updatePlayer();
                            // Restored in finally, so even a failed release lets a later
                            // MSG_START_CHANNEL be accepted.
                            idle = true;
                        }
                    } else if (what == MSG_CREATE_IJKPLAYER) {
                        updatePlayer();
                    } else if (what == MSG_UPDATE_VIDEO_RATIO) {
                        NiMoLogManager.logDebug("NiMoOMXDecoderThread", "MSG_UPDATE_VIDEO_RATIO");
                        // msg.obj must hold an Integer; anything else throws here and is logged by
                        // the outer catch, leaving the size unchanged. Example: 2 gives 720 by
                        // 1280, and any value other than 1 or 2 gives 544 by 480.
                        ratioMode = (int)msg.obj;
                        if (ratioMode == RATIO_ASPECT_16_9) {
                            videoWidth = 1280;
                            videoHeight = 720;
                        } else if (ratioMode == 2) {
                            videoWidth = 720;
                            videoHeight = 1280;
                        } else {
                            videoWidth = 544;
                            videoHeight = 480;
                        }
                    } else if (what == MSG_SET_SPEED) {
                        updatePlayer();
                    }else if (what == MSG_MUTE) {
                        updatePlayer();
                    }else if (what == MSG_CLEAR_CACHE) {
                        updatePlayer();
                    }
                } catch (Exception e) {
                    NiMoLogManager.logErrorFormat("NiMoOMXDecoderThread", "handle message exception = %s", e.getMessage());
                }
            }

            @Override
            public void handleMessage(android.os.Message msg) {
                dispatch(msg);
            }

        };
        Looper.loop();
    }

    public void removeVideoSizeCallback(IVideoSizeCallBack back) {
        NiMoLogManager.logDebugFormat("NiMoOMXDecoderThread", "removeOMXCallback, %s", back);
        synchronized(this) {
            videoSizeCallbacks.remove(back);
        }
    }

    /**
     * Always stores both sizes; only when init is true are they also passed to the off-screen
     * surface.
     */
    public void initOffScreenSurface(boolean init, int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (init) {
            NiMoOMXOffScreenSurface.getInstance().handleVideoConfig(this.videoWidth, this.videoHeight);
        }
    }

    /**
     * Calls release on the off-screen surface before initEgl and keeps the returned surface in the
     * static sharedSurface; with init false nothing happens.
     */
    public void setupSurface(boolean init) {
        if (init) {
            NiMoOMXOffScreenSurface.getInstance().release();
            sharedSurface = NiMoOMXOffScreenSurface.getInstance().initEgl();
        }
    }

    private void updatePlayer() {

    }
}
