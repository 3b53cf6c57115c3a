/*
 * Sends attribution and deep-link events. Most static helpers put their arguments in a small
 * string map and pass it with a fixed event name to DataTrackerManager, and several of them skip
 * empty input. reportMappingBuy encrypts a snapshot of an AppFlyerData and posts it over Retrofit.
 * reportRoomDeepLink builds a RecordDeepLinkReq from the raw map and sends it through NS. It also
 * sets the flag in AppFlyReportUtil.INSTANCE when there is nothing to send or when the request
 * succeeds.
 */
package com.dallevex.nimo.libpayment.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.DeepLinkRecord;
import com.dallevex.nimo.libpayment.server.MappingBuyService;
import com.dallevex.nimo.libpayment.server.request.MappingBuyRequest;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.AppFlyReportUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.RecordDeepLinkReq;
import com.calnorel.wup.nimo_buss.RecordDeepLinkRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

final class AppFlyerDataReport {

    private static final String TAG = "AppFlyerDataReport";

    /**
     * Tracks even a null or empty from; the map holds that value as it is.
     */
    static void reportSource(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        DataTrackerManager.getInstance().track("package_app_source", map);
    }

    static void reportType(String type) {
        if(!TextUtils.isEmpty(type)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            DataTrackerManager.getInstance().track("defdeeplink_get_success", map);
        }
    }

    static void reportAdGroup(String adGroup) {
        if(!TextUtils.isEmpty(adGroup)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", adGroup);
            DataTrackerManager.getInstance().track("appsflyer_adgroup_return", map);
        }
    }

    static void reportCampaign(String campaign) {
        if(!TextUtils.isEmpty(campaign)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", campaign);
            DataTrackerManager.getInstance().track("appsflyer_campagin_return", map);
        }
    }

