/*
 * Static entry points through which a host application sets up and drives the anchor module. It
 * initialises the module and its debug flag, sets the locale, and feeds login data (JCE bytes) and
 * user info (JSON) into UserMgr. It also prepares a log zip path, opens setting screens and
 * registers host-side APIs in BaseApi. Launching screens and building the log path are refused
 * below API level 21 through isCanUse. User info can later be refreshed through the login API
 * registered with setLoginApi.
 */
package com.dallevex.nimogameassist.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Build;
import android.util.Log;

import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.api.lifecycle.IAnchorLifecycle;
import com.dallevex.nimogameassist.api.login.ILoginApi;
import com.dallevex.nimogameassist.api.share.IShareApi;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.log.ReportLogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.ui.appsetting.AnchorAnnouncementActivity;
import com.dallevex.nimogameassist.ui.appsetting.MyVideoActivity;
import com.dallevex.nimogameassist.ui.appsetting.StreamerLanguageActivity;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.utils.NimoBroadcasterApplicationAdapter;

import java.io.File;

public class AnchorApi {

    /**
     * Set to true by intAnchorApplication and never reset in this class.
     */
    public static boolean isPulgin = false;

    public static void intAnchorApplication(Application app, boolean isDebug) {
        isPulgin = true;
        UserMgr.instanceCount = 1;
        NimoBroadcasterApplicationAdapter.initApplication(app);
        SystemUtil.setDebugFlag(isDebug);
    }

    public static void setAnchorAttribute(String param) {
        // A null or empty parameter leaves the current locale unchanged.
        if (param != null && param.length() > 0) {
            LanguageProperties.language
                    .updateCurrentLocale(param);
        }
    }

    public static void setLoginData(byte[] logInData) {
        // Rejects null and zero-length input with a NullPointerException, before any JCE decoding
        // is attempted.
        if (logInData == null || logInData.length <= 0) {
            throw new NullPointerException(" setLogInData data is null");
        }
        JceInputStream jis = new JceInputStream(logInData);
        AppLoginData data = new AppLoginData();
        data.readFrom(jis);
        UserMgr.getInstance().setLoginData(data);
    }

    public static void setUserInfo(String userInfoData) {
        if (userInfoData == null || userInfoData.length() <= 0) {
            throw new NullPointerException(" setUserInfo userInfoStr is null");
        }
        KLog.warn("setUserInfo:userInfoStr=" + userInfoData);
        // Parses the JSON once now; the callback below lets UserMgr re-fetch later through
        // ILoginApi.
        UserInfo userInfo = new Gson().fromJson(userInfoData, UserInfo.class);
        UserMgr.getInstance().setUserInfo(userInfo);
        UserMgr.getInstance().setUserInfoCallback(new UserMgr.UserInfoCallback() {
            @Override
            public UserInfo fetchUserInfo() {
                ILoginApi loginApi = BaseApi.getApi(ILoginApi.class);
                if (loginApi != null) {
                    String userInfoStr = loginApi.getStreamerUserInfo();
                    KLog.warn("getNewUserInfo:userInfoStr=" + userInfoStr);
                    if (userInfoStr != null && userInfoStr.length() > 0) {
                        UserInfo userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
                        return userInfo;
                    }
                }
                // Returns null when no login API is registered or it returns an empty string, so
                // callers of fetchUserInfo must handle null.
                return null;
            }
        });
    }

    public static void clearLoginData() {
        // The exception is only built to log the calling stack trace; it is never thrown.
        KLog.warn("clearLoginData:" + Log.getStackTraceString(new NullPointerException()));
        UserMgr.getInstance().clearLoginInfo();
    }

    public static String getLogZipPath() {
        if (!isCanUse()) {
            // Below API 21 no files are touched and callers get an empty path.
            return "";
        }
        String filePath = "";
        try {
            String dir = FileUtil.getDirPath(App.getContext(), "logZip");
            String logPath = LogManager.getInstance().getLogPath();

            // Earlier .zip files in the directory are deleted first, so only the zip built next
            // remains there.
            if (dir != null && dir.length() > 0) {
                File fdir = new File(dir);
                if (fdir != null && fdir.exists() && fdir.isDirectory() == true) {
                    File[] subFiles = fdir.listFiles();
                    for (File file : subFiles) {
                        if (file.exists() && file.isFile() && file.getName().endsWith(".zip")) {
                            file.delete();
                        }
                    }
                }
            }
            // The name is built from the log path, the zip directory and the UDB user id; any
            // exception on the way leaves the empty path as the result.
            filePath = ReportLogManager.buildZipPathInDir(logPath, dir, String.valueOf(UserMgr.getInstance().getUdbUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static boolean luanchAnchorLiveSetting() {
        return luanchActivity(App.getContext(), LiveSettingActivity.class);
    }

    public static boolean luanchAnchorAnnouncementActivity() {
        return luanchActivity(App.getContext(), AnchorAnnouncementActivity.class);
    }

    public static boolean luanchStreamerLanguageActivity() {
        return luanchActivity(App.getContext(), StreamerLanguageActivity.class);
    }

    public static boolean luanchMyVideoActivity() {
        return luanchActivity(App.getContext(), MyVideoActivity.class);
    }

    /** The forms the app's AnchorAppJumpUtil looks up by reflection. */
    public static boolean launchAnchorLiveSetting(Context context, int requestCode) {
        // requestCode is not used; the screen is started with startActivity, so no result comes
        // back to the caller.
        return luanchActivity(context, LiveSettingActivity.class);
    }

    public static boolean launchAnchorAnnouncementActivity(Context context, Bundle extras) {
        if (!isCanUse()) {
            return false;
        }
        Intent intent = new Intent(context, AnchorAnnouncementActivity.class);
        intent.putExtras(extras);
        // NEW_TASK lets a non-Activity context such as the application context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean launchStreamerLanguageActivity(Context context) {
        return luanchActivity(context, StreamerLanguageActivity.class);
    }

    public static boolean luanchActivity(Context context, String cls) {
        boolean ret = false;
        try {
            // Any failure, such as an unknown class name, is swallowed and reported as false.
            ret = luanchActivity(context, (Class) Class.forName(cls));
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Every screen launch here ends in this check and starts the activity in a new task.
     */
    public static boolean luanchActivity(Context context, Class<? extends Activity> clazz) {
        if (!isCanUse()) {
            return false;
        }
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static void setLoginApi(ILoginApi api) {
        // Stored under the interface class, which is the key fetchUserInfo uses with
        // BaseApi.getApi.
        BaseApi.setApi(ILoginApi.class, api);
    }

    public static void setShareApi(IShareApi api) {
        BaseApi.setApi(IShareApi.class, api);
    }

    public static void setLifecycleApi(IAnchorLifecycle api) {
        // Registered under IActivityLifecycleApi, so lookups by that interface receive this
        // IAnchorLifecycle.
        BaseApi.setApi(IActivityLifecycleApi.class , api);
    }

    /**
     * 检测当前系统版本是否为安卓5.0及以上
     *
     * @return false不支持 true 支持
     */
    private static boolean isCanUse() {
        if (Build.VERSION.SDK_INT >= 21) {
            return true;
        }
        return false;
    }

}
