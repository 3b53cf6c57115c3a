/*
 * Static entry point of the ad SDK: init stores the Application, a wrapped delegate and a channel
 * in class-wide fields, and the other methods and helper managers read them back through the
 * getters. Click, exposure and download calls are handed to AdThreadPoolManager so the caller
 * returns at once, while closeAd, the video reports and the query builder run on the calling
 * thread. closeAd and the query builder read device details through AdDeviceUtil and the delegate,
 * so init must run first; until then getDelegate and getApplication log an error and return null.
 * Close events go out as an asynchronous TrackReq through the NS AdTrackService, whose callbacks
 * only log.
 */
package com.dallevex.adbusiness.toolbox;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdBusinessSdk;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.toolbox.video.AdVideoConversionManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 广告类初始化启动类
 */
public abstract class HyAdManagerInner {
    /**
     * Handler bound to the main looper, created when the class loads, for posting work back to the
     * UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only by init, and only when a non-empty value is given; getChannel falls back to
     * defaultChannel while this is null or empty.
     */
    private static String channel;
    /**
     * Private and never reassigned here, so isEnabled always returns true.
     */
    private static boolean enabled = true;  //sdk是否可用
    /**
     * debugMode, testMode and maxCount are likewise private and never reassigned, so their getters
     * return false, false and 100.
     */
    private static boolean debugMode = false;
    private static boolean testMode = false;  //是否开启测试模式
    private static int maxCount = 100;
    private static Application application;  //app application
    /**
     * Holds the AdDelegate wrapper built by setDelegate, not the caller's IHyAdDelegate itself;
     * buildAdQueryJson and other managers reach it through getDelegate.
     */
    private static IAdDelegate delegate;  //厂商托管类IHYAdDelegate
    /**
     * Never assigned in this class, so getLogDelegate and getMonitorDelegate return null.
     */
    private static IHyAdLogDelegate logDelegate;
    private static IHyAdMonitorDelegate monitorDelegate;
    private static Random random = new Random();
    private static String defaultChannel = "AdBusinessChannel";


    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Builds a new AdDelegate on every call, so a later init replaces the earlier wrapper, even
     * when dele is null.
     */
    private static void setDelegate(IHyAdDelegate dele) {
        delegate = new AdDelegate(dele);
    }

