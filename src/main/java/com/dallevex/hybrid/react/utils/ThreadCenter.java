/*
 * Lazily creates and hands out shared Handlers: one for the main looper, and one each for two
 * background-priority HandlerThreads, a post thread and a crash thread. Each getter does a null
 * check, then re-checks inside a lock on the class so only one instance is built. The handler
 * getters create and start their thread first.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public final class ThreadCenter {
    /**
     * crash线程
     */
    private static HandlerThread crashThread;
    /**
     * post线程
     */
    private static HandlerThread postThread;
    /**
     * post线程Handler
     */
    private static Handler postHandler;
    /**
     * UI线程
     */
    private static Handler mainHandler;
    /**
     * crash线程Handler
     */
    private static Handler crashHandler;

    private static HandlerThread getCrashThread() {
        if (crashThread == null) {
            synchronized (ThreadCenter.class) {
                if (crashThread == null) {
                    crashThread = createThread("oak-react-crash-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return crashThread;
    }

    private static HandlerThread getPostThread() {
        if (postThread == null) {
            synchronized (ThreadCenter.class) {
                if (postThread == null) {
                    postThread = createThread("oak-react-post-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return postThread;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadCenter.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getPostHandler() {
        if (postHandler == null) {
            synchronized (ThreadCenter.class) {
                if (postHandler == null) {
                    // getPostThread takes the same class lock again inside this block. Java
                    // monitors are reentrant, so this does not deadlock. getLooper waits until the
                    // started thread has its looper ready.
                    postHandler = new Handler(getPostThread().getLooper());
                }
            }
        }
        return postHandler;
    }

    public static Handler getCrashHandler() {
        if (crashHandler == null) {
            synchronized (ThreadCenter.class) {
                if (crashHandler == null) {
                    // Same chain as the post handler: the crash thread is created and started
                    // under the held lock before its looper is read.
                    crashHandler = new Handler(getCrashThread().getLooper());
                }
            }
        }
        return crashHandler;
    }

    /**
     * The thread is started before it is returned, so the handler getters can take its looper
     * right away.
     */
    private static HandlerThread createThread(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return thread;
    }
}
