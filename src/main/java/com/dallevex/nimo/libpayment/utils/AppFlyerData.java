/*
 * Builds a Serializable value object from an attribution map and picks the deep link's origin by
 * media source. parse first runs the af_dp entry through getValidUrl. If that gives nothing, it
 * decodes a link from the adset value for one source or from the adgroup value for another, and
 * reports each step through AppFlyerDataReport. When a link results, extractValuesFromUrl reads
 * type, ids and sub values from its query. Otherwise type and afSub3 come straight from the map's
 * campaign and af_sub3 entries.
 */
package com.dallevex.nimo.libpayment.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;
import java.util.Map;

public class AppFlyerData implements Serializable {

    private static final long serialVersionUID = -901168184244886105L;
    private static final String TYPE_KEY = "c";
    private static final String ROOM_ID_KEY = "room_id";
    private static final String ANCHOR_ID_KEY = "anchor_id";
    private static final String AF_DP_KEY = "af_dp";
    private static final String AF_SUB1_KEY = "af_sub1";
    private static final String AF_SUB2_KEY = "af_sub2";
    private static final String AF_SUB3_KEY = "af_sub3";
    private static final String AF_SUB4_KEY = "af_sub4";
    private static final String AF_STATUS_KEY = "af_status";
    public static final String MEDIA_SOURCE_KEY = "media_source";
    public static final String GOOGLEADWORDS_SOURCE = "googleadwords_int";
    public static final String FACEBOOK_SOURCE = "facebook";
    public static final String GOOGLE_SOURCE= "google";

    private static final String FIST_LAUNCH_KEY = "is_first_launch";

    /**
     * Compared case-insensitively with the media_source value; on a match the source is rewritten
     * to GOOGLE_SOURCE.
     */
    private static final String GOOGLE_ADWPRDS_KEY = "googleadwords_int";
    private static final String AD_GROUP_KEY = "adgroup";
    /**
     * Media source value that selects the branch decoding the link from the adgroup entry.
     */
    private static final String FACEBOOK_AD_KEY = "Facebook Ads";
    private static final String INVITE_SOURCE = "invite";

    public static final String CAMPAIGN_KEY = "campaign";
    public static final String AF_AD_KEY = "af_ad";
    public static final String AF_ADSET = "af_adset";

    public static final String ADJUST_SOURCE = "adjust";

    private boolean isFirstIn;

    private String type;
    private String roomId;
    private String anchorId;
    private String afDpUrl;
    private String afSub;
    private String afSub1;
    private String afSub2;
    private String afSub3;
    private String afStatus;

    private String source;

    private String adgroup;
    private String afAd;
    private String adSet;


    /**
     * Precondition: afDpUrl is non-empty, and parse only calls this in that case. Absent query
     * parameters set their fields to null, so on this path afSub1 to afSub3 come only from the
     * link and never from the map.
     */
    private static void extractValuesFromUrl(final AppFlyerData data) {
        Uri uri = Uri.parse(data.afDpUrl);
        if (uri.isHierarchical()) {
            data.type = uri.getQueryParameter(TYPE_KEY);
            data.anchorId = uri.getQueryParameter(ANCHOR_ID_KEY);
            data.roomId = uri.getQueryParameter(ROOM_ID_KEY);
            data.afSub1 = uri.getQueryParameter(AF_SUB1_KEY);
            data.afSub2 = uri.getQueryParameter(AF_SUB2_KEY);
            data.afSub3 = uri.getQueryParameter(AF_SUB3_KEY);
        }

        LogUtil.info("AppFlyerData", "AppFlyerData parse other " + "extractValuesFromUrl "+ data.afDpUrl + ", source: " + data.source);

    }

    public static String getValidUrl(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return null;
        }
        originalUrl = Uri.decode(originalUrl);
        if (isUrlValid(originalUrl)) {
            return originalUrl.replaceFirst(".*nimotv://", "nimotv://").replaceFirst("[^=]*http", "http");
        }

