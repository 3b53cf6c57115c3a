/*
 * Turns a string map of attribution values into a Serializable value object read through plain
 * getters. parse copies each known adj_* key that is present. When the deep link is non-empty,
 * extractValuesFromUrl reads the c, anchor_id and room_id query parameters from it into type,
 * anchorId and roomId. Every field the map lacks stays null, and getSource reports the fixed
 * ADJUST_SOURCE whatever the input was.
 */
package com.dallevex.nimo.libpayment.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;
import java.util.Map;

public class AdjustData implements Serializable {

    public static final String ADJUST_SOURCE = "adjust";
    /**
     * An explicit UID stops Java serialization from computing one from the class shape, so stored
     * instances still load after compatible changes to the class.
     */
    private static final long serialVersionUID = -901168184244886106L;

    private static final String ROOM_ID_KEY = "room_id";
    private static final String ANCHOR_ID_KEY = "anchor_id";
    /**
     * Query parameter of the deep link whose value is stored as type; it is never looked up as a
     * key of the input map.
     */
    private static final String TYPE_KEY = "c";

    private static final String ADJ_SUB1_KEY = "adj_sub1";
    private static final String ADJ_SUB2_KEY = "adj_sub2";
    private static final String ADJ_SUB3_KEY = "adj_sub3";
    private static final String ADJ_SUB4_KEY = "adj_sub4";
    private static final String ADJ_SUB5_KEY = "adj_sub5";
    private static final String ADJ_DEEP_LINK_KEY = "adj_deep_link";
    private static final String ADJ_FALLBACK_KEY = "adj_fallback";
    private static final String ADJ_REDIRECT_IOS_KEY = "adj_redirect_ios";
    private static final String ADJ_REDIRECT_ANDROID_KEY = "adj_redirect_android";
    private static final String ADJ_CAMPAIGN_KEY = "adj_campaign";
    private static final String ADJ_ADGROUP_KEY = "adj_adgroup";
    private static final String ADJ_CREATIVE_KEY = "adj_creative";

    private boolean isFirstIn;
    private String deepLink;
    private String fallbackUrl;
    private String redirectIosUrl;
    private String redirectAndroidUrl;
    private String campaign;
    private String adgroup;
    private String creative;
    private String sub1;
    private String sub2;
    private String sub3;
    private String sub4;
    private String sub5;

    private String roomId;
    private String anchorId;
    private String type;

    private static void extractValuesFromUrl(final AdjustData data) {
        if (TextUtils.isEmpty(data.deepLink)) {
            return;
        }
        try {
            Uri uri = Uri.parse(data.deepLink);
            // Opaque URIs such as "mailto:x" have no query, and Android's getQueryParameter throws
            // UnsupportedOperationException on them, so such links leave the three fields null.
            if (uri.isHierarchical()) {
                data.type = uri.getQueryParameter(TYPE_KEY);
                data.anchorId = uri.getQueryParameter(ANCHOR_ID_KEY);
                data.roomId = uri.getQueryParameter(ROOM_ID_KEY);
                LogUtil.info("AdjustData", "AdjustData extractValuesFromUrl: type=" + data.type + ", anchorId=" + data.anchorId + ", roomId=" + data.roomId);
            }
        } catch (Exception e) {
            LogUtil.error("AdjustData", "AdjustData extractValuesFromUrl error: " + e.getMessage());
        }
    }

    /**
     * Never returns null: a null map yields an object whose fields are all null and whose
     * isFirstIn is false. Each key is copied only when containsKey reports it, so a key mapped to
     * null stores null and a missing key leaves its field null.
     */
    public static AdjustData parse(final Map<String, String> map) {
        AdjustData data = new AdjustData();
        LogUtil.info("AdjustData", "AdjustData parse map is null: " + (map == null));
        if (map == null) {
            return data;
        }

        if (map.containsKey(ADJ_DEEP_LINK_KEY)) {
            data.deepLink = map.get(ADJ_DEEP_LINK_KEY);
            LogUtil.info("AdjustData", "AdjustData parse deepLink: " + data.deepLink);
            // The link's query is only read when the link is non-empty, so an empty deep link
            // leaves type, anchorId and roomId null.
            if (!TextUtils.isEmpty(data.deepLink)) {
                extractValuesFromUrl(data);
            }
        }
        if (map.containsKey(ADJ_FALLBACK_KEY)) {
            data.fallbackUrl = map.get(ADJ_FALLBACK_KEY);
        }
        if (map.containsKey(ADJ_REDIRECT_IOS_KEY)) {
            data.redirectIosUrl = map.get(ADJ_REDIRECT_IOS_KEY);
        }
        if (map.containsKey(ADJ_REDIRECT_ANDROID_KEY)) {
            data.redirectAndroidUrl = map.get(ADJ_REDIRECT_ANDROID_KEY);
        }
        if (map.containsKey(ADJ_CAMPAIGN_KEY)) {
            data.campaign = map.get(ADJ_CAMPAIGN_KEY);
        }
        if (map.containsKey(ADJ_ADGROUP_KEY)) {
            data.adgroup = map.get(ADJ_ADGROUP_KEY);
        }
        if (map.containsKey(ADJ_CREATIVE_KEY)) {
            data.creative = map.get(ADJ_CREATIVE_KEY);
        }
        if (map.containsKey(ADJ_SUB1_KEY)) {
            data.sub1 = map.get(ADJ_SUB1_KEY);
        }
        if (map.containsKey(ADJ_SUB2_KEY)) {
            data.sub2 = map.get(ADJ_SUB2_KEY);
        }
        if (map.containsKey(ADJ_SUB3_KEY)) {
            data.sub3 = map.get(ADJ_SUB3_KEY);
        }
        if (map.containsKey(ADJ_SUB4_KEY)) {
            data.sub4 = map.get(ADJ_SUB4_KEY);
        }
        if (map.containsKey(ADJ_SUB5_KEY)) {
            data.sub5 = map.get(ADJ_SUB5_KEY);
        }

        LogUtil.info("AdjustData", "AdjustData parse: campaign=" + data.campaign + ", adgroup=" + data.adgroup +
                ", creative=" + data.creative);
        return data;
    }

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getRedirectIosUrl() {
        return redirectIosUrl;
    }

    public String getRedirectAndroidUrl() {
        return redirectAndroidUrl;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getCreative() {
        return creative;
    }

    public String getSub1() {
        return sub1;
    }

    public String getSub2() {
        return sub2;
    }

    public String getSub3() {
        return sub3;
    }

    public String getSub4() {
        return sub4;
    }

    public String getSub5() {
        return sub5;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getType() {
        return type;
    }

    /**
     * The same constant for every instance, including one parsed from a null map.
     */
    public String getSource() {
        return ADJUST_SOURCE;
    }

    /**
     * Returns the stored deepLink unchanged; no decoding or trimming happens here, unlike
     * AppFlyerData.getValidUrl.
     */
    public String getValidDeepLink() {
        return deepLink;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, e.g. deepLink='null'.
        return "AdjustData{" +
                "isFirstIn=" + isFirstIn +
                ", deepLink='" + deepLink + '\'' +
                ", fallbackUrl='" + fallbackUrl + '\'' +
                ", campaign='" + campaign + '\'' +
                ", adgroup='" + adgroup + '\'' +
                ", creative='" + creative + '\'' +
                ", sub1='" + sub1 + '\'' +
                ", sub2='" + sub2 + '\'' +
                ", sub3='" + sub3 + '\'' +
                ", sub4='" + sub4 + '\'' +
                ", roomId='" + roomId + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
