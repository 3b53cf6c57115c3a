/*
 * Base application class that works out which process it is running in and uses that to decide
 * what to set up and what to free under memory pressure. The process flags are set in
 * attachBaseContext, which runs before onCreate, so onCreate and the memory callbacks can read
 * them. getContext hands out one cached static Context, taken from the instance stored in onCreate
 * or, failing that, from ActivityThread by reflection. Subclasses supply onClearMemory, which runs
 * on background trims.
 */
package huya.com.libcommon;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ReflectUtil;

import com.dallevex.libnightshift.manager.NightShiftManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.LifecycleManager;

public abstract class CommonApplication extends Application {
    private final static String TAG = "CommonApplication";
    /**
     * Stored only in onCreate, so getContext called before then relies on reflection instead.
     */
    private static volatile CommonApplication sInstance;
    private static volatile Context sContext;

    /**
     * Set when the app's code or resources failed to load; screens then skip their setup.
     */
    public static volatile boolean errorLoad;

    /**
     * Starts true; checkProcess sets it and at most one of the three flags below.
     */
    protected boolean isMainProcess = true;
    protected boolean isPushProcess;
    protected boolean isStreamProcess;
    protected boolean isWxMiniGameProcess;

    /**
     * Checks run in order and the first match wins; a null context counts as a non-main process
     * with no other flag set.
     */
    private void checkProcess(Context context) {
        if (context == null) {
            LogUtil.error(TAG, "isMainProcess context is null");
            isMainProcess = false;
        } else if (ProcessUtil.isMainProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication init  main process");
            isMainProcess = true;
        } else if (ProcessUtil.isPushProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication init  push process");
            isPushProcess = true;
            isMainProcess = false;
        } else if (ProcessUtil.isStreamerProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication streamer process");
            isStreamProcess = true;
            isMainProcess = false;
        } else if (ProcessUtil.isWxaContainerProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication wxMiniGame process");
            isWxMiniGameProcess = true;
            isMainProcess = false;
        } else {
            LogUtil.info(TAG, "NiMoProxyApplication other process");
            isMainProcess = false;
        }
    }

    /**
     * Once a non-null context is cached it is always returned; if both sources give null, nothing
     * is cached and the next call tries again.
     */
    public static Context getContext() {
        if (sContext != null) {
            return sContext;
        }
        Context context = sInstance != null ? sInstance : null;
        if (context == null) {
            context = getFinalContext();
        }
        sContext = context;
        return sContext;
    }

    /**
     * 通过反射 ActivityThread 获取 Application 实例
     */
    private static Context getFinalContext() {
        Application app = null;
        try {
            Class clazz = ReflectUtil.classForName("android.app.ActivityThread");
            Object object = ReflectUtil.invokeStaticMethod(clazz, "currentActivityThread", null);
            app = (Application) ReflectUtil.invokeMethod(object, "getApplication", null);
        } catch (Exception e) {
            LogUtil.debugFormat(TAG, "Fail getFinalContext:%s", e.getMessage());
        }
        // Null when any reflective step throws, so callers of getContext may get null.
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        checkProcess(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;

        // Activity lifecycle tracking is registered only in the main process, where the saved day
        // or night mode is also restored before the first activity.
        if (isMainProcess) {
            registerActivityLifecycleCallbacks(LifecycleManager.getInstance());
            NightShiftManager.getInstance().init(this);
        }
    }

    @Override
    public void onLowMemory() {
        LogUtil.info(TAG, "onLowMemory");
        // The push process is included here but not in onTrimMemory.
        if (isMainProcess || isStreamProcess || isPushProcess) {
            ImageLoadManager.getInstance().clearMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.info(TAG, "onTrimMemory, level: " + level);
        if (isMainProcess || isStreamProcess) {
            // Only TRIM_MEMORY_BACKGROUND frees anything; other levels, such as
            // TRIM_MEMORY_COMPLETE, only log.
            switch (level) {
                case TRIM_MEMORY_BACKGROUND:
                    BitmapPoolUtil.getInstance().clear();
                    ImageLoadManager.getInstance().getMapOptions().clear();
                    onClearMemory();
                    break;
            }
        }
        super.onTrimMemory(level);
    }

    /**
     * Called only from onTrimMemory in the main or stream process, after the bitmap pool and map
     * options are cleared.
     */
    public abstract void onClearMemory();
}