        return null;
    }

    private static boolean isUrlValid(String url) {
        return url != null && (url.contains("nimotv") || url.contains("https") || url.contains("http"));
    }

    /**
     * Never returns null; a null map gives an object with all fields null. Order matters: the
     * source fallbacks run only while afDpUrl is still empty, and the later INVITE_SOURCE check
     * sees the source as those fallbacks rewrote it.
     */
    public static AppFlyerData parse(final Map<String, String> map) {
        AppFlyerData data = new AppFlyerData();
        LogUtil.info("AppFlyerData", "AppFlyerData parse map is null: " + (map == null));

        if (map != null) {
            if (map.containsKey(FIST_LAUNCH_KEY)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // text, or null, gives false.
                data.isFirstIn = Boolean.parseBoolean(map.get(FIST_LAUNCH_KEY));
            }
            if (map.containsKey(AF_DP_KEY)) {
                data.afDpUrl = getValidUrl(map.get(AF_DP_KEY));
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afDpUrl " + data.afDpUrl);
            }
            if (map.containsKey(AF_STATUS_KEY)) {
                data.afStatus = map.get(AF_STATUS_KEY);
            }
            if (map.containsKey(MEDIA_SOURCE_KEY)) {
                data.source = map.get(MEDIA_SOURCE_KEY);
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afDpUrl " + data.source);
            }
            if(map.containsKey(AF_AD_KEY)) {
                data.afAd = map.get(AF_AD_KEY);
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afAd " + data.afAd);
            }

            // Fallback used when af_dp was absent or was rejected by getValidUrl.
            if(TextUtils.isEmpty(data.afDpUrl)) {
                if (GOOGLE_ADWPRDS_KEY.equalsIgnoreCase(data.getSource())) {
                    data.source = GOOGLE_SOURCE;
                    // adSet is set even when the adset key is missing, which leaves it null. The
                    // raw value is reported before decoding and the decoded link after, the latter
                    // only if it is non-empty.
                    data.adSet = map.get(AF_ADSET);
                    AppFlyerDataReport.reportAfAdsetDecode(map.get(AF_ADSET));
                    data.afDpUrl = getValidUrl(map.get(AF_ADSET));
                    if(map.containsKey(AD_GROUP_KEY)) {
                        data.adgroup = map.get(AD_GROUP_KEY);
                    }

                    AppFlyerDataReport.reportAfAdset(data.afDpUrl);
                    LogUtil.info("AppFlyerData", "AppFlyerData parse google data.afDpUrl " + data.source + ", adgroup: " + data.adgroup);
                } else if(FACEBOOK_AD_KEY.equalsIgnoreCase(data.getSource())) {
                    data.source = FACEBOOK_SOURCE;
                    // On this path the link is decoded from the adgroup entry, and the adgroup
                    // field itself is not stored.
                    data.afDpUrl = getValidUrl(map.get(AD_GROUP_KEY));
                    if(map.containsKey(AF_AD_KEY)) {
                        data.afAd = map.get(AF_AD_KEY);
                    }

                    AppFlyerDataReport.reportAdGroup(data.afDpUrl);
                    LogUtil.info("AppFlyerData", "AppFlyerData parse facebook data.afDpUrl " + data.source + ", afad: " + data.afAd);
                }

            }

            // With still no link, type holds the raw campaign value rather than the link's c
            // parameter, and extractValuesFromUrl is skipped.
            if(TextUtils.isEmpty(data.afDpUrl)) {
                data.type = map.get(CAMPAIGN_KEY);
                data.afSub3 = map.get(AF_SUB3_KEY);
                AppFlyerDataReport.reportCampaign(data.type);
                LogUtil.info("AppFlyerData", "AppFlyerData parse other " + "data.afDpUrl " + data.afDpUrl + ", source: " + data.source);

                // Compares the source as possibly rewritten above; only on a match is af_sub4 kept
                // in afSub.
                if(INVITE_SOURCE.equalsIgnoreCase(data.getSource())) {
                    data.afSub = map.get(AF_SUB4_KEY);
                }

            } else {

                extractValuesFromUrl(data);
            }
        }
        return data;
    }

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public String getAfDpUrl() {
        return afDpUrl;
    }

    public String getAfStatus() {
        return afStatus;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAfSub1() {
        return afSub1;
    }

    public String getAfSub2() {
        return afSub2;
    }

    public String getAfSub3() {
        return afSub3;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getAfAd() {
        return afAd;
    }

    public String getAdSet() {
        return adSet;
    }

    public String getAfSub() {
        return afSub;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isFirstIn:").append(isFirstIn?"true":"false").append("\n")
                .append("afDpUrl:").append(afDpUrl).append("\n")
                .append("afStatus:").append(afStatus).append("\n")
                .append("source:").append(source).append("\n")
                .append("type:").append(type).append("\n")
                .append("afSub:").append(afSub).append("\n")
                .append("afSub1:").append(afSub1).append("\n")
                .append("afSub2:").append(afSub2).append("\n")
                .append("afSub3:").append(afSub3).append("\n")
                .append("adSet:").append(adSet).append("\n")
                .append("roomId:").append(roomId).append("\n")
                .append("anchorId:").append(anchorId).append("\n");
        return stringBuilder.toString();
    }
}
