/*
 * Keeps one current alert over the container and at most one pending delayed alert. Immediate
 * shows cancel any pending delay, make the new view visible, and hide the previous view when its
 * type differs. A delayed show posts a DelayRunnable to NiMoLoaderManager. When it runs, it hands
 * the id to the listener instead of showing it. After destroy, setCurrentAlert ignores every
 * request.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

/**
 * 直播中的弹框切换器
 */
public class LivingStatusSwitcher {

    abstract static class DelayRunnable implements Runnable {

        /**
         * The id reported to the listener when this runnable runs or is cancelled.
         */
        public LivingAlertId alertId;

        public DelayRunnable(LivingAlertId id) {
            this.alertId = id;
        }
    }

    public enum AlertFromType {
        Game_Living_Room,
        Show_Living_Room,
        Voice_Living_Room
    }

    /* 用于管理所有的alert */
    private LivingStatusManager statusManager;
    /* 当前正在展示的alert */
    private LivingAlertId currentAlert = LivingAlertId.InValid;

    /**
     * The most recent delayed show. cancelDelay removes it from the loader, reports its id to the
     * listener and sets it to null.
     */
    private DelayRunnable delayRunnable = null;
    private boolean destroyed;
    private AlertSwitchListener listener;

    public LivingStatusSwitcher(FrameLayout container, AlertFromType type) {
        LogUtil.debugFormat("LivingStatusSwitcher", "AlertSwitcher init, this = %s", this);
        statusManager = new LivingStatusManager(container, type);
    }

    /**
     * Synchronized with showAlertDelay, so replacing and cancelling the pending runnable do not
     * interleave.
     */
    private synchronized void cancelDelay() {
        if (null != delayRunnable) {
            LogUtil.debugFormat("LivingStatusSwitcher", "cancel delay for switcher mDelay = %s", delayRunnable.alertId);
            NiMoLoaderManager.getInstance().removeRunAsync(delayRunnable);
            if (listener != null) {
                listener.onDelayAlertCancel(delayRunnable.alertId);
            }
            delayRunnable = null;
        }
    }

    private boolean applyAlertVisibility(LivingAlertId id, boolean visibility) {
        View alert = statusManager.getAlertView(id);
        if (alert == null) {
            return false;
        }

        // Skips setVisibility when the view is already in the wanted state. True means the view
        // exists, not that its visibility changed.
        boolean isVisible = alert.getVisibility() == View.VISIBLE;
        if (isVisible == visibility) {
            return true;
        }
        alert.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);

        return true;
    }

    private void setCurrentAlert(LivingAlertId id) {
        if (destroyed) {
            return;
        }

        // The new view is shown before the old one is hidden. If no view exists for the id,
        // currentAlert stays unchanged.
        boolean isOk = applyAlertVisibility(id, true);
        if (!isOk) {
            return;
        }

        // Ids of the same type share one view, so hiding the old id would hide the new alert as
        // well.
        boolean isTypeEqual = (id.getType() == currentAlert.getType());
        if (!isTypeEqual) {
            if (LivingAlertId.InValid != currentAlert) {
                applyAlertVisibility(currentAlert, false);
            }
        }

        LogUtil.infoFormat("LivingStatusSwitcher", "set current Alert id = %s", id);
        currentAlert = id;
    }

    public void destroy() {
        LogUtil.debugFormat("LivingStatusSwitcher", "alert switcher destroy, this = %s", this);
        cancelDelay();
        statusManager.clear();
        currentAlert = LivingAlertId.InValid;
        destroyed = true;
    }

    public LivingAlertId getCurrentAlertId() {
        return currentAlert;
    }

    public void hideAlert() {
        LogUtil.debug("LivingStatusSwitcher", "hideAlert : " + currentAlert);
        cancelDelay();
        // currentAlert is reset only when its view was found.
        boolean isOk = applyAlertVisibility(currentAlert, false);
        if (isOk) {
            currentAlert = LivingAlertId.InValid;
        }
    }

    public void pause() {
        LogUtil.debugFormat("LivingStatusSwitcher", "alert switcher pause, this = %s", this);
        cancelDelay();
    }

    public void resume() {
        LogUtil.debugFormat("LivingStatusSwitcher", "alert switcher resume, this = %s", this);
    }

    public void setListener(AlertSwitchListener listener) {
        this.listener = listener;
    }

    public void showAlert(LivingAlertId id) {
        LogUtil.debug("LivingStatusSwitcher", "showAlert = " + id);
        cancelDelay();
        setCurrentAlert(id);
    }

    public synchronized void showAlertDelay(final LivingAlertId id, final long delayMillis, final String extra) {
        LogUtil.infoFormat("LivingStatusSwitcher", "showAlertDelay, trigger delay show, key %s, when %d, this= %s", id, delayMillis, this, delayRunnable);
        // Any previous delay is cancelled first, so only the newest delayed id can fire.
        cancelDelay();
        delayRunnable = new DelayRunnable(id) {
            @Override
            public void run() {
                LogUtil.infoFormat("LivingStatusSwitcher", "DelayRunnable Is Running key= %s, delay = %s", id, delayMillis);
                if (null != listener) {
                    // The id goes to the listener rather than being shown here; the listener
                    // chooses which alert to show.
                    listener.onDelayAlertShow(alertId, extra);
                }
                // ChannelStarting chains a 19000 ms VideoLoadFailed delay through the same
                // listener path. Example: with a 5000 ms join delay, failure is reported about 24
                // s after joining starts unless a show, hide or pause cancels it.
                if(id == LivingAlertId.ChannelStarting){
                    showAlertDelay(LivingAlertId.VideoLoadFailed, 19_000L, "");
                }
            }
        };
        NiMoLoaderManager.getInstance().execute(delayRunnable, delayMillis);
    }

    public void showAlertOnly(LivingAlertId id) {
        LogUtil.debug("LivingStatusSwitcher", "showAlertOnly = " + id);
        cancelDelay();
        setCurrentAlert(id);
    }

    public interface AlertSwitchListener {

        public void onDelayAlertCancel(LivingAlertId id);

        public void onDelayAlertShow(LivingAlertId id, String alertValue);

    }

}
