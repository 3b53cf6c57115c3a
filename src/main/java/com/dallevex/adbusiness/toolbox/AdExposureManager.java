/*
 * Reports that an ad was shown. exposeAd parses the ad JSON and first pings any RTB third-party
 * impression URLs. It then stops early if AdExposureCacheManager already holds the uuid. Otherwise
 * it fires the ad's impression URLs asynchronously and reports their outcome as stats codes. It
 * then sends a TrackReq through the NS AdTrackService and finally records the exposure, so later
 * calls count as repeats.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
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

public abstract class AdExposureManager {

    /**
     * 广告展现统计
     */
    public static void exposeAd(String adConfig, View adView, Map extMap) {
        AdConfig config = AdJsonUtil.parseAdConfig(adConfig);
        if (config == null) {
            return;
        }
        //rtb曝光
        boolean isRtb = config.isRTBType();
        // RTB third-party pings go out before the repeat check, so they are sent on every call,
        // even for a repeated exposure.
        if (isRtb) {
            List<String> thirdImpression = config.getThirdImpression();
            if(!AdRequestUtil.isEmptyCollection(thirdImpression)){
                thirdImpression = AdRequestUtil.replaceTsMacro(thirdImpression);
                for(String url : thirdImpression){
                    if(TextUtils.isEmpty(url)){
                        continue;
                    }
                    Map params = new HashMap(1);
                    // o is "2" when isHarmonyOs is true and "1" otherwise, the same flag sent as
                    // req.o below. The callbacks are empty, so the ping's outcome is ignored.
                    params.put("o", AdDeviceUtil.isHarmonyOs() ? "2" : "1");
                    AdHttpManager.get(url, params,false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String reqUrl, String response) {

                        }

                        @Override
                        public void onFailure(String reqUrl, String errMsg) {

                        }

                    });
                }
            }else {
                AdLogUtil.info("AdExposureManager", "thirdImpression == null");
            }
        }

        // The lookup uses the non-RTB list only. A repeat reports 2003 and skips the impression
        // URLs, tracking and recording.
        if(AdExposureCacheManager.isExposed(config.getUuid())){
            AdLogUtil.info("AdExposureManager", "exposure repeat adid:" + config.getId() + " viewID:" + config.getViewid());
            AdStatsUtil.reportStatusWithData(2003, config.getId(), null);
            return;
        }
        AdStatsUtil.reportStatus(2000);
        AdLogUtil.info("AdExposureManager", "exposure start adId:" + config.getId() + " viewID:" + config.getViewid() + config.getAdOrigin());
        List<String> impressionUrls = config.getImpressionUrl();
        // isDFAd lists go through filterNonEmpty and isInMobi lists through replaceTsPlaceholder
        // before being requested. Other origins use the URLs as parsed.
        if (config.isDFAd()) {
            impressionUrls = AdRequestUtil.filterNonEmpty(impressionUrls);
        }else if(config.isInMobi()){
            impressionUrls = AdRequestUtil.replaceTsPlaceholder(impressionUrls);
        }
        if (!AdRequestUtil.isEmptyCollection(impressionUrls)) {
            for (String url : impressionUrls) {
                AdHttpManager.getAsync(url, null, true, false, new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String reqUrl, String response) {
                        AdLogUtil.debug("AdExposureManager", "reqUrl:" + reqUrl + ", response:" + response);
                        // DF and BS replies count as success without parsing. For other origins
                        // the body is parsed by adOrigin: unparsable JSON reports nothing, a
                        // non-success code reports 2002, and success records the exposure and
                        // reports 2001.
                        if (config.isDFAd() || config.isBSAd()) {
                            // 直接上报成功
                            AdStatsUtil.reportStatus(2001);
                            return;
                        }
                        // 解析返回数据，成功后记录曝光
                        AdResult result = AdJsonUtil.parseAdResult(config.getAdOrigin(), response);
                        if (result == null) {
                            return;
                        }
                        boolean isSuccess = AdRequestUtil.isSuccessCode(config.getAdOrigin(), result.code);
                        if (!isSuccess) {
                            AdStatsUtil.reportStatus(2002);
                        }else{
                            AdExposureCacheManager.recordExposure(config);
                            AdStatsUtil.reportStatus(2001);
                        }
                    }

                    @Override
                    public void onFailure(String reqUrl, String errMsg) {
                        AdStatsUtil.reportStatusWithData(2002, errMsg, null);
                        AdLogUtil.info("AdExposureManager", "exposure error adId:" + config.getId() + " viewID:" + config.getViewid());
                    }

                });
            }
        }
        // The tracking request is sent whether or not impression URLs exist and without waiting
        // for their replies. env carries the caller's extMap, and the callbacks only log.
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isHarmonyOs() ? 2 : 1;
        req.e = config.getE();
        req.env = extMap;
        AdTrackService service = NS.get(AdTrackService.class);
        service.impression(req).enqueue(
                new NSCallback<TrackRsp>() {
                    @Override
                    public void onError(NSException exception) {
                        AdLogUtil.info("AdExposureManager", "exposureAd onError" + exception.getMessage());
                    }

                    @Override
                    public void onResponse(NSResponse nsResponse) {
                        AdLogUtil.info("AdExposureManager", "exposureAd onResponse");
                    }

                    @Override
                    public void onCancelled() {
                        AdLogUtil.info("AdExposureManager", "exposureAd onCancelled");
                    }

                }
        );
        // The exposure is recorded right after the requests are queued, before any reply. A second
        // exposeAd for a cacheable uuid is therefore treated as a repeat even if every ping
        // failed.
        AdExposureCacheManager.recordExposure(config);
    }

}
