/*
 * Reports a download state change for an ad in two independent ways: an HTTP GET to each
 * conversion URL in the config, and a ConversionReq sent through the NS AdTrackService. When
 * isTTAd is true, the GETs carry an event_type and device fields filled from the delegate; when
 * isGDTAd is true, each URL gets click parameters appended. GET outcomes are counted with
 * AdStatsUtil under state-specific keys, while the NS callbacks only log. Both paths are
 * asynchronous, so reportDownloadState returns before any result arrives.
 */
package com.dallevex.adbusiness.toolbox.download;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DownloadHttpManager {

    /**
     * Fills params with string values from the delegate and AdDeviceUtil, and does nothing when
     * delegate is null. Numbers become strings by concatenation, so a width of 1080 becomes
     * "1080"; extra is empty when config is null, and root comes from AdDeviceUtil.getRootState
     * rather than the delegate's getRootStatus.
     */
    public static void fillDeviceParams(Map params, IAdDelegate delegate, AdConfig config) {
        if (delegate == null) {
            return;
        }

        String appVersion = delegate.getAppVersion();
        String osVersion = delegate.getOsVersion();
        int width = delegate.getScreenWidth();
        int height = delegate.getScreenHeight();
        String openid = delegate.getAndroidId();
        // Concatenating with an empty string turns the net type into a string; it reads the
        // Application stored by init.
        String nt = "" + AdDeviceUtil.getNetType(HyAdManagerInner.getApplication());
        String deviceDensity = delegate.getDisplayDensity();
        String ext = config != null ? config.getExt() : "";
        int osApi = delegate.getOsApi();
        String simOperator = delegate.getSimOperator();
        int isRoot = AdDeviceUtil.getRootState();
        String manufacturer = delegate.getManufacturer();
        String device = delegate.getDeviceModel();
        String language = delegate.getLanguage();
        String buildSerial = delegate.getBuildSerial();
        String rom = delegate.getRom();
        String cpuAbi = delegate.getCpuAbi();

        params.put("app_version", appVersion);
        params.put("os_version", osVersion);
        params.put("width", width + "");
        params.put("height", height + "");
        params.put("openudid", openid);
        params.put("nt", nt);
        params.put("display_density", deviceDensity); //像素密度
        params.put("extra", ext);
        params.put("os_api", osApi + "");
        params.put("sim_op", simOperator);
        params.put("root", isRoot + "");
        params.put("manufacturer", manufacturer);
        params.put("device_model", device);
        params.put("language", language);

        //序列号
        params.put("build_serial", buildSerial);
        //rom信息
        params.put("rom", rom);
        params.put("cpu_abi", cpuAbi);
    }

    /**
     * Maps state 2 to 2 and state 3 to 3; any other state, such as 0 or 5, is sent as 1. A null
     * map is ignored.
     */
    private static void putEventType(Map params, int state) {
        if (params == null) {
            return;
        }

        int value = 1;
        if (state == 2) {
            value = 2;
        } else if (state == 3) {
            value = 3;
        }
        //EventType
        params.put("event_type", value + "");
    }

    /**
     * With no clickId the URL is returned as is. Otherwise the event code is 7 for state 2, 6 for
     * state 3 and 5 for any other state; for example, state 1 with clickId "abc" appends event 5
     * and "abc" via AdRequestUtil.
     */
    private static String buildConversionUrl(int state, String clickId, String url) {
        if (TextUtils.isEmpty(clickId)) {
            return url;
        }

        int event = 5;
        if (state == 2) {
            event = 7;
        } else if (state == 3) {
            event = 6;
        }

        return AdRequestUtil.appendClickParams(url, event, clickId);
    }

    /**
     * Picks the key from state and outcome: state 2 gives 3003 on success or 3004 on failure,
     * state 3 gives 3005 or 3006, and any other state gives 3001 or 3002. For example, a failing
     * state 3 yields 3006.
     */
    private static int getStatsKey(int state, boolean success) {
        int statsKey = 3002;
        if (success) {
            statsKey = 3001;
        }

        if (state == 2) {
            statsKey = 3004;
            if (success) {
                statsKey = 3003;
            }
        } else if (state == 3) {
            statsKey = 3006;
            if (success) {
                statsKey = 3005;
            }
        }

        return statsKey;
    }

    /**
     * adConfig must be non-null because it is dereferenced at once. When isTTAd is false, params
     * stays empty, so the GETs carry no extra query fields.
     */
    public static void reportDownloadState(final AdConfig adConfig, final int state, final int flags, String clickId, Map env) {
        IAdDelegate delegate = HyAdManagerInner.getDelegate();
        final HashMap<String, String> params = new HashMap<>();
        if (adConfig.isTTAd()) {
            putEventType(params, state);
            fillDeviceParams(params, delegate, adConfig);
        }

        List<String> conversionUrlArrays = adConfig.getConversionUrl();
        adConfig.getConversionLink();
        if (!AdRequestUtil.isEmptyCollection(conversionUrlArrays)) {
            // Each non-empty URL gets its own GET and its own start time, and empty entries are
            // skipped; a null or empty list skips the loop, but the NS report below is still sent.
            for (String element : conversionUrlArrays) {
                if (TextUtils.isEmpty(element)) {
                    continue;
                }

                final long startTime = AdLogUtil.nowMillis();
                String realUrl = element;
                // Click parameters are appended only for isGDTAd configs and only when clickId is
                // non-empty; reportDownloadStateSimple passes null, so its URLs stay unchanged.
                if (adConfig.isGDTAd()) {
                    realUrl = buildConversionUrl(state, clickId, realUrl);
                }
                AdHttpManager.get(realUrl, params, false, new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String url, String data) {
                        AdLogUtil.logHttpTime("reportDownloadState success state = "
                                + state + " -- config.isTTAd() = " + adConfig.isTTAd(), startTime);

                        // A body that parses to null records no stats at all; otherwise the code
                        // is checked against the ad origin, and the success or failure key for
                        // this state is reported.
                        AdResult result = AdJsonUtil.parseAdResult(adConfig.getAdOrigin(), data);
                        if (result == null) {
                            return;
                        }

                        if (!AdRequestUtil.isSuccessCode(adConfig.getAdOrigin(), result.code)) {
                            AdLogUtil.info("DownloadHttpManager", "id = " + adConfig.getId() + "  view id = " + adConfig.getViewid() + " state = " + state);
                            AdStatsUtil.reportStatus(getStatsKey(state, false));
                        } else {
                            AdStatsUtil.reportStatus(getStatsKey(state, true));
                        }
                    }

                    @Override
                    public void onFailure(String url, String data) {
                        AdLogUtil.info("DownloadHttpManager", "id = " + adConfig.getId() + "  view id = " + adConfig.getViewid() + " state = " + state);
                        AdStatsUtil.reportStatus(getStatsKey(state, false));
                        AdLogUtil.logHttpTime("reportDownloadState onError state = "
                                + state + " -- config.isTTAd() = " + adConfig.isTTAd(), startTime);
                    }
                });
            }
        }

        //下载状态上报
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isSecondOsType() ? 2 : 1;
        req.e = adConfig.getE();
        req.env = env;

        ConversionReq reportReq = new ConversionReq();
        reportReq.track = req;
        // Unlike the GET path, the raw state and flags go out without remapping.
        reportReq.event = state;
        reportReq.f = flags;

        NS.get(AdTrackService.class).conversion(reportReq)
                .enqueue(new NSCallback<TrackRsp>() {
                    @Override
                    public void onError(NSException e) {
                        AdLogUtil.info("DownloadHttpManager", "reportDownloadState onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(NSResponse response) {
                        AdLogUtil.info("DownloadHttpManager", "reportDownloadState onResponse");
                    }

                    @Override
                    public void onCancelled() {
                        AdLogUtil.info("DownloadHttpManager", "reportDownloadState onCancelled");
                    }
                });
    }

    /**
     * Shorthand with no clickId, so conversion URLs never get click parameters appended.
     */
    public static void reportDownloadStateSimple(final AdConfig adConfig, final int state, final int flags, Map env) {
        reportDownloadState(adConfig, state, flags, null, env);
    }

}
