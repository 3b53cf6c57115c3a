package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.NetworkUtils;

/**
 * Keeps one NiMoPlayState and forwards each state change to the single registered
 * IPlayStatusCallBack; it also receives render callbacks. When the network is up, a render error
 * publishes state 104 and asks the media manager to switch decode way. notifyChangeDecodeWay
 * publishes 109.
 */
public class NiMoPlayStatusManager implements IVideoPlayControllerCallBack, IOMXOffScreenRenderListener {

    private static volatile NiMoPlayStatusManager sInstance;

    private IPlayStatusCallBack mCallBack;

    private volatile boolean mDecodeChanging = false;

    /**
     * The same object is updated and passed on every change, so a listener that keeps it also sees
     * later states.
     */
    private final NiMoPlayState mPlayState = new NiMoPlayState(103);

    private NiMoPlayStatusManager() {
    }

    public static NiMoPlayStatusManager getInstance() {
        if(sInstance == null) {
            synchronized (NiMoPlayStatusManager.class) {
                if(sInstance == null) {
                    sInstance = new NiMoPlayStatusManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Clears the changing flag before publishing and returns false in every case.
     */
    public boolean notifyChangeDecodeWay() {
        NiMoLogManager.logDebug("NiMoPlayStatusManager", "notifyChangeDecodeWay");
        mDecodeChanging = false;
        updatePlayState(109, NiMoBundlePool.obtain());
        return false;
    }


    public void setCallBack(final IPlayStatusCallBack iPlayStatusCallBack) {
        mCallBack = iPlayStatusCallBack;
    }

    /**
     * The state is stored even when no callback is set; the bundle goes only to the callback.
     */
    public void updatePlayState(final int newStatus, final Bundle bundle) {
        mPlayState.state = newStatus;
        if (mCallBack != null) {
            mCallBack.onPlayStateChanged(mPlayState, bundle);
        }
    }

    public void clearCallBack() {
        mCallBack = null;
    }

    @Override
    public void renderError() {
        NiMoLogManager.logDebug("NiMoPlayStatusManager", "renderError");
        // With no network the error is dropped: no state change and no decode switch.
        if (NetworkUtils.isNetworkAvailable(NiMoMediaManager.getAppContext())) {
            this.updatePlayState(104, NiMoBundlePool.obtain());
            NiMoMediaManager.getInstance().switchDecodeWay(false, false);
        }
    }

    @Override
    public void renderStart(long time) {
        NiMoLogManager.logDebugFormat("NiMoPlayStatusManager", "renderStart:%d", time);
    }
}
