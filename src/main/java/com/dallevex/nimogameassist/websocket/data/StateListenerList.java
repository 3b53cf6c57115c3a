/*
 * Keeps a duplicate-free list of websocket state listeners and passes each connection event to all
 * of them, in the order they were added.
 */
package com.dallevex.nimogameassist.websocket.data;

import com.dallevex.nimogameassist.websocket.WebSocketChannel.WebSocketStateListener;

import java.util.ArrayList;

public class StateListenerList {

    private static final String logTag = "StateListenerList";

    private ArrayList<WebSocketStateListener> listeners;

    public StateListenerList() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Duplicates are judged by equals, so adding the same listener twice leaves one entry that is
     * notified once.
     */
    public synchronized void addListener(WebSocketStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(WebSocketStateListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public synchronized void clear() {
        listeners.clear();
    }

    /**
     * Callbacks run on the caller's thread while the lock is held, so add and remove calls from
     * other threads wait until every listener returns. A listener that adds or removes a listener
     * inside its callback changes the list mid-iteration and triggers
     * ConcurrentModificationException.
     */
    public void notifyConnected() {
        synchronized (this) {
            for (WebSocketStateListener listener : listeners) {
                listener.onConnected();
            }
        }
    }

    public void notifyInitCompleted() {
        synchronized (this) {
            for (WebSocketStateListener listener : listeners) {
                listener.onInitCompleted();
            }
        }
    }

    public void notifyDisconnected() {
        synchronized (this) {
            for (WebSocketStateListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    }

    public void notifyFailed() {
        synchronized (this) {
            for (WebSocketStateListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    }
}
