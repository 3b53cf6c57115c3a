package com.dallevex.mtp.api;

/**
 * Logger the MTP libraries write through (MTPApi.LOGGER). Every method has a full name and a short
 * one (a verbose, b debug, c info, d warn, e error, f fatal); each form forwards to the other, so an
 * implementation overrides one whole set.
 */
public interface LogApi {
    default void verbose(String msg) {
        a(msg);
    }

    default void a(String msg) {
        verbose(msg);
    }

    default void verbose(Object tag, String msg) {
        a(tag, msg);
    }

    default void a(Object tag, String msg) {
        verbose(tag, msg);
    }

    default void verbose(Object tag, String msg, Object... objs) {
        a(tag, msg, objs);
    }

    default void a(Object tag, String msg, Object... objs) {
        verbose(tag, msg, objs);
    }

    default void verbose(Object tag, String msg, Throwable throwable) {
        a(tag, msg, throwable);
    }

    default void a(Object tag, String msg, Throwable throwable) {
        verbose(tag, msg, throwable);
    }

    default void verbose(Object tag, Throwable throwable) {
        a(tag, throwable);
    }

    default void a(Object tag, Throwable throwable) {
        verbose(tag, throwable);
    }

    default void debug(String msg) {
        b(msg);
    }

    default void b(String msg) {
        debug(msg);
    }

    default void debug(Object tag, String msg) {
        b(tag, msg);
    }

    default void b(Object tag, String msg) {
        debug(tag, msg);
    }

    default void debug(Object tag, String msg, Object... objs) {
        b(tag, msg, objs);
    }

    default void b(Object tag, String msg, Object... objs) {
        debug(tag, msg, objs);
    }

    default void debug(Object tag, String msg, Throwable throwable) {
        b(tag, msg, throwable);
    }

    default void b(Object tag, String msg, Throwable throwable) {
        debug(tag, msg, throwable);
    }

    default void debug(Object tag, Throwable throwable) {
        b(tag, throwable);
    }

    default void b(Object tag, Throwable throwable) {
        debug(tag, throwable);
    }

    default void info(String msg) {
        c(msg);
    }

    default void c(String msg) {
        info(msg);
    }

    default void info(Object tag, String msg) {
        c(tag, msg);
    }

    default void c(Object tag, String msg) {
        info(tag, msg);
    }

    default void info(Object tag, String msg, Object... objs) {
        c(tag, msg, objs);
    }

    default void c(Object tag, String msg, Object... objs) {
        info(tag, msg, objs);
    }

    default void info(Object tag, String msg, Throwable throwable) {
        c(tag, msg, throwable);
    }

    default void c(Object tag, String msg, Throwable throwable) {
        info(tag, msg, throwable);
    }

    default void info(Object tag, Throwable throwable) {
        c(tag, throwable);
    }

    default void c(Object tag, Throwable throwable) {
        info(tag, throwable);
    }

    default void warn(String msg) {
        d(msg);
    }

    default void d(String msg) {
        warn(msg);
    }

    default void warn(Object tag, String msg) {
        d(tag, msg);
    }

    default void d(Object tag, String msg) {
        warn(tag, msg);
    }

    default void warn(Object tag, String msg, Object... objs) {
        d(tag, msg, objs);
    }

    default void d(Object tag, String msg, Object... objs) {
        warn(tag, msg, objs);
    }

    default void warn(Object tag, String msg, Throwable throwable) {
        d(tag, msg, throwable);
    }

    default void d(Object tag, String msg, Throwable throwable) {
        warn(tag, msg, throwable);
    }

    default void warn(Object tag, Throwable throwable) {
        d(tag, throwable);
    }

    default void d(Object tag, Throwable throwable) {
        warn(tag, throwable);
    }

    default void error(String msg) {
        e(msg);
    }

    default void e(String msg) {
        error(msg);
    }

    default void error(Object tag, String msg) {
        e(tag, msg);
    }

    default void e(Object tag, String msg) {
        error(tag, msg);
    }

    default void error(Object tag, String msg, Object... objs) {
        e(tag, msg, objs);
    }

    default void e(Object tag, String msg, Object... objs) {
        error(tag, msg, objs);
    }

    default void error(Object tag, String msg, Throwable throwable) {
        e(tag, msg, throwable);
    }

    default void e(Object tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    default void error(Object tag, Throwable throwable) {
        e(tag, throwable);
    }

    default void e(Object tag, Throwable throwable) {
        error(tag, throwable);
    }

    default void fatal(String msg) {
        f(msg);
    }

    default void f(String msg) {
        fatal(msg);
    }

    default void fatal(Object tag, String msg) {
        f(tag, msg);
    }

    default void f(Object tag, String msg) {
        fatal(tag, msg);
    }

    default void fatal(Object tag, String msg, Object... objs) {
        f(tag, msg, objs);
    }

    default void f(Object tag, String msg, Object... objs) {
        fatal(tag, msg, objs);
    }

    default void fatal(Object tag, String msg, Throwable throwable) {
        f(tag, msg, throwable);
    }

    default void f(Object tag, String msg, Throwable throwable) {
        fatal(tag, msg, throwable);
    }

    default void fatal(Object tag, Throwable throwable) {
        f(tag, throwable);
    }

    default void f(Object tag, Throwable throwable) {
        fatal(tag, throwable);
    }

    default boolean isLogLevelEnabled(int level) {
        return a(level);
    }

    default boolean a(int level) {
        return isLogLevelEnabled(level);
    }

    default void uncaughtException(Throwable throwable) {
        a(throwable);
    }

    default void a(Throwable throwable) {
        uncaughtException(throwable);
    }

    default void flushToDisk() {
        a();
    }

    default void a() {
        flushToDisk();
    }
}