    /**
     * Unlike reportAfAdset, this always tracks; an empty or null adset is sent as "", so every
     * call produces an event.
     */
    static void reportAfAdsetDecode(String adset) {
        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(adset)) {
            map.put("value", adset);
        } else {
            map.put("value", "");
        }
        DataTrackerManager.getInstance().track("appsflyer_af_adset_decode_return", map);
    }

    static void reportAfAdset(String adset) {
        if(!TextUtils.isEmpty(adset)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", adset);
            DataTrackerManager.getInstance().track("appsflyer_af_adset_return", map);
        }
    }

    static void reportDeferredLinkGG(String deeplink, String dptype) {
        reportDeferredLink(deeplink, dptype, "sys/skip/deeplink/google");
    }

    static void reportDeferredLinkFB(String deeplink, String dptype) {
        reportDeferredLink(deeplink, dptype, "sys/skip/deeplink/facebook");
    }

    /**
     * The arguments are passed on in the order type, deeplink, so type fills the source entry and
     * deeplink fills the dp and dp_type entries.
     */
    static void reportDeferredLinkAF(final String type, String deeplink) {
        reportDeferredLink(type, deeplink, "sys/up/deeplink/appslfyer");
    }

    static void reportDeferredLink(String deeplink, String dptype, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", deeplink);
        try {
            map.put("dp", dptype);
            map.put("dp_type", Uri.parse(dptype).getLastPathSegment());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataTrackerManager.getInstance().track(eventId, map);
    }

    /**
     * The request is built and encrypted inside flatMap, on the subscribeOn scheduler. The key
     * type goes out next to the ciphertext. The response is ignored and errors are only
     * logged.
     */
    static void reportMappingBuy(final AppFlyerData data) {
        // just(TRUE) only starts the chain, so the getters and the encryption run later on an io
        // thread and read the data object as it is at that moment.
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<BaseBean<Boolean>>>() {
                    @Override
                    public ObservableSource<BaseBean<Boolean>> apply(Boolean aBoolean) throws Exception {
                        MappingBuyRequest request = new MappingBuyRequest("b",
                                data.getAfDpUrl(),
                                data.getType(),
                                data.getSource(),
                                data.getAfSub(),
                                data.getAfSub1(),
                                data.getAfSub2(),
                                data.getAfSub3(),
                                data.getAnchorId(),
                                data.getRoomId());
                        // The encrypted text is request.toString(), and the first argument is
                        // derived from the request's key type by CommonUtil.selectEncodedValue.
                        String mappingRequestJsonStr = AESUtil.encrypt(CommonUtil.selectEncodedValue(request.getKeyType()), request.toString());
                        return RetrofitManager.get(MappingBuyService.class).mappingBuy(request.getKeyType(), mappingRequestJsonStr);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<Boolean>>() {
                    @Override
                    public void accept(BaseBean<Boolean> booleanBaseBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, "reportMappingBuy error:" + throwable);
                    }
                });

    }

    /**
     * The Disposable returned by subscribe is dropped, which the CheckResult suppression covers,
     * so the request cannot be cancelled once sent. A null map or a missing or empty path marks
     * the flag and returns without sending. Otherwise the flag is set only in the success
     * callback, so a failed request or a bad number leaves it unchanged.
     */
    @SuppressLint("CheckResult")
    static void reportRoomDeepLink(final Map<String, String> map) {
        if(map == null) {
            LogUtil.info(TAG, "reportRoomDeepLink: map is empty!");
            AppFlyReportUtil.INSTANCE.updateAdFlyReported(true);
            return;
        }
        try {
            //path为空时不上报
            final String path = map.containsKey("path")?map.get("path"):"";
            if(TextUtils.isEmpty(path)) {
                LogUtil.info(TAG, "reportRoomDeepLink: path is empty!");
                AppFlyReportUtil.INSTANCE.updateAdFlyReported(true);
                return;
            }

            // Parsing here also fires AppFlyerData's own tracking events. pid takes the source
            // after that normalization, e.g. a googleadwords_int media source is sent as google.
            AppFlyerData data = AppFlyerData.parse(map);
            RecordDeepLinkReq req = new RecordDeepLinkReq();
            req.baseParam = RepositoryUtil.buildBaseParam();
            // afSub1, anchorId and roomId are read from the raw map, not from the parsed link;
            // empty values become "" or 0.
            req.afSub1 = TextUtils.isEmpty(map.get("af_sub1")) ? "" : map.get("af_sub1");
            // Long.valueOf throws NumberFormatException for non-numeric text. The outer catch logs
            // it, so nothing is sent and the flag stays as it was.
            req.anchorId = TextUtils.isEmpty(map.get("anchor_id")) ? 0L : Long.valueOf(map.get("anchor_id"));
            req.roomId = TextUtils.isEmpty(map.get("room_id")) ? 0L : Long.valueOf(map.get("room_id"));
            req.pid = data.getSource();
            req.mid = CommonUtil.getAndroidId(AppProvider.getContext());
            req.sourceDeepLink = TextUtils.isEmpty(map.get("link")) ? "" : map.get("link");

            LogUtil.info(TAG, map.toString());
            LogUtil.info(TAG, req.toString());

            // No observeOn follows, so the callbacks are not moved to the main thread. Errors
            // there are only logged and never reach the outer catch.
            NS.get(DeepLinkRecord.class).reportRoomDeepLink(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RecordDeepLinkRsp>() {
                       @Override
                       public void accept(RecordDeepLinkRsp recordDeepLinkRsp) throws Exception {
                           AppFlyReportUtil.INSTANCE.updateAdFlyReported(true);
                           LogUtil.info(TAG, "reportRoomDeepLink sucess");
                       }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.error(TAG, "reportRoomDeepLink error:" + throwable);
                        }
                    });
        } catch (Exception e) {
            // Only covers failures while the request is built and subscribed synchronously.
            LogUtil.error(TAG, "reportRoomDeepLink e:" + e);
            e.printStackTrace();
        }
    }
}
