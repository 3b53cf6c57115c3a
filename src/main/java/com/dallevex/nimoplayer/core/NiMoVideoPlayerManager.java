/*
 * Coordinates one live video playback: it binds a NiMoVideoViewContainer, opens and closes render
 * channels through NiMoVideoManager, and hooks each channel to the render agent of the container's
 * current view. currentState moves through the stages named by the STATE_ constants: start, stop,
 * release and the decode or stream switches change it, while binding or detaching a container
 * changes it only when not playing or paused. Decode settings live in the shared
 * NiMoPlayConfigManager, and a container refresh, done only on the main thread, can swap the video
 * view to fit them. Play callbacks update the playing flag and are passed on to a listener or
 * NiMoPlayStatusManager.
 */
package com.dallevex.nimoplayer.core;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.hy.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.hy.nimomediawrapper.base.NiMoPlayState;
import com.hy.nimomediawrapper.base.NiMoVideoUri;

public class NiMoVideoPlayerManager implements IOMXOffScreenRenderListener, IPlayStatusCallBack, IRenderLifeCycleCallback, IVideoPlayControllerCallBack{

    private static final String TAG = "NiMoVideoPlayerManager";

    /** 初始化状态 */
    private final static int STATE_IDLE = 0;
    /** 准备状态 */
    private final static int STATE_READY = 1;
    /** 播放状态 */
    private final static int STATE_PLAYING = 2;
    /** 停止状态 */
    private final static int STATE_STOPPED = 3;
    /** 暂停状态 */
    private final static int STATE_PAUSED = 4;
    /** 释放状态 */
    private final static int STATE_RELEASED = 5;

    /**
     * Written by onPlayStateChanged, which is not synchronized; volatile keeps that write visible
     * to isPlaying.
     */
    private volatile boolean playing;
    protected NiMoVideoUri videoUri;
    /**
     * One of the STATE_ values: start sets PLAYING, stop turns PLAYING or PAUSED into STOPPED, and
     * release always ends at RELEASED.
     */
    private int currentState = STATE_IDLE;


    private NiMoVideoViewContainer playerContainer;
    private NiMoRenderChannel renderChannel;
    /**
     * The uri that start opened a channel for, kept apart from videoUri so stop closes that same
     * channel even after setVideoUri has replaced videoUri.
     */
    private NiMoVideoUri openedVideoUri;
    private IPlayStatusCallBack playStatusCallBack;

    /** 外部依赖 */
    private NiMoVideoManager videoManager;
    private NiMoPlayConfigManager playConfigManager;
    private NiMoPlayStatusManager playStatusManager;


    public NiMoVideoPlayerManager(NiMoVideoManager videoManager) {
        this.videoManager = videoManager;
        this.playConfigManager = NiMoPlayConfigManager.getInstance();
        this.playStatusManager = NiMoPlayStatusManager.getInstance();
    }

    public synchronized void setVideoUri(NiMoVideoUri videoUri) {
        // Takes effect on the next start, and the open channel is not reopened here; a null uri
        // fails already on this log call.
        NiMoLogManager.debug(TAG, "setVideoUri:%s", videoUri.getUrl());
        this.videoUri = videoUri;
    }

    public synchronized void setPlayerContainer(ViewGroup playerContainer) {
        NiMoLogManager.info(TAG, "setPlayerContainer");

        if(null == playerContainer) {
            NiMoLogManager.error(TAG, "playerContainer == null");
            return;
        }

        if (this.playerContainer != null) {
            if (this.playerContainer == playerContainer) {
                NiMoLogManager.error(TAG, "mPlayerContainer == playerContainer, return ");
                return;
            } else {
                // A different container replaces the bound one, which is detached first so its
                // render agent is unhooked from the channel.
                detachPlayerContainer();
            }
        }

        // The argument has to be a NiMoVideoViewContainer, otherwise this cast throws
        // ClassCastException.
        this.playerContainer = (NiMoVideoViewContainer) playerContainer;
        this.playerContainer.setVisibility(View.VISIBLE);
        // On a fresh container there is no video view yet, so this does nothing; the view is built
        // by the refresh below.
        this.playerContainer.startVideoView();
        // A container bound mid-playback leaves the state as it is; otherwise the player becomes
        // READY.
        if (this.currentState != STATE_PLAYING && this.currentState != STATE_PAUSED)
            this.currentState = STATE_READY;
        // Builds or swaps the video view and links it to the open channel, but only when called on
        // the main thread.
        updatePlayerContainer();
    }

