/*
 * Classifies throwables that the crash handler treats specially. isIgnorableException combines a
 * timeout on the finalizer watchdog thread with a walk down the cause chain, looking for a missing
 * WebView, a dead system server, or a null pointer thrown inside View's accessibility dispatch.
 * isWindowMetricsMissing and isStateDescriptionMissing recognise two NoSuchMethodError messages
 * about framework methods absent at runtime; they look only at the top throwable and do not use
 * the thread argument. All checks keep no state and return false for a null throwable.
 */
package com.dallevex.nimo.crash;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.DeadSystemException;
import android.util.AndroidRuntimeException;

import java.util.concurrent.TimeoutException;

public abstract class ExceptionUtils {

    /**
     * Android N 及以上系统的 DeadSystemException
     */
    private static boolean isDeadSystemException(Throwable e) {
        // The version check runs first, so the instanceof against a class that exists only from
        // API 24 is not evaluated on older releases.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e instanceof DeadSystemException;
    }

    private static boolean isSendAccessibilityCrash(Throwable ex) {
        if (ex instanceof NullPointerException) {
            // Only the top frame counts: the NPE must be thrown directly inside
            // View.sendAccessibilityEventUncheckedInternal, and an empty stack trace never
            // matches.
            if (ex.getStackTrace().length >= 1) {
                StackTraceElement element = ex.getStackTrace()[0];
                if ("android.view.View".equals(element.getClassName()) && "sendAccessibilityEventUncheckedInternal".equals(element.getMethodName())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isWindowMetricsMissing(Thread thread, Throwable ex) {
        // A throwable without a message cannot match, so it is rejected before contains is called.
        if (ex == null || ex.getLocalizedMessage() == null) {
            return false;
        }
        if (ex instanceof NoSuchMethodError && ex.getLocalizedMessage().contains("No interface method getMaximumWindowMetrics()Landroid/view/WindowMetrics;")) {
            return true;
        }
        return false;
    }

    public static boolean isStateDescriptionMissing(Thread thread, Throwable ex) {
        if (ex == null || ex.getLocalizedMessage() == null) {
            return false;
        }
        if (ex instanceof NoSuchMethodError && ex.getLocalizedMessage().contains("No virtual method getStateDescription()Ljava/lang/CharSequence; in class Landroid/view/View;")) {
            return true;
        }
        return false;
    }
    /**
     * 可忽略的系统异常，沿 cause 链逐级检查
     */
    private static boolean isIgnorableCrash(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // Recursion ends at a null cause; e.g. a RuntimeException wrapping a DeadSystemException
        // is ignorable through its cause.
        if (isWebViewMissing(throwable) || isDeadSystemException(throwable) || isSendAccessibilityCrash(throwable)) {
            return true;
        }
        return isIgnorableCrash(throwable.getCause());

    }

    public static boolean isIgnorableException(Thread thread, Throwable ex) {
        return isFinalizerTimeout(thread, ex) || isIgnorableCrash(ex);
    }

    /**
     * FinalizerWatchdogDaemon 线程抛出的 TimeoutException
     */
    private static boolean isFinalizerTimeout(Thread thread, Throwable throwable) {
        // Checks only the top throwable, not its causes, and identifies the thread by name alone.
        return "FinalizerWatchdogDaemon".equals(thread.getName()) && throwable instanceof TimeoutException;
    }

    private static boolean isWebViewMissing(Throwable throwable) {
        if (throwable == null || throwable.getLocalizedMessage() == null) {
            return false;
        }
        if (throwable instanceof AndroidRuntimeException && throwable.getLocalizedMessage().contains("android.webkit.WebViewFactory$MissingWebViewPackageException")) {
            return true;
        }
        if (throwable instanceof ClassNotFoundException && throwable.getLocalizedMessage().contains("com.android.webview.chromium.WebViewChromiumFactoryProviderForP")) {
            return true;
        }
        // Broader than the first check: any RuntimeException subtype, AndroidRuntimeException
        // included, matches on this message.
        if (throwable instanceof RuntimeException && throwable.getLocalizedMessage().contains("Cannot load WebView")) {
            return true;
        }
        if (throwable instanceof PackageManager.NameNotFoundException && throwable.getLocalizedMessage().contains("com.google.android.webview")) {
            return true;
        }
        return false;
    }
}
