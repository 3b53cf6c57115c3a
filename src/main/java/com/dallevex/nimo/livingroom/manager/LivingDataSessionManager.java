/*
 * Holds two process-wide flags for the living room data session, ready and active. Both are
 * volatile, so a write on one thread is seen by readers on other threads, and reset clears both.
 */
package com.dallevex.nimo.livingroom.manager;

public class LivingDataSessionManager {

    private static volatile LivingDataSessionManager sInstance;

    private volatile boolean sessionReady = false;
    private volatile boolean sessionActive = false;

    private LivingDataSessionManager() {

    }

    /**
     * Double-checked locking on the volatile field creates the instance only once.
     */
    public static LivingDataSessionManager getInstance() {
        if (sInstance == null) {
            synchronized (LivingDataSessionManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingDataSessionManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void reset() {
        sessionActive = false;
        sessionReady = false;
    }

    public void setSessionReady(boolean active) {
        sessionReady = active;
    }

    public void setSessionActive(boolean active) {
        sessionActive = active;
    }

}