    /**
     * Runs on the calling thread up to the enqueue. A null or empty adConfig, or one AdJsonUtil
     * cannot parse, is logged and dropped without any network call.
     */
    public static void closeAd(final String adConfig, final Map env) {
        if (TextUtils.isEmpty(adConfig)) {
            AdLogUtil.error("HyAdManagerInner", "adConfig is null");
            return;
        }
        final AdConfig config = AdJsonUtil.parseAdConfig(adConfig);
        if (config == null) {
            AdLogUtil.error("HyAdManagerInner", "config == null");
            return;
        }
        AdLogUtil.info("HyAdManagerInner", "skipAd start adId:" + config.getId() +
                " viewID:" + config.getViewid() + config.getAdOrigin());
        // The track request carries the user agent, an OS flag o (2 when isSecondOsType is true,
        // else 1), the config's e field and the caller's env map.
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isSecondOsType() ? 2 : 1;
        req.e = config.getE();
        req.env = env;
        // enqueue sends the close report asynchronously, and every callback only logs, so failures
        // never reach the caller.
        NS.get(AdTrackService.class).close(req)
                .enqueue(new NSCallback<TrackRsp>() {
                    @Override
                    public void onError(NSException e) {
                        AdLogUtil.info("HyAdManagerInner", "skipAd onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(NSResponse response) {
                        AdLogUtil.info("HyAdManagerInner", "skipAd onResponse");
                    }

                    @Override
                    public void onCancelled() {
                        AdLogUtil.info("HyAdManagerInner", "skipAd onCancelled");
                    }
                });
    }

    /**
     * 开始下载
     */
    public static void startDownload(final String adConfig, final int flags, final Map env) {
        // Hands off to the pool so the caller does not block; the arguments are captured
        // unchanged, and any null checks are left to AdDownLoadManager.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doStartDownload(adConfig, flags, env);
            }
        });
    }

    private static void doStartDownload(String adConfig, int flags, Map env) {
        AdDownLoadManager.startDownLoad(adConfig, flags, env);
    }

    /**
     * 点击
     */
    public static void clickAd(final String adConfig, final HyAdParams params, final IHyAdCallBack
            callBack, final Object tag, final Map env) {
        // When clicks are not allowed, the callback fires synchronously on the caller's thread
        // with type -1 and code 1, and no click handling is scheduled; with a null callBack the
        // click is dropped silently.
        if (!AdDeviceUtil.isClickAllowed()) {
            if (callBack != null) {
                HyAdCallbackParam callbackParam = new HyAdCallbackParam().setType(-1);
                callbackParam.setCode(1);
                callBack.onCallback(adConfig, callbackParam, tag);
            }
            return;
        }
        // Allowed clicks reach AdClickManager.handleClick on a pool thread, not on the caller's
        // thread.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doClickAd(adConfig, params, callBack, tag, env);
            }
        });
    }

    private static void doClickAd(String adConfig, HyAdParams params, IHyAdCallBack callBack,
                                  Object tag, Map env) {
        AdClickManager.handleClick(adConfig, params, callBack, tag, env);
    }

    /**
     * 暂停下载
     */
    public static void pauseDownload(final String adConfig, final int flags, final Map map) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doPauseDownload(adConfig, flags, map);
            }
        });
    }

    private static void doPauseDownload(String adConfig, int flags, Map map) {
        // Passes the arguments unchanged to AdDownLoadManager.completeDownLoad on the pool thread.
        AdDownLoadManager.completeDownLoad(adConfig, flags, map);
    }

    /**
     * 取消下载
     */
    public static void cancelDownload(final String adConfig, final int flags, final Map map) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doCancelDownload(adConfig, flags, map);
            }
        });
    }

    private static void doCancelDownload(String adConfig, int flags, Map map) {
        // Passes the arguments unchanged to AdDownLoadManager.completeInstallApk on the pool
        // thread.
        AdDownLoadManager.completeInstallApk(adConfig, flags, map);
    }

    /**
     * 转化回调接口
     */
    public static void convertVideo(final String adConfig, final HyAdVideoParam adVideoParam, final
    Map env) {
        // Unlike the click and download calls, this runs on the caller's thread without going
        // through the pool.
        AdVideoConversionManager.reportConversion(adConfig, adVideoParam, env);
    }

    /**
     * 视频状态上报
     */
    public static void reportVideoState(final String adConfig, final HyAdVideoParam adVideoParam,
                                        AdVideoStateEnum stateEnum, final Map env) {
        // Also runs on the caller's thread; reportVideoStatus takes the state enum before the
        // video param, the reverse of this method's order.
        AdVideoConversionManager.reportVideoStatus(adConfig, stateEnum, adVideoParam, env);
    }


    /**
     * 曝光调用
     */
    public static void reportExposure(final String adConfig, final View view, final Map env) {
        // The View reference is passed to AdExposureManager on a pool thread, not on the UI
        // thread.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doReportExposure(adConfig, view, env);
            }
        });
    }

    private static void doReportExposure(String adConfig, View view, Map env) {
        AdExposureManager.exposeAd(adConfig, view, env);
    }

    /**
     * Builds the ad query body from AdDeviceUtil and the delegate. It returns null when init has
     * supplied no delegate or when any put throws, and orientation is stored unchanged in the
     * device object.
     */
    private static JSONObject buildAdQueryJson(int orientation) {
        IAdDelegate dele = getDelegate();
        if (dele == null) {
            AdLogUtil.info("HyAdManagerInner", "getAdQueryJsonObject delegate is null");
            return null;
        }

        JSONObject requestJson = new JSONObject();
        JSONObject network = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject app = new JSONObject();

        // A failure in any put drops the whole body, so the caller gets null rather than a partial
        // object.
        try {
            /** network **/
            network.put("ip", AdDeviceUtil.getIp());
            network.put("ipv6", AdDeviceUtil.getIpv6());
            network.put("net", dele.getNetworkType());
            network.put("carrier", AdDeviceUtil.getCarrier(getApplication()));
            network.put("ssid", AdDeviceUtil.getSsid(getApplication()));

            /** device **/
            device.put("androidId", dele.getAndroidId());
            device.put("ua", AdDeviceUtil.getUserAgent());
            device.put("deviceType", 1);
            device.put("os", 2);
            device.put("osv", dele.getOsVersion());
            device.put("vendor", dele.getVendor());
            device.put("model", dele.getDeviceModel());
            device.put("lan", dele.getLanguage());
            device.put("dvw", dele.getScreenWidth());
            device.put("dvh", dele.getScreenHeight());
            device.put("dpi", AdDeviceUtil.getDpi(getApplication()));
            device.put("orientation", orientation);
            device.put("imsi", dele.getImsi());
            device.put("root", dele.getRootStatus());
            device.put("buildSerial", dele.getBuildSerial());
            device.put("rom", dele.getRom());
            device.put("cpuAbi", dele.getCpuAbi());

            /** request **/
            requestJson.put("network", network);
            requestJson.put("device", device);
            requestJson.put("sdkVersion", HyAdBusinessSdk.getSdkVersion());
            return requestJson;
        } catch (Exception e) {
            AdLogUtil.info("HyAdManagerInner", "getAdQueryJsonObject error" + e.toString());
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Serializes buildAdQueryJson; a null body or an exception yields an empty string, never null,
     * so callers test for empty.
     */
    public static String getAdQueryParams(int orientation) {
        try {
            JSONObject jsonObject = buildAdQueryJson(orientation);
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        } catch (Exception e) {
            AdLogUtil.info("HyAdManagerInner", "getAdQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: after init with cha = "" and no earlier channel, this returns "AdBusinessChannel".
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            return defaultChannel;
        }
        return channel;
    }

    /**
     * Only logs when init has not run and still returns null, so callers such as buildAdQueryJson
     * must check the result.
     */
    public static IAdDelegate getDelegate() {
        if (delegate == null) {
            Log.e("HyAdManagerInner", "huya delegate is null, please check init method");
        }
        return delegate;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    /**
     * Logs but returns null before init, and the AdDeviceUtil calls in buildAdQueryJson then
     * receive null.
     */
    public static Application getApplication() {
        if (application == null) {
            Log.e("HyAdManagerInner", "sdk application is null, please check init method");
        }
        return application;
    }

    public static IHyAdLogDelegate getLogDelegate() {
        return logDelegate;
    }

    public static IHyAdMonitorDelegate getMonitorDelegate() {
        return monitorDelegate;
    }

    /**
     * Stores app unconditionally, keeps the previous channel when cha is null or empty, and
     * replaces the delegate wrapper; when del is non-null it then calls del.onRelease.
     */
    public static void init(Application app, IHyAdDelegate del, String cha) {
        application = app;
        if (!TextUtils.isEmpty(cha)) {
            channel = cha;
        }
        setDelegate(del);
        if (del != null) {
            del.onRelease();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
