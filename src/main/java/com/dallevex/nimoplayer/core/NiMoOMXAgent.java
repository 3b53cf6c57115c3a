/*
 * Owns the decoder and release threads and turns player requests into Handler messages for the
 * decoder thread, so that work runs there in the order it was sent. Each send first removes
 * pending messages with the same code, so only the newest request of a kind waits in the queue.
 * When the decoder thread has no handler yet, the request is dropped. Start, pause, seek and the
 * getters instead call the decoder thread's current player directly on the caller's thread.
 * Releasing goes through the separate release thread.
 */
package com.dallevex.nimoplayer.core;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.Surface;

import com.hy.nimomediawrapper.base.IVideoSizeCallBack;
import com.hy.nimomediawrapper.base.NiMoVideoUri;

public class NiMoOMXAgent {



    private static final String TAG = "NiMoOMXAgent";


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built agent.
     */
    private static volatile NiMoOMXAgent instance;

    /**
     * Replaced on crash recovery, so every method reads this field on each call instead of keeping
     * the thread.
     */
    private NiMoOMXDecoderThread decoderThread;

    private NiMoReleaseThread releaseThread;

    /**
     * A single shared runnable, so releasePlayer can cancel a pending release before posting
     * another.
     */
    private Runnable releaseRunnable;
    /**
     * Holds the last surface given through setSurface or setScaleInfo; clearSurface compares
     * against it by reference.
     */
    private Surface surface = null;
    private OMXSurfaceChanged surfaceChangedListener;


    /**
     * Both worker threads start as soon as the agent is built.
     */
    protected NiMoOMXAgent() {
        initThreads();
    }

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

