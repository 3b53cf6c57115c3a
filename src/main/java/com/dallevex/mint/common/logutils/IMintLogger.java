package com.dallevex.mint.common.logutils;

import android.content.Context;

/**
 * A logger that an app can hand to the media SDK. Two generations of it are implemented in the app
 * (short names such as a and b, and named levels), so every method has an empty default and each
 * implementation overrides the ones it knows.
 */
public interface IMintLogger {

    default void a(Context context, String dir, String fileName, boolean isDebug) {
    }

    default String a() {
        return "";
    }

    default void a(boolean isDebug) {
    }

    default void a(int level) {
    }

    default boolean b() {
        return false;
    }

    default void b(boolean isOpen) {
    }

    default void c(int maxSize) {
    }

    default void d(int printLevel) {
    }

    default void a(Object tag, String format, Object... args) {
    }

    default void a(Object tag, String message) {
    }

    default void a(String message) {
    }

    default void b(Object tag, String format, Object... args) {
    }

    default void b(Object tag, String message) {
    }

    default void a(Object tag, Throwable e) {
    }

    default void b(String message) {
    }

    default void a(String message, Throwable e) {
    }

    default void c(Object tag, String message) {
    }

    default void c(Object tag, String format, Object... args) {
    }

    default void c(String message) {
    }

    default void d(Object tag, String format, Object... args) {
    }

    default void d(Object tag, String message) {
    }

    default void d(String message) {
    }

    default void e(Object tag, String format, Object... args) {
    }

    default void e(Object tag, String message) {
    }

    default void b(Object tag, Throwable e) {
    }

    default void e(String message) {
    }

    default void b(String message, Throwable e) {
    }

    default boolean b(int level) {
        return false;
    }

    default void c() {
    }

    default void debug(Object tag, String format, Object... args) {
    }

    default void debug(Object tag, String message) {
    }

    default void info(Object tag, String format, Object... args) {
    }

    default void info(Object tag, String message) {
    }

    default void info(String message) {
    }

    default void warn(Object tag, String message) {
    }

    default void error(Object tag, String format, Object... args) {
    }

    default void error(Object tag, String message) {
    }

    default void error(String message) {
    }

    default void error(String message, Throwable throwable) {
    }
}
