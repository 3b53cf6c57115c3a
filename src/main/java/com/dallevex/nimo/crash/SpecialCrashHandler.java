/*
 * Decides what happens to an exception that reaches the process-wide default handler, and can keep
 * the main thread running afterwards. init stores the controller and installs the handler.
 * handleException then drops ignorable system exceptions, reports and kills the process for the
 * two missing-method errors, and otherwise asks the controller whether the stack matches a known
 * crash. When a main-thread crash is caught, the handler re-enters the main Looper in
 * guardMainLoop, so later exceptions from message dispatch are caught there and take the same
 * handleException path. Every path uses the shared controller, so init must run before any
 * exception arrives.
 */
package com.dallevex.nimo.crash;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.nimo.utils.LogUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 捕捉主线程异常
 */
public class SpecialCrashHandler{
    private ISpecialCrashController controller;

    /**
     * Lazy singleton: the holder class is initialised, and the instance created, on the first
     * call.
     */
    public static SpecialCrashHandler getInstance() {
        return InnerSpecialCrashHandler.instance;
    }

    private abstract static class InnerSpecialCrashHandler {
        static SpecialCrashHandler instance = new SpecialCrashHandler();
    }

    private SpecialCrashHandler() {
    }

    /**
     * Prints the throwable and then each of its causes into one string; this text is what
     * findSpecialCrash matches against and what reportCrash receives.
     */
    private String getStackTraceString(Throwable ex) {
        Throwable throwable = ex;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        while (throwable != null) {
            throwable.printStackTrace(pw);
            throwable = throwable.getCause();
        }

        String result = sw.toString();
        closeQuietly(pw);

        return result;
    }

    /**
     * Runs on the main thread from inside the default handler. Looper.loop returns only when the
     * looper quits, so the inner loop restarts it; a throwable from dispatch is handled, and the
     * outer loop re-enters the looper, so this method never returns.
     */
    private void guardMainLoop() {
        while (true) {
            try {
                while (true) {
                    Looper.loop();
                }
            } catch (Throwable e) {
                Thread thread = Thread.currentThread();
                handleException(thread, e);
            }
        }
    }

    /**
     * return 为 true 的话，则异常已被捕获，主线程可继续运行
     * return 为 false 的话，则异常未被捕获
     */
    private boolean handleException(Thread thread, final Throwable ex) {
        boolean needCatch = false;
        // Order matters: ignorable system exceptions return true with nothing reported, before any
        // other check runs.
        if (ExceptionUtils.isIgnorableException(thread, ex)) {
            controller.log("NimoCatchExceptionHandler","Catch the Sys exception " + ex.getMessage());
            return true;
        } else if (ExceptionUtils.isStateDescriptionMissing(thread, ex) || ExceptionUtils.isWindowMetricsMissing(thread, ex)) {
            controller.log("NimoCatchExceptionHandler","Catch the black production exception " + ex.getMessage());

            // This branch reports with number 0 and kills the process whatever controller.enable()
            // returns.
            long now = System.currentTimeMillis();
            String stack = getStackTraceString(ex);

            CrashInfo crashInfo = new CrashInfo();
            crashInfo.setCrash(ex.getMessage());
            crashInfo.setNumber(0);
            controller.reportCrash(now, crashInfo, thread, stack);
            killApp();
            return false;
        } else if (controller.enable()) {
            needCatch = tryCatchException(thread, ex);
        }
        if (!needCatch) {
            controller.uncaughtException(thread, ex);
        }
        return needCatch;
    }

    private boolean tryCatchException(Thread thread, Throwable ex) {

        long now = System.currentTimeMillis();
        String stack = getStackTraceString(ex);

        // A non-null CrashInfo means the stack matched a known crash; it is reported, and its
        // flags decide the follow-up, with the activity finished before any kill.
        CrashInfo crashInfo = controller.findSpecialCrash(stack);
        boolean needCatch = crashInfo != null;

        controller.log("NimoCatchExceptionHandler","  needCatch:" + needCatch + "  \nhandleException stack:" + stack);

        if (needCatch) {

            controller.reportCrash(now, crashInfo, thread, stack);

            if (crashInfo.isNeedFinishActivity()) {
                finishCurrentActivity();
            }
            if (crashInfo.isNeedKillProcess()) {
                killApp();
            }
        }
        return needCatch;
    }

    private void finishCurrentActivity() {
        Activity activity = controller.getTopActivity();
        // A null or already finishing activity is skipped, so finish is not called on it again.
        if (activity != null && !activity.isFinishing()) {
            LogUtil.info("NimoCatchExceptionHandler", "finishCurrentActivity " + activity);
            activity.finish();
        }
    }

    private void killApp() {
        // Blocks the calling thread for 3000 ms before killing this process's own pid; System.exit
        // follows the kill call.
        SystemClock.sleep(3000L);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * 开始监听Uncaught异常
     */
    public void init(ISpecialCrashController controller) {
        // The controller is set before the handler is installed, so exceptions that arrive after
        // init never find it null.
        this.controller = controller;
        installDefaultHandler();
    }

    private void installDefaultHandler() {
        // Replaces any previously installed default handler; the earlier one is neither kept nor
        // chained.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The handler runs on the thread that threw. For a caught main-thread exception it
                // enters guardMainLoop and never returns, keeping the main thread alive; on other
                // threads, or when not caught, it returns and that thread ends.
                if (handleUncaught(SpecialCrashHandler.this, t, e) && (t == Looper.getMainLooper().getThread())) {
                    startLooperGuard(SpecialCrashHandler.this);
                }
            }
        });
    }

    /**
     * Static pass-throughs to the private guardMainLoop and handleException, used from the
     * anonymous handler.
     */
    static void startLooperGuard(SpecialCrashHandler specialCrashHandler) {
        specialCrashHandler.guardMainLoop();
    }

    static boolean handleUncaught(SpecialCrashHandler specialCrashHandler, Thread t, Throwable e) {
        return specialCrashHandler.handleException(t, e);
    }


    /**
     * Null is ignored, and an IOException from close is printed rather than thrown.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
