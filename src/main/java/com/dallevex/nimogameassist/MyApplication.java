/*
 * Sets up the app per process. attachBaseContext installs multidex and the crash handler. onCreate
 * then returns at once unless CheckLoadSoUtils.isLoaded() is true, and otherwise calls
 * NimoBroadcasterApplicationAdapter.initApplication only in the main process.
 * onConfigurationChanged reapplies the app language only in that process, and onTerminate destroys
 * LogManager.
 */
package com.dallevex.nimogameassist;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.CheckLoadSoUtils;
import com.dallevex.nimogameassist.utils.CrashHandler;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.utils.NimoBroadcasterApplicationAdapter;

import java.util.List;

public class MyApplication extends MultiDexApplication {

    public static boolean mainProcessFlag = false;
    /**
     * Set only by onCreate; it stays false when onCreate returns early, which also keeps
     * onConfigurationChanged from touching the language.
     */
    private boolean mainProcess = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!CheckLoadSoUtils.isLoaded())
            return;
        if (isMainProcess()) {
            LogUtils.b("huehn MyApplication main");
            mainProcess = true;
            NimoBroadcasterApplicationAdapter.initApplication(this);
        } else {
            mainProcess = false;
            LogUtils.b("huehn MyApplication other");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here because attachBaseContext runs before onCreate, so secondary dex files are
        // installed and the crash handler is in place before other app code runs.
        MultiDex.install(this);
        CrashHandler.getInstance().init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (mainProcess) {
                // The language comes from the saved code when isNimoApp is true, else from the
                // language setting; any exception from these calls is only printed and logged.
                if (NimoAppUtil.getInstance().isNimoApp()) {
                    LanguageUtils.setAppLanguage(LanguageUtils.getSavedLanguageCode(), false);
                } else {
                    LanguageUtils.setAppLanguage(LanguageUtils.getLanguageSetting(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("huehn MyApplication onConfigurationChanged e : " + e.getMessage());
        }
    }

    @Override
    public void onTerminate() {
        LogManager.destroy();
        super.onTerminate();
    }

    /**
     * True only when a running process has this pid and a name equal to the package name. Other
     * processes of the app carry other names, and a null list or any exception gives false.
     */
    private boolean isMainProcess() {
        boolean mIsMainProcess = false;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
            String packageName = getPackageName();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
                    if (appProcessInfo.pid == pid && packageName.equals(appProcessInfo.processName)) {
                        mIsMainProcess = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIsMainProcess;

    }

    public BaiduLocationUtil getBaiduLocationUtil() {
        return BaiduLocationUtil.getInstance();
    }
}
