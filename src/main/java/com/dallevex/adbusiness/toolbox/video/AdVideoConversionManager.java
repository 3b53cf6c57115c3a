/*
 * Builds PlayReq tracking requests for ad video playback and sends them asynchronously through the
 * AdTrackService obtained from NS. reportConversion turns the play position into a whole
 * percentage and filters it through AdConversionCacheManager.recordConversion. It sends only when
 * isValidPercent accepts the result. reportVideoStatus instead sends fixed p codes for play
 * states. Both paths fill TrackReq the same way, and their callbacks only log, so a failed request
 * is not retried.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Map;

public abstract class AdVideoConversionManager {
    /**
     * Parses the ad config from contentLink. It logs an error and stops when the config or param
     * is null or the uuid is empty.
     */
    public static void reportConversion(String contentLink, HyAdVideoParam param, Map env) {
        AdConfig config = AdJsonUtil.parseAdConfig(contentLink);
        if (config == null || param == null || TextUtils.isEmpty(config.getUuid())) {
            AdLogUtil.error("AdVideoConversionManager",
                "conversionAd config == null || param == null || TextUtils.isEmpty(config.getId())");
            return;
        }
        // Keeps positions within 0..duration and rejects a zero duration. Because the position
        // must be at least 0 and at most the duration, a negative duration is rejected too.
        // Together these rule out a division by zero below.
        if ((param.getCurPosition() < 0L) || (param.getCurPosition() > param.getDuration()) || (param.getDuration() == 0L)) {
            AdLogUtil.info("AdVideoConversionManager", "param.getCurPosition() = " + param.getCurPosition());
            return;
        }
        // Gives a fraction between 0 and 1. For example, position 7500 of duration 30000 gives
        // 0.25.
        double progress = ((double)param.getCurPosition()) / param.getDuration();
        if (HyAdManagerInner.isTestMode()) {
            AdLogUtil.debug("AdVideoConversionManager", "progress = " + progress);
        }
        // Scaled to a percentage and later truncated by the int cast. For example, 0.25 becomes
        // 25, but 0.2499 becomes 24, which falls below the 25 threshold in recordConversion.
        progress = progress * 100;
        // The cache is keyed by getId, while the guard above checks getUuid.
        int newProgress = AdConversionCacheManager.recordConversion(config.getId(), (int)progress, param.getCurPosition());
        config.getPlayLink();
        // Only values accepted by isValidPercent lead to a network report; the rest are logged and
        // dropped here.
        final boolean validProgress = AdAnchorConversionState.isValidPercent(newProgress);
        if (validProgress) {
            AdLogUtil.info("AdVideoConversionManager", "newProgress = " + newProgress);
        } else {
            AdLogUtil.info("AdVideoConversionManager", "isValidProgress return false, newProgress = " + newProgress);
            return;
        }
        TrackReq ad = new TrackReq();
        ad.ua = AdDeviceUtil.getUserAgent();
        // o is 2 on an alternate device and 1 otherwise.
        ad.o = (AdDeviceUtil.isAlternateDevice() ? 2 : 1);
        ad.e = config.getE();
        ad.env = env;

        PlayReq playReq = new PlayReq();
        playReq.track = ad;
        // p carries the percentage returned by the cache, not the raw progress computed here.
        playReq.p = newProgress;
        playReq.a = param.getSoundState();
        // The long position is narrowed to int for the request.
        playReq.d = (int) param.getCurPosition();
        playReq.bf = param.getPlayFirstFrame();
        AdTrackService service = NS.get(AdTrackService.class);
        // enqueue returns at once; the result arrives only in the callbacks, which just log.
        service.play(playReq)
                .enqueue(new NSCallback<TrackRsp>() {

                    @Override
                    public void onError(NSException e) {
                        AdLogUtil.info("AdVideoConversionManager", "conversionAd onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(NSResponse<TrackRsp> response) {
                        AdLogUtil.info("AdVideoConversionManager", "conversionAd onResponse");
                    }

                    @Override
                    public void onCancelled() {
                        AdLogUtil.info("AdVideoConversionManager", "conversionAd onCancelled");
                    }
                });
    }

    /**
     * Unlike reportConversion, this path does not check the uuid and does not touch the progress
     * cache.
     */
    public static void reportVideoStatus(String contentLink, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam hyAdVideoParam, Map env) {
        AdConfig config = AdJsonUtil.parseAdConfig(contentLink);
        if (config == null || hyAdVideoParam == null) {
            AdLogUtil.info("AdVideoConversionManager", "config == null || param == null");
            return;
        }
        sendVideoStatus(config, adVideoStateEnum, hyAdVideoParam, env);
    }

    /**
     * True only for STATE_BREAK_PLAY and STATE_FINISH_PLAY.
     */
    private static boolean isEndState(AdVideoStateEnum adVideoStateEnum) {
        return AdVideoStateEnum.STATE_BREAK_PLAY.equals(adVideoStateEnum) || AdVideoStateEnum.STATE_FINISH_PLAY.equals(adVideoStateEnum);
    }


    private static void sendVideoStatus(AdConfig adConfig, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam hyAdVideoParam, Map env) {
        AdLogUtil.info("AdVideoConversionManager", String.format("reportVideoStatusToHuya, uuid: %s, adVideoStateEnum: %s, hyAdVideoParam: %s",
                adConfig.getUuid(), adVideoStateEnum, hyAdVideoParam));

        TrackReq ad = new TrackReq();
        ad.ua = AdDeviceUtil.getUserAgent();
        ad.o = (AdDeviceUtil.isAlternateDevice() ? 2 : 1);
        ad.e = adConfig.getE();
        ad.env = env;

        PlayReq playReq = new PlayReq();
        playReq.track = ad;
        // Uses the same p field as the conversion percentage, with 200 for break or finish play
        // and 300 for any other state. For example, STATE_FINISH_PLAY sends 200.
        playReq.p = isEndState(adVideoStateEnum) ? 200 : 300;
        playReq.a = hyAdVideoParam.getSoundState();
        playReq.d = (int) hyAdVideoParam.getCurPosition();
        playReq.bf = hyAdVideoParam.getPlayFirstFrame();
        AdTrackService service = NS.get(AdTrackService.class);
        // Asynchronous like the conversion report; outcomes are only logged.
        service.play(playReq)
                .enqueue(new NSCallback<TrackRsp>() {

                    @Override
                    public void onError(NSException e) {
                        AdLogUtil.info("AdVideoConversionManager", "reportRTBVideoStatus onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(NSResponse<TrackRsp> response) {
                        AdLogUtil.info("AdVideoConversionManager", "reportRTBVideoStatus onResponse");
                    }

                    @Override
                    public void onCancelled() {
                        AdLogUtil.info("AdVideoConversionManager", "reportRTBVideoStatus onCancelled");
                    }
                });
    }

}
