/*
 * Holds one parsed ad as plain fields with getters and setters: texts, the origin, type codes and
 * many lists of tracking URLs. The is... predicates classify the ad by comparing adOrigin with
 * fixed strings and by testing the numeric adType and interactionType codes, which the click code
 * uses to choose its path. Getters return the stored lists themselves, so a caller that changes
 * one changes the config. Because the class is Serializable, every list stored in it must also be
 * a serializable list implementation for the whole object to serialize.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AdConfig implements Serializable {


    private String uuid;
    /**
     * The predicates below compare this origin code with tt, gdt, rtb, bs, df, imb or presenterAd.
     * A null or empty origin matches none of them.
     */
    private String adOrigin;
    private String downloadUrl;
    private String packageName;
    private String description;
    private String id;
    private String viewid;
    private String title;
    private String landingUrl;
    private String ext;
    private String appName;
    /**
     * Only the value 1 is named, by isDefAdType.
     */
    private int adType;
    /**
     * Codes 1 and 2 are read by isTypeOpenUrl and isTypeDownload. Code 2 also makes the GDT click
     * skip redirects when the switch is off.
     */
    private int interactionType;
    /**
     * The click code pings this list on each click, after filtering it for DF and filling
     * placeholders for InMobi.
     */
    private List<String> clickUrl;
    private List<String> impressionUrl;
    private List<String> conversionUrl;
    private List<String> playUrl;
    private List<String> clickLink;
    private List<String> impressionLink;
    private List<String> conversionLink;
    private List<String> playLink;
    private List<String> skipLink;
    private List<String> receiveLink;
    private List<String> voiceLink;
    private List<String> skipUrl;
    /**
     * The click code fires these URLs for RTB ads.
     */
    private List<String> thirdClick;
    private List<String> thirdImpression;
    private List<String> mmaThirdClick;
    private List<String> mmaThirdImpression;
    /**
     * A GDT click requests this URL, and a DF click uses it as the callback URL.
     */
    private String destUrl;
    /**
     * Copied into the TrackReq of the inner click report.
     */
    private String e;
    private List<String> limpLink;

    public static final String KEY_CLICK_URL = "clickUrl";
    public static final String KEY_IMPRESSION_URL = "impressionUrl";
    public static final String KEY_CONVERSION_URL = "conversionUrl";
    public static final String KEY_PLAY_URL = "playUrl";
    public static final String KEY_DEST_URL = "destUrl";
    public static final String KEY_PLAY_LINK = "playLink";

    /**
     * The V2 keys spell Uri where the keys above spell Url, and the click and impression keys each
     * have -0 and -1 suffixed variants.
     */
    public static final String KEY_THIRD_IMPRESSION_V2 = "impressionUri";
    public static final String KEY_THIRD_CLICK_V2 = "clickUri";
    public static final String KEY_THIRD_CLICK_V2_API = "clickUri-0";
    public static final String KEY_THIRD_CLICK_V2_MMA = "clickUri-1";
    public static final String KEY_THIRD_IMPRESSION_V2_API = "impressionUri-0";
    public static final String KEY_THIRD_IMPRESSION_V2_MMA = "impressionUri-1";


    public String getUuid() {
        return this.uuid;
    }

    public String getAdOrigin() {
        return this.adOrigin;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getViewid() {
        return this.viewid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public String getExt() {
        return this.ext;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    public List<String> getClickUrl() {
        return this.clickUrl;
    }

    public List<String> getImpressionUrl() {
        return this.impressionUrl;
    }

    public List<String> getConversionUrl() {
        return this.conversionUrl;
    }

    public List<String> getPlayUrl() {
        return this.playUrl;
    }

    public List<String> getClickLink() {
        return this.clickLink;
    }

    public List<String> getImpressionLink() {
        return this.impressionLink;
    }

    public List<String> getConversionLink() {
        return this.conversionLink;
    }

    public List<String> getPlayLink() {
        return this.playLink;
    }

    public List<String> getSkipLink() {
        return this.skipLink;
    }

    public List<String> getReceiveLink() {
        return receiveLink;
    }

    public List<String> getVoiceLink() {
        return voiceLink;
    }

    /**
     * Stores into voiceLink even though the parameter is named voiceUrl; there is no separate
     * voice URL field.
     */
    public void setVoiceLink(List<String> voiceUrl) {
        this.voiceLink = voiceUrl;
    }

    public void setReceiveLink(List<String> receiveLink) {
        this.receiveLink = receiveLink;
    }

    public List<String> getSkipUrl() {
        return skipUrl;
    }

    public List<String> getThirdImpression() {
        return thirdImpression;
    }

    public List<String> getThirdClick() {
        return thirdClick;
    }

    public List<String> getMmaThirdClick() {
        return mmaThirdClick;
    }

    public List<String> getMmaThirdImpression() {
        return mmaThirdImpression;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public String getE() {
        return e;
    }

    public List<String> getLimpLink() {
        return limpLink;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

    public void setAdOrigin(String adOrigin) {
        this.adOrigin = adOrigin;
    }

    public void setDownloadUrl(String value) {
        this.downloadUrl = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setViewid(String value) {
        this.viewid = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setLandingUrl(String value) {
        this.landingUrl = value;
    }

    public void setExt(String value) {
        this.ext = value;
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    public void setAdType(int value) {
        this.adType = value;
    }

    public void setInteractionType(int value) {
        this.interactionType = value;
    }

    public void setClickUrl(List<String> clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImpressionUrl(List<String> imeUrl) {
        this.impressionUrl = imeUrl;
    }

    public void setConversionUrl(List<String> conUrl) {
        this.conversionUrl = conUrl;
    }

    public void setPlayUrl(List<String> playUrl) {
        this.playUrl = playUrl;
    }

    public void setClickLink(List<String> links) {
        this.clickLink = links;
    }

    public void setImpressionLink(List<String> links) {
        this.impressionLink = links;
    }

    public void setConversionLink(List<String> links) {
        this.conversionLink = links;
    }

    public void setPlayLink(List<String> links) {
        this.playLink = links;
    }

    /**
     * Sets skipLink, which is a different field from skipUrl below. Both of these setters return
     * this for chaining, unlike most setters here.
     */
    public AdConfig setSkipLink(List<String> skipUrl) {
        this.skipLink = skipUrl;
        return this;
    }

    public AdConfig setSkipUrl(List<String> skipUrlList) {
        this.skipUrl = skipUrlList;
        return this;
    }

    public void setThirdImpression(List<String> thirdImpression) {
        this.thirdImpression = thirdImpression;
    }

    public void setThirdClick(List<String> thirdClick) {
        this.thirdClick = thirdClick;
    }

    public void setMmaThirdClick(List<String> mmaThirdClick) {
        this.mmaThirdClick = mmaThirdClick;
    }

    public void setMmaThirdImpression(List<String> mmaThirdImpression) {
        this.mmaThirdImpression = mmaThirdImpression;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    public void setE(String e) {
        this.e = e;
    }

    /**
     * Returns this for chaining, like the two skip setters.
     */
    public AdConfig setLimpLink(List<String> limpLink) {
        this.limpLink = limpLink;
        return this;
    }

    public boolean isPresenterAd() {
        // TextUtils.equals handles null, so this predicate, isDFAd and isInMobi need no empty
        // check.
        return TextUtils.equals(adOrigin, "presenterAd");
    }

    public boolean isRTBType() {
        // The other origin predicates test for empty first, so a null or empty origin gives false
        // in both styles.
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("rtb");
    }

    public boolean isTTAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("tt");
    }

    public boolean isBSAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("bs");
    }

    public boolean isDFAd() {
        return TextUtils.equals(adOrigin, "df");
    }

    public boolean isInMobi() {
        return TextUtils.equals(adOrigin, "imb");
    }

    public boolean isGDTAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("gdt");
    }

    public boolean isDefAdType() {
        // Checks only the numeric code.
        return adType == 1;
    }

    public boolean isTypeOpenUrl() {
        // 1 and 2 are the only interactionType codes named here; any other value makes both this
        // and isTypeDownload false.
        return interactionType == 1;
    }

    public boolean isTypeDownload() {
        return interactionType == 2;
    }
}
