/*
 * Base for player status handlers that receive living-status events from the event bus from
 * connect until disconnect. Subclasses override onAlertUpdated to react, and they report alert
 * changes through the optional AlertShowListener. The base handler ignores the event.
 */
package com.dallevex.nimo.livingroom.manager.status;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePlayerStatusHandler {
    protected AlertShowListener listener = null;

    public void connect() {
        LogUtil.debugFormat("BasePlayerStatusHandler", "alert helper connect, this = %s", this);
        EventBusManager.registerSafely(this);
    }

    public void disconnect() {
        LogUtil.debugFormat("BasePlayerStatusHandler", "alert helper disConnect, this = %s", this);
        EventBusManager.unregisterSafely(this);
    }

    public void setListener(AlertShowListener listener) {
        this.listener = listener;
    }

    /**
     * The subscription is sticky and runs on the main thread, so a handler registered later still
     * receives the most recent status event at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged status) {
        // DO NOTHING
    }

    public interface AlertShowListener {
        public void onAlertShown();

        public void onAlertHidden();

        public void onAlertReset();
    }
}
