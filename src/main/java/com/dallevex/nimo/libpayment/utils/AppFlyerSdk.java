/*
 * Gathers install and deep-link attribution from AppsFlyer conversion callbacks, the Facebook
 * deferred app link fetch, a Google S2S campaign load, and Adjust deferred links and attribution
 * changes into one lazily created singleton. init must run first: it starts each SDK with the
 * inner listener classes, which store their results in shared fields through synchronized setters.
 * Queries such as getSource and getAfDpUrl then choose among those fields by fixed priorities.
 * When a source delivers a deferred link, registered OnDeferLinkingListener callbacks run, unless
 * reset has set the flag that blocks dispatch; share parameters go into mShareData and buy-user
 * labels are posted as events.
 */
package com.dallevex.nimo.libpayment.utils;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.AppFlyerBuyNewUserEvent;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.event.AppFlyerOpenAppEvent;
import com.dallevex.nimo.libpayment.server.GoogleS2sData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * @Description:appflyer数据对接工具类
 */
public class AppFlyerSdk {

    // AppsFlyer dev key
    private static final String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";
    private static AppFlyerSdk mInstance;
    /**
     * Once true, canDispatchDeferLink returns false and the Adjust listener ignores incoming
     * links; only reset sets it, and nothing here clears it again. It is volatile because the
     * Adjust listener reads it without taking the lock.
     */
    private volatile boolean haveDispatchDelayDeferLink = false; //延迟的深度链接是否已经处理了
    /**
     * A copy-on-write list lets register and unregister run while dispatchDeferLink is iterating.
     */
    private List<OnDeferLinkingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Google S2S event data; any non-null value counts as a first install in isFirstIn, even with
     * an empty ad group name.
     */
    private GoogleS2sData.EventData mGoogleData;
    /**
     * Facebook deferred app link; when AppsFlyer data is absent, a non-null value makes getSource
     * report "facebook".
     */
    private AppLinkData mAppData;
    /**
     * AppsFlyer conversion data; it has top priority in getSource and is the only source that
     * reset leaves in place.
     */
    private AppFlyerData mData;
    /**
     * Latest Adjust attribution, replaced on each change and cleared by reset.
     */
    private AdjustAttribution mAdjustAttribution;
    /**
     * Raw Adjust deferred deep link; non-null marks the user as coming from Adjust and as
     * first-in.
     */
    private Uri mAdjustData;
    /**
     * Set by onAppOpenAttribution; once true, the conversion and Adjust callbacks no longer parse
     * share data as first-install data.
     */
    private boolean isOpened;
    /**
     * Created at the end of init, so it is null before that; paresShareData returns early when
     * given null.
     */
    private ShareData mShareData;
    private AdjustData mAdjustDeepLinkData;
    /**
     * afAd and adgroup are copied from AppsFlyer data on each conversion callback that yields
     * data.
     */
    private String afAd;
    /**
     * Zero means no numeric id was parsed from the conversion data.
     */
    private long dpAnchorId = 0;
    private long dpRoomId = 0;
    private String adgroup;

    private AppFlyerSdk() {
    }

    /**
     * Creates the single instance on the first call; the class lock keeps two threads from each
     * creating one.
     */
    public static AppFlyerSdk getInstance() {
        if (mInstance == null) {
            synchronized (AppFlyerSdk.class) {
                if (mInstance == null) {
                    mInstance = new AppFlyerSdk();
                }
            }
        }
        return mInstance;
    }

    // 获取预装信息
    private String getPreInstallName() {
        String channel = BuildChannel.getChannel();
        if ("snaptube".equals(channel)) {
            channel = "dayuwuxian_int";
        } else if ("oppo".equals(channel)) {
            channel = "oppostore_int";
        } else if ("vivo".equals(channel)) {
            channel = "vivoglobal_int\u200b";
        } else if ("Ironsource".equals(channel)) {
            channel = "aura_int";
        } else if ("apkpure".equals(channel)) {
            channel = "elecyberpure_int";
        } else if ("googleplay".equals(channel)
                || "huawei".equals(channel)
                || "official".equals(channel)
                || "qa".equals(channel)) {
            channel = null;
        }
        return channel;
    }

