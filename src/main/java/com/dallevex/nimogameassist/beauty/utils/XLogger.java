/*
 * Adapts the IMintLogger interface to the static KLog facade: every method forwards to one KLog
 * call, and the only state kept here is the path remembered at setup. The four-argument a must run
 * first, because it calls KLog.init and sets the path, console output, level, file size and file
 * output. The other setters change one of those settings afterwards.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.content.Context;

import com.dallevex.mint.common.logutils.IMintLogger;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;

public class XLogger implements IMintLogger {

    /**
     * Holds the fileName argument of the setup call, not dir, and a() returns it; it stays empty
     * until setup runs.
     */
    private String logDir = "";

    @Override
    public void a(Context context, String dir, String fileName, boolean isDebug) {
        logDir = fileName;

        // The directory is made from fileName before KLog.init receives it; mkdirs does nothing if
        // the directory already exists, and its result is not checked.
        File file = new File(fileName);
        if (!file.exists()) {
            file.mkdirs();
        }

        KLog.init(context, fileName);
        KLog.setLogPath(dir);
        KLog.setConsoleEnabled(isDebug);
        // Debug mode selects level 3 and release mode level 4, in the same numbering that a(int)
        // accepts and b(int) queries.
        KLog.setLevel(isDebug ? 3 : 4);
        // The value 15 is passed as given; c(int) can replace it later.
        KLog.setMaxFileSize(15);
        KLog.setFileEnabled(true);
    }

    @Override
    public String a() {
        return logDir;
    }

    @Override
    public void a(boolean isDebug) {
        KLog.setConsoleEnabled(isDebug);
    }

    @Override
    public void a(int level) {
        KLog.setLevel(level);
    }

    @Override
    public boolean b() {
        return KLog.isOpen();
    }

    @Override
    public void b(boolean isOpen) {
        KLog.setOpen(isOpen);
    }

    @Override
    public void c(int maxSize) {
        KLog.setMaxFileSize(maxSize);
    }

    @Override
    public void d(int printLevel) {
        KLog.setPrintLevel(printLevel);
    }

    @Override
    public void a(Object tag, String format, Object... args) {
        KLog.verbose(tag, format, args);
    }

    @Override
    public void a(Object tag, String message) {
        KLog.verbose(tag, message);
    }

    /**
     * Untagged messages map by letter: a goes to debug, b to info, c to warn, d to warn under the
     * fixed tag "WARN", and e to fatal.
     */
    @Override
    public void a(String message) {
        KLog.debug(message);
    }

    @Override
    public void b(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }

    @Override
    public void b(Object tag, String message) {
        KLog.debug(tag, message);
    }

    @Override
    public void a(Object tag, Throwable e) {
        KLog.debug(tag, e);
    }

    @Override
    public void b(String message) {
        KLog.info(message);
    }

    /**
     * With a message and a Throwable, the a variant logs at debug and the b variant logs at error.
     */
    @Override
    public void a(String message, Throwable e) {
        KLog.debug(message,e);
    }

    @Override
    public void c(Object tag, String message) {
        KLog.info(tag, message);
    }

    @Override
    public void c(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }

    @Override
    public void c(String message) {
        KLog.warn(message);
    }

    @Override
    public void d(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }

    @Override
    public void d(Object tag, String message) {
        KLog.warn(tag, message);
    }

    @Override
    public void d(String message) {
        KLog.warn("WARN", message);
    }

    @Override
    public void e(Object tag, String format, Object... args) {
        KLog.error(tag,format,args);
    }

    @Override
    public void e(Object tag, String message) {
        KLog.error(tag, message);
    }

    @Override
    public void b(Object tag, Throwable e) {
        KLog.error(tag, e);
    }

    @Override
    public void e(String message) {
        KLog.fatal(message);
    }

    @Override
    public void b(String message, Throwable e) {
        KLog.error(message,e);
    }

    @Override
    public boolean b(int level) {
        return KLog.isLogLevelEnabled(level);
    }

    @Override
    public void c() {
        KLog.flushToDisk();
    }
}
