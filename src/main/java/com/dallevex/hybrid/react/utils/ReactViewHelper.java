/*
 * Runs a task once a View has a non-zero width and height. runWhenViewReady runs it at once if the
 * view is already sized. Otherwise it adds a pre-draw listener that checks the size on each
 * pre-draw pass. The listener is also recorded in an OnPreDrawListenerCleanup, so tryCleanup can
 * detach any still-waiting listener and run its task without waiting for a size.
 */
package com.dallevex.hybrid.react.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactViewHelper {

    private static final String TAG = "ReactViewHelper";

    /**
     * Adds autoCleanup so a pending listener can be detached and forced to run from outside the
     * draw pass.
     */
    private interface OnPreDrawListener extends ViewTreeObserver.OnPreDrawListener {
        void autoCleanup();
    }

    /**
     * Holds the listeners still waiting for a size; each one leaves the list when it fires in
     * onPreDraw.
     */
    public static class OnPreDrawListenerCleanup implements Cleanup {
        private final List<OnPreDrawListener> listeners =
                Collections.synchronizedList(new ArrayList<OnPreDrawListener>());

        /**
         * Duplicates are ignored, so one listener is never cleaned up twice.
         */
        public void addListener(OnPreDrawListener listener) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        /**
         * Every pending task runs here regardless of view size, and then the list is emptied. The
         * list lock is held for the whole pass, so the list cannot change during the loop. Always
         * returns true.
         */
        @Override
        public boolean tryCleanup() {
            synchronized (listeners) {
                for (OnPreDrawListener listener : listeners) {
                    listener.autoCleanup();
                }
                listeners.clear();
            }
            return true;
        }
    }

    private static synchronized void registerPreDrawListener(final OnPreDrawListenerCleanup cleanup,
                                                             final View view,
                                                             final Runnable runnable) {

        OnPreDrawListener listener = new OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int width = view.getWidth();
                int height = view.getHeight();
                if (width == 0 || height == 0) {
                    ReactLog.debug(TAG, "wait onPreDraw2 until target size is not 0");
                    // Returning true lets this frame draw; the listener stays registered and
                    // checks again on the next pre-draw.
                    return true;
                }
                ReactLog.info(TAG, "onPreDraw2 target view size is not 0");
                ViewTreeObserver observer = view.getViewTreeObserver();
                // The listener is detached from both the observer and the cleanup list before
                // running, so tryCleanup will not run the task a second time.
                observer.removeOnPreDrawListener(this);
                cleanup.listeners.remove(this);
                runnable.run();
                return true;
            }

            @Override
            public void autoCleanup() {
                ReactLog.info(TAG, "onPreDraw2 auto cleanup");
                try {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    observer.removeOnPreDrawListener(this);
                    // Runs the task even if the view never got a size; any exception, including
                    // one thrown by the task, is printed and swallowed.
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        cleanup.addListener(listener);
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(listener);
    }

    public static synchronized void runWhenViewReady(
            OnPreDrawListenerCleanup cleanup,
            View view,
            final Runnable runnable
    ) {
        // 如果view已经测量完毕，则立即调用；否则等待onPreDraw后再调用

        int width = view.getWidth();
        int height = view.getHeight();

        // Waits while either side is zero. Once both are non-zero, the runnable runs at once
        // on the calling thread.
        if (width == 0 || height == 0) {
            ReactLog.error(TAG, "wait onPreDraw1 until target size is not 0");
            registerPreDrawListener(cleanup, view, runnable);
        } else {
            runnable.run();
        }
    }

}
