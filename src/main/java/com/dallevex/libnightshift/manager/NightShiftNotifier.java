/*
 * Holds the mode-change listeners and delivers each switch to them only once the calling thread's
 * message queue goes idle. NightShiftManager adds to and removes from the list directly and calls
 * dispatch after each switch.
 */
package com.dallevex.libnightshift.manager;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NightShiftNotifier {

    /**
     * Package-private so NightShiftManager can change it directly; it is a plain ArrayList with no
     * locking.
     */
    List listeners = new ArrayList();

    private static volatile NightShiftNotifier instance;

    public static NightShiftNotifier getInstance() {
        if (instance == null) {
            synchronized (NightShiftNotifier.class) {
                if (instance == null) {
                    instance = new NightShiftNotifier();
                }
            }
        }
        return instance;
    }

    private NightShiftNotifier() {
    }

    /**
     * Does not call listeners now. Looper.myQueue needs a Looper on the calling thread, so call
     * this from the main thread or another looper thread.
     */
    final void dispatch(boolean nightMode) {
        Looper.myQueue().addIdleHandler(new IdleDispatcher(listeners, nightMode));
    }


    final static class IdleDispatcher implements MessageQueue.IdleHandler {

        /**
         * The live list, not a copy, so listeners added before the queue goes idle are called as
         * well.
         */
        List listeners;
        boolean nightMode;

        IdleDispatcher(List listeners, boolean nightMode) {
            this.listeners = listeners;
            this.nightMode = nightMode;
        }

        @Override
        public final boolean queueIdle() {
            if (listeners != null) {
                // Iterates over a snapshot, so a listener can add or remove listeners inside its
                // callback without breaking the loop.
                Iterator it = new ArrayList(listeners).iterator();
                while (it.hasNext()) {
                    ((NightShiftChangeListener) it.next()).onNightModeChanged(nightMode);
                }
            }
            // Returning false removes this handler after one run, so each dispatch notifies each
            // listener once.
            return false;
        }
    }

}
