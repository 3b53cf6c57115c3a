/*
 * Builds the string map of parameters for a request: fixed token and link id, the caller's event
 * type, the device advertising id with its limit-ad-tracking flag, app and OS versions, and the
 * current time. The advertising info is passed in rather than fetched here, so the caller obtains
 * it first. A null info still yields a full map, with an empty id and lat "0".
 */
package com.dallevex.nimo.libpayment.server.request;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CampaignIdRequest {

    private static final String TOKEN = "YOUR_DEV_TOKEN";
    private static final String LINK_ID = "YOUR_LINK_ID";
    /**
     * Static constants are set once when the class loads, so APP_VERSION is read from
     * CommonViewUtil the first time this class is used.
     */
    private static final String OS_VERSION = Build.VERSION.RELEASE;
    private static final String APP_VERSION = CommonViewUtil.getAppVersion();

    private AdvertisingIdClient.Info adInfo;
    private String appEventType;

    public CampaignIdRequest(String appEventType,AdvertisingIdClient.Info adInfo) {
        this.adInfo = adInfo;
        this.appEventType = appEventType;
    }

    private String getCurTimestampInSeconds() {
        // Seconds with six decimals: 1500 ms becomes "1.500000". Locale.US makes the decimal
        // separator a dot whatever the device locale.
        return String.format(Locale.US, "%.6f", Calendar.getInstance().getTimeInMillis() / 1000.0);
    }



    @NonNull
    public Map<String,String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("dev_token",TOKEN);
        map.put("link_id",LINK_ID);
        map.put("app_event_type",appEventType);
        map.put("rdid",adInfo != null?adInfo.getId():"");
        map.put("id_type","advertisingid");
        // "1" only when info exists and limit ad tracking is on; otherwise "0".
        map.put("lat",adInfo != null&&adInfo.isLimitAdTrackingEnabled()?"1":"0");
        map.put("app_version",APP_VERSION);
        map.put("os_version",OS_VERSION);
        // sdk_version repeats the app version string.
        map.put("sdk_version",APP_VERSION);
        map.put("timestamp",getCurTimestampInSeconds());
        return map;
    }
}
