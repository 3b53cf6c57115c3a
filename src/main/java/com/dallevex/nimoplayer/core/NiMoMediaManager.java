/*
 * Acts as the single process-wide entry point for playback. Playback, recording, voice and surface
 * requests are forwarded to the NiMoOMXAgent singleton. View, scale and stream-change work goes
 * through the NiMoVideoPlayerManager built here around a NiMoVideoManager. init should run first
 * so the application context is stored and the agent's threads exist. Starting a stream runs
 * restartPullStream: the player manager resets and changes the stream, then this class picks
 * hardware or software decoding, recreates the player and opens the URI with audio focus held.
 * Most instance methods are synchronized on this object, and many agent calls are wrapped so that
 * failures are logged or printed instead of thrown.
 */
package com.dallevex.nimoplayer.core;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;

import com.hy.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.hy.nimomediawrapper.base.NiMoVideoUri;

public class NiMoMediaManager {

    private static final String TAG = "NiMoMediaManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile NiMoMediaManager instance;
    /**
     * Holds the application context, never an Activity, and is set by init or lazily by
     * getAppContext; being static, it outlives any use of the singleton.
     */
    private static Context appContext;
    /**
     * These volatile flags are only stored and returned through their own getters and setters;
     * nothing in this class reads them to change playback.
     */
    private volatile boolean voiceEnabled = true;
    private volatile boolean mediaEnabled = true;

    /**
     * Field initializers run top to bottom, so the video manager exists before it is handed to the
     * player manager on the next line.
     */
    private NiMoVideoManager videoManager = new NiMoVideoManager();
    private NiMoVideoPlayerManager videoPlayerManager = new NiMoVideoPlayerManager(videoManager);
    /**
     * Bound to the main looper: switchDecodeWay posts here when called off the main thread, and
     * release clears anything still pending.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds a copy of the last stream given to restartPullStream; getVideoUri returns this object
     * itself, not a snapshot.
     */
    private NiMoVideoUri videoUri = new NiMoVideoUri();


    private NiMoMediaManager() {

    }

    /**
     * Stores the application context so no Activity is retained, and touches the agent so its
     * decoder and release threads start before the first playback call.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        NiMoOMXAgent.getInstance();
    }

    public static NiMoMediaManager getInstance() {
        if (instance == null) {
            synchronized (NiMoMediaManager.class) {
                if (instance == null) {
                    instance = new NiMoMediaManager();
                }
            }
        }

        return instance;
    }

    /**
     * When init was never called, this falls back to ActivityThread reflection; if that also
     * returns null, nothing is cached and the next call tries again.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            appContext = getApplicationViaReflection();
        }
        return appContext;
    }

    public NiMoVideoPlayerManager getVideoPlayerManager() {
        return videoPlayerManager;
    }

    /**
     * The agent handles the surface differently depending on whether smooth (hardware) decoding is
     * on in the play config.
     */
    public void setSurface(Surface surface) {
        NiMoLogManager.info(TAG, "setSurface %s", surface);
        NiMoOMXAgent.getInstance().setSurface(surface);
    }

    public void switchVoice(boolean enable) {
        NiMoLogManager.info(TAG, "switch voice %b", enable);
        NiMoOMXAgent.getInstance().switchVoice(enable);
    }

    public void registerProxyHandler(Handler handler) {
        NiMoMediaProxyManager.getInstance().addHandler(handler);
    }

    public void unregisterProxyHandler(Handler handler) {
        NiMoMediaProxyManager.getInstance().removeHandler(handler);
    }

    /**
     * The container is built with the application context rather than the passed context, so it
     * does not hold the caller's Activity.
     */
    public NiMoVideoViewContainer createVideoViewContainer(Context context) {
        return new NiMoVideoViewContainer(context.getApplicationContext());
    }

    /**
     * Called only from the stream-change callback in restartPullStream. It hands the URI to the
     * player manager, then takes music-stream audio focus with no change listener, then queues the
     * channel start. That start message lands behind the player-creation message queued just
     * before by applyDecodeWay.
     */
    private synchronized void openUri(NiMoVideoUri videoUri) {
        if (videoPlayerManager != null) {
            videoPlayerManager.setVideoUri(videoUri);
        }
        AudioManager am = (AudioManager) NiMoMediaManager.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        NiMoOMXAgent.getInstance().startChannel(videoUri);
    }

    /**
     * Tears down in order: player manager, then pending main-thread work (including a queued
     * decode switch), then audio focus, then the player itself on the agent's release thread. An
     * exception in one step skips the remaining steps and is only printed.
     */
    public synchronized void release() {
        try {
            if (videoPlayerManager != null) {
                videoPlayerManager.release();
            }

            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }

            AudioManager audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);

