package com.dallevex.nimogameassist.core;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Holds the application that the streamer part runs in, and reaches its context, resources and
 * services for code that has no context of its own.
 */
public class App {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getInstance() {
        return sApplication;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static Context get() {
        return sApplication;
    }

    public static Resources getAppResources() {
        return sApplication.getResources();
    }

    public static Resources getResources() {
        return sApplication.getResources();
    }

    public static String getResString(int resId) {
        return sApplication.getString(resId);
    }

    public static String getResString(int resId, Object... formatArgs) {
        return sApplication.getString(resId, formatArgs);
    }

    public static String getAppString(int resId) {
        return sApplication.getString(resId);
    }

    public static String getString(int resId) {
        return sApplication.getString(resId);
    }

    public static String getStringRes(int resId) {
        return sApplication.getString(resId);
    }

    public static String getStringById(int resId) {
        return sApplication.getString(resId);
    }

    public static String getResourceString(int resId) {
        return sApplication.getString(resId);
    }

    public static String getAppPackageName() {
        return sApplication.getPackageName();
    }

    public static String getPackageName() {
        return sApplication.getPackageName();
    }

    /**
     * The application id that the app is known by: its package name.
     */
    public static String getAppIdentifier() {
        return sApplication.getPackageName();
    }

    public static PackageManager getAppPackageManager() {
        return sApplication.getPackageManager();
    }

    public static ContentResolver getAppContentResolver() {
        return sApplication.getContentResolver();
    }

    public static Object getAppSystemService(String name) {
        return sApplication.getSystemService(name);
    }

    public static Object getAppService(String name) {
        return sApplication.getSystemService(name);
    }

    public static Object getSystemServiceByName(String name) {
        return sApplication.getSystemService(name);
    }
}
