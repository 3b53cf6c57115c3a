package com.dallevex.nimogameassist.rtmp.capture;

/**
 * Push state of one CaptureHelper: whether it is stopped, whether a reconnect is under way, and how
 * many attempts have failed since the last successful connect. Its answers are the states that
 * CaptureHelper sends to the callback: 0 retry, 3 push error (the live ends).
 */
class CaptureState {

    static final int STATE_RETRY = 0;
    static final int STATE_PUSH_ERROR = 3;

    /**
     * Attempts allowed between two successful connects.
     */
    static final int MAX_TRY_TIME = 10;

    private boolean stopped = true;
    private boolean connecting = false;
    private int tryTime = 0;

    /**
     * A new capture starts: not stopped, nothing tried yet.
     */
    synchronized void clearStop() {
        stopped = false;
        connecting = false;
        tryTime = 0;
    }

    /**
     * The capture may be set up (sized, given its projection) only while it is not stopped.
     */
    synchronized boolean tryBeginStop() {
        return !stopped;
    }

    /**
     * True while there is a running capture to stop.
     */
    synchronized boolean isStopping() {
        return !stopped;
    }

    synchronized void requestStop() {
        stopped = true;
        connecting = false;
    }

    /**
     * Connected: later failures are retried, and the count starts again.
     */
    synchronized void enterRetryMode() {
        connecting = false;
        tryTime = 0;
    }

    synchronized boolean isConnecting() {
        return connecting;
    }

    /**
     * Refuses a reconnect while another is under way or after stop.
     */
    synchronized boolean tryBeginConnect() {
        if (stopped || connecting) {
            return false;
        }
        connecting = true;
        return true;
    }

    synchronized void incrementTryTime() {
        tryTime++;
    }

    /**
     * The reconnect goes ahead unless the capture was stopped meanwhile or the attempts are used
     * up; each one counts.
     */
    synchronized boolean tryReconnect() {
        if (stopped) {
            return false;
        }
        tryTime++;
        return tryTime <= MAX_TRY_TIME;
    }

    /**
     * A failed connect or push: retry when the stream type allows it (canRetry), the capture is
     * still on and attempts are left; otherwise it is a push error.
     */
    synchronized int onLiveFail(boolean canRetry, int liveFailCode) {
        connecting = false;
        if (canRetry && !stopped && tryTime < MAX_TRY_TIME) {
            return STATE_RETRY;
        }
        return STATE_PUSH_ERROR;
    }
}
