/*
 * Fetches Google server-to-server campaign attribution for this device and picks which returned ad
 * event still counts. loadGoogleCampaign reads the advertising ID on an IO thread and tracks
 * whether that worked. It then sends the ID in a "first_open" request through GoogleS2SService.
 * getValidEventData takes such a reply and returns the newest event later than the click time
 * stored under "ad_click_time" in the payment preferences. It then stores that newer time, so the
 * same event is not returned twice.
 */
package com.dallevex.nimo.libpayment.utils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.server.GoogleS2SService;
import com.dallevex.nimo.libpayment.server.GoogleS2sData;
import com.dallevex.nimo.libpayment.server.request.CampaignIdRequest;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class GoogleAppCampaign {

    /**
     * 获取有效的 EventData
     */
    public static GoogleS2sData.EventData getValidEventData(GoogleS2sData data, HashMap<String, String> map) {
        String nullValue = "isNull";
        // A missing reply, an unattributed reply or one without an event list yields null and
        // leaves the stored click time untouched; diagnostics are written only when both data and
        // map exist.
        if (data == null || !data.isAttributed() || data.getAdEvents() == null) {
            if (data != null && map != null) {
                map.put("getValidEventData_isAttributed", String.valueOf(data.isAttributed()));
                map.put("getValidEventData_getAdEvents", data.getAdEvents() != null ? String.valueOf(data.getAdEvents().size()) : nullValue);
            }
            return null;
        }

        double adClickTime = 0;
        try {
            // A missing key reads as "0.0", so on first use any event with a positive timestamp
            // qualifies.
            String adClickTimeStr = SharedPreferenceManager.getString(PaymentConstant.PAYMENT_PREF,
                    "ad_click_time", "0.0");
            adClickTime = Double.parseDouble(adClickTimeStr);
            if (map != null) {
                map.put("getValidEventData_adClickTime", String.valueOf(adClickTime));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (map != null) {
                map.put("getValidEventData_exception", String.valueOf(adClickTime));
            }
        }

        GoogleS2sData.EventData result = null;
        boolean hasData = false;
        // Each hit raises the threshold, so the loop ends on the largest timestamp: stored 100 and
        // events 120, 90, 150 give 150, and of two equal maxima the first wins.
        for (GoogleS2sData.EventData eventData : data.getAdEvents()) {
            // 取时间戳晚于上次记录的点击时间的最新事件
            if (eventData.getTimestamp() > adClickTime) {
                adClickTime = eventData.getTimestamp();
                result = eventData;
                hasData = true;
            }
        }

        if (map != null) {
            map.put("getValidEventData_isAttributed", String.valueOf(data.isAttributed()));
            map.put("getValidEventData_getAdEvents", data.getAdEvents() != null ? String.valueOf(data.getAdEvents().size()) : nullValue);
            map.put("hasData", String.valueOf(hasData));
        }
        // Written back even when nothing newer was found; after a parse failure this replaces the
        // bad value with the new maximum or "0.0".
        SharedPreferenceManager.putString(PaymentConstant.PAYMENT_PREF,
                "ad_click_time", String.valueOf(adClickTime));
        return result;
    }

    public static Observable<GoogleS2sData> loadGoogleCampaign() {
        // Cold observable: each subscription repeats the ID lookup and the network request.
        return Observable.create(new ObservableOnSubscribe<AdvertisingIdClient.Info>() {
            @Override
            public void subscribe(ObservableEmitter<AdvertisingIdClient.Info> emitter) throws Exception {
                HashMap<String, String> map = new HashMap<>();
                try {
                    // This call blocks, which is why the whole chain is moved onto Schedulers.io
                    // below.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppProvider.getContext());
                    emitter.onNext(adInfo);
                    map.put("info", adInfo != null ? "noNull" : "isNull");
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    map.put("exception", e.getMessage());
                }
                // Runs after the emitter has already completed or failed, so the event is tracked
                // in both cases.
                DataTrackerManager.getInstance().track("sys/google/deeplink/getAdvertisingIdInfo", map);
            }
        })
                .flatMap(new Function<AdvertisingIdClient.Info, ObservableSource<GoogleS2sData>>() {
                    @Override
                    public ObservableSource<GoogleS2sData> apply(AdvertisingIdClient.Info adInfo) throws Exception {
                        CampaignIdRequest request = new CampaignIdRequest("first_open", adInfo);
                        return RetrofitManager.get(GoogleS2SService.class)
                                .queryCampaignId(CommonUtil.getIpAddress2(), request.toMap());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}