    public void init(Application application) {
        // Runs before the AppsFlyer init and start below. A null or empty result skips the
        // preinstall call.
        String channel = getPreInstallName();
        if (!TextUtils.isEmpty(channel)) {
            AppsFlyerLib.getInstance().setPreinstallAttribution(channel, null, null);
        }
        // 注册成功后才上报的信息
        AppsFlyerLib.getInstance().init(appsFlyerKey, new AppsFlyerListener(), application);

        // 设置userId用来后期查询用户可以更换
        AppsFlyerLib.getInstance().setCustomerUserId(CommonUtil.getAndroidId(application));

        // Facebook初始化
        FacebookSdk.sdkInitialize(application);
        // The fetch completes asynchronously; FacebookDeferredLinkDataHandler stores the result
        // and may dispatch the deferred link.
        AppLinkData.fetchDeferredAppLinkData(application, new FacebookDeferredLinkDataHandler());
        AppsFlyerLib.getInstance().start(application);

        // The two Adjust listeners defined below receive deferred deep links and attribution
        // changes.
        AdjustSdk.INSTANCE.init(application, new AdjustDeferredDeeplinkResponseListener(), new AdjustAttributionChangedListener());

        // On success, valid event data (possibly null) is stored, diagnostic values are collected,
        // and the deferred link is dispatched only for S2S users. Both the success path and the
        // error path track the same event name.
        GoogleAppCampaign.loadGoogleCampaign()
                .subscribe(new Consumer<GoogleS2sData>() {
                    @Override
                    public void accept(GoogleS2sData googleS2sData) throws Exception {
                        // Collects diagnostic values for the tracker; getValidEventData also
                        // receives the map, so it can add entries of its own.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("isGoogleS2sDataNull", googleS2sData == null ? "isNull" : "noNull");
                        LogUtil.info("AppFlyerSdk", "AppFlyerSdk loadGoogleCampaign: accept : " + (googleS2sData == null ? "isNull" : "noNull"));
                        GoogleS2sData.EventData validEventData = GoogleAppCampaign.getValidEventData(googleS2sData, map);
                        // Stored before getSource and getAfDpUrl are read, so the values logged
                        // below already reflect it. getSource still prefers AppsFlyer and Facebook
                        // data, so it returns "google" only when neither is present.
                        setGoogleS2SKData(validEventData);

                        map.put("getSource", getSource());
                        map.put("getAfDpUrl", getAfDpUrl());
                        map.put("getAdGroupName", mGoogleData != null ? mGoogleData.getAdGroupName() : "mGoogleData null");
                        // Dispatches only with Google S2S data, and never once reset() has run.
                        if (canDispatchDeferLink() && isUserFromGoogleS2S()) {
                            LogUtil.info("AppFlyerSdk", "AppFlyerSdk loadGoogleCampaign: getAfDpUrl : " + getAfDpUrl() + ", getSource(): " + getSource());
                            map.put("isUserFromGoogle", "true");
                            AppFlyerDataReport.reportDeferredLinkGG(getSource(), getAfDpUrl());
                            dispatchDeferLink();
                        } else {
                            LogUtil.info("AppFlyerSdk", "AppFlyerSdk loadGoogleCampaign: isUserFromGoogle : false");
                            map.put("isUserFromGoogle", "false");
                        }
                        DataTrackerManager.getInstance().track("sys/google/deeplink/loadGoogleCampaign", map);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null throwable is logged as an empty message.
                        LogUtil.info("AppFlyerSdk", "AppFlyerSdk loadGoogleCampaign: throwable : " + (throwable == null ? "" : throwable.getMessage()));
                        Map<String, String> map = new HashMap<>();
                        map.put("throwable", throwable == null ? "" : throwable.getMessage());
                        DataTrackerManager.getInstance().track("sys/google/deeplink/loadGoogleCampaign", map);
                        throwable.printStackTrace();
                    }
                });
        // Share data is created only after every SDK has been started.
        mShareData = new ShareData();
    }

    /**
     * Stores the fetched link even when it is null, which replaces any earlier value. It
     * dispatches only for a non-null link while dispatch is still allowed.
     */
    private final class FacebookDeferredLinkDataHandler implements AppLinkData.CompletionHandler {
        @Override
        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
            LogUtil.info("AppFlyer", "onDeferredAppLinkDataFetched");

