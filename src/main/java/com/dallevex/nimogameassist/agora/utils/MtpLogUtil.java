/*
 * Implements the LogApi logging interface on top of android.util.Log. Each single-string level
 * method goes to the logcat call of the same level, from verbose to Log.v through error to Log.e.
 * The class holds no state and buffers nothing, so each accepted message is written at once and
 * the other methods have nothing to track.
 */
package com.dallevex.nimogameassist.agora.utils;

import android.util.Log;

import com.dallevex.mtp.api.LogApi;

/**
 * Only the single-string overloads reach logcat, all under tag "MtpLog". Every fatal overload and
 * every overload taking a requester or Throwable drops its input.
 */
public class MtpLogUtil implements LogApi {
    /**
     * Shared logcat tag for every message this class writes.
     */
    private static final String TAG = "MtpLog";

    @Override
    public void fatal(String str) {

    }

    @Override
    public void verbose(String msg) {
        // Verbose level maps to Log.v; logcat may still hide it depending on the device's log
        // level.
        Log.v(TAG, msg);
    }

    @Override
    public void uncaughtException(Throwable e) {

    }

    @Override
    public void verbose(Object requester, String msg) {

    }

    @Override
    public void verbose(Object requester, Throwable e) {

    }

    @Override
    public void verbose(Object requester, String msg, Throwable e) {

    }

    @Override
    public void verbose(Object requester, String msg, Object... args) {

    }

    @Override
    public void debug(String msg) {
        // Debug level maps to Log.d.
        Log.d(TAG, msg);
    }

    @Override
    public void debug(Object requester, String msg) {

    }

    @Override
    public void debug(Object requester, Throwable e) {

    }

    @Override
    public void debug(Object requester, String msg, Throwable e) {

    }

    @Override
    public void debug(Object requester, String msg, Object... args) {

    }

    @Override
    public void info(String msg) {
        // Info level maps to Log.i.
        Log.i(TAG, msg);
    }

    @Override
    public void info(Object requester, String msg) {

    }

    @Override
    public void info(Object requester, Throwable e) {

    }

    @Override
    public void info(Object requester, String msg, Throwable e) {

    }

    @Override
    public void info(Object requester, String msg, Object... args) {

    }

    @Override
    public void warn(String msg) {
        // Warn level maps to Log.w.
        Log.w(TAG, msg);
    }

    @Override
    public void warn(Object requester, String msg) {

    }

    @Override
    public void warn(Object requester, Throwable e) {

    }

    @Override
    public void warn(Object requester, String msg, Throwable e) {

    }

    @Override
    public void warn(Object requester, String msg, Object... args) {

    }

    @Override
    public void error(String msg) {
        // Error level maps to Log.e.
        Log.e(TAG, msg);
    }

    @Override
    public void error(Object requester, String msg) {

    }

    @Override
    public void error(Object requester, Throwable e) {

    }

    @Override
    public void error(Object requester, String msg, Throwable e) {

    }

    @Override
    public void error(Object requester, String msg, Object... args) {

    }

    @Override
    public boolean isLogLevelEnabled(int logLevel) {
        // Reports every level as enabled, so callers that check first always go on to build their
        // message, even for levels whose overload discards it.
        return true;
    }

    /**
     * Nothing is buffered here, so there is nothing to write out.
     */
    @Override
    public void flushToDisk() {

    }

    @Override
    public void fatal(Object requester, String msg) {

    }

    @Override
    public void fatal(Object requester, Throwable e) {

    }

    @Override
    public void fatal(Object requester, String msg, Throwable e) {

    }

    @Override
    public void fatal(Object requester, String msg, Object... args) {

    }
}
