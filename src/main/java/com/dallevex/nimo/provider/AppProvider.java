/*
 * Holds process-wide app state behind static accessors: the Application, an API host, a user info
 * object, a logger and a few flags. Accessors that call ensureInitialized fill this state on first
 * use, fetching the Application reflectively from the platform's ActivityThread when init has not
 * run. init sets the application, the host and a new UserInfo, then marks the state ready.
 * getUserId and getUserUid read userInfo without initializing, so they return 0 until it exists.
 */
package com.dallevex.nimo.provider;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.base.ILog;
import com.dallevex.nimo.config.BuildChannel;

import java.lang.reflect.Method;

public abstract class AppProvider {

    private static Commons.AppInfo appInfo;
    private static volatile Application application;
    private static volatile String apiHost;
    private static volatile ILog logger;
    private static Commons.UserInfo userInfo;
    private static boolean newUserFlag;
    private static volatile boolean initialized;
    public static volatile boolean debugEnabled;

    /**
     * If init already ran but the application is still null, because init was given null or the
     * reflective lookup failed, each call repeats the lookup.
     */
    private static void ensureInitialized() {
        if (!initialized) {
            init(loadApplication());
        } else if (application == null) {
            application = loadApplication();
        }
    }

    public static Commons.AppInfo getAppInfo() {
        if (appInfo == null) {
            appInfo = new Commons.AppInfo();
        }
        return appInfo;
    }

    public static Application getApplication() {
        ensureInitialized();
        return application;
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static boolean isDebuggable() {
        return debugEnabled;
    }

    public static String getApiHost() {
        ensureInitialized();
        return apiHost;
    }

    private static Application loadApplication() {
        return (Application) invokeActivityThreadMethod("currentApplication");
    }

    public static ILog getLogger() {
        return logger;
    }

    public static String getPackageName2() {
        return getApplication().getPackageName();
    }

    public static long getUserId() {
        Commons.UserInfo info = userInfo;
        return info != null ? info.getUserId() : 0L;
    }

    public static long getUserUid() {
        Commons.UserInfo info = userInfo;
        return info != null ? info.getUdbUserId() : 0L;
    }

    public static Commons.UserInfo getUserInfo() {
        ensureInitialized();
        return userInfo;
    }

    public static Commons.UserInfo getUserProvider() {
        return getUserInfo();
    }

    /**
     * Replaces any earlier user info with a new, empty object, so calling init again discards
     * whatever the previous object held.
     */
    public static void init(Application application) {
        AppProvider.application = application;
        apiHost = "https://api.live-platform.example";
        userInfo = new Commons.UserInfo();
        initialized = true;
    }

    // Calls a static, no-argument method of android.app.ActivityThread via reflection.
    private static Object invokeActivityThreadMethod(String name) {
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getDeclaredMethod(name, null);
            method.setAccessible(true);
            // For a static method the receiver argument is ignored. Any failure, such as the class
            // or method not existing, is printed and yields null.
            return method.invoke(clazz, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isDebugChannel() {
        return BuildChannel.isTestEnv();
    }

    public static boolean isNewUser() {
        return newUserFlag;
    }

    public static void setNewUser(boolean newUser) {
        newUserFlag = newUser;
    }

    public static void setLogger(ILog logger) {
        AppProvider.logger = logger;
    }
}
