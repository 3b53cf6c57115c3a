/*
 * Provides one process-wide front end that turns player and surface requests from callers into
 * messages for a single NiMoOMXDecoderThread, so decoding and EGL work runs one message at a time
 * on that thread's looper. getInstance builds the agent lazily, and building it starts the decoder
 * thread and a release thread. Most methods then post a message, first removing any pending
 * message of the same kind so only the newest request waits. The last surface handed in is kept in
 * a field so onSurfaceDestroyed can tell whether the destroyed surface is the current one. Most
 * posting methods check for a null handler, because the handler exists only after the decoder
 * thread's run has built it.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Message;
import android.view.Surface;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;

public class NiMoOMXAgent {

    /**
     * Worker that owns the handler all requests go to; initThreads replaces it when its
     * uncaught-exception handler fires.
     */
    private NiMoOMXDecoderThread decoderThread;
    /**
     * Last surface given to setSurface or setSurfaceScale; onSurfaceDestroyed compares against it
     * by reference.
     */
    private Surface surface = null;
    private static NiMoOMXAgent instance;
    private NiMoReleaseThread releaseThread;
    /**
     * Reads the decoderThread field when it runs rather than a captured copy, so it reaches
     * whichever decoder thread is current at that moment.
     */
    private Runnable releasePlayerRunnable;

    /**
     * Called from setSurface on the caller's thread when rendering is enabled and a non-null
     * surface arrives.
     */
    private OMXSurfaceChanged surfaceChangedListener;

    protected NiMoOMXAgent() {
        initThreads();
    }

    /**
     * Starts the decoder thread before it has a handler; its run builds the handler
     * asynchronously, so a call made right after this may still see getHandler return null.
     */
    private void initThreads() {
        decoderThread = new NiMoOMXDecoderThread();
        decoderThread.setName("NiMoOMXDecoderThread");
        decoderThread.start();
        // Logs the failure with its message; the restart below swaps in new decoderThread,
        // releaseThread and releasePlayerRunnable objects, so handler references taken earlier
        // point at the dead thread's queue.
        decoderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                NiMoLogManager.logErrorFormat("NiMoOMXAgent", "OMX worker failed:%s!!!", e.getMessage());
                // the decoder thread died, start fresh worker threads
                initThreads();
            }
        });
        releaseThread = new NiMoReleaseThread("NiMoReleaseThread");
        releaseThread.start();
        releasePlayerRunnable = new Runnable() {
            @Override
            public void run() {
                if (decoderThread != null) {
                    decoderThread.notifyReleasePlayer();
                }
            }
        };
    }

    /**
     * Builds the single agent lazily with double-checked locking on the class, so the worker
     * threads start on first use rather than at class load.
     */
    public static NiMoOMXAgent getInstance() {
        if (instance == null) {
            synchronized (NiMoOMXAgent.class) {
                if (instance == null) {
                    instance = new NiMoOMXAgent();
                }
            }
        }
        return instance;
    }

    public void addVideoSizeCallback(IVideoSizeCallBack back) {
        NiMoLogManager.logDebugFormat("NiMoOMXAgent", "addVideoSizeCallback %s", back);
        if (decoderThread != null) {
            decoderThread.addVideoSizeCallback(back);
        }
    }

    /**
     * Bundles the four flags into a NiMoDecodeWay and posts it under what 9, the value the decoder
     * thread names MSG_CREATE_IJKPLAYER. Removing pending 9s first leaves only the latest flag set
     * queued, and if the handler is not built yet the request is dropped.
     */
    public synchronized void createIjkPlayer(boolean useCache, boolean avFrame, boolean enableMediaCodec, boolean useOpenSLES) {
        NiMoLogManager.logInfo("NiMoOMXAgent", "createIjkPlayer");
        if (decoderThread.getHandler() != null) {
            NiMoDecodeWay way = new NiMoDecodeWay();
            way.setUseCache(useCache);
            way.setAvFrame(avFrame);
            way.setEnableMediaCodec(enableMediaCodec);
            way.setUseOpenSLES(useOpenSLES);
            android.os.Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = 9;
            msg.obj = way;
            decoderThread.getHandler().removeMessages(9);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    public synchronized BaseInternalPlayer getPlayer() {
        if (decoderThread != null) {
            return decoderThread.getPlayer();
        } else {
            return null;
        }
    }

    /**
     * Returns the decoder thread's height value when it is positive, else 720. Example: before any
     * ratio update that height is 0, so this yields 720; after a ratio update to 1280 by 720 it
     * also yields 720.
     */
    public int getVideoWidth() {
        if (decoderThread != null && decoderThread.getVideoHeight() > 0) {
            return decoderThread.getVideoHeight();
        } else {
            return 720;
        }
    }

    /**
     * Uses the decoder thread's width value, with 1280 as fallback when it is not positive; that
     * width starts at 1280, and a ratio update sets it to 1280, 720 or 544.
     */
    public int getVideoHeight() {
        if (decoderThread != null && decoderThread.getVideoWidth() > 0) {
            return decoderThread.getVideoWidth();
        } else {
            return 1280;
        }
    }

    /**
     * Availability comes only from getPlayer returning non-null, which asks the decoder thread's
     * getPlayer.
     */
    public synchronized boolean isPlayerAvailable() {
        return getPlayer() != null ? true : false;
    }

    /**
     * Stores the surface, then packs it with the video and target sizes and the scale mode into a
     * SurfaceScaleInfo sent as MSG_SURFACE_CHANGED; a newer call replaces any request still
     * pending.
     */
    public void setSurfaceScale(Surface surface, int videoWidth, int videoHeight, int targetWidth, int targetHeight, NiMoScaleMode scaleMode) {
        this.surface = surface;
        NiMoOMXOffScreenSurface.SurfaceScaleInfo scaleInfo = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
        scaleInfo.surface = surface;
        scaleInfo.videoHeight = videoHeight;
        scaleInfo.videoWidth = videoWidth;
        scaleInfo.targetWidth = targetWidth;
        scaleInfo.targetHeight = targetHeight;
        scaleInfo.scaleMode = scaleMode;
        if (decoderThread.getHandler() != null) {
            android.os.Message msg = decoderThread.getHandler().obtainMessage(NiMoOMXDecoderThread.MSG_SURFACE_CHANGED, 0, 0, scaleInfo);
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SURFACE_CHANGED);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * Pauses the off-screen surface at once on the calling thread, then leaves the EGL shutdown to
     * the decoder thread, keeping at most one MSG_SHUTDOWN_EGL queued.
     */
    public void clearOffScreenSurface() {
        NiMoOMXOffScreenSurface.getInstance().onSurfacePaused();
        decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SHUTDOWN_EGL);
        decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_SHUTDOWN_EGL);
    }

    public void onSurfaceDestroyed(Surface surface) {
        // Because the comparison is by reference, a destroy notice for an older surface, arriving
        // after a newer one was set, leaves the current surface and the EGL state untouched.
        if (surface == this.surface) {
            clearOffScreenSurface();
            this.surface = null;
        }
    }

    /**
     * Coalesces refresh requests, so a burst of calls leaves a single MSG_REFRESH pending.
     */
    public void refresh() {
        decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_REFRESH);
        decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_REFRESH);
    }

    public void registerHardRenderCallBack(IOMXOffScreenRenderListener callBack){
        NiMoLogManager.logDebug("NiMoOMXAgent", "registerHardRenderCallBack");
        if(decoderThread != null) {
            decoderThread.registerHardRenderCallBack(callBack);
        }
    }

    public void registerPlayControllerCallBack(IVideoPlayControllerCallBack playControllerCallBack){
        NiMoLogManager.logDebug("NiMoOMXAgent", "registerPlayControllerCallBack");
        if(decoderThread != null) {
            decoderThread.setPlayControllerCallBack(playControllerCallBack);
        }
    }

    public void removeVideoSizeCallback(IVideoSizeCallBack back) {
        NiMoLogManager.logDebugFormat("NiMoOMXAgent", "removeVideoSizeCallback %s", back);
        if (decoderThread != null) {
            decoderThread.removeVideoSizeCallback(back);
        }
    }

    public synchronized void setSurfaceChangedListener(OMXSurfaceChanged surfaceChangedListener) {
        this.surfaceChangedListener = surfaceChangedListener;
    }

    /**
     * Records the surface even when the handler is not built yet, so onSurfaceDestroyed can still
     * match it later.
     */
    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        if (decoderThread.getHandler() == null) {
            return;
        }

        // With rendering enabled, a null surface tells the decoder thread to destroy the video
        // surface, while a non-null one is reported straight to the listener on this thread.
        // Otherwise only the surface is wrapped in a SurfaceScaleInfo and posted as
        // MSG_SURFACE_VIEW_CHANGED.
        if (NiMoPlayConfigManager.getInstance().isRenderEnabled()) {
            if (surface == null) {
                decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_SET_SURFACE);
            } else {
                if (surfaceChangedListener != null) {
                    surfaceChangedListener.onOMXSurfaceChanged();
                }
            }
        } else {
            NiMoOMXOffScreenSurface.SurfaceScaleInfo scaleInfo = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
            scaleInfo.surface = surface;
            android.os.Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_SURFACE_VIEW_CHANGED;
            msg.obj = scaleInfo;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SURFACE_VIEW_CHANGED);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * Posts MSG_INIT_EGL whatever the flag's value, without removing earlier pending ones, so each
     * call queues its own EGL setup.
     */
    public synchronized void setUseOurOMX(boolean use) {
        NiMoLogManager.logInfoFormat("NiMoOMXAgent", "setUserOurOMX %b", use);
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_INIT_EGL);
        }
    }

    public synchronized void stopMedia() {
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_STOP_MEDIA);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_STOP_MEDIA);
        }
    }

    public synchronized void switchDecodeWay() {
        if (decoderThread.getHandler() != null) {
            NiMoLogManager.logInfo("NiMoOMXAgent", "switchDecodeWay");
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SWITCH_DECODE_WAY);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_SWITCH_DECODE_WAY);
        }
    }

    public synchronized void switchVoice(boolean mute) {
        NiMoLogManager.logInfo("NiMoOMXAgent", "switchVoice");
        if (decoderThread.getHandler() != null) {
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_SWITCH_VOICE;
            // The mute flag travels boxed as a Boolean in msg.obj.
            msg.obj = mute;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SWITCH_VOICE);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * Clears the render listener held by the off-screen surface singleton, going through the
     * decoder thread.
     */
    public void unRegisterHardRenderCallBack(){
        NiMoLogManager.logDebug("NiMoOMXAgent", "unRegisterHardRenderCallBack");
        if(decoderThread != null) {
            decoderThread.clearHardRenderCallBack();
        }
    }

    public void unRegisterPlayControllerCallBack(){
        NiMoLogManager.logDebug("NiMoOMXAgent", "unRegisterPlayControllerCallBack");
        if(decoderThread != null) {
            decoderThread.setPlayControllerCallBack(null);
        }
    }

    /**
     * Lets the owner react when setSurface receives a non-null surface while rendering is enabled.
     */
    public interface OMXSurfaceChanged {
        void onOMXSurfaceChanged();
    }
}
