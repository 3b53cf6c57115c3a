/*
 * Handles an ad click: it parses the ad JSON, picks a path by the ad's origin, gives the caller a
 * URL to open through IHyAdCallBack, and sends click tracking. The tt, rtb, bs, df and imb paths
 * call back with a URL already in the config, then queue trackClick on the shared thread pool.
 * trackClick pings the config's click URLs and sends the inner click report. The gdt path must
 * first request its dest URL and take the final URL from the reply, so it calls back and reports
 * the inner click only from the HTTP listener. AdStatsUtil receives 4001 when an attempt starts,
 * 4002 on success paths and 4003 on failure paths.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdClickManager {

    /**
     * Returns with no callback when the JSON does not parse or the origin matches no branch. A
     * null origin fails every string compare, and isDFAd, isInMobi and isBSAd are all false for
     * null, so nothing runs.
     */
    public static void handleClick(String adConfigJson, HyAdParams adParams, IHyAdCallBack callBack, Object trigger, Map<String, String> env) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(adConfigJson);
        if (adConfig == null) {
            return;
        }
        AdLogUtil.info("AdClickManager", "click start adId:" + adConfig.getId() + "viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());
        String adOrigin = adConfig.getAdOrigin();

        if (TextUtils.equals(adOrigin, "tt")) {
            clickToutiao(adConfigJson, callBack, trigger, adConfig, env);

        } else if (TextUtils.equals(adOrigin, "gdt")) {
            clickGdt(adConfigJson, adConfig, adParams, callBack, trigger, env);

        } else if (TextUtils.equals(adOrigin, "rtb")) {
            // RTB ads reuse the Toutiao path for the callback and tracking. They then also fire
            // every non-empty third-party click URL after its timestamp macro is replaced.
            clickToutiao(adConfigJson, callBack, trigger, adConfig, env);

            List<String> thirdClickUrls = adConfig.getThirdClick();
            if (!AdRequestUtil.isEmptyCollection(thirdClickUrls)) {
                for (String curUrl : AdRequestUtil.replaceTsMacro(thirdClickUrls)) {
                    if (TextUtils.isEmpty(curUrl)) {
                        continue;
                    }
                    // Each request carries only header o (2 on the alternate OS, 1 otherwise) and
                    // is sent with the redirect flag false. Both listener methods ignore the
                    // result.
                    Map<String, String> header = new HashMap<>(1);
                    header.put("o", AdDeviceUtil.isAlternateOs() ? "2" : "1");
                    AdHttpManager.get(curUrl, header, false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String from, String response) {

                        }

                        @Override
                        public void onFailure(String from, String errorMsg) {

                        }
                    });
                }
            }

        } else if (adConfig.isDFAd()) {
            // DF, InMobi and BS are tested by predicate after the three string compares. An origin
            // such as presenterAd reaches none of them and does nothing.
            clickDfAd(adConfigJson, callBack, trigger, adConfig, env);

        } else if (adConfig.isInMobi()) {
            clickInMobi(adConfigJson, callBack, trigger, adConfig, env);

        } else if (adConfig.isBSAd()) {
            clickToutiao(adConfigJson, callBack, trigger, adConfig, env);
        }
    }

    /**
     * 点击上报
     */
    private static void trackClick(AdConfig adConfig, Map<String, String> env) {
        // Runs on the thread pool through postTrackTask. It pings the config's click URLs first,
        // then sends the inner click report with the config's landing URL, even when that URL is
        // empty.
        reportClickCommonAd(adConfig);
        String landingUrl = adConfig.getLandingUrl();

        reportInnerClick(adConfig, landingUrl, env);
    }

    /**
     * 头条、RTB 和 BS 广告的点击
     */
    private static void clickToutiao(String adConfigJson, IHyAdCallBack callBack, Object trigger, final AdConfig adConfig, final Map<String, String> env) {
        // The callback fires before any tracking, with the landing URL when there is one.
        // Otherwise it gets the (-1, 2) code that every failure path in this class uses. Tracking
        // is queued in both cases, and with a null callback only tracking happens.
        String landingUrl = adConfig.getLandingUrl();
        if (callBack != null) {
            if (!TextUtils.isEmpty(landingUrl)) {
                callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithData(
                        adConfig.getInteractionType(),
                        landingUrl,
                        adConfig.getTitle(),
                        adConfig.getDescription(),
                        adConfig.getAppName()
                ), trigger);

            } else {
                AdLogUtil.info("AdClickManager", "toutiao callback url is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
            }
        }

        postTrackTask(adConfig, env);
    }

    private static void postTrackTask(final AdConfig adConfig, final Map<String, String> env) {
        // The task reads the config and env when it runs on the pool, so later changes by the
        // caller are seen by it.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackClick(adConfig, env);
            }
        });
    }

    /**
     * DF 广告点击事件的处理
     *
     * @param adConfigJson 广告原始数据
     * @param callback     回调接口
     */
    private static void clickDfAd(final String adConfigJson, final IHyAdCallBack callback, final Object trigger, final AdConfig adConfig, final Map<String, String> env) {
        if (adConfig == null) {
            AdLogUtil.error("AdClickManager", "config is null, adConfig=" + adConfigJson);
            return;
        }

        final String destUrl = AdRequestUtil.identity(adConfig.getDestUrl());
        // An empty dest URL is only logged: unlike the Toutiao path, no error callback is sent,
        // yet tracking is still queued below.
        if (!TextUtils.isEmpty(destUrl)) {
            if (callback != null) {
                callback.onCallback(adConfigJson, HyAdCallbackParam.createWithData(
                        adConfig.getInteractionType(),
                        destUrl,
                        adConfig.getTitle(),
                        adConfig.getDescription(),
                        adConfig.getAppName()
                ), trigger);
            }

        } else {
            AdLogUtil.error("AdClickManager", "destUrl is empty, adConfig=" + adConfigJson);
        }

        postTrackTask(adConfig, env);
    }

    /**
     * 广点通广告的点击上报
     *
     * @param adConfigJson 广点通原始
     * @param adParams     广点通广告参数
     * @param callBack     回调接口
     * @param trigger      透传参数
     */
    private static void clickGdt(final String adConfigJson, final AdConfig adConfig, HyAdParams adParams, final IHyAdCallBack callBack, final Object trigger, final Map<String, String> env) {
        // The fields the async listener needs are copied into finals here. Unlike the other paths,
        // this one never calls postTrackTask, so the config's clickUrl list is not pinged on a GDT
        // click.
        final int interactionType = adConfig.getInteractionType();
        final String title = adConfig.getTitle();
        final String destUrl = adConfig.getDestUrl();
        final String uuid = adConfig.getUuid();

        // When adParams is null, all six values stay 0 and are passed on as 0.
        int width = 0;
        int height = 0;
        int type = 0;
        int adcount = 0;
        int adslotid = 0;
        int cb_timeout = 0;
        if (adParams != null) {
            width = adParams.width;
            height = adParams.height;
            type = adParams.adType;
            adcount = adParams.count;
            adslotid = adParams.adSlotId;
            cb_timeout = adParams.timeout;
        }

        // The attempt is counted before the dest URL is checked, so an empty dest URL still
        // produces 4001 followed by 4003.
        AdStatsUtil.reportStatus(4001);

        if (!TextUtils.isEmpty(destUrl)) {
            final long startTime = AdLogUtil.nowMillis();
            // Passes the ad type, size, count, slot id and timeout to replaceSizeMacros to build
            // the request URL.
            String url = AdRequestUtil.replaceSizeMacros(destUrl, type, width, height, adcount, adslotid, cb_timeout);
            // For example, with the switch off and interactionType 2 this is false, so the reply
            // is parsed as GDT JSON below. Any other type gives true, and the reply is used as the
            // URL itself.
            final boolean redirect = shouldUseRedirect(interactionType);

            AdHttpManager.get(url, null, redirect, new AdHttpSimpleListener() {
                @Override
                public void onSuccess(String from, String response) {
                    AdLogUtil.logHttpTime("clickGdt success", startTime);
                    // Every failure branch from here on sends the (-1, 2) callback and reports
                    // 4003 through one of the reportGdt helpers. The branches differ only in their
                    // log text.
                    if (TextUtils.isEmpty(response)) {
                        reportGdtEmptyResponse(adConfigJson, adConfig, response, callBack, trigger);

                    } else {
                        // In redirect mode the response string is taken as the final URL and
                        // passed straight to both the callback and the inner click report.
                        if (redirect) {
                            AdLogUtil.info("AdClickManager", "gdt 302 url callback success" + response + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                            if (callBack != null) {
                                callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithData(
                                        interactionType,
                                        response,
                                        title,
                                        adConfig.getDescription(),
                                        adConfig.getAppName()
                                ), trigger);
                            }
                            reportInnerClick(adConfig, response, env);
                            AdStatsUtil.reportStatus(4002);

                        } else {
                            // Otherwise the reply must parse with ret 0 and hold a data object
                            // with a non-empty dstlink, and each missing piece takes its own
                            // failure branch. The click id is recorded against the ad's uuid
                            // before dstlink is checked, so it is kept even if that check then
                            // fails.
                            AdGdtResult adTyrantResult = AdJsonUtil.parseGdtResult(response);
                            if (adTyrantResult != null) {
                                if (adTyrantResult.ret == 0) {
                                    AdGdtUrl adGdtUrl = adTyrantResult.data;
                                    if (adGdtUrl != null) {
                                        AdDownLoadManager.recordClick(uuid, adGdtUrl.clickid);
                                        String landingUrl = adConfig.getLandingUrl();
                                        String dstLink = adGdtUrl.dstlink;
                                        if (!TextUtils.isEmpty(dstLink)) {
                                            // dstlink is decoded and re-encoded, then appended to
                                            // the config's landing URL as the downloadurl
                                            // parameter after a literal &. The & assumes the
                                            // landing URL already has a query part: a landing URL
                                            // ending in ?a=1 becomes ?a=1&downloadurl= followed by
                                            // the encoded link.
                                            String urlEncodeDst = AdStringUtil.urlEncode(AdStringUtil.urlDecode(dstLink));
                                            String url = landingUrl + "&" + "downloadurl" + "=" + urlEncodeDst;
                                            if (callBack != null) {
                                                callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithData(
                                                        interactionType,
                                                        url,
                                                        title,
                                                        adConfig.getDescription(),
                                                        adConfig.getAppName()
                                                ), trigger);
                                            }
                                            // The inner click report gets this combined URL, not
                                            // the plain landing URL.
                                            reportInnerClick(adConfig, url, env);
                                            AdStatsUtil.reportStatus(4002);
                                            AdLogUtil.info("AdClickManager", "gdt json url callback success" + url + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());

                                        } else {
                                            reportGdtEmptyDstUrl(adConfigJson, adConfig, response, callBack, trigger);
                                        }
                                    } else {
                                        reportGdtEmptyJson(adConfigJson, adConfig, response, callBack, trigger);
                                    }

                                } else {
                                    reportGdtResultError(adConfigJson, adConfig, response, adTyrantResult, callBack, trigger);
                                }
                            } else {
                                reportGdtEmptyJson(adConfigJson, adConfig, response, callBack, trigger);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String from, String errorMsg) {
                    // On a network failure the caller gets the same error callback and 4003 as the
                    // other failure paths, and no inner click report is sent.
                    AdLogUtil.logHttpTime("clickGdt error", startTime);
                    AdLogUtil.info("AdClickManager", "gdt click url callback error" + errorMsg + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());

                    if (callBack != null) {
                        callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
                    }
                    AdStatsUtil.reportStatus(4003);
                }
            });

        } else {
            // No request is made, and the attempt already counted as 4001 is closed with 4003.
            AdLogUtil.info("AdClickManager", "gdt dest url is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
            if (callBack != null) {
                callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
            }
            AdStatsUtil.reportStatus(4003);
        }
    }

    private static void clickInMobi(final String adConfigJson, final IHyAdCallBack callback, final Object trigger, final AdConfig adConfig, final Map<String, String> env) {
        if (adConfig == null) {
            AdLogUtil.error("AdClickManager", "clickInMobi, config is null, adConfig=" + adConfigJson);
            return;
        }

        final String landingUrl = adConfig.getLandingUrl();
        if (!TextUtils.isEmpty(landingUrl)) {
            if (callback != null) {
                callback.onCallback(adConfigJson, HyAdCallbackParam.createWithData(
                        adConfig.getInteractionType(),
                        landingUrl,
                        adConfig.getTitle(),
                        adConfig.getDescription(),
                        adConfig.getAppName()
                ), trigger);
            }

        } else {
            AdLogUtil.error("AdClickManager", "clickInMobi, landingUrl is empty, adConfig=" + adConfigJson);
        }

        postTrackTask(adConfig, env);
    }

    /**
     * Unlike the other reportGdt helpers, this one also logs ret and msg from the parsed result,
     * so the error reason appears in the log.
     */
    private static void reportGdtResultError(String adConfigJson, AdConfig adConfig, String response, AdGdtResult adTyrantResult, IHyAdCallBack callBack, Object trigger) {
        if (callBack != null) {
            callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
        }
        AdStatsUtil.reportStatus(4003);
        AdLogUtil.info("AdClickManager", "gdt click url callback error" + adTyrantResult.ret + adTyrantResult.msg + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    private static void reportGdtEmptyDstUrl(String adConfigJson, AdConfig adConfig, String response, IHyAdCallBack callBack, Object trigger) {
        if (callBack != null) {
            callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
        }
        AdStatsUtil.reportStatus(4003);
        AdLogUtil.info("AdClickManager", "gdt click url callback error dsturl is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    private static void reportGdtEmptyResponse(String adConfigJson, AdConfig adConfig, String response, IHyAdCallBack callback, Object trigger) {
        if (callback != null) {
            callback.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
        }
        AdStatsUtil.reportStatus(4003);
        AdLogUtil.info("AdClickManager", "gdt click url callback error response is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    private static void reportGdtEmptyJson(String adConfigJson, AdConfig adConfig, String response, IHyAdCallBack callBack, Object trigger) {
        if (callBack != null) {
            callBack.onCallback(adConfigJson, HyAdCallbackParam.createWithCode(-1, 2), trigger);
        }
        AdStatsUtil.reportStatus(4003);
        AdLogUtil.info("AdClickManager", "gdt click url callback error json result is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    private static boolean shouldUseRedirect(int interactionType) {
        // 开关打开时始终使用302重定向，否则仅非下载类广告使用302重定向
        return HyAdManagerInner.isEnabled() || interactionType != 2;
    }

    /**
     * 内部点击上报
     */
    private static void reportInnerClick(AdConfig adConfig, String landingUrl, Map<String, String> env) {
        // Sends the click to AdTrackService through NS without waiting. Each of the three outcomes
        // is only logged, so a failed report is neither retried nor passed back. The landing URL
        // is whatever the caller resolved; for GDT it is the URL derived from the reply.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        // Uses the same OS coding as elsewhere: 2 on the alternate OS, 1 otherwise. e comes from
        // the config and env from the caller.
        trackReq.o = AdDeviceUtil.isAlternateOs() ? 2 : 1;
        trackReq.e = adConfig.getE();
        trackReq.env = env;

        ClickReq clickReq = new ClickReq();
        clickReq.track = trackReq;
        clickReq.landingUrl = landingUrl;

        NS.get(AdTrackService.class).click(clickReq).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onError(NSException nsException) {
                AdLogUtil.info("AdClickManager", "reportInnerClick onError" + nsException.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> nsResponse) {
                AdLogUtil.info("AdClickManager", "reportInnerClick onResponse");
            }

            @Override
            public void onCancelled() {
                AdLogUtil.info("AdClickManager", "reportInnerClick onCancelled");
            }
        });
    }

    /**
     * 点击时上报监测 http
     */
    private static void reportClickCommonAd(AdConfig adConfig) {
        // Pings each click URL once, counting 4001 a single time and then one 4002 or 4003 per URL
        // as each response arrives. For example, three URLs give one 4001 and three outcome
        // reports.
        if (adConfig == null) {
            AdLogUtil.error("AdClickManager", "config is null");
            return;
        }

        final boolean isInMobi = adConfig.isInMobi();

        // An InMobi ad is skipped if the same exposure cache, checked with the same true flag,
        // already holds a record. That record is written below after a successful InMobi ping, so
        // a later click on that ad sends no pings.
        if (isInMobi && AdExposureCacheManager.isExposed(adConfig.getUuid(), true)) {
            AdLogUtil.debug("AdClickManager", "is reported InMobi ad");
            return;
        }

        final String adOrigin = adConfig.getAdOrigin();
        List<String> list = adConfig.getClickUrl();
        // DF lists drop empty entries and InMobi lists get their timestamp placeholder filled.
        // Other origins use the list as stored.
        if (adConfig.isDFAd()) {
            list = AdRequestUtil.filterNonEmpty(list);

        } else if (isInMobi) {
            list = AdRequestUtil.replaceTsPlaceholder(list);
        }
        // Returns before counting 4001 when there is nothing to ping.
        if (AdRequestUtil.isEmptyCollection(list)) {
            return;
        }

        AdStatsUtil.reportStatus(4001);

        for (String curClickUrl : list) {
            final long startTime = AdLogUtil.nowMillis();
            AdHttpManager.get(curClickUrl, null, false, new AdHttpSimpleListener() {
                @Override
                public void onSuccess(String from, String response) {
                    AdLogUtil.logHttpTime("click clickCommonAd TouTiao success", startTime);
                    // For DF and BS ads any HTTP success counts. Other origins must return a body
                    // that parses for this origin and carries a success code; anything else
                    // reports 4003.
                    if (!adConfig.isDFAd() && !adConfig.isBSAd()) {
                        AdResult simpleAdResult = AdJsonUtil.parseAdResult(adOrigin, response);
                        if (simpleAdResult == null) {
                            AdStatsUtil.reportStatus(4003);

                        } else {
                            if (AdRequestUtil.isSuccessCode(adOrigin, simpleAdResult.code)) {
                                // Only a confirmed InMobi success writes the exposure cache read
                                // by the check above, so failed pings leave the ad open to another
                                // try.
                                if (isInMobi) {
                                    AdExposureCacheManager.recordExposureCache(adConfig, true);
                                }
                                AdStatsUtil.reportStatus(4002);

                            } else {
                                AdStatsUtil.reportStatus(4003);
                            }
                        }

                    } else {
                        AdStatsUtil.reportStatus(4002);
                    }
                }

                @Override
                public void onFailure(String from, String errorMsg) {
                    AdLogUtil.logHttpTime("click clickCommonAd TouTiao error", startTime);
                    AdStatsUtil.reportStatus(4003);
                }
            });
        }
    }
}