            NiMoOMXAgent.getInstance().releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopPlayback() {
        try {
            NiMoOMXAgent.getInstance().resetStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recording requests are queued on the decoder thread; failures are logged with the text
     * unKnown when the exception has no message.
     */
    public synchronized void initRecord(String taskId, String outPutPath, int cacheSeconds) {
        try {
            NiMoOMXAgent.getInstance().initialRecord(taskId, outPutPath, cacheSeconds);
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "initialRecord:%s", e.getMessage() != null ? e.getMessage() : "unKnown");
        }
    }

    public synchronized void startRecord(long pts, long recordTimeLen, String outPutPath) {
        try {
            NiMoOMXAgent.getInstance().startRecord(pts, recordTimeLen, outPutPath);
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "startRecord:%s", e.getMessage() != null ? e.getMessage() : "unKnown");
        }
    }

    public synchronized void stopRecord() {
        try {
            NiMoOMXAgent.getInstance().destroyRecord();
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "stopRecord:%s", e.getMessage() != null ? e.getMessage() : "unKnown");
        }
    }

    /**
     * Returns 0 both when the agent throws and when the agent reports 0, so the value alone does
     * not tell a failure from an empty cache.
     */
    public synchronized long getRecordCacheDuration() {
        try {
            return NiMoOMXAgent.getInstance().getRecordCacheDuration();
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "getRecordCacheDuration:%s", e.getMessage() != null ? e.getMessage() : "unKnown");
        }
        return 0;
    }


    public synchronized int getDuration() {
        try {
            return NiMoOMXAgent.getInstance().getDuration();
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "getDuration:%s", e.getMessage());
            return 0;
        }
    }

    /**
     * On failure, start and pause log only the method name at debug level and drop the exception.
     */
    public synchronized void start() {
        try {
            NiMoOMXAgent.getInstance().startPlayer();
        } catch (Exception e) {
            NiMoLogManager.debug(TAG, "start");
        }
    }

    public synchronized void pause() {
        try {
            NiMoOMXAgent.getInstance().pausePlayer();
        } catch (Exception e) {
            NiMoLogManager.debug(TAG, "pause");
        }
    }

    public synchronized void seekTo(long pts) {
        try {
            NiMoOMXAgent.getInstance().seekTo(pts);
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "seekTo:%s", pts);
        }
    }

    public synchronized int getBufferPercent() {
        try {
            return NiMoOMXAgent.getInstance().getBufferPercent();
        } catch (Exception e) {
            NiMoLogManager.info(TAG, "getBufferPercent:%s", e.getMessage());
            return 0;
        }
    }

    /**
     * Called by applyDecodeWay right after it stores the smooth flag; when the flag reads true,
     * the agent is told to use its own OMX path.
     */
    private synchronized void applyHardDecodeIfEnabled() {
        NiMoLogManager.info(TAG, "current decode way hard=%b", NiMoPlayConfigManager.getInstance().getSmoothEnabled());
        if (NiMoPlayConfigManager.getInstance().getSmoothEnabled()) {
            NiMoOMXAgent.getInstance().setUseOurOMX(true);
        }
    }


    /**
     * Queues creation of a new player, then records the decode choice in the config, with display
     * mode 2 for hardware and 1 for software. The config write happens at once on the calling
     * thread, while player creation waits in the decoder queue.
     */
    private synchronized void applyDecodeWay(boolean hardDecode, boolean ffDisableAudio, boolean ffDisableOverlay, boolean isLooping) {
        NiMoOMXAgent.getInstance().createIjkPlayer(hardDecode, ffDisableAudio, ffDisableOverlay, isLooping);
        NiMoPlayConfigManager.getInstance().setSmoothEnabled(hardDecode);
        if (hardDecode) {
            applyHardDecodeIfEnabled();
            NiMoPlayConfigManager.getInstance().setDisplayMode(2);
        } else {
            NiMoPlayConfigManager.getInstance().setDisplayMode(1);
        }
    }

    private synchronized void applyVideoRatio(int mode) {
        NiMoOMXAgent.getInstance().setVideoRatio(mode);
    }

    public synchronized float getPlaybackRate() {
        return NiMoOMXAgent.getInstance().getPlaybackSpeed();
    }

    public synchronized long getCurrentPosition() {
        return NiMoOMXAgent.getInstance().getCurrentPosition();
    }


    /**
     * On the main thread the switch runs at once; otherwise it is posted to the main handler and
     * runs after this lock is released. doSwitchDecodeWay is not synchronized and takes the lock
     * only inside applyDecodeWay.
     */
    public synchronized void switchDecodeWay(final boolean enable, final boolean ffDisableAudio) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            NiMoLogManager.debug(TAG, "switchDecodeWay is on Main Thread");
            doSwitchDecodeWay(enable, ffDisableAudio);
        } else {
            NiMoLogManager.debug(TAG, "switchDecodeWay is on Schedule Thread");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    doSwitchDecodeWay(enable, ffDisableAudio);
                }
            });
        }
    }

    /**
     * Once the player manager reports the change, voice is muted and the old player's flags are
     * read. The stream is then reset, a player is created with the new decode way, the decoder is
     * told to switch, and voice is turned back on. Each agent step is a queued message, so they
     * run on the decoder thread in this order.
     */
    private void doSwitchDecodeWay(final boolean enable, final boolean ffDisableAudio) {
        if (videoPlayerManager != null) {

            videoPlayerManager.switchHardwareDecode(enable, new IChangeDecodeCallBack() {
                @Override
                public void onDecodeChanged(boolean result) {
                    NiMoMediaManager.getInstance().switchVoice(false);

                    BasePlayer player = NiMoOMXAgent.getInstance().getPlayer();
                    // With no current player both values are false; they become the third and
                    // fourth arguments of applyDecodeWay.
                    boolean isPlay = (player != null) ? player.isDemand() : false;
                    boolean isPause = (player != null) ? player.isLoopPlay() : false;

                    NiMoOMXAgent.getInstance().resetStream();

                    applyDecodeWay(enable, ffDisableAudio, isPlay, isPause);

                    NiMoOMXAgent.getInstance().switchDecodeWay();

                    NiMoMediaManager.getInstance().switchVoice(true);

                }
            });
        }
    }

    /**
     * Only URL, id and position are copied into the stored uri; the demand and loop flags are read
     * from the argument and captured for the callback.
     */
    public synchronized void restartPullStream(final NiMoVideoUri videoUri) {
        NiMoLogManager.info(TAG, "restartPullStream begin %s", videoUri.getUrl());

        this.videoUri.setUrl(videoUri.getUrl());
        this.videoUri.setUriId(videoUri.getUriId());
        this.videoUri.setVideoPosition(videoUri.getVideoPosition());

        if (videoPlayerManager != null) {
            final boolean isDemand = videoUri.isDemand();
            final boolean isLooping = videoUri.isLoopPlay();
            videoPlayerManager.changeStream(new IChangeStreamCallBack() {
                @Override
                public void onStreamReset() {
                    NiMoOMXAgent.getInstance().resetStream();
                }

                @Override
                public void onStreamChanged(boolean result) {
                    // Decoding is software on API 17 and below and on emulators, and hardware
                    // everywhere else.
                    if (Build.VERSION.SDK_INT <= 17) {
                        applyDecodeWay(false, false, isDemand, isLooping);
                    } else {
                        if (NiMoPlayerUtils.isEmulator()) {
                            applyDecodeWay(false, false, isDemand, isLooping);
                        } else {
                            applyDecodeWay(true, false, isDemand, isLooping);
                        }

                    }

                    // Opens the caller's uri object, not the stored copy.
                    openUri(videoUri);
                }
            });
        }
    }

    public synchronized NiMoVideoUri getVideoUri() {
        return videoUri;
    }

    /**
     * Mode 2 maps to ClipOverspread and any other value to Fit; the mode also goes to the agent,
     * and the chosen scale type is applied through both setScaleType and setVideoScaleType.
     */
    public synchronized void updateVideoRatio(int mode) {
        NiMoLogManager.info(TAG, "updateVideoRatio  is liveMode %d", mode);
        applyVideoRatio(mode);
        if (videoPlayerManager != null) {
            NiMoImage.ScaleType mScaleType;
            if (mode == 2) {
                mScaleType = NiMoImage.ScaleType.ClipOverspread;
            } else {
                mScaleType = NiMoImage.ScaleType.Fit;
            }

            setScaleType(mScaleType);

            videoPlayerManager.setVideoScaleType(mScaleType);
        }
    }

    public synchronized void setScaleType(NiMoImage.ScaleType scaleType) {
        if (videoPlayerManager != null) {
            videoPlayerManager.setScaleType(scaleType);
        }
    }

    /**
     * Returns 2 when there is no player manager.
     */
    public synchronized int getVideoMode() {
        if (videoPlayerManager != null) {
            return videoPlayerManager.getRenderType();
        }

        return 2;
    }

    public synchronized void attachView(ViewGroup container) {
        if (videoPlayerManager != null) {
            videoPlayerManager.setPlayerContainer(container);
        }
    }

    /**
     * Captures only while playing; otherwise it returns without calling the callback.
     */
    public synchronized void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        if (videoPlayerManager != null && videoPlayerManager.isPlaying()) {
            videoPlayerManager.captureFrame(width, height, callback);
        }
    }

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public boolean isMediaEnabled() {
        return mediaEnabled;
    }

    public void setMediaEnabled(boolean mediaEnabled) {
        this.mediaEnabled = mediaEnabled;
    }

    public synchronized void detachView(ViewGroup container) {
        if (videoPlayerManager != null) {
            videoPlayerManager.removePlayerContainer(container);
        }
    }

    /**
     * Asks ActivityThread for the current application; any reflection failure is printed and
     * yields null.
     */
    private static Context getApplicationViaReflection() {
        Object activityThread = null;
        try {
            activityThread = NiMoReflectUtil.invokeMethod(NiMoReflectUtil.findClass("android.app.ActivityThread"), "currentActivityThread", (Object[]) null);
            Object application = NiMoReflectUtil.invokeMethod(activityThread, "getApplication", null);
            return (Application) application;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