            setFacebookSDKData(appLinkData);
            if (appLinkData != null && canDispatchDeferLink()) {
                AppFlyerDataReport.reportDeferredLinkFB(getSource(), getAfDpUrl());
                dispatchDeferLink();
            }
        }
    }

    private final class AppsFlyerListener implements AppsFlyerConversionListener {
        @Override
        public void onConversionDataSuccess(final Map<String, Object> data) {
            LogUtil.info("AppFlyer", "onInstallConversionDataLoade");

            // Af信息
            Map<String, String> map = new HashMap<>();
            // Copies the conversion values as strings and drops null values, so a key with a null
            // value is absent from the map.
            if (data != null) {
                for (String attrName : data.keySet()) {
                    final Object value = data.get(attrName);
                    if (value != null) {
                        map.put(attrName, value.toString());
                        LogUtil.info("AppFlyer", "attrName:" + attrName + "<===>" + "attrValue:" + value);

                    }
                }
            }
            // Each callback replaces the previous AppsFlyer data.
            setAFData(AppFlyerData.parse(map));
            if (mData != null) {
                adgroup = mData.getAdgroup();
                afAd = mData.getAfAd();
            }
            try {
                // Both ids share one try, so a non-numeric or missing anchor id also leaves
                // roomId at its previous value. For example, anchor "abc" with room "42" keeps
                // dpRoomId at 0.
                dpAnchorId = Long.parseLong(mData.getAnchorId());
                dpRoomId = Long.parseLong(mData.getRoomId());
            } catch (Exception e) {
                // 非数字的anchorId/roomId直接忽略
            }
            // Share data is parsed only for a first install with no prior app-open attribution;
            // passing true suppresses AppFlyerOpenAppEvent.
            if (!isOpened && isFirstIn()) {
                // 解析分享数据
                paresShareData(mShareData, map, true);
            }

            buyUserFromOneLink(map);
            AppFlyerDataReport.reportRoomDeepLink(map);
            // Posted on every conversion callback with the invite flag and the current share
            // fields.
            EventBusManager.postEvent(new AppFlyerInitFinishedEvent(isInviteType(), getShareData().getFrom(), getShareData().roomid, getShareData().getShareuser()));
            AppFlyerDataReport.reportType(getType());
            // Only first-in users get deferred-link reports. Facebook takes precedence over Google
            // S2S, and neither branch dispatches here, because the Facebook handler and the S2S
            // subscriber dispatch from their own callbacks. For example, an AppsFlyer source of
            // "google" with no S2S data falls through to the last branch: it reports GG and then
            // dispatches.
            if (isFirstIn()) {
                if (isUserFromFacebookSDK() || isUserFromFacebookAF()) {
                    AppFlyerDataReport.reportDeferredLinkFB(getSource(), getAfDpUrl());
                } else if (isUserFromGoogleS2S()) {
                    AppFlyerDataReport.reportDeferredLinkGG(getSource(), getAfDpUrl());
                } else {
                    if (isUserFromGoogleAF()) {
                        AppFlyerDataReport.reportDeferredLinkGG(getSource(), getAfDpUrl());
                    }
                    if (canDispatchDeferLink()) {
                        dispatchDeferLink();
                    }
                }
                AppFlyerDataReport.reportDeferredLinkAF(getSource(), mData != null ? mData.getAfDpUrl() : "");
                AppFlyerDataReport.reportSource(!TextUtils.isEmpty(getSource()) ? getSource() : mData.getAfStatus());
                //上报mapping buy数据,用于广告优化
                AppFlyerDataReport.reportMappingBuy(mData);
            }
            // Marks in preferences that AppsFlyer delivered data, even when the conversion map was
            // empty.
            SharedPreferenceManager.putBoolean("sp_app_flyer_file", "from_af", true);

        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            LogUtil.info("AppFlyer", "error to get conversion data");
        }

        @Override
        public void onAppOpenAttribution(final Map<String, String> attrData) {
            LogUtil.info("AppFlyer", "onAppOpenAttribution");

            if (attrData != null) {
                for (String attrName : attrData.keySet()) {
                    LogUtil.info("AppFlyer", "attrName:" + attrName + "<===>" + "attrValue:" + attrData.get(attrName));
                }
            }
            // Set before parsing, so a later conversion callback will not overwrite this share
            // data as a first install.
            isOpened = true;
            // Passing false lets an AppFlyerOpenAppEvent be posted when the share fields change.
            paresShareData(mShareData, attrData, false);
            buyUserFromOneLink(attrData);
            AppFlyerDataReport.reportRoomDeepLink(attrData);
            SharedPreferenceManager.putBoolean("sp_app_flyer_file", "from_af", true);

        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            LogUtil.info("AppFlyer", "error onAttributionFailure");
        }
    }

    /**
     * Picks a buy-user label. With a media_source, Facebook uses af_ad and Google uses campaign.
     * If that yields no label, the Adjust keys adj_creative, adj_campaign and adj_adgroup are
     * tried in that order. An event is posted only if the label contains "_". For example,
     * media_source "Facebook" with af_ad "cn_ad1" gives label "cn_ad1", and the event is posted.
     */
    public void buyUserFromOneLink(Map<String, String> attrData) {
        String label = null;
        if (attrData.containsKey("media_source")) {
            // Lowercased, so "Facebook" and "FACEBOOK" both match the branch below.
            String media_source = attrData.get("media_source").toLowerCase();

            if ("facebook".equals(media_source) && attrData.containsKey("af_ad")) {
                label = attrData.get("af_ad");
            } else if (("google".equals(media_source) || "googleadwords_int".equals(media_source)) && attrData.containsKey("campaign")) {
                label = attrData.get("campaign");
            }
            if (!TextUtils.isEmpty(label)) {
                LogUtil.info("AppFlyer_Buy", media_source + ":" + label);
            } else {
                LogUtil.info("AppFlyer_Buy", media_source + ": empty");
            }
        }
        if (TextUtils.isEmpty(label)) {
            // 如果没有AF数据，尝试提取Adjust数据
            if (attrData.containsKey("adj_creative")) {
                label = attrData.get("adj_creative");
            } else if (attrData.containsKey("adj_campaign")) {
                label = attrData.get("adj_campaign");
            } else if (attrData.containsKey("adj_adgroup")) {
                label = attrData.get("adj_adgroup");
            }
            if (!TextUtils.isEmpty(label)) {
                LogUtil.info("Adjust_Buy", "adjust:" + label);
            } else {
                LogUtil.info("Adjust_Buy", "adjust: empty");
            }
        }
        // A label without an underscore, such as "spring", posts nothing.
        if (!TextUtils.isEmpty(label) && label.contains("_")) {
            EventBusManager.postEvent(new AppFlyerBuyNewUserEvent(label));
            LogUtil.info("BuyUser", "Buy user event triggered with label: " + label);
        }

    }

    /**
     * True if any one source marks a new install: an S2S data object, a Facebook link, the
     * AppsFlyer first-in flag, or an Adjust URI. After reset, only the AppsFlyer data can make it
     * true.
     */
    public boolean isFirstIn() {
        return mGoogleData != null || mAppData != null || (mData != null && mData.isFirstIn()) || mAdjustData != null;
    }

    /**
     * 用户是否从appflyer deep link进入
     */
    public synchronized boolean isUserFromFacebookAF() {
        // Requires both a "facebook" source, matched ignoring case, and a non-empty deep-link URL.
        return mData != null && "facebook".equalsIgnoreCase(mData.getSource()) && !TextUtils.isEmpty(mData.getAfDpUrl());
    }

    /**
     * 用户是否从facebook进入
     */
    public synchronized boolean isUserFromFacebookSDK() {
        return mAppData != null;
    }

    /**
     * 用户是否从appflyer的Deep Link进入
     */
    public synchronized boolean isUserFromGoogleAF() {
        return mData != null && "google".equalsIgnoreCase(mData.getSource());
    }

    /**
     * 用户是否从adless进入
     */
    public synchronized boolean isUserFromGoogleS2S() {
        // Unlike isFirstIn, this requires a non-empty ad group name.
        return mGoogleData != null && !TextUtils.isEmpty(mGoogleData.getAdGroupName());
    }

    /**
     * Follows getSource priority, so AppsFlyer's source decides this whenever AppsFlyer data
     * exists.
     */
    public boolean isUserFromGoogle() {
        return "google".equalsIgnoreCase(getSource()) || "googleadwords_int".equalsIgnoreCase(getSource());

    }

    /**
     * 是否是邀请
     */
    public boolean isInviteType() {
        return "invite".equalsIgnoreCase(getSource());
    }

    /**
     * 是否是自然量用户
     */
    public boolean isOrganicUser() {
        return !"google".equalsIgnoreCase(getSource())
                && !"facebook".equalsIgnoreCase(getSource())
                && !"nimo_wap".equals(getSource())
                && !"twitter".equalsIgnoreCase(getSource())
                && !"googleadwords_int".equalsIgnoreCase(getSource())
                && !"Facebook Ads".equalsIgnoreCase(getSource())
                && !"adjust".equalsIgnoreCase(getSource());
    }

    /**
     * 其他一些渠道用户
     */
    public boolean isUserFromOther() {
        // Matches five source names, ignoring case.
        return "Apple Search Ads".equalsIgnoreCase(getSource())
                || "dayuwuxian_int".equalsIgnoreCase(getSource())
                || "simeji_int".equalsIgnoreCase(getSource())
                || "moloco_int".equalsIgnoreCase(getSource())
                || "bigoads_int".equalsIgnoreCase(getSource());
    }

    public boolean isUserFromXiaomi() {
        return "xiaomiglobal_int".equalsIgnoreCase(getSource());

    }

    //来源   fb  google
    public String getSource() {
        if (mData != null) {
            return mData.getSource();
        } else if (mAppData != null) {
            return "facebook";
        } else if (mGoogleData != null && !TextUtils.isEmpty(mGoogleData.getAdGroupName())) {
            return "google";
        } else if (mAdjustData != null) {
            return "adjust";
        }
        return "";
    }

    /**
     * Clears the Facebook, Google and Adjust data but keeps the AppsFlyer data, so getSource
     * afterwards depends only on AppsFlyer.
     */
    public synchronized void reset() {
        mAppData = null;
        mGoogleData = null;
        mAdjustData = null;  // 重置Adjust数据
        mAdjustDeepLinkData = null;  // 重置Adjust深度链接数据

        mAdjustAttribution = null;
        // Blocks every later dispatch from the Facebook, Google and AppsFlyer paths and makes the
        // Adjust listener ignore links.
        haveDispatchDelayDeferLink = true;
    }

    /**
     * 获取从fb或者google获得用于获取深度链接url
     */
    public String getAfDpUrl() {
        if (isUserFromFacebookSDK()) {
            return mAppData != null && mAppData.getTargetUri() != null ? AppFlyerData.getValidUrl(mAppData.getTargetUri().toString()) : "";
        } else if (isUserFromGoogleS2S()) {
            return mGoogleData != null ? mGoogleData.getAdGroupName() : "";
        } else if (isUserFromAdjust()) {
            return mAdjustDeepLinkData != null && !TextUtils.isEmpty(mAdjustDeepLinkData.getDeepLink()) ? mAdjustDeepLinkData.getDeepLink() : mAdjustData != null ? mAdjustData.toString() : "";
        } else {
            return mData != null ? mData.getAfDpUrl() : "";
        }
    }

    /**
     * Falls back from the S2S ad group name to the AppsFlyer ad set, and returns null rather than
     * "" when both are empty.
     */
    public String getGoogleAdGroupName() {
        if (mGoogleData != null && !TextUtils.isEmpty(mGoogleData.getAdGroupName())) {
            return mGoogleData.getAdGroupName();
        }
        if (mData != null && !TextUtils.isEmpty(mData.getAdSet())) {
            return mData.getAdSet();
        }
        return null;
    }

    /**
     * Iterates a snapshot of the listeners, so changes made inside onDefferLinking take effect
     * on the next dispatch.
     */
    private void dispatchDeferLink() {
        for (OnDeferLinkingListener listener : listeners) {
            listener.onDefferLinking();
        }
    }

    /**
     * The setters are synchronized so that they pair with the synchronized is* queries that read
     * the same fields.
     */
    private synchronized void setGoogleS2SKData(GoogleS2sData.EventData googleData) {
        this.mGoogleData = googleData;
    }

    private synchronized void setFacebookSDKData(AppLinkData appLinkData) {
        this.mAppData = appLinkData;
    }

    private synchronized void setAFData(AppFlyerData appFlyerData) {
        this.mData = appFlyerData;
    }

    private synchronized boolean canDispatchDeferLink() {
        return !haveDispatchDelayDeferLink;
    }

    /**
     * 用户是否从Adjust进入
     */
    public synchronized boolean isUserFromAdjust() {
        return mAdjustData != null;
    }

    /**
     * Returns the shared mutable instance, which is null until init finishes.
     */
    public ShareData getShareData() {
        return mShareData;
    }

    public String getType() {
        return mData != null ? mData.getType() : "";
    }

    /**
     * 如果是通过分享进来,则保存分享人信息
     *
     * @param shareData
     */
    public void paresShareData(ShareData shareData, Map<String, String> attrData, boolean isCheckFirstIn) {
        if (attrData == null || shareData == null) {
            return;
        }

        String shareDataStr = shareData.toString();

        // 检查 Appsflyer 分享键
        boolean isFromAppsflyer = attrData.containsKey("af_sub1") ||
                attrData.containsKey("af_sub2") ||
                attrData.containsKey("af_sub3") ||
                attrData.containsKey("af_sub4") ||
                attrData.containsKey("af_sub5");
        
        // 检查 Adjust 分享键
        boolean isFromAdjust = attrData.containsKey("adj_sub1") ||
                attrData.containsKey("adj_sub2") ||
                attrData.containsKey("adj_sub3") ||
                attrData.containsKey("adj_sub4") ||
                attrData.containsKey("adj_sub5");
        
        
        if (isFromAppsflyer) {
            // 处理 Appsflyer 分享数据
            shareData.setFrom(attrData.get("af_sub1"));
            shareData.setRoomid(attrData.get("af_sub2"));
            shareData.setShareuser(attrData.get("af_sub3"));
            shareData.setSource(attrData.get("af_sub4"));
            shareData.setMid(attrData.get("af_sub5"));
            shareData.setFirstIn(isFirstIn());
            LogUtil.info("AppFlyerSdk", "Parsed AppsFlyer share data: from=" + attrData.get("af_sub1") + ", roomid=" + attrData.get("af_sub2"));
        } else if (isFromAdjust) {
            // 处理 Adjust 分享数据
            shareData.setFrom(attrData.get("adj_sub1"));
            shareData.setRoomid(attrData.get("adj_sub2"));
            shareData.setShareuser(attrData.get("adj_sub3"));
            shareData.setSource(attrData.get("adj_sub4"));
            shareData.setMid(attrData.get("adj_sub5"));
            shareData.setFirstIn(isFirstIn());
            LogUtil.info("AppFlyerSdk", "Parsed Adjust share data: from=" + attrData.get("adj_sub1") + ", roomid=" + attrData.get("adj_sub2"));
        }

        if (!shareData.toString().equals(shareDataStr)) {
            if (!isCheckFirstIn) {
                EventBusManager.postEvent(new AppFlyerOpenAppEvent()); // 支持Appsflyer和Adjust分享数据
            }
        }
    }

    /**
     * Callback run by dispatchDeferLink each time a deferred link is dispatched.
     */
    public interface OnDeferLinkingListener {
        
        void onDefferLinking();
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getAfAd() {
        return afAd;
    }

    public long getDpAnchorId() {
        return dpAnchorId;
    }

    public long getDpRoomId() {
        return dpRoomId;
    }

    public String getAfSub3() {
        return mData != null ? mData.getAfSub3() : "";
    }


    /**
     * Reads the volatile flag directly, so links that arrive after reset are ignored. The raw URI
     * is stored before its parameters are parsed. Dispatch happens even when the URI has no
     * parameters. Returning false tells the Adjust SDK not to open the link itself.
     */
    private final class AdjustDeferredDeeplinkResponseListener implements OnDeferredDeeplinkResponseListener {
        @Override
        public boolean launchReceivedDeeplink(Uri uri) {
            LogUtil.info("adjust", "AdjustDeferredDeeplinkResponseListener received deeplink: " + (uri != null ? uri.toString() : "null"));
            if (!haveDispatchDelayDeferLink) {
                if (uri != null) {
                    LogUtil.info("adjust", "Processing Adjust deep link, haveDispatchDelayDeferLink: " + haveDispatchDelayDeferLink);
                    
                    setAdjustData(uri);
                    
                    Map<String, String> attrData = extractParametersFromUri(uri);
                    
                    if (!attrData.isEmpty()) {
                        AdjustData adjustData = AdjustData.parse(attrData);
                        setAdjustDeepLinkData(adjustData);
                        // isFirstIn is already true here, because setAdjustData ran above.
                        if (!isOpened && isFirstIn()) {
                            // 解析分享数据
                            paresShareData(mShareData, attrData, true);
                        }
                        buyUserFromOneLink(attrData);
                        AppFlyerDataReport.reportRoomDeepLink(attrData);
                        
                        LogUtil.info("AdjustSDK", "Adjust deep link data parsed: " + adjustData.toString());
                    } else {
                        LogUtil.warn("adjust", "No parameters found in Adjust deep link URI");
                    }
                    dispatchDeferLink();
                }
            }
            return false;
        }
    }

    /**
     * Builds an adj_* map from the non-empty attribution fields and feeds it to
     * buyUserFromOneLink. Only creative, campaign and adgroup can become labels; network, tracker
     * token and click label are carried but never chosen. For example, campaign "spring_sale" with
     * no creative gives label "spring_sale", and the event is posted.
     */
    private final class AdjustAttributionChangedListener implements OnAttributionChangedListener {
        @Override
        public void onAttributionChanged(AdjustAttribution attribution) {
            if (attribution != null) {
                LogUtil.info("adjust", "onAttributionChanged: " + attribution.toString());
                setAdjustAttribution(attribution);
                
                String trackerToken = attribution.trackerToken;
                String network = attribution.network;
                String campaign = attribution.campaign;
                // This local shadows the adgroup field, so attribution changes never update
                // getAdgroup.
                String adgroup = attribution.adgroup;
                String creative = attribution.creative;
                String clickLabel = attribution.clickLabel;
                
                LogUtil.info("adjust", "Attribution data - tracker: " + trackerToken + 
                         ", network: " + network + 
                         ", campaign: " + campaign + 
                         ", adgroup: " + adgroup + 
                         ", creative: " + creative);
                
                Map<String, String> attributionMap = new HashMap<>();
                
                if (!TextUtils.isEmpty(campaign)) {
                    attributionMap.put("adj_campaign", campaign);
                }
                if (!TextUtils.isEmpty(adgroup)) {
                    attributionMap.put("adj_adgroup", adgroup);
                }
                if (!TextUtils.isEmpty(creative)) {
                    attributionMap.put("adj_creative", creative);
                }
                if (!TextUtils.isEmpty(network)) {
                    attributionMap.put("adj_network", network);
                }
                if (!TextUtils.isEmpty(trackerToken)) {
                    attributionMap.put("adj_tracker_token", trackerToken);
                }
                if (!TextUtils.isEmpty(clickLabel)) {
                    attributionMap.put("adj_click_label", clickLabel);
                }
                
                if (!attributionMap.isEmpty()) {
                    buyUserFromOneLink(attributionMap);
                    LogUtil.info("adjust", "Attribution parameters processed for buy user logic");
                }
                
            } else {
                LogUtil.debugWithTag("adjust", "onAttributionChanged: attribution is null");
            }
        }
    }

    private Map<String, String> extractParametersFromUri(Uri uri) {
        Map<String, String> params = new HashMap<>();
        
        if (uri == null) {
            return params;
        }
        
        try {
            Set<String> queryParams = uri.getQueryParameterNames();
            for (String key : queryParams) {
                // For a repeated key, getQueryParameter returns its first value.
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    params.put(key, value);
                    LogUtil.info("adjust", "Extract param: " + key + " = " + value);
                }
            }
            
            // fragment中的参数不覆盖query中的同名参数
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                Uri fragmentUri = Uri.parse("http://dummy?" + fragment);
                Set<String> fragmentParams = fragmentUri.getQueryParameterNames();
                for (String key : fragmentParams) {
                    String value = fragmentUri.getQueryParameter(key);
                    if (value != null && !params.containsKey(key)) {
                        params.put(key, value);
                        LogUtil.info("adjust", "Extract fragment param: " + key + " = " + value);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error("adjust", "Error extracting parameters from URI: " + e.getMessage());
        }
        
        return params;
    }

    private synchronized void setAdjustData(Uri adjustData) {
        this.mAdjustData = adjustData;
    }

    private synchronized void setAdjustAttribution(AdjustAttribution attribution) {
        this.mAdjustAttribution = attribution;
    }
    
    private synchronized void setAdjustDeepLinkData(AdjustData adjustDeepLinkData) {
        this.mAdjustDeepLinkData = adjustDeepLinkData;
    }

    /**
     * Duplicates are allowed, so a listener registered twice runs twice per dispatch; unregister
     * removes one occurrence.
     */
    public void registerOnDeferLinkingListener(OnDeferLinkingListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnDeferLinkingListener(OnDeferLinkingListener listener) {
        listeners.remove(listener);
    }
}
