/*
 * Drives playback of one video URI. start connects the URI through NiMoVideoManager, registers
 * this object with the OMX agent and the status manager, and links the container's render agent
 * into the returned channel. stop reverses this. Render lifecycle events link or unlink the agent,
 * play status codes update a playing flag and are forwarded, and hardware render events go to
 * NiMoPlayStatusManager. Switching decode way updates the shared config, restarts the stream and
 * rebuilds the container's view on the main thread. currentState is a plain int: start sets 2, and
 * stop acts only from 2 or 4 and then sets 3.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

/**
 * 播放器管理模块
 * 管理所有有关Video对象操作
 */
public class NiMoVideoPlayerManager implements IRenderLifeCycleCallback,
        IVideoPlayControllerCallBack,
        IPlayStatusCallBack,
        IOMXOffScreenRenderListener {
    /**
     * Must be set before start, since connect reads its URL.
     */
    protected NiMoVideoUri videoUri;
    /**
     * Volatile so that reads on other threads see the latest value written by status callbacks.
     */
    private volatile boolean playing;
    private NiMoVideoViewContainer playerContainer;
    //流管理：流缓存类
    private NiMoRenderChannel renderChannel;
    //player state
    private int currentState = 0;
    //player callback
    private IPlayStatusCallBack playStatusCallBack;
    private NiMoVideoManager videoManager;
    private NiMoPlayConfigManager playConfig;
    private NiMoPlayStatusManager playStatusManager;

    public NiMoVideoPlayerManager(NiMoVideoManager videoManager) {
        this.videoManager = videoManager;
        playConfig = NiMoPlayConfigManager.getInstance();
        playStatusManager = NiMoPlayStatusManager.getInstance();
    }

    private void refreshPlayerContainer() {
        forceUpdatePlayerContainer(false);
    }

    private void forceUpdatePlayerContainer(boolean force) {
        NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "enter forceUpdatePlayerContainer, force = %b", force);
        if (playerContainer == null) {
            NiMoLogManager.logError("NiMoVideoPlayerManager", "mPlayerContainer == null, return ");
            return;
        }
        // Config goes in before refreshVideoView, which checks feature support against it. The
        // lifecycle callback is set afterwards so it reaches a freshly created view.
        playerContainer.setPlayerConfig(playConfig);
        playerContainer.refreshVideoView();
        playerContainer.setRenderLifeCycleCallBack(this);

        try {
            // The container's agent may still be null before its surface exists; onRenderCreated
            // links it later in that case.
            if (renderChannel != null) {
                renderChannel.linkRenderAgent(playerContainer.getRenderAgent());
            }
        } catch (Exception e) {
            // A failure while linking is only logged, so the refresh itself still completes.
            NiMoLogManager.logInfo("NiMoVideoPlayerManager", e.getMessage());
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private final void resetPlayStatus() {
        playStatusManager.notifyChangeDecodeWay();
    }

    private void updatePlayerOnMainThread() {
        // Off the main thread the refresh is skipped, apart from a log line, and the view is not
        // rebuilt.
        if (!isMainThread()) {
            NiMoLogManager.logDebug("NiMoVideoPlayerManager", "it must be call from mainThread");
            return;
        }
        refreshPlayerContainer();
    }

    @Override
    public void onPlayStatusChanged(NiMoPlayState state, Bundle b) {
        NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "setPlayerState:%s", state);
        // Codes 100, 101, 118, 111 and 107 set playing. Codes 102, 103, 105, 106, 109, 112 and 113
        // clear it. Other codes leave it as it was, and every code is forwarded below.
        switch (state.code) {
            case 100:
                playing = true;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "Render start");
                break;

            case 101:
            case 118:
                playing = true;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "PLAY_BEGIN");
                break;
            case 102:
                playing = false;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "PLAY_END");
                break;
            case 103:
                playing = false;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "PLAY_LOADING");
                break;

            case 105:
                playing = false;
                NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "OMXDecoderError reason=%s", "change to software decoder!");
                // Only the config changes to software decoding here; there is no restart or view
                // rebuild, unlike switchHardwareDecode.
                switchDecodeWay(false);
                break;
            case 106:
                playing = false;
                NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "OMXDecoderError reason=%s", "when close!");
                break;
            case 111:
                playing = true;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "OMXDecoder slow");
                break;
            case 109:
                playing = false;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "PLAY_CHANGE_DECODE_WAY");
                break;
            case 112:
                playing = false;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "start stream");
                break;

            case 107:
                playing = true;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "Play Carton");
                break;

            case 113:
                playing = false;
                NiMoLogManager.logInfo("NiMoVideoPlayerManager", "error stream");
                break;

        }
        if (playStatusCallBack != null) {
            playStatusCallBack.onPlayStatusChanged(state, b);
        }
    }

    @Override
    public void onRenderCreated(NiMoBaseRenderAgent renderAgent) {
        NiMoLogManager.logInfo("NiMoVideoPlayerManager", "onRenderCreated");
        // Links the newly created agent if a stream channel is already connected. Otherwise start
        // links it later.
        if (renderChannel != null) {
            renderChannel.linkRenderAgent(renderAgent);
        }
    }

    public synchronized void registerCallbacks() {
        NiMoOMXAgent.getInstance().registerPlayControllerCallBack(this);
        NiMoOMXAgent.getInstance().registerHardRenderCallBack(this);
        NiMoPlayStatusManager.getInstance().setCallBack(this);
    }

    public synchronized void switchHardwareDecode(boolean isHardware, IChangeDecodeCallBack changeDecodeCallBack) {
        // isRenderEnabled serves as the current hardware flag, so asking for the mode already in
        // use returns immediately.
        boolean oldDecodeWay = playConfig.isRenderEnabled();
        NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "switchHardwareDecode %b current decode way %b",
                isHardware, oldDecodeWay);
        if (isHardware == oldDecodeWay) {
            return;
        }
        // A URI that is null, has id 0 or has an empty URL aborts the switch before any callback
        // or config change.
        if (videoUri == null || videoUri.getUriId() == 0L || TextUtils.isEmpty(videoUri.getUrl())) {
            NiMoLogManager.logWarn("NiMoVideoPlayerManager", "mVideoUri   == null ");
            return;
        }
        if (changeDecodeCallBack != null) {
            changeDecodeCallBack.onChangeDecode(isHardware);
        }

        // The config is changed before the restart so that start and the view refresh see the new
        // decode way.
        switchDecodeWay(isHardware);

        stop();
        currentState = 1;
        start();

        resetPlayStatus();
        // Rebuilds the view because the registry entry that fits depends on the decode way. Called
        // off the main thread, this step is skipped.
        updatePlayerOnMainThread();
    }

    public synchronized void switchDecodeWay(boolean isHardware) {
        playConfig.setRenderEnabled(isHardware);
        // Hardware maps to decode way 2, and software to decode way 1.
        playConfig.setDecodeWay(isHardware ? 2 : 1);
    }

    /**
     * There is no state check, so a second start registers and connects again.
     */
    public synchronized void start() {
        NiMoLogManager.logInfo("NiMoVideoPlayerManager", "start");
        currentState = 2;
        registerCallbacks();
        renderChannel = videoManager.connect(videoUri);
        NiMoLogManager.logDebugFormat("NiMoVideoPlayerManager", "Current RenderChannel:%s PlayerContainer:%s", renderChannel, playerContainer);
        if ((renderChannel != null) && (playerContainer != null)) {
            renderChannel.linkRenderAgent(playerContainer.getRenderAgent());
        }
    }

    public synchronized void stop() {
        NiMoLogManager.logInfoFormat("NiMoVideoPlayerManager", "stop mCurrentState = %d", currentState);
        // A stop from any other state is a no-op, so repeated stops disconnect only once.
        if (currentState == 2 || currentState == 4) {
            currentState = 3;
            videoManager.disconnect(videoUri);
            unregisterCallbacks();
        }
    }

    public synchronized void unregisterCallbacks() {
        NiMoOMXAgent.getInstance().unRegisterPlayControllerCallBack();
        NiMoOMXAgent.getInstance().unRegisterHardRenderCallBack();
        NiMoPlayStatusManager.getInstance().clearCallBack();
    }

    /**
     * Only the shared config changes; the container applies it when it next initializes a video
     * view.
     */
    public synchronized void setVideoScaleType(NiMoImage.ScaleType scaleType) {
        if (playConfig != null) {
            playConfig.setScaleType(scaleType);
        }
    }

    @Override
    public void onRenderDestroy() {
        NiMoLogManager.logInfo("NiMoVideoPlayerManager", "onRenderDestroy");
        // Detaches the agent whose surface is gone, leaving the channel connected for a later
        // onRenderCreated.
        if (renderChannel != null) {
            renderChannel.unlinkRenderAgent();
        }
    }

    @Override
    public void renderError() {
        playStatusManager.renderError();
    }

    @Override
    public void renderStart(long pts) {
        playStatusManager.renderStart(pts);
    }
}
