/*
 * Relays multi-link events to registered IMultiLinkEventListener instances on the Android main
 * thread. Each public notify method posts a runnable to a main-looper Handler. The matching
 * private dispatch method then loops over the listeners, so callers on any thread get callbacks
 * later, on the UI thread, in posting order. The listener list is copy-on-write, so a listener can
 * add or remove listeners during a dispatch without breaking the loop. release clears the
 * listeners and drops queued events.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    /**
     * Copy-on-write iteration runs over a snapshot, so a listener removed while an event is being
     * dispatched still receives that event.
     */
    private List<IMultiLinkEventListener> listeners;
    private Handler handler;

    public EventDispatcher() {
        this.listeners = new CopyOnWriteArrayList<>();
        // Tied to the main looper whatever thread builds the dispatcher, so every dispatch method
        // runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void notifyLoading(boolean isLoading) {
        // The event is posted even when the caller is already on the main thread, so delivery is
        // always deferred to a later message, never synchronous.
        handler.post(() -> EventDispatcher.this.dispatchLoading(isLoading));

    }

    private void dispatchLoading(boolean isLoading) {

        for (IMultiLinkEventListener listener : listeners) {
            listener.onLoading(isLoading);
        }
    }


    public void notifyUserInfo(final MultiLinkUserInfo linkUserInfo) {
        handler.post(() -> EventDispatcher.this.dispatchUserInfo(linkUserInfo));
    }

    private void dispatchUserInfo(final MultiLinkUserInfo linkUserInfo) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onUserInfo(linkUserInfo);
        }
    }


    public void notifySeatChanged(final SeatInfo seatInfo) {
        handler.post(() -> EventDispatcher.this.dispatchSeatChanged(seatInfo));
    }

    private void dispatchSeatChanged(final SeatInfo seatInfo) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onSeatChanged(seatInfo);
        }

    }

    public void notifySeatRemoved(final SeatInfo seatInfo) {
        handler.post(() -> EventDispatcher.this.dispatchSeatRemoved(seatInfo));
    }

    private void dispatchSeatRemoved(final SeatInfo seatInfo) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onSeatRemoved(seatInfo);
        }
    }


    public void notifyMessage(final String msg) {
        handler.post(() -> EventDispatcher.this.dispatchMessage(msg));
    }

    private void dispatchMessage(final String msg) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onMessage(msg);
        }
    }


    public void notifyCode(final MultiLinkCode linkCode) {
        handler.post(() -> EventDispatcher.this.dispatchCode(linkCode));
    }

    private void dispatchCode(final MultiLinkCode linkCode) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onCode(linkCode);
        }
    }


    /**
     * Both values are passed unchanged to each listener's onTimer.
     */
    public void notifyTimer( final boolean isTTL, final long time) {
        handler.post(() -> dispatchTimer(isTTL, time));
    }

    private void dispatchTimer(final boolean isTTL, final long time) {
        for(IMultiLinkEventListener listener : listeners){
            listener.onTimer(isTTL, time);
        }
    }

    public void notifyMicEnabled(boolean enabled) {
        handler.post(() -> EventDispatcher.this.dispatchMicEnabled(enabled));
    }

    private void dispatchMicEnabled(boolean enabled) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onMicEnabled(enabled);
        }
    }

    public void notifyCameraEnabled(boolean enabled) {
        handler.post(() -> EventDispatcher.this.dispatchCameraEnabled(enabled));
    }

    private void dispatchCameraEnabled(boolean enabled) {
        for (IMultiLinkEventListener listener : listeners) {
            listener.onCameraEnabled(enabled);
        }
    }

    /**
     * The contains check keeps a listener from being registered twice, which would make it receive
     * every event twice.
     */
    public final void addListener(IMultiLinkEventListener dataListener) {
        if (!listeners.contains(dataListener)) {
            listeners.add(dataListener);
    }
    }

    public final void removeListener(IMultiLinkEventListener dataListener) {
        listeners.remove(dataListener);
    }



    /**
     * removeCallbacksAndMessages(null) drops every event still queued, so none is delivered after
     * release. The listener list is set to null, so the instance is not meant to be used again
     * afterwards.
     */
    public void release() {
        listeners.clear();
        listeners = null;
        handler.removeCallbacksAndMessages(null);
    }
}
