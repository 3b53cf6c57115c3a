/*
 * Holds process-wide static settings for image loading: an application context, screen dimensions,
 * certificate and RGB565 flags, a lazily created loader and a main-thread handler. init stores the
 * context and records the display width and height, and getShortSide and getLongSide pick between
 * those two numbers by the current orientation. When init was never called, getContext finds the
 * Application reflectively through ActivityThread, and the screen sizes stay 0.
 */
package huya.com.image.config;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import huya.com.image.loader.GlideLoader;
import huya.com.image.loader.ILoader;
import huya.com.image.util.ImageReflectUtil;

public class GlobalConfig {

    /**
     * Pixel sizes recorded only by init; they stay 0 until init runs with a context whose window
     * service is available.
     */
    private static int screenWidth;
    private static int screenHeight;

    private static boolean ignoreCertificate;
    private static boolean useRGB565;
    /**
     * Read by each new RequestConfigureBuilder as the starting value of its
     * ignoreCertificateVerify field.
     */
    public static boolean defaultIgnoreCertificate;
    public static String appName;

    public static Context appContext;
    private static ILoader loader;
    private static Handler mainHandler;

    public static void init(Context context) {
        appContext = context;
        // getContext returns the context just stored, or the reflected Application if the argument
        // was null.
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
        }
    }

    /**
     * Calls ActivityThread.currentActivityThread().getApplication() reflectively; any exception is
     * printed and null is returned.
     */
    private static Context findApplication() {
        Application app = null;
        try {
            Class clazz = ImageReflectUtil.forName("android.app.ActivityThread");
            Object currentActivityThreadobject = ImageReflectUtil.invokeStatic(clazz, "currentActivityThread", null);
            Object application = ImageReflectUtil.invoke(currentActivityThreadobject, "getApplication", null);
            app = (Application) application;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }

    /**
     * The first call creates a GlideLoader, and every later call returns that same instance.
     */
    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Example with 2340 by 1080 recorded: landscape gives 1080, portrait gives 2340, and an
     * undefined orientation returns screenHeight as is.
     */
    public static int getShortSide() {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏取短边
            return screenHeight >= screenWidth ? screenWidth : screenHeight;
        } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏取长边
            return screenHeight <= screenWidth ? screenWidth : screenHeight;
        }
        return screenHeight;
    }

    public static int getLongSide() {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏取长边
            return screenHeight <= screenWidth ? screenWidth : screenHeight;
        } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏取短边
            return screenHeight >= screenWidth ? screenWidth : screenHeight;
        }
        return screenWidth;
    }

    public static boolean isIgnoreCertificate() {
        return ignoreCertificate;
    }

    public static Context getContext() {
        if (appContext == null) {
            //暴力反射取Application
            appContext=findApplication();
        }
        return appContext;
    }

    public static void setIgnoreCertificate(boolean ignoreCertificate) {
        GlobalConfig.ignoreCertificate = ignoreCertificate;
    }

    public static boolean isUseRGB565() {
        return useRGB565;
    }

    public static void setUseRGB565(boolean useRGB565) {
        GlobalConfig.useRGB565 = useRGB565;
    }
}
