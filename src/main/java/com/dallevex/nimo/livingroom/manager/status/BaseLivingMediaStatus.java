/*
 * Base class for room playback status helpers. It holds a weakly referenced listener that
 * subclasses notify through dispatchStatus, and tracks a short decoder-switching window. connect
 * stores the listener and registers with the event bus, and disconnect undoes both, so the two
 * calls bracket each use. A hard-decode request sets the switching flag, and a handler message
 * clears it 2 s later unless an earlier status event clears it first.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.event.LivingRequestHardDecode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间状态管理，用于监听房间状态变更
 */

public abstract class BaseLivingMediaStatus {
    private static final String TAG = "BaseLivingMediaStatus";
    protected static final int LOADING_DELAY_MS = 4000;
    /**
     * Length of the window in which isSwitchingDecoder reports true after a hard-decode request.
     */
    protected static final int DECODER_SWITCH_DELAY_MS = 2000;
    protected static final int ALERT_TIMEOUT_MS = 20000;
    private static final int MSG_RESET_DECODER_SWITCH = 1;
    protected AlertShowListener alertShowListener;
    private boolean isDecoderSwitching;
    private StatusMsgHandler statusHandler;
    /**
     * A weak reference, so this helper does not keep the listener alive. dispatchStatus skips the
     * call once the listener has been collected.
     */
    protected WeakReference<DataCallBackListener> listenerRef;

    public interface DataCallBackListener {
        void onStatusChanged(LivingStatus code, Bundle extra);
    }

    public BaseLivingMediaStatus() {
        isDecoderSwitching = false;
        // The Handler is built with no Looper argument, so it binds to the constructing thread's
        // Looper. That thread must have one, such as the main thread.
        statusHandler = new StatusMsgHandler();
        alertShowListener = null;
        listenerRef = null;
    }

    public void connect(DataCallBackListener listener) {
        LogUtil.debug(TAG, "alert helper connect, this = %s", this);
        listenerRef = new WeakReference<>(listener);
        EventBusManager.register(this);
    }

    public void disconnect() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }

        LogUtil.info(TAG, "alert helper disConnect, this = %s", this);
        EventBusManager.unregister(this);
    }

    public boolean isSwitchingDecoder() {
        return isDecoderSwitching;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDecoderSwitching(LivingRequestHardDecode event) {
        isDecoderSwitching = true;
        // Each event queues another delayed message without removing earlier ones, so the oldest
        // pending message is the one that clears the flag.
        statusHandler.sendEmptyMessageDelayed(MSG_RESET_DECODER_SWITCH, DECODER_SWITCH_DELAY_MS);
    }

    /**
     * Because the subscription is sticky, connect's registration delivers the last posted status
     * at once. Subclass overrides should call super, since the extras Bundle goes back to the pool
     * here and must not be used afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged event) {
        // 进房成功和开播以外的状态都会结束解码切换
        if (!(event.status == LivingStatus.Channel_Success || event.status == LivingStatus.Live_Start)) {
            isDecoderSwitching = false;
            statusHandler.removeMessages(MSG_RESET_DECODER_SWITCH);
        }
        NiMoBundlePool.recycle(event.extras);
    }


    protected void dispatchStatus(LivingStatus status, Bundle extra) {
        DataCallBackListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onStatusChanged(status, extra);
        }
    }

    public void setAlertShowListener(AlertShowListener alertShowListener) {
        this.alertShowListener = alertShowListener;
    }

    private class StatusMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only this message type clears the flag, and it runs on the handler's Looper thread.
            if (msg.what == MSG_RESET_DECODER_SWITCH) {
                isDecoderSwitching = false;
            }
        }
    }

    public interface AlertShowListener {
        void onAlertShown();

        void onAlertHidden();

        void onAlertDismissed();
    }

}
