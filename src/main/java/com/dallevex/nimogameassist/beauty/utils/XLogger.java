package com.dallevex.nimogameassist.beauty.utils;

import android.content.Context;

import com.dallevex.mint.common.logutils.IMintLogger;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;

/**
 * Adapts IMintLogger to KLog: every call is forwarded, and the only state kept here is the path
 * passed at setup.
 */
public class XLogger implements IMintLogger {

    /**
     * Empty until a(Context, ...) runs, so a() returns an empty string before setup.
     */
    private String logDir = "";

    @Override
    public void a(Context context, String dir, String fileName, boolean isDebug) {
        // The stored and created path is fileName, not dir; a() later reports this value.
        logDir = fileName;

        File file = new File(fileName);
        // mkdirs creates every missing parent, so a nested fileName path works on the first run.
        if (!file.exists()) {
            file.mkdirs();
        }

        KLog.a(context, fileName);
        KLog.a(dir);
        KLog.c(isDebug);
        // The level depends on isDebug: 3 when true, 4 otherwise.
        KLog.a(isDebug ? 3 : 4);
        KLog.d(15);
        KLog.d(true);
    }

    @Override
    public String a() {
        return logDir;
    }

    @Override
    public void a(boolean isDebug) {
        KLog.c(isDebug);
    }

    @Override
    public void a(int level) {
        KLog.a(level);
    }

    @Override
    public boolean b() {
        return KLog.a();
    }

    @Override
    public void b(boolean isOpen) {
        KLog.b(isOpen);
    }

    @Override
    public void c(int maxSize) {
        KLog.d(maxSize);
    }

    @Override
    public void d(int printLevel) {
        KLog.e(printLevel);
    }

    @Override
    public void a(Object tag, String format, Object... args) {
        KLog.a(tag, format, args);
    }

    @Override
    public void a(Object tag, String message) {
        KLog.a(tag, message);
    }

    @Override
    public void a(String message) {
        KLog.b(message);
    }

    @Override
    public void b(Object tag, String format, Object... args) {
        KLog.b(tag, format, args);
    }

    @Override
    public void b(Object tag, String message) {
        KLog.b(tag, message);
    }

    @Override
    public void a(Object tag, Throwable e) {
        KLog.b(tag, e);
    }

    @Override
    public void b(String message) {
        KLog.c(message);
    }

    @Override
    public void a(String message, Throwable e) {
        KLog.b(message,e);
    }

    @Override
    public void c(Object tag, String message) {
        KLog.c(tag, message);
    }

    @Override
    public void c(Object tag, String format, Object... args) {
        KLog.c(tag, format, args);
    }

    @Override
    public void c(String message) {
        KLog.d(message);
    }

    @Override
    public void d(Object tag, String format, Object... args) {
        KLog.d(tag, format, args);
    }

    @Override
    public void d(Object tag, String message) {
        KLog.d(tag, message);
    }

    @Override
    public void d(String message) {
        // Messages from this overload always carry the fixed tag "WARN".
        KLog.d("WARN", message);
    }

    @Override
    public void e(Object tag, String format, Object... args) {
        KLog.e(tag,format,args);
    }

    @Override
    public void e(Object tag, String message) {
        KLog.e(tag, message);
    }

    @Override
    public void b(Object tag, Throwable e) {
        KLog.e(tag, e);
    }

    @Override
    public void e(String message) {
        KLog.f(message);
    }

    @Override
    public void b(String message, Throwable e) {
        KLog.e(message,e);
    }

    @Override
    public boolean b(int level) {
        return KLog.b(level);
    }

    @Override
    public void c() {
        KLog.f();
    }
}