    /**
     * This is also the crash recovery path. If the decoder thread dies, its uncaught-exception
     * handler calls this again, which replaces the decoder thread and the release runnable and
     * keeps the existing release thread.
     */
    private void initThreads() {
        decoderThread = new NiMoOMXDecoderThread();
        decoderThread.setName("NiMoOMXDecoderThread");
        decoderThread.start();
        decoderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                NiMoLogManager.error(TAG, "OMX worker failed:%s!!!", e.getMessage());
                initThreads();
            }
        });
        if (releaseThread == null) {
            releaseThread = new NiMoReleaseThread("NiMoReleaseThread");
            releaseThread.start();
        }
        // Reads decoderThread when it runs, so a release posted before a crash recovery releases
        // the replacement thread.
        releaseRunnable = new Runnable() {
            @Override
            public void run() {
                if (decoderThread != null) {
                    decoderThread.release();
                }
            }
        };
    }

    public synchronized void setUseOurOMX(boolean useOurOMX) {
        NiMoLogManager.debug(TAG, "setUserOurOMX %b", useOurOMX);
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().sendEmptyMessage(1);
        }
    }


    /**
     * 释放播放器
     */
    public synchronized void releasePlayer() {
        NiMoLogManager.warn(TAG, "releasePlayer");
        if (releaseThread != null && releaseThread.getHandler() != null) {
            // Removing before posting keeps at most one pending release: two calls in a row run
            // the release once if the first has not started.
            releaseThread.getHandler().removeCallbacks(releaseRunnable);
            releaseThread.getHandler().post(releaseRunnable);
        }
    }


    /**
     * 创建播放器
     */
    public synchronized void createIjkPlayer(boolean use_hard_decode, boolean disableAudio, boolean disableVideo, boolean isLooping) {
        // The four flags travel together in one NiMoDecodeWay as message code 9, so a newer
        // request replaces all of them at once.
        NiMoLogManager.warn(TAG, "createIjkPlayer");
        if (decoderThread.getHandler() != null) {
            NiMoDecodeWay way = new NiMoDecodeWay();
            way.setHardDecode(use_hard_decode);
            way.setDisableAudio(disableAudio);
            way.setDisableVideo(disableVideo);
            way.setLooping(isLooping);
            Message createMessage = decoderThread.getHandler().obtainMessage();
            createMessage.what = 9;
            createMessage.obj = way;
            decoderThread.getHandler().removeMessages(9);
            decoderThread.getHandler().sendMessage(createMessage);
        }
    }

    /**
     * 切换渲染比列
     */
    public synchronized void setVideoRatio(int mode) {
        NiMoLogManager.warn(TAG, "createIjkPlayer");
        if (decoderThread.getHandler() != null) {
            Message createMessage = decoderThread.getHandler().obtainMessage();
            createMessage.what = 16;
            // The mode is boxed into the message object as an Integer.
            createMessage.obj = mode;
            decoderThread.getHandler().removeMessages(16);
            decoderThread.getHandler().sendMessage(createMessage);
        }
    }


    public synchronized void startChannel(NiMoVideoUri uri) {
        NiMoLogManager.warn(TAG, "startChannel");
        if (decoderThread.getHandler() != null) {

            Message createMessage = decoderThread.getHandler().obtainMessage();
            createMessage.what = 10;
            // The message carries the caller's uri object itself, not a copy.
            createMessage.obj = uri;
            decoderThread.getHandler().removeMessages(10);
            decoderThread.getHandler().sendMessage(createMessage);
        }
    }


    public synchronized void setSurfaceChangedListener(OMXSurfaceChanged listener) {
        this.surfaceChangedListener = listener;
    }


    /**
     * The surface is stored before the handler check, so it is kept even when no message can be
     * sent. With smooth decoding on, a null surface queues code 8, and a non-null one only
     * notifies the listener on the caller's thread. With smooth decoding off, the surface goes out
     * as code 11 in a scale info with no view bounds set.
     */
    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        if (decoderThread.getHandler() == null) {
            return;
        }
        if (NiMoPlayConfigManager.getInstance().getSmoothEnabled()) {
            if (surface == null) {
                decoderThread.getHandler().sendEmptyMessage(8);
            } else {//切换SurfaceView通知
                if (surfaceChangedListener != null) {
                    surfaceChangedListener.onSurfaceChanged();
                }
            }
        } else {
            NiMoOMXOffScreenSurface.SurfaceScaleInfo scaleInfo = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
            scaleInfo.surface = surface;
            Message setSurface = decoderThread.getHandler().obtainMessage();
            setSurface.what = 11;
            setSurface.obj = scaleInfo;
            decoderThread.getHandler().removeMessages(11);
            decoderThread.getHandler().sendMessage(setSurface);
        }
    }


    /**
     * 切换声音
     */
    public synchronized void switchVoice(boolean enable) {
        NiMoLogManager.warn(TAG, "switchVoice");
        if (decoderThread.getHandler() != null) {
            Message switchVoiceMsg = decoderThread.getHandler().obtainMessage();
            switchVoiceMsg.what = 14;
            switchVoiceMsg.obj = enable;
            decoderThread.getHandler().removeMessages(14);
            decoderThread.getHandler().sendMessage(switchVoiceMsg);
        }
    }

    /**
     * 拉流重置
     */
    public synchronized void resetStream() {
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(13);
            decoderThread.getHandler().sendEmptyMessage(13);
        }
    }

    /**
     * 切换解码方式
     */
    public synchronized void switchDecodeWay() {
        if (decoderThread.getHandler() != null) {
            NiMoLogManager.warn(TAG, "switchDecodeWay");
            decoderThread.getHandler().removeMessages(12);
            decoderThread.getHandler().sendEmptyMessage(12);
        }
    }


    /**
     * Returns the decoder thread's current player; callers here treat null as no player.
     */
    public synchronized BasePlayer getPlayer() {
        if (decoderThread != null) {
            return decoderThread.getPlayer();
        }

        return null;
    }

    /**
     * Record requests use Message.obtain rather than the handler's obtainMessage; sendMessage sets
     * the target, so they still reach the decoder thread.
     */
    public synchronized void initialRecord(String task_id, String outPutFilePath, int cacheLen) {
        if (decoderThread != null) {
            if (decoderThread.getHandler() != null) {
                NiMoLogManager.warn(TAG, "initialRecord");
                NiMoRecordInfo taskInfo = new NiMoRecordInfo();
                taskInfo.setTaskId(task_id);
                taskInfo.setOutputPath(outPutFilePath);
                taskInfo.setCacheLength(cacheLen);
                Message msg = Message.obtain();
                msg.what = 17;
                msg.obj = taskInfo;
                decoderThread.getHandler().removeMessages(17);
                decoderThread.getHandler().sendMessage(msg);
            }
        }
    }

    /**
     * Fills a different set of NiMoRecordInfo fields than initialRecord: file path, start pts and
     * duration.
     */
    public synchronized void startRecord(long pts, long recordTimeLen, String outPutFilePath) {
        if (decoderThread != null) {
            if (decoderThread.getHandler() != null) {
                NiMoLogManager.debug(TAG, "startRecord");
                NiMoRecordInfo taskInfo = new NiMoRecordInfo();
                taskInfo.setRecordFilePath(outPutFilePath);
                taskInfo.setPts(pts);
                taskInfo.setRecordDuration(recordTimeLen);
                Message msg = Message.obtain();
                msg.what = 18;
                msg.obj = taskInfo;
                decoderThread.getHandler().removeMessages(18);
                decoderThread.getHandler().sendMessage(msg);
            }
        }

    }

    public synchronized void destroyRecord() {
        if (decoderThread != null) {
            if (decoderThread.getHandler() != null) {
                NiMoLogManager.debug(TAG, "destroyRecord");
                decoderThread.getHandler().removeMessages(19);
                decoderThread.getHandler().sendEmptyMessage(19);
            }
        }
    }

    public synchronized boolean isPlaying() {
        BasePlayer player = getPlayer();
        if (player != null) {
            return player.isPlaying();
        }

        return false;
    }


    /**
     * Reports idle when there is no decoder thread.
     */
    public synchronized boolean isDecoderIdle() {
        if (decoderThread != null) {
            return decoderThread.isIdle();
        }

        return true;
    }

    /**
     * Clears the done flag, queues code 6, then returns the result of decoderThread.getScreenShot,
     * called on the caller's thread.
     */
    public synchronized Bitmap getScreenShot() {
        if (decoderThread != null && decoderThread.getHandler() != null) {
            decoderThread.setScreenShotDone(false);
            decoderThread.getHandler().removeMessages(6);
            decoderThread.getHandler().sendEmptyMessage(6);
            Bitmap bitmap = decoderThread.getScreenShot();
            NiMoLogManager.warn(TAG, "success to GetScreenShot" + bitmap);
            return bitmap;
        }
        NiMoLogManager.warn(TAG, "Fail to GetScreenShot");
        return null;
    }

    /**
     * Not synchronized, unlike setSurface; the bounds and scale mode go out as code 2, and the
     * surface is stored even when no handler exists.
     */
    public void setScaleInfo(Surface surface, int x, int y, int width, int height, NiMoScaleMode scaleMode) {
        this.surface = surface;
        NiMoOMXOffScreenSurface.SurfaceScaleInfo scaleInfo = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
        scaleInfo.surface = surface;
        scaleInfo.viewY = y;
        scaleInfo.viewX = x;
        scaleInfo.viewWidth = width;
        scaleInfo.viewHeight = height;
        scaleInfo.scaleMode = scaleMode;
        if (decoderThread.getHandler() != null) {
            Message setSearfaceScaleMessage = decoderThread.getHandler().obtainMessage(2, 0, 0, scaleInfo);
            decoderThread.getHandler().removeMessages(2);
            decoderThread.getHandler().sendMessage(setSearfaceScaleMessage);
        }
    }

    public void startRender() {
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(3);
            decoderThread.getHandler().sendEmptyMessage(3);
        }
    }

    /**
     * Pauses the off-screen surface at once on the caller's thread, before the stop message is
     * queued.
     */
    public void stopRender() {
        NiMoOMXOffScreenSurface.getInstance().onSurfacePaused();
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(4);
            decoderThread.getHandler().sendEmptyMessage(4);
        }
    }

    /**
     * Stops rendering only for the surface last stored here; passing any other surface leaves
     * rendering and the stored surface unchanged.
     */
    public void clearSurface(Surface surface) {
        if (surface == this.surface) {
            stopRender();
            this.surface = null;
        }
    }

    public void pauseOffScreen() {
        NiMoOMXOffScreenSurface.getInstance().onSurfacePaused();
    }

    public void resumeOffScreen() {
        NiMoOMXOffScreenSurface.getInstance().onSurfaceResumed();
    }

    public Surface getDecoderSurface() {
        return decoderThread.getSurface();
    }


    public void addVideoSizeCallback(IVideoSizeCallBack callback) {
        NiMoLogManager.info(TAG, "addVideoSizeCallback %s", callback);
        if (decoderThread != null) {
            decoderThread.addVideoSizeCallback(callback);
        }
    }

    public void removeVideoSizeCallback(IVideoSizeCallBack callback) {
        NiMoLogManager.info(TAG, "removeVideoSizeCallback %s", callback);
        if (decoderThread != null) {
            decoderThread.removeVideoSizeCallback(callback);
        }
    }

    public void registerHardRenderCallBack(IOMXOffScreenRenderListener listener) {
        NiMoLogManager.debug(TAG, "registerHardRenderCallBack");
        if (decoderThread != null) {
            decoderThread.registerHardRenderCallBack(listener);
        }
    }

    public void unRegisterHardRenderCallBack() {
        NiMoLogManager.debug(TAG, "unRegisterHardRenderCallBack");
        if (decoderThread != null) {
            decoderThread.unRegisterHardRenderCallBack();
        }
    }

    public void registerPlayControllerCallBack(IVideoPlayControllerCallBack listener) {
        NiMoLogManager.debug(TAG, "registerPlayControllerCallBack");
        if (decoderThread != null) {
            decoderThread.setPlayControllerCallBack(listener);
        }
    }

    public void unRegisterPlayControllerCallBack() {
        NiMoLogManager.debug(TAG, "unRegisterPlayControllerCallBack");
        if (decoderThread != null) {
            decoderThread.setPlayControllerCallBack((IVideoPlayControllerCallBack) null);
        }
    }

    public float getPlaybackSpeed() {
        if (decoderThread != null) {
            return decoderThread.getPlaybackSpeed();
        }

        return 0f;
    }

    /**
     * Reports 1280 when there is no decoder thread or its width is zero or negative;
     * getVideoHeight falls back to 720 in the same way.
     */
    public int getVideoWidth() {
        if (decoderThread != null) {
            return decoderThread.getVideoWidth() > 0 ? decoderThread.getVideoWidth() : 1280;
        }

        return 1280;
    }

    /**
     * Returns 0 when there is no decoder thread.
     */
    public long getRecordCacheDuration() {
        if (decoderThread != null) {
            return decoderThread.getRecordCacheDuration();
        }

        return 0;
    }

    public int getVideoHeight() {
        if (decoderThread != null) {
            return decoderThread.getVideoHeight() > 0 ? decoderThread.getVideoHeight() : 720;
        }

        return 720;
    }

    /**
     * Not synchronized, so reading the position does not wait on the agent lock.
     */
    public long getCurrentPosition() {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                return basePlayer.getCurrentPosition();
            }
        }

        return 0;
    }

    /**
     * Player controls call the current player directly on the caller's thread instead of queueing
     * a message, and do nothing when there is no player.
     */
    public synchronized void startPlayer() {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                basePlayer.start();
            }
        }
    }


    public synchronized void pausePlayer() {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                basePlayer.pause();
            }
        }
    }

    public synchronized void seekTo(long pts) {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                basePlayer.seekTo(pts);
            }
        }
    }

    /**
     * Returns 0 when there is no player.
     */
    public synchronized int getDuration() {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                return basePlayer.getDuration();
            }
        }

        return 0;
    }

    public synchronized int getBufferPercent() {
        if (decoderThread != null) {
            BasePlayer basePlayer = decoderThread.getPlayer();
            if (basePlayer != null) {
                return basePlayer.getBufferPercent();
            }
        }

        return 0;
    }

    /**
     * setSurface calls this on the caller's thread when smooth decoding is on and a non-null
     * surface arrives.
     */
    public interface OMXSurfaceChanged {
        void onSurfaceChanged();
    }
}
