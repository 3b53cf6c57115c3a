package com.dallevex.nimogameassist.agora.utils;

import android.util.Log;

import com.dallevex.mtp.api.LogApi;

/**
 * Only the single-string overloads reach logcat, all under tag "MtpLog": a is verbose, b debug, c
 * info, d warn, e error. Every f overload and every overload taking a requester or Throwable drops
 * its input.
 */
public class MtpLogUtil implements LogApi {
    private static final String TAG = "MtpLog";

    @Override
    public void f(String str) {

    }

    @Override
    public void a(String msg) {
        Log.v(TAG, msg);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(Object requester, String msg) {

    }

    @Override
    public void a(Object requester, Throwable e) {

    }

    @Override
    public void a(Object requester, String msg, Throwable e) {

    }

    @Override
    public void a(Object requester, String msg, Object... args) {

    }

    @Override
    public void b(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void b(Object requester, String msg) {

    }

    @Override
    public void b(Object requester, Throwable e) {

    }

    @Override
    public void b(Object requester, String msg, Throwable e) {

    }

    @Override
    public void b(Object requester, String msg, Object... args) {

    }

    @Override
    public void c(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    public void c(Object requester, String msg) {

    }

    @Override
    public void c(Object requester, Throwable e) {

    }

    @Override
    public void c(Object requester, String msg, Throwable e) {

    }

    @Override
    public void c(Object requester, String msg, Object... args) {

    }

    @Override
    public void d(String msg) {
        Log.w(TAG, msg);
    }

    @Override
    public void d(Object requester, String msg) {

    }

    @Override
    public void d(Object requester, Throwable e) {

    }

    @Override
    public void d(Object requester, String msg, Throwable e) {

    }

    @Override
    public void d(Object requester, String msg, Object... args) {

    }

    @Override
    public void e(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void e(Object requester, String msg) {

    }

    @Override
    public void e(Object requester, Throwable e) {

    }

    @Override
    public void e(Object requester, String msg, Throwable e) {

    }

    @Override
    public void e(Object requester, String msg, Object... args) {

    }

    /**
     * Reports every log level as enabled.
     */
    @Override
    public boolean a(int logLevel) {
        return true;
    }

    @Override
    public void a() {

    }

    @Override
    public void f(Object requester, String msg) {

    }

    @Override
    public void f(Object requester, Throwable e) {

    }

    @Override
    public void f(Object requester, String msg, Throwable e) {

    }

    @Override
    public void f(Object requester, String msg, Object... args) {

    }
}