    public synchronized void removePlayerContainer(final ViewGroup oldContainer) {
        // Identity comparison: only the container currently bound is detached, and any other is
        // ignored.
        if (playerContainer == oldContainer) {
            NiMoLogManager.info(TAG, "removePlayerContainer success");
            detachPlayerContainer();
        } else {
            NiMoLogManager.debug(TAG, "removePlayerContainer fail due to difference view");
        }
    }


    /**
     * 处理PlayerContainer分离过程
     */
    private synchronized void detachPlayerContainer() {
        if (this.playerContainer == null)
            return;

        this.playerContainer.releaseVideoView();

        // Detach only while the channel is still fed by this container's agent, so a channel
        // already linked to another agent is left alone.
        if (this.renderChannel != null && this.playerContainer.getRenderAgent() != null &&
                this.renderChannel.getRenderAgent() == this.playerContainer.getRenderAgent()) {
            this.renderChannel.detachRenderAgent();
        }
        // Cleared before releaseResource destroys the view, so the view being torn down no longer
        // holds this manager as its callback.
        this.playerContainer.setRenderLifeCycleCallBack(null);
        this.playerContainer.releaseResource();
        if (this.currentState != STATE_PLAYING && this.currentState != STATE_PAUSED)
            this.currentState = STATE_RELEASED;
        // Takes the container out of its layout parent as well.
        ViewParent parent = playerContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playerContainer);
        }
        this.playerContainer = null;
    }

    //必须在主线程更新
    private void updatePlayerContainer() {
        if (isMainThread()) {
            refreshPlayerContainer();
        } else {
            // Off the main thread nothing is refreshed, and the view keeps its current type until
            // a later main-thread call.
            NiMoLogManager.debug(TAG, "it must be call from mainThread");
        }
    }

    private void refreshPlayerContainer() {
        forceUpdatePlayerContainer(false);
    }


    private void forceUpdatePlayerContainer(boolean onlychangeRenderType) {
        // The flag only appears in this log and does not change what the method does.
        NiMoLogManager.debug(TAG, "enter forceUpdatePlayerContainer, force = %b", onlychangeRenderType);

        if (playerContainer == null) {
            NiMoLogManager.error(TAG, "mPlayerContainer == null, return ");
            return;
        }

        // The config has to be set first: checkAndChangeVideoView and a new view's init read it,
        // and releaseResource on a detached container clears it.
        this.playerContainer.setPlayerConfig(this.playConfigManager);
        // May destroy the current view and build another suited to the display mode, which is why
        // the callback and agent are taken only after it.
        this.playerContainer.checkAndChangeVideoView();
        this.playerContainer.setRenderLifeCycleCallBack(this);

        // Any exception from linking the agent is logged at info level and swallowed, so the
        // refresh never throws to its caller.
        try{
            if(this.renderChannel!=null) {
                this.renderChannel.attachRenderAgent(this.playerContainer.getRenderAgent());
            }
        }catch (Exception e){
            NiMoLogManager.info(TAG, e.getMessage());
        }
    }


    public synchronized void switchHardwareDecode(boolean smoothEnabled, IChangeDecodeCallBack decodeCallBack) {
        boolean mCurrentSmoothEnabled = playConfigManager.getSmoothEnabled();
        NiMoLogManager.debug(TAG, "switchHardwareDecode %b current decode way %b", smoothEnabled, mCurrentSmoothEnabled);
        // Nothing happens when the requested mode already matches; for example current false and
        // request true sets display mode 2 and restarts playback.
        if(smoothEnabled != mCurrentSmoothEnabled) {
            // A restart needs a playable uri: non-null, an id other than 0 and a non-empty url.
            if(null == videoUri || videoUri.getUriId()==0 || TextUtils.isEmpty(videoUri.getUrl())) {
                NiMoLogManager.warn(TAG, "mVideoUri   == null ");
                return;
            }
            // The callback hears of the change before playback is restarted.
            if(null != decodeCallBack) decodeCallBack.onChangeDecode(smoothEnabled);
            setHardwareDecode(smoothEnabled);
            stop();
            // READY is at once replaced by PLAYING when start runs.
            this.currentState = STATE_READY;
            start();
            // Clears the status manager's state for the restarted session.
            resetPlayStatus();
            // Refreshing lets the container swap to a view whose features fit the new display
            // mode.
            updatePlayerContainer();
        }
    }

    public synchronized void changeStream(IChangeStreamCallBack streamCallBack) {
        NiMoLogManager.debug(TAG, "changeStream streamCallBack=%s", streamCallBack);
        // Without a callback the stream is not changed and playback is untouched.
        if(null != streamCallBack) {
            setHardwareDecode(true);
            stop();
            // Runs between stop and start, so whatever the callback changes is in place before
            // start opens a channel for videoUri.
            streamCallBack.changeStream();
            streamCallBack.onDecodeChanged(true);
            this.currentState = STATE_READY;
            start();
            // Unlike the decode switch, the status manager is told of a stream change here rather
            // than reset.
            this.playStatusManager.onStreamChanged();
            updatePlayerContainer();
        }
    }

    @Override
    public void onRenderCreated(NiMoBaseRenderAgent renderAgent) {
        NiMoLogManager.info(TAG, "onRenderCreated");
        if (this.renderChannel != null)
            this.renderChannel.attachRenderAgent(renderAgent);
    }

    @Override
    public void onRenderDestroy() {
        // Only the render agent is dropped; the channel itself stays open.
        NiMoLogManager.info(TAG, "onRenderDestroy");
        if (renderChannel != null)
            renderChannel.detachRenderAgent();
    }

    /**
     * Hardware decode maps to display mode 2 and software to 1; the view itself changes only at
     * the next container refresh.
     */
    public synchronized void setHardwareDecode(boolean hardwareDecode) {
        playConfigManager.setSmoothEnabled(hardwareDecode);
        playConfigManager.setDisplayMode(hardwareDecode ? 2 : 1);
    }

    /**
     * Writes the same display mode setting that setHardwareDecode drives.
     */
    public synchronized void setRenderType(int renderType) {
        NiMoLogManager.debug(TAG, "setRenderType %d", renderType);
        playConfigManager.setDisplayMode(renderType);
    }

    /**
     * start calls this each time it opens a channel, and stop undoes it through
     * unregisterCallbacks.
     */
    public synchronized void registerCallbacks(){
        NiMoOMXAgent.getInstance().registerPlayControllerCallBack(this);
        NiMoOMXAgent.getInstance().registerRenderCallBack(this);
        NiMoPlayStatusManager.getInstance().setCallBack(this);
    }

    public synchronized void unregisterCallbacks() {
        NiMoOMXAgent.getInstance().unRegisterPlayControllerCallBack();
        NiMoOMXAgent.getInstance().unRegisterRenderCallBack();
        NiMoPlayStatusManager.getInstance().clearCallBack();
    }


    public synchronized void start() {
        NiMoLogManager.info(TAG, "start");
        // PLAYING is set before the channel opens and stays set even when openRenderChannel
        // returns null.
        currentState = STATE_PLAYING;
        registerCallbacks();
        openedVideoUri = this.videoUri;
        renderChannel = this.videoManager.openRenderChannel(this.videoUri);
        NiMoLogManager.warn(TAG,"Current RenderChannel:%s PlayerContainer:%s",renderChannel,playerContainer);

        // Without a container the agent is linked later, by forceUpdatePlayerContainer or
        // onRenderCreated.
        if (renderChannel != null && playerContainer != null)
            renderChannel.attachRenderAgent(playerContainer.getRenderAgent());
    }


    public synchronized boolean isPlaying(){
        // True only when both the flag set by state callbacks and the agent report playing.
        return this.playing && NiMoOMXAgent.getInstance().isPlaying();
    }

    public synchronized void stop(){
        NiMoLogManager.debug(TAG, "stop mCurrentState = %d",currentState);
        // Only PLAYING or PAUSED stop anything, so repeated stops or a stop before start do
        // nothing.
        if(currentState == STATE_PLAYING || currentState == STATE_PAUSED) {
            currentState = STATE_STOPPED;
            this.videoManager.closeRenderChannel(this.openedVideoUri);
            unregisterCallbacks();
        }
    }

    public synchronized void release() {
        NiMoLogManager.info(TAG, "release");
        // The container stays bound here; removePlayerContainer is what detaches it.
        stop();
        currentState = STATE_RELEASED;
    }

    public synchronized void setScaleType(NiMoImage.ScaleType scaleType){
        // Stored in the config and read when a video view is created, whereas setVideoScaleType
        // applies to the current view at once.
        if(null != playConfigManager){
            playConfigManager.setScaleType(scaleType);
        }
    }

    public synchronized void setVideoScaleType(NiMoImage.ScaleType scaleType){
        if(null != playerContainer){
            playerContainer.setVideoScaleType(scaleType);
        }
    }

    public synchronized int getRenderType() {
        // Returns the config's ratio type, or 2 when no config is held.
        return null != playConfigManager? playConfigManager.getRatioType(): 2;
    }

    public synchronized void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        // Ignored once stopped or released; in IDLE or READY the request still reaches the
        // container.
        if (STATE_STOPPED == currentState || STATE_RELEASED == currentState)
            return;
        if (this.playerContainer != null) {
            // The current view's feature mask must contain bit 4; with no view the mask is 0 and
            // the request is only logged.
            if (this.playerContainer.hasFeature(4))
                this.playerContainer.captureFrame(width, height, callback);
            else
                NiMoLogManager.debug(TAG, "don't support the capture frame");
        }
    }

    //##################### 直播流播放功能 ##################################
    public synchronized void setPlayStatusCallBack(IPlayStatusCallBack callBack) {
        this.playStatusCallBack = callBack;
    }


    @Override
    public void onPlayStateChanged(NiMoPlayState state, Bundle bundle) {
        NiMoLogManager.debug(TAG,"setPlayerState:%s",state);
        // Codes 100, 101, 107 and 111 set playing; 102, 103, 105, 106, 109, 112 and 113 clear it;
        // 114, 115 and unknown codes leave it unchanged.
        switch (state.state) {
            case 100: {
                playing = true;
                NiMoLogManager.info(TAG, "Render start");
            }
            break;
            case 101: {
                playing = true;
                NiMoLogManager.info(TAG, "PLAY_BEGIN");
            }
            break;
            case 102: {
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_END");
            }
            break;
            case 103: {
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_LOADING");
            }
            break;
            case 105: {
                playing = false;
                NiMoLogManager.debug(TAG, "OMXDecoderError reason=%s", "change to software decoder!");
                // Only the config switches to software decode; no restart or view refresh happens
                // here.
                setHardwareDecode(false);
            }
            break;
            case 106: {
                playing = false;
                NiMoLogManager.debug(TAG, "OMXDecoderError reason=%s", "when close!");
            }
            break;
            case 107: {
                playing = true;
                NiMoLogManager.info(TAG, "Play Carton");
            }
            break;
            case 109: {
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_CHANGE_DECODE_WAY");
            }
            break;
            case 111: {
                playing = true;
                NiMoLogManager.info(TAG, "OMXDecoder slow");
            }
            break;
            case 112: {
                playing = false;
                NiMoLogManager.info(TAG, "start stream");
            }
            break;
            case 113: {
                playing = false;
                NiMoLogManager.info(TAG, "error stream");
            }
            break;
            case 114: {
                NiMoLogManager.info(TAG, "record status");
                break;
            }
            case 115: {
                NiMoLogManager.info(TAG, "record result");
                break;
            }
            default:
                break;
        }
        // Every state, unknown codes included, is passed on after the flag is updated.
        if (this.playStatusCallBack != null) {
            this.playStatusCallBack.onPlayStateChanged(state, bundle);
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Size, play time, frame requests and capture results all go straight to the shared status
        // manager.
        this.playStatusManager.onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onVideoPlayTime(long timeMSec) {
        this.playStatusManager.onVideoPlayTime(timeMSec);
    }

    private final void resetPlayStatus() {
        this.playStatusManager.reset();
    }

    @Override
    public void onRequestNextFrame() {
        this.playStatusManager.onRequestNextFrame();
    }

    private boolean isMainThread() {
        // A thread without a Looper gets null from myLooper and so does not count as the main
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void onVideoCaptureFrame(int channel, int requestId, int frameId, String picURL) {
        this.playStatusManager.onVideoCaptureFrame(channel, requestId, frameId, picURL);
    }

    @Override
    public void onVideoCaptureFrameBase64(int frameId, String data, int des) {
        this.playStatusManager.onVideoCaptureFrameBase64(frameId, data, des);
    }

}
