/*
 * Builds share texts and links and hands them to other apps, the Facebook share dialog, the
 * Twitter composer, the clipboard or the system chooser. The public share methods first call
 * appendTrackingParams, which writes a tracking query into the static shareQuery instead of
 * returning it. They then call shareWithShortLink, which either passes the URL on unchanged or
 * turns url plus shareQuery into a tracking link via buildOneLink and a OneLinkBuilder, waits for
 * ShortLinkLoadingDialog, and gives the resulting link to a private send… method. Because
 * shareQuery is one shared field, appendTrackingParams must run right before each link is built,
 * and the latest call wins. Video targets first download the file through downloadVideoForShare,
 * guarded by the static downloading flag, and then share it through a FileProvider URI.
 */
package com.dallevex.nimo.share.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.share.R;
import com.dallevex.nimo.share.ShortLinkLoadingDialog;
import com.dallevex.nimo.share.VideoDownloadDialog;
import com.dallevex.nimo.share.bean.ShareContentBean;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.entity.ShareItem;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.ShareOrderConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.UpdateUtil;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.SystemUtil;
import huya.com.network.download.DownloadManager;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享管理器
 */

public abstract class ShareUtil {
    /**
     * Written by appendTrackingParams and read back by buildOneLink and copyShareUrl. It is global
     * and never reset, so it always holds the query of the most recent share call, and it is null
     * until appendTrackingParams has run once.
     */
    private static String shareQuery;
    /**
     * Public text slot that shareToFacebookSdk clears after showing a link share; apart from its
     * initial value nothing else in this class assigns it.
     */
    public static String pendingShareText = "";

    /**
     * Result callback for the Facebook path only; shareToFacebookSdk forwards the SDK's success,
     * cancel and error to these methods, while the other targets report through ShareConsumer.
     */
    public interface ShareStatusCallBack {
        void onSuccess();

        void onError();

        void onCancel();
    }

    /**
     * Continuation that shareWithShortLink calls with the final link, either the URL unchanged or
     * the one delivered by ShortLinkLoadingDialog.
     */
    interface ShareAction {
        void onLinkReady(String url);
    }

    /**
     * True while a VideoDownloadDialog is showing; it is set and cleared by that dialog's show and
     * dismiss hooks in downloadVideoForShare, which checks it to refuse a second download.
     */
    private static boolean downloading;
    /**
     * Time of the last accepted shareToFacebook call, for its one-second throttle;
     * lastTwitterShareTime plays the same role for shareToTwitter.
     */
    private static long lastFacebookShareTime;
    private static long lastTwitterShareTime;

    /**
     * Uses the application context, so no Activity is needed; a missing clipboard service skips
     * the copy silently.
     */
    private static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) NiMoAppApi.getApplication().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private static String getUriParamOrDefault(Uri uri, String paramName, String defaultValue) {
        try {
            if (paramName != null && uri != null && uri.toString() != null && !TextUtils.isEmpty(uri.toString())) {
                return uri.getQueryParameter(paramName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    private static CallbackManager createFacebookCallbackManager() {
        return CallbackManager.Factory.create();
    }

    // 截取view的图片，结果通过listener回调，返回值始终为null
    public static Uri captureViewImage(View view, Context context, ImageUtil.OnUriReadyListener listener) {
        // Both arguments are required; otherwise nothing is captured and the listener is never
        // called.
        if (view != null && context != null) {
            try {
                // The white background is set before the cache is built so transparent areas come
                // out white; the view keeps both the white background and the enabled drawing
                // cache after this method returns.
                view.setDrawingCacheEnabled(true);
                view.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_ffffff));
                view.buildDrawingCache();
                Bitmap drawingCache = view.getDrawingCache();
                LogUtil.debugFormat("share-capture", "bitmap=%s", drawingCache);
                // A missing or recycled cache falls back to drawing the view into a new ARGB_8888
                // bitmap of its current size; a zero width or height makes createBitmap throw, and
                // the catch below only logs it.
                if (drawingCache == null || drawingCache.isRecycled()) {
                    drawingCache = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(drawingCache));
                }
                ImageUtil.saveBitmap(drawingCache, listener);
            } catch (Exception e) {
                LogUtil.errorFormat("share-capture", "mShareImageUri error=%s", e);
            }
        }
        return null;
    }

    /**
     * 获取鸭鸭分析对应来源数值
     */
    public static String getShareSourceName(int shareType) {
        // The result becomes the _from parameter in appendTrackingParams. Several codes share one
        // name, e.g. 6 and 31 both give "liveshow_default", and any code not listed, such as 2,
        // gives "other".
        if (shareType == 7) {
            return "clip";
        } else if (shareType == 18) {
            return "event";
        } else if (shareType == 6 || shareType == 31) {
            return "liveshow_default";
        } else if (shareType == 5 || shareType == 1) {
            return "default";
        } else if (shareType == 13) {
            return "groupchat";
        } else if (shareType == 8) {
            return "replay";
        } else if (shareType == 12) {
            return "sharecombo";
        } else if (shareType == 14) {
            return "doublereward";
        } else if (shareType == 16) {
            return "groupup";
        } else if (shareType == 17) {
            return "screenshot";
        } else if (shareType == 21) {
            return "operation_video";
        } else if (shareType == 22) {
            return "user_upload_video";
        } else if (shareType == 23) {
            return "crawler_video";
        } else if (shareType == 32) {
            return "schedule";
        } else if (shareType == 24 || shareType == 28) {
            return "other_video";
        } else if (shareType == 25 || shareType == 26 || shareType == 27) {
            return "personal_page";
        } else if (shareType == 29 || shareType == 30) {
            return "personal_page_post";
        } else if (shareType == 34 || shareType == 35) {
            return "postpage_post";
        } else if (shareType == 36 || shareType == 37) {
            return "communitypage_post";
        } else {
            return "other";
        }
    }


    public static String getLotteryShareText(LotteryEventData lotteryEventData) {
        // Null data or an event type other than 2 yields getDefaultShareContent().
        String lotteryTypeText = "";
        if (lotteryEventData != null && lotteryEventData.iEventType == 2
        ) {
            // Creator type 1 reads a JSON array of per-language texts and takes the first entry
            // whose language id equals the current language; with no match, an empty field or a
            // parse error, the result stays "".
            if (lotteryEventData.iCreaterType == 1) {
                if (!CommonUtil.isEmptyString(lotteryEventData.sMutiLangShareContent)) {
                    try {
                        List<ShareContentBean> lotteryBeans = new Gson().fromJson(lotteryEventData.sMutiLangShareContent, new TypeToken<ArrayList<ShareContentBean>>() {
                        }.getType());
                        if (lotteryBeans != null) {
                            for (int i = 0; i < lotteryBeans.size(); i++) {
                                if (lotteryBeans.get(i) != null && LanguageUtil.getCurrentLanguage().equals(lotteryBeans.get(i).getLangId())) {
                                    lotteryTypeText = lotteryBeans.get(i).getValue();
                                    break;
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                // Other creators get a formatted text from the anchor name and an award label.
                // Award types 1 and 2 give the unit string, "*" and the amount, e.g. the unit
                // followed by "*50" for 50; any other type uses the custom description.
                String anchorName = LiveFeatureSdk.getAnchorName();
                String awardName = "";
                if (lotteryEventData.iAwardType == 1) {
                    //钻石
                    awardName = ResourceUtils.getString(R.string.account_unit_diamond) + "*" + lotteryEventData.lAwardAmount;

                } else if (lotteryEventData.iAwardType == 2) {
                    //金币
                    awardName = ResourceUtils.getString(R.string.account_unit_coin) + "*" + lotteryEventData.lAwardAmount;
                } else {
                    //用户自定义奖励
                    awardName = lotteryEventData.sCustomAwardDesc;
                }
                lotteryTypeText = String.format(ResourceUtils.getString(R.string.live_link_share), anchorName, awardName);
            }

        } else {
            lotteryTypeText = getDefaultShareContent();
        }
        return lotteryTypeText;
    }

    /**
     * Produces the same text as getDefaultShareContent.
     */
    public static String getLiveRoomShareContent() {
        return ResourceUtils.getFormattedString(R.string.share_liveroom_content_user, LiveFeatureSdk.getAnchorName());
    }

    public static String getVoiceRoomShareContent() {
        return String.format(ResourceUtils.getString(R.string.share_content), ResourceUtils.getString(R.string.voice_room_name));
    }


    /**
     * Draws the view as it is laid out now into a bitmap and saves it as ImageUtil.saveBitmap does;
     * a view not yet laid out gives nothing.
     */
    public static void captureViewToUri(View view, Context context, ImageUtil.OnUriReadyListener listener) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Unlike captureViewImage, this leaves the view's background and drawing cache untouched.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ImageUtil.saveBitmap(bitmap, listener);
    }

    public static SpannableString buildAwardSpannable(AwardInfo awardInfo, Context context) {
        // Null input, or any exception while building, yields null.
        if (awardInfo == null || context == null) {
            return null;
        }
        Drawable tmpDrawable;
        String tmpShareContent;
        String anchorName = LiveFeatureSdk.getAnchorName();
        try {
            // Award types 1 and 2 put "[unit]" plus the amount into the template, and every other
            // type puts "[unit]" plus the custom description; the marker is later covered by the
            // icon picked here.
            if (awardInfo.getAwardType() == 1 || awardInfo.getAwardType() == 2) {
                tmpShareContent = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent), "[unit]" + awardInfo.getAwardAmount(), anchorName);
                //钻石
                if (awardInfo.getAwardType() == 1) {

                    tmpDrawable = context.getResources().getDrawable(R.drawable.ic_account_unit_diamond);
                } else {
                    //金币
                    tmpDrawable = context.getResources().getDrawable(R.drawable.ic_account_unit_coin);
                }

            } else {
                tmpShareContent = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent), "[unit]" + awardInfo.getAwardDesc(), anchorName);
                //用户自定义奖励
                tmpDrawable = context.getResources().getDrawable(R.drawable.ic_lottery_custom);
            }
            // The icon is sized to a 10dp square in pixels, because an image span draws its
            // drawable at its bounds.
            tmpDrawable.setBounds(0, 0, DensityUtil.dpToPx(NiMoAppApi.getApplication().getApplicationContext(), 10.0f), DensityUtil.dpToPx(NiMoAppApi.getApplication().getApplicationContext(), 10.0f));
            SpannableString objContent = new SpannableString(tmpShareContent);

            // "[unit]"占位符替换为奖励图标
            int markIndex = TextUtils.indexOf(tmpShareContent, "[unit]");
            // The span covers exactly the six characters of "[unit]". A marker at index 4 is
            // replaced by the icon over characters 4 to 9, and a marker at index 0 gets no icon.
            if (markIndex > 0) {
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(tmpDrawable);
                objContent.setSpan(imageSpan, markIndex, markIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //添加粗体
            if (awardInfo.getAwardType() == 1 || awardInfo.getAwardType() == 2) {
                // Bold starts right after the marker and covers the amount's digits. With the
                // marker at 4 and amount 100, characters 10 to 12 are bold.
                objContent.setSpan(new StyleSpan(Typeface.BOLD), markIndex + 6, markIndex + 6 + String.valueOf(awardInfo.getAwardAmount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                objContent.setSpan(new StyleSpan(Typeface.BOLD), markIndex + 6, markIndex + 6 + awardInfo.getAwardDesc().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // indexOf finds only the first occurrence of the name. The name is coloured only when
            // it starts after the first character and ends before the last, so a name at the very
            // start or end of the text stays plain.
            int anchorIndex = TextUtils.indexOf(tmpShareContent, anchorName);
            if (anchorIndex > 0 && (anchorIndex + anchorName.length()) < objContent.length()) {
                objContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7500")), anchorIndex, anchorIndex + anchorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return objContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDefaultShareContent() {
        String defaultContent = ResourceUtils.getFormattedString(R.string.share_liveroom_content_user, LiveFeatureSdk.getAnchorName());
        return defaultContent;
    }

    /**
     * Empty tag and title fall back to the current anchor name and room title. Spaces are stripped
     * and both are appended as hashtags, so tag "Big Star" and title "Hi all" give "#ExampleApp
     * #BigStar #Hiall".
     */
    public static String buildHashtags(String tag, String title) {
        if (TextUtils.isEmpty(tag)) {
            tag = LiveFeatureSdk.getAnchorName();
        }
        if (TextUtils.isEmpty(title)) {
            title = LiveFeatureSdk.getRoomTitle();
        }
        try {
            tag = " #" + tag.replace(" ", "");
            title = " #" + title.replace(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "#ExampleApp" + (TextUtils.isEmpty(tag) ? "" : tag) + (TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * Type 1 picks the replay template, and every other type picks the video template.
     */
    public static String getVideoShareContent(String anchorName, int type) {
        String sharetext = "";
        if (type == 1) {
            sharetext = ResourceUtils.getFormattedString(R.string.share_liveroom_content_replay, anchorName);
        } else {
            sharetext = ResourceUtils.getFormattedString(R.string.share_liveroom_content_video, anchorName);
        }
        return sharetext;
    }


    /**
     * Types 3 and 4 go to buildLiveRoomUrl, and every other type builds on ShareConstant.videoUrl.
     * Data "abc", type 1, room 5 and anchor 6 give videoUrl + "abc?_lang=" + current language +
     * "&roomId=5&anchorId=6". buildOneLink later reads the resource id from the last path segment
     * and the ids from these same parameter names.
     */
    public static String buildShareUrl(String data, int type, long roomId, long anchorId) {
        if (type != 3 && type != 4) {
            return ShareConstant.videoUrl + data + "?_lang="
                    + LanguageUtil.getCurrentLanguage()
                    + "&roomId=" + roomId +
                    "&anchorId=" + anchorId;
        }
        return buildLiveRoomUrl(data, roomId, anchorId);
    }

    /**
     * Same query layout as buildShareUrl, but the nick name is the path under
     * ShareConstant.clipUrl, so buildOneLink sends these links down its video-page branch.
     */
    public static String buildLiveRoomUrl(String nickName, long roomId, long anchorId) {
        return ShareConstant.clipUrl + nickName + "?_lang="
                + LanguageUtil.getCurrentLanguage()
                + "&roomId=" + roomId +
                "&anchorId=" + anchorId;
    }


    /**
     * A positive room id from the SDK wins over the URI. Otherwise the named parameter is used,
     * and "" when it is absent: room id 0 with "?room_id=12" gives "12".
     */
    private static String getRoomParam(Uri uri, String paramName, long roomId) {
        if (roomId > 0) {
            return String.valueOf(roomId);
        }
        String room_id = uri.getQueryParameter(paramName);
        if (!TextUtils.isEmpty(room_id)) {
            return room_id;
        }
        return "";
    }

    /**
     * True for URLs starting with either live base; null gives false.
     */
    private static boolean isLiveRoomLink(String url) {
        return url != null && (url.startsWith(ShareConstant.liveUrl) || url.startsWith(ShareConstant.wwwLiveUrl));
    }

    /**
     * Reads "contest_jump_url" (default "wap_liveroom"). Only the exact value "activity_page"
     * enables the fixed download-page redirect in both OneLinkBuilder implementations.
     */
    private static boolean isActivityPageJumpEnabled() {
        String config = DynamicConfigManager.getInstance().getString("contest_jump_url", "wap_liveroom");
        return !TextUtils.isEmpty(config) && config.equals("activity_page");
    }

    /**
     * Share sources that buildOneLink treats as post pages: 25 to 27, 29, 30 and 33 to 37.
     */
    private static boolean isPostSource(int shareFrom) {
        return shareFrom == 25 ||
                shareFrom == 26 ||
                shareFrom == 27 ||
                shareFrom == 29 ||
                shareFrom == 30 ||
                shareFrom == 33 ||
                shareFrom == 34 ||
                shareFrom == 35 ||
                shareFrom == 36 ||
                shareFrom == 37;
    }

    /**
     * A post source is not enough on its own; the URL must also start with ShareConstant.userUrl.
     */
    private static boolean isVideoPostLink(String url, int shareFrom) {
        return isPostSource(shareFrom) && url != null && url.startsWith(ShareConstant.userUrl);
    }

    /**
     * The post sources whose links are rebuilt as video pages; the other post sources become
     * personal pages.
     */
    private static boolean isVideoSource(int shareFrom) {
        return shareFrom == 29 ||
                shareFrom == 34 ||
                shareFrom == 36;
    }

    /**
     * Wap download stays on for an empty config and for any value other than
     * "direct_tostore_download".
     */
    private static boolean shouldUseWapDownload() {
        String value = DynamicConfigManager.getInstance().getString("conversion_path", "wap_download");
        return TextUtils.isEmpty(value) || !value.equals("direct_tostore_download");
    }


    /**
     * Turns the values prepared by buildOneLink into the final tracking link. buildOneLink fills
     * the parameters by position, so a parameter's name does not always describe what it receives.
     */
    private interface OneLinkBuilder {
        String build(String deeplink, String adset, String campaign, String fallBackCampaign, String userId, String routerSource, String channelId, String webUrl, String webUrl2, String typeCode, LivingShareEvent.AfDpData afDpData, String roomId);
    }

    /**
     * Builds the link on baseUrl from the deep link's path and adj_ parameters; buildAdjustLink
     * supplies both fields as fixed values.
     */
    private static class AdjustOneLinkBuilder implements OneLinkBuilder {
        private final String baseUrl;
        private final String oneLinkId;

        AdjustOneLinkBuilder(String baseUrl, String oneLinkId) {
            this.baseUrl = baseUrl;
            this.oneLinkId = oneLinkId;
        }

        @Override
        public String build(String deeplink, String adset, String campaign, String fallBackCampaign, String userId, String routerSource, String channelId, String webUrl, String webUrl2, String typeCode, LivingShareEvent.AfDpData afDpData, String roomId) {
            // If either field is empty, no tracking link is built and webUrl2, the plain share
            // URL, is returned.
            if (!TextUtils.isEmpty(this.baseUrl) && !TextUtils.isEmpty(this.oneLinkId)) {
                String adjustUrl = this.baseUrl + deeplink.replace("exampleapp://", "");
                // Redirects to webUrl2 are added only when typeCode is empty or anything other
                // than "2".
                boolean tmpsendTo = TextUtils.isEmpty(typeCode) || !"2".equals(typeCode);
                // A non-empty deep link in afDpData skips the redirect choice below; that deep
                // link is then appended as the redirect at the end.
                boolean tmpisFbAd = afDpData != null && !TextUtils.isEmpty(afDpData.getDeepLink());
                Uri.Builder builder;
                // Family links (webUrl containing "_familyId") carry only the tracker token and
                // the deep link, plus any afDpData deep link.
                if (webUrl.contains("_familyId")) {
                    builder = Uri.parse(adjustUrl)
                            .buildUpon()
                            .appendQueryParameter("adj_t", this.oneLinkId)
                            .appendQueryParameter("adj_deep_link", deeplink);
                } else {
                    builder = Uri.parse(adjustUrl)
                            .buildUpon();
                    builder.appendQueryParameter("adj_t", this.oneLinkId);
                    builder.appendQueryParameter("adj_campaign", "common_share");

                    if (!TextUtils.isEmpty(adset)) {
                        builder.appendQueryParameter("adj_adgroup", adset);
                    }
                    if (!TextUtils.isEmpty(channelId)) {
                        builder.appendQueryParameter("adj_creative", channelId);

                    }
                    builder.appendQueryParameter("adj_fallback", webUrl);

                    if (!TextUtils.isEmpty(deeplink)) {
                        builder.appendQueryParameter("adj_deep_link", deeplink);
                    }

                    //使用一个参数适配两个字段
                    builder.appendQueryParameter("adj_redirect_ios", webUrl);
                    builder.appendQueryParameter("adj_redirect_android", webUrl);

                    // Null adset and routerSource are sent as "". Campaign falls back to
                    // fallBackCampaign when null.
                    builder.appendQueryParameter("adj_sub1", adset != null ? adset : "");
                    builder.appendQueryParameter("adj_sub2", campaign != null ? campaign : fallBackCampaign);
                    builder.appendQueryParameter("adj_sub3", userId);
                    builder.appendQueryParameter("adj_sub4", routerSource != null ? routerSource : "");

                    // appendQueryParameter never replaces an existing key, so each later redirect
                    // adds a further adj_redirect_ios and adj_redirect_android entry after the
                    // webUrl pair rather than overwriting it.
                    if (!tmpisFbAd) {
                        // That one room id, with the activity-page switch on and adset "default",
                        // "event" or "pickme", redirects to the fixed download page. Otherwise any
                        // adset other than "default", or "default" with wap download on, adds
                        // webUrl2 when tmpsendTo allows it.
                        if (roomId.equals("710810494") && isActivityPageJumpEnabled() && ("default".equals(adset) || "event".equals(adset) || "pickme".equals(adset))) {
                            builder.appendQueryParameter("adj_redirect_ios", "https://article.example/p/1033/download.html");
                            builder.appendQueryParameter("adj_redirect_android", "https://article.example/p/1033/download.html");
                        } else if (("default".equals(adset) && isWapDownloadEnabled()) || !"default".equals(adset)) {
                            if(tmpsendTo) {
                                builder.appendQueryParameter("adj_redirect_ios", webUrl2);
                                builder.appendQueryParameter("adj_redirect_android", webUrl2);
                            }
                        }
                    }
                }
                // The afDpData deep link is appended last, whichever branch ran above.
                if(afDpData != null) {
                    if(!TextUtils.isEmpty(afDpData.getDeepLink())) {
                        builder.appendQueryParameter("adj_redirect_ios", afDpData.getDeepLink());
                        builder.appendQueryParameter("adj_redirect_android", afDpData.getDeepLink());
                    }
                }
                LogUtil.debugWithTag("ShareUtil", "ShareUtil : AdjustOneLink url : " + builder.toString());
                return builder.toString();
            } else {
                LogUtil.warn("ShareUtil", "Adjust onelink config incomplete");
                return webUrl2;
            }
        }
    }

    /**
     * Takes the same inputs as AdjustOneLinkBuilder, but builds on ShareConstant.oneLinkUrl with
     * af_ parameters. It has no config check and never falls back to webUrl2.
     */
    private static class AppsFlyerOneLinkBuilder implements OneLinkBuilder {
        AppsFlyerOneLinkBuilder() {
        }

        @Override
        public String build(String deeplink, String adset, String campaign, String fallBackCampaign, String userId, String routerSource, String channelId, String webUrl, String webUrl2, String typeCode, LivingShareEvent.AfDpData afDpData, String roomId) {
            boolean sendTo;
            sendTo = TextUtils.isEmpty(typeCode) || !"2".equals(typeCode);
            boolean isFbAd = afDpData != null && !TextUtils.isEmpty(afDpData.getDeepLink());
            Uri.Builder builder;
            if (webUrl.contains("_familyId")) {
                builder = Uri.parse(ShareConstant.oneLinkUrl)
                        .buildUpon()
                        .appendQueryParameter("adj_t", "ADJUST_TRACKER_TOKEN")
                        .appendQueryParameter("af_dp", deeplink);
            } else {
                // Unlike the Adjust builder, adset, channelId and routerSource are passed to
                // appendQueryParameter without any null replacement.
                builder = Uri.parse(ShareConstant.oneLinkUrl)
                        .buildUpon()
                        .appendQueryParameter("adj_t", "ADJUST_TRACKER_TOKEN")
                        .appendQueryParameter("pid", "app_wap")
                        .appendQueryParameter("c", "common_share")
                        .appendQueryParameter("af_web_dp", webUrl)
                        .appendQueryParameter("af_dp", deeplink)

                        .appendQueryParameter("af_sub1", adset)
                        .appendQueryParameter("af_sub2", campaign != null ? campaign : fallBackCampaign)
                        .appendQueryParameter("af_sub3", userId)
                        .appendQueryParameter("af_sub4", routerSource)

                        .appendQueryParameter("af_adset", adset)
                        .appendQueryParameter("af_ad", channelId)
                        .appendQueryParameter("af_force_deeplink", "true")
                        .appendQueryParameter("is_retargeting", "true");
                // Same redirect rules as AdjustOneLinkBuilder, written as af_ios_url and
                // af_android_url.
                if (!isFbAd) {
                    if (roomId.equals("710810494") && isActivityPageJumpEnabled() && ("default".equals(adset) || "event".equals(adset) || "pickme".equals(adset))) {
                        builder.appendQueryParameter("af_ios_url", "https://article.example/p/1033/download.html");
                        builder.appendQueryParameter("af_android_url", "https://article.example/p/1033/download.html");
                    } else if (("default".equals(adset) && isWapDownloadEnabled()) || !"default".equals(adset)) {
                        if (sendTo) {
                            builder.appendQueryParameter("af_ios_url", webUrl2);
                            builder.appendQueryParameter("af_android_url", webUrl2);
                        }
                    }
                }
            }
            if (afDpData != null) {
                if (!TextUtils.isEmpty(afDpData.getDeepLink())) {
                    builder.appendQueryParameter("af_ios_url", afDpData.getDeepLink());
                    builder.appendQueryParameter("af_android_url", afDpData.getDeepLink());
                }
                // A campaign URL in afDpData also becomes af_web_url; buildOneLink has already
                // used the same value as webUrl.
                if (!TextUtils.isEmpty(afDpData.getCampaign())) {
                    builder.appendQueryParameter("af_web_url", afDpData.getCampaign());
                }
            }
            LogUtil.debugWithTag("ShareUtil", "ShareUtil : AppsFlyerOneLink url : " + builder.toString());
            return builder.toString();
        }
    }


    /**
     * Parses url + shareQuery, so the tracking values written by appendTrackingParams can be read
     * back as query parameters. From that it derives the in-app deep link and the web URLs and
     * hands them to builder.
     */
    private static String buildOneLink(String url, String typeCode, LivingShareEvent.AfDpData afDpData, int afFrom, String channelId, OneLinkBuilder builder) {
        String shareUrl = url;
        Uri tmpUri = Uri.parse(url + shareQuery);
        //构建推荐规则的链接
        //1 deeplink
        //2 webURL
        String afDpUrl;
        // The SDK's current room and anchor ids win over the link's own room_id and anchor_id
        // whenever they are positive.
        String roomId = getRoomParam(tmpUri, "room_id", LiveFeatureSdk.getRoomId());
        String anchorId = getRoomParam(tmpUri, "anchor_id", LiveFeatureSdk.getAnchorId());
        String resourceId = getUriParamOrDefault(tmpUri, "_contentId", "");
        boolean isNeedLang = true;

        // The deep link is chosen by URL shape, in this order: live room, post page from a post
        // source, video or clip page, and finally any other URL opened in the in-app browser.
        boolean isLiveRoomLink = isLiveRoomLink(url);
        if (isLiveRoomLink) {
            // 是直播间的分享
            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(anchorId)) {
                afDpUrl = "exampleapp://app.example/living_room?anchor_id=" + anchorId + "&room_id=" + roomId;
            } else {
                afDpUrl = "exampleapp://app.example/living_room";
            }

        } else if (isVideoPostLink(url, afFrom)) {
            // Post links are rebuilt from their own query. _roomId becomes the path for a personal
            // page or the roomId parameter for a video, _resourceid becomes the video id, and
            // theme 2 or 1 follows night mode.
            String udbUserId = getUriParamOrDefault(tmpUri, "_udbUserId", "0");
            String romId = getUriParamOrDefault(tmpUri, "_roomId", "0");
            String videoResourceId = getUriParamOrDefault(tmpUri, "_resourceid", "");

            if (isVideoSource(afFrom)) {
                shareUrl = ShareConstant.videoUrl + videoResourceId + "?_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1") + "&_lang=" + LanguageUtil.getCurrentLanguage() +
                        "&roomId=" + romId;
            } else {
                shareUrl = ShareConstant.userUrl + romId + "?_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1") + "&_lang=" + LanguageUtil.getCurrentLanguage();
            }
            // The rebuilt URL replaces tmpUri, so _from, _source and _shareuid below are read from
            // it plus shareQuery. isNeedLang is cleared because the rebuilt URL already carries
            // _lang.
            tmpUri = Uri.parse(shareUrl + shareQuery);
            // A missing _udbUserId comes back as null, and the rebuilt page is then opened in the
            // in-app browser instead.
            if (!TextUtils.isEmpty(udbUserId)) {
                if (isVideoSource(afFrom)) {
                    afDpUrl = "exampleapp://app.example/video_page?resourceId=" + videoResourceId + "&room_id=" + romId + "&anchor_id=" + udbUserId;
                } else {
                    afDpUrl = "exampleapp://app.example/personal_page?udbid=" + udbUserId + "&tab_id=0";
                }
            } else {
                afDpUrl = "exampleapp://app.example/inner_browser?url=" + URLEncoder.encode(shareUrl);
            }
            isNeedLang = false;

        } else if (url.startsWith(ShareConstant.videoUrl) || url.startsWith(ShareConstant.clipUrl)){
            // Video and clip links take the resource id from the last path segment and the ids
            // from roomId and anchorId. ".../abc?roomId=5&anchorId=6" gives
            // resourceId=abc&room_id=5&anchor_id=6, and missing ids give null because the
            // parameter is simply absent.
            afDpUrl = "exampleapp://app.example/video_page?resourceId=" + tmpUri.getLastPathSegment() + "&room_id=" + getUriParamOrDefault(tmpUri, "roomId", "0") +  "&anchor_id=" + getUriParamOrDefault(tmpUri, "anchorId", "0");
        } else {
            // 其他链接通过内置浏览器打开
            afDpUrl = "exampleapp://app.example/inner_browser?url=" + URLEncoder.encode(url);
        }
        // _from and _source normally come from shareQuery: the source name and the platform
        // number. _from is absent when appendTrackingParams ran with originUrl true, since that
        // mode writes only _source and ids.
        String format = tmpUri.getQueryParameter("_from");
        String adset = tmpUri.getQueryParameter("_source");
        String sub1 = tmpUri.getLastPathSegment();
        String sub3 = tmpUri.getQueryParameter("_shareuid");
        String sub4;

        // With a channel id, sub1 becomes the roomId parameter, the channel id replaces the
        // platform number as adset, and sub4 is emptied. Otherwise sub4 repeats the platform
        // number.
        if (!TextUtils.isEmpty(channelId)) {
            // 外部渠道发起的分享，来源使用渠道id
            sub1 = tmpUri.getQueryParameter("roomId");
            adset = channelId;
            sub4 = "";
        } else {
            sub4 = adset;
        }
        String webUrl;
        // A campaign URL in afDpData replaces the share URL as webUrl. originalUrl keeps the share
        // URL, or "" when it is null, for the redirect parameters.
        if (afDpData != null && !TextUtils.isEmpty(afDpData.getCampaign())) {
            webUrl = afDpData.getCampaign();
        } else {
            webUrl = shareUrl;
        }
        if (webUrl == null) {
            webUrl = "";
        }
        String originalUrl = shareUrl == null ? "" : shareUrl;
        if (isNeedLang) {
            if (!webUrl.contains("?")) {
                webUrl = webUrl + "?";
            } else {
                webUrl = webUrl + "&";
            }

            if (!webUrl.contains("lang")) {
                webUrl = webUrl + "_lang=" + LanguageUtil.getCurrentLanguage();
            }
        }
        // Values are mapped by position. deeplink gets afDpUrl, adset gets _from (hence the
        // "default" and "event" checks in the builders), campaign gets _contentId,
        // fallBackCampaign gets sub1, userId gets _shareuid, routerSource gets the platform or
        // channel id, channelId gets sub4, and webUrl2 gets originalUrl.
        return builder.build(afDpUrl, format, resourceId, sub1, sub3,
                adset, sub4, webUrl, originalUrl, typeCode, afDpData, roomId);
    }

    private static String buildAppsFlyerLink(String url, String typeCode, LivingShareEvent.AfDpData afDpData, int afFrom, String channelId) {
        return buildOneLink(url, typeCode, afDpData, afFrom, channelId, new AppsFlyerOneLinkBuilder());
    }

    /**
     * Both constructor values are non-empty, so AdjustOneLinkBuilder always takes its tracking
     * branch here.
     */
    private static String buildAdjustLink(String url, String typeCode, LivingShareEvent.AfDpData afDpData, int afFrom, String channelId) {
        return buildOneLink(url, typeCode, afDpData, afFrom, channelId, new AdjustOneLinkBuilder("https://app.example/", "ADJUST_TRACKER_TOKEN"));
    }


    /**
     * The order of share targets comes from the switch config: the clip order for short videos and
     * the common order otherwise. A missing config, or a null or empty order list, falls back to
     * getDefaultShareItems.
     */
    public static List getShareItems(boolean isShortVideo, boolean multiPlatformInstalled) {
        //需要从配置中拿取来源 并拼装成List
        ShareOrderConfig shareOrderConfig = (ShareOrderConfig) SwitchManager.getInstance().getConfig(ShareOrderConfig.class);
        if (shareOrderConfig == null) {
            //如果获取不到从默认里面加载
            return getDefaultShareItems(isShortVideo, multiPlatformInstalled);
        } else {
            if (isShortVideo) {
                if (shareOrderConfig.getClipShareOrder() != null && !(shareOrderConfig.getClipShareOrder().size() == 0)) {
                    return buildShareItemsFromIds(shareOrderConfig.getClipShareOrder(), multiPlatformInstalled);
                } else {
                    return getDefaultShareItems(isShortVideo, multiPlatformInstalled);
                }
            } else {
                if (shareOrderConfig.getCommonShareOrder() != null && !(shareOrderConfig.getCommonShareOrder().size() == 0)) {
                    return buildShareItemsFromIds(shareOrderConfig.getCommonShareOrder(), multiPlatformInstalled);
                } else {
                    return getDefaultShareItems(isShortVideo, multiPlatformInstalled);
                }
            }
        }
    }


    /**
     * Short videos add ids 13 and 15 and put copy before Discord. With multiPlatformInstalled, id
     * 100 is inserted at index 8: before copy for short videos (13 items) and before Snapchat
     * otherwise (11 items). Both lists are long enough, so the size check always passes here.
     */
    private static List getDefaultShareItems(boolean isShortVideo, boolean multiPlatformInstalled) {
        List list = new ArrayList();
        list.add(new ShareItem(2, "Facebook", "Facebook", R.drawable.ic_share_facebook));
        list.add(new ShareItem(3, "Instagram", "Instagram", R.drawable.ic_share_ins));
        list.add(new ShareItem(1, "WhatsApp", "WhatsApp", R.drawable.ic_share_whatsapp));
        list.add(new ShareItem(10, "Line", "Line", R.drawable.ic_share_line));
        list.add(new ShareItem(5, "Messenger", "Messenger", R.drawable.ic_share_messenger));
        list.add(new ShareItem(7, "Twitter", "Twitter", R.drawable.ic_share_twitter));
        if (isShortVideo) {
            list.add(new ShareItem(13, "Tiktok", "Tiktok", R.drawable.ic_share_tiktok));
            list.add(new ShareItem(15, "Reels", "Facebook Reels", R.drawable.ic_share_reels));
            list.add(new ShareItem(8, "copy", ResourceUtils.getString(R.string.share_copy), R.drawable.ic_share_copy));
            list.add(new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord));
        } else {
            list.add(new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord));
            list.add(new ShareItem(8, "copy", ResourceUtils.getString(R.string.share_copy), R.drawable.ic_share_copy));
        }
        list.add(new ShareItem(4, "Snapchat", "Snapchat", R.drawable.ic_share_snapchat));
        list.add(new ShareItem(14, "Zalo", "Zalo", R.drawable.ic_share_zalo));
        list.add(new ShareItem(9, "More", "More", R.drawable.ic_share_more));
        if (multiPlatformInstalled) {
            if (list.size() >= 9) {
                list.add(8, new ShareItem(100, "Massages", "Massages", R.drawable.ic_share_msg));
            }
        }
        return list;
    }

    /**
     * Maps each configured id to its item in list order. Unknown ids are skipped and repeated ids
     * give repeated items. Id 100 is inserted at index 8 only when at least 9 items resulted, and
     * it cannot come from the config itself because 100 is not mapped here.
     */
    private static List buildShareItemsFromIds(List itemIds, boolean multiPlatformInstalled) {
        List list = new ArrayList();
        for (Integer integer : (List<Integer>) itemIds) {
            if (integer == 2) {
                list.add(new ShareItem(2, "Facebook", "Facebook", R.drawable.ic_share_facebook));
            } else if (integer == 3) {
                list.add(new ShareItem(3, "Instagram", "Instagram", R.drawable.ic_share_ins));
            } else if (integer == 1) {
                list.add(new ShareItem(1, "WhatsApp", "WhatsApp", R.drawable.ic_share_whatsapp));
            } else if (integer == 10) {
                list.add(new ShareItem(10, "Line", "Line", R.drawable.ic_share_line));
            } else if (integer == 5) {
                list.add(new ShareItem(5, "Messenger", "Messenger", R.drawable.ic_share_messenger));
            } else if (integer == 7) {
                list.add(new ShareItem(7, "Twitter", "Twitter", R.drawable.ic_share_twitter));
            } else if (integer == 13) {
                list.add(new ShareItem(13, "Tiktok", "Tiktok", R.drawable.ic_share_tiktok));
            } else if (integer == 15) {
                list.add(new ShareItem(15, "Reels", "Facebook Reels", R.drawable.ic_share_reels));
            } else if (integer == 6) {
                list.add(new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord));
            } else if (integer == 4) {
                list.add(new ShareItem(4, "Snapchat", "Snapchat", R.drawable.ic_share_snapchat));
            } else if (integer == 8) {
                list.add(new ShareItem(8, "copy", ResourceUtils.getString(R.string.share_copy), R.drawable.ic_share_copy));
            } else if (integer == 9) {
                list.add(new ShareItem(9, "More", "More", R.drawable.ic_share_more));
            } else if (integer == 14) {
                list.add(new ShareItem(14, "Zalo", "Zalo", R.drawable.ic_share_zalo));
            }
        }
        if (multiPlatformInstalled) {
            if (list.size() >= 9) {
                list.add(8, new ShareItem(100, "Massages", "Massages", R.drawable.ic_share_msg));
            }
        }
        return list;
    }


    public static ShareItem createAutoShareItem() {
        ShareItem shareItem = new ShareItem(99, "Auto", ResourceUtils.getString(R.string.share_default_sharing_host), R.drawable.ic_share_auto);
        return shareItem;
    }


    /**
     * Registers the result callbacks first, then shows either photo content or link content.
     */
    private static void shareToFacebookSdk(Activity activity, ShareStatusCallBack shareStatusCallBack, Uri uri, String typeCode, String hashtag, String url) {
        ShareDialog shareDialog = new ShareDialog(activity);
        // An activity extending BaseShareActivity supplies its own CallbackManager; any other
        // activity gets a fresh one created here and kept nowhere else. Request code 9001
        // identifies the dialog's result.
        shareDialog.registerCallback(activity instanceof BaseShareActivity ? ((BaseShareActivity) activity).getCallbackManager() : createFacebookCallbackManager(),
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        if (shareStatusCallBack != null) {
                            shareStatusCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (shareStatusCallBack != null) {
                            shareStatusCallBack.onCancel();
                        }
                    }

                    @Override
                    public void onError(FacebookException e) {
                        if (shareStatusCallBack != null) {
                            shareStatusCallBack.onError();
                        }
                    }
                }, 9001);
        try {
            // A photo is shared only for typeCode "3" with a non-null image URI, and only when the
            // dialog can show photos. Otherwise a link with the hashtag is shared. If neither
            // content type can be shown, nothing happens and no callback fires.
            if (ShareDialog.canShow(SharePhotoContent.class) && uri != null && "3".equals(typeCode)) {
                SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
                shareDialog.show(new SharePhotoContent.Builder().addPhoto(photo).build());
            } else if (ShareDialog.canShow(ShareLinkContent.class)) {
                // url is the link from shareWithShortLink. pendingShareText is cleared only on
                // this link path.
                Uri contentUri = Uri.parse(url);
                shareDialog.show(new ShareLinkContent.Builder()
                        .setShareHashtag(new ShareHashtag.Builder().setHashtag(hashtag).build())
                        .setContentUrl(contentUri)
                        .build());
                pendingShareText = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Outcome of downloadVideoForShare. userStop is true when no save path exists or the dialog
     * closed without success, and false when the dialog reports a failed download.
     */
    interface DownloadResult {
        void onDownloaded(String savePath);

        void onDownloadFailed(boolean userStop);
    }

    static boolean isActivityPageJumpAllowed() {
        return isActivityPageJumpEnabled();
    }

    static boolean isWapDownloadEnabled() {
        return shouldUseWapDownload();
    }

    static void shareToTiktokFromFragment(Fragment fragment, String savePath, ShareConsumer tmpShareCallBack) {
        shareVideoToTiktok(fragment, savePath, tmpShareCallBack);
    }


    /**
     * The link text is copied to the clipboard before the download starts. Only failures with
     * userStop true reach shareCallBack, so a failure reported by the dialog is passed on only
     * once the dialog is dismissed without success.
     */
    private static void downloadAndShareToTiktok(Fragment fragment, String videoUrl, ShareConsumer shareCallBack, String urlTitle) {
        copyToClipboard(urlTitle);
        downloadVideoForShare(fragment.getActivity(), ResourceUtils.getString(R.string.tiktok_share3), videoUrl, new DownloadResult() {
            @Override
            public void onDownloaded(String savePath) {
                shareToTiktokFromFragment(fragment, savePath, shareCallBack);
            }

            @Override
            public void onDownloadFailed(boolean userStop) {
                if (userStop) {
                    shareCallBack.accept(false);
                }
            }
        });
    }

    private static void shareVideoToTiktok(Fragment fragment, String savePath, ShareConsumer shareCallBack) {
        // A finished or missing activity ends the share without calling shareCallBack.
        if (CommonViewUtil.isActivityInvalid(fragment.getActivity())) {
            return;
        }
        // The downloaded file is exposed through the app's FileProvider; a null URI is reported as
        // failure.
        Uri contentUrl = getFileUri(new File(savePath));
        if (contentUrl == null) {
            LogUtil.error("ShareUtil", "insertFileToMediaStore fail");
            shareCallBack.accept(false);
            return;
        }
        Intent tiktokShare = new Intent(Intent.ACTION_SEND);
        tiktokShare.setPackage("com.zhiliaoapp.musically");
        tiktokShare.setType("video/*");
        tiktokShare.putExtra(Intent.EXTRA_STREAM, contentUrl);
        tiktokShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent tiktoklocalShare = new Intent(Intent.ACTION_SEND);
        tiktoklocalShare.setPackage("com.ss.android.ugc.trill");
        tiktoklocalShare.setType("video/*");
        tiktoklocalShare.putExtra(Intent.EXTRA_STREAM, contentUrl);
        tiktoklocalShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The first package is tried, then the second, and shareCallBack hears true just before
        // the chosen app is started.
        if (UpdateUtil.canHandleIntent(tiktokShare)) {
            shareCallBack.accept(true);
            fragment.startActivity(tiktokShare);
        } else if (UpdateUtil.canHandleIntent(tiktoklocalShare)) {
            shareCallBack.accept(true);
            fragment.startActivity(tiktoklocalShare);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortText("can not find tiktok app");
        }
    }

    /**
     * The authority is the package name plus ".fileProvider". Any exception, such as a file
     * outside the provider's configured paths, yields null.
     */
    private static Uri getFileUri(File file) {
        Uri fileUri;
        try {
            fileUri = FileProvider.getUriForFile(
                    NiMoAppApi.getApplication().getApplicationContext(),
                    NiMoAppApi.getApplication().getPackageName() + ".fileProvider",
                    file);

        } catch (Exception e) {
            e.printStackTrace();
            fileUri = null;
        }
        return fileUri;
    }

    /**
     * Returns the app's external files directory plus "ExampleApp/Video/share.mp4", or "" when the
     * storage permissions are missing or anything throws. The file name is fixed, so each download
     * overwrites the previous one. When SystemUtil reports Android 13 or above, only the write
     * permission is checked; below that, both read and write are checked.
     */
    public static String getVideoDownloadPath() {
        String recordPath = "";
        try {
            if(SystemUtil.INSTANCE.isAndroid13VerOrAbove(NiMoAppApi.getApplication().getApplicationContext())) {
                if (PermissionUtils.checkPermissions(NiMoAppApi.getApplication().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    File file = new File(NiMoAppApi.getApplication().getApplicationContext().getExternalFilesDir(null), "ExampleApp/Video/");
                    if (!file.exists()) {
                        boolean state = file.mkdirs();
                        LogUtil.infoFormat("ShareUtil", "make dir fail:%b", state);
                    }
                    recordPath = file.getAbsolutePath() + File.separator + "share.mp4";
                }
            } else {
                if (PermissionUtils.checkPermissions(NiMoAppApi.getApplication().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(NiMoAppApi.getApplication().getApplicationContext().getExternalFilesDir(null), "ExampleApp/Video/");
                    if (!file.exists()) {
                        boolean state = file.mkdirs();
                        LogUtil.infoFormat("ShareUtil", "make dir fail:%b", state);
                    }
                    recordPath = file.getAbsolutePath() + File.separator + "share.mp4";
                }
            }
            LogUtil.infoFormat("ShareUtil", "Current Record Path:%s", recordPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recordPath;
    }

    static void setDownloading(boolean isDownloading) {
        downloading = isDownloading;
    }

    /**
     * Does nothing while another download dialog is showing. A URL containing ".m3u8" is refused
     * with a toast, and downloadResult is not called.
     */
    public static void downloadVideoForShare(FragmentActivity context, String tips, String videoUrl, DownloadResult downloadResult) {
        if (downloading) {
            return;
        }
        if(videoUrl.toLowerCase().indexOf(".m3u8") > 0) {
            // m3u8视频不支持下载分享
            ToastUtil.showShortResource(R.string.share_to_fbreels_2);
            return;
        }
        // An empty path, which comes from missing permissions, is reported with userStop true, so
        // callers treat it like a cancelled download.
        String saveVideoPath = getVideoDownloadPath();
        if (TextUtils.isEmpty(saveVideoPath)) {
            LogUtil.error("ShareUtil", "getVideoDownloadPath fail");
            downloadResult.onDownloadFailed(true);
            return;
        }
        VideoDownloadDialog videoDownloadDialog = new VideoDownloadDialog(context, tips);
        // Retry restarts the same URL into the same path. onComplete passes the path on before
        // dismissing the dialog.
        videoDownloadDialog.setListener(new VideoDownloadDialog.DownloadListener() {
            @Override
            public void onRetry() {
                videoDownloadDialog.showWaitingState();
                DownloadManager.INSTANCE.startDownload(videoUrl, saveVideoPath, true, videoDownloadDialog);
            }

            @Override
            public void onFailed() {
                downloadResult.onDownloadFailed(false);
            }

            @Override
            public void onComplete() {
                downloadResult.onDownloaded(saveVideoPath);
                videoDownloadDialog.dismiss();
            }
        });
        videoDownloadDialog.setStateListener(new BaseDialog.DialogShowStateListener() {
            // The download starts only once the dialog is showing, and downloading is set there.
            // onDismiss undoes each step (flag, sensor, animation, download) and reports userStop
            // true unless the dialog's status is SUCCESS.
            @Override
            public void onShow() {
                ShareUtil.setDownloading(true);
                SensorManager.getInstance().disableSensor();
                videoDownloadDialog.showWaitingState();
                LogUtil.debugWithTag("ShareUtil", "startDownload :" + saveVideoPath);
                DownloadManager.INSTANCE.startDownload(videoUrl, saveVideoPath, true, videoDownloadDialog);
            }

            @Override
            public void onDismiss() {
                ShareUtil.setDownloading(false);
                SensorManager.getInstance().enableSensor();
                videoDownloadDialog.stopAnimation();
                DownloadManager.INSTANCE.stopDownload(videoUrl);
                if (videoDownloadDialog.getStatus() != VideoDownloadDialog.Status.SUCCESS) {
                    downloadResult.onDownloadFailed(true);
                }
            }
        });
        // Back presses and outside taps do not close the dialog. If the activity is already
        // invalid, the dialog is never shown, so no download starts and downloadResult is never
        // called.
        videoDownloadDialog.setCancelable(false);
        if (!CommonViewUtil.isActivityInvalid(context)) {
            videoDownloadDialog.show();
        }
    }

    /**
     * Requires the Facebook app package. Tracking uses platform 15 with originUrl false and no ad
     * data. The link text is then copied, and the video is downloaded and handed to the reels
     * intent.
     */
    public static void shareToFacebookReels(Fragment fragment, String url, String videoUrl, ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode) {
        if (!MarketUtil.isAppInstalled(fragment.getActivity(), "com.facebook.katana")) {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_to_fbreels_1);
        } else {
            appendTrackingParams(url, 15, false, shareFrom);
            shareWithShortLink(fragment.getActivity(), url, typeCode, null, shareFrom, channelId, new ShareAction() {
                @Override
                public void onLinkReady(String shortLinkUrl) {
                    downloadAndShareToReels(fragment, videoUrl, shareCallBack, shortLinkUrl);
                }
            });
        }
    }

    /**
     * Platform 6; once the link is ready, sendToDiscord builds the intent.
     */
    public static void shareToDiscord(Activity activity, String linkTitle, String url, Uri imageUri, boolean originUrl, ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 6, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToDiscord(linkTitle, imageUri, typeCode, shareCallBack, activity, shortLinkUrl);
            }
        });
    }

    /**
     * Same flow as downloadAndShareToTiktok, but it ends in the reels intent.
     */
    private static void downloadAndShareToReels(Fragment fragment, String videoUrl, ShareConsumer shareCallBack, String urlTitle) {
        copyToClipboard(urlTitle);
        downloadVideoForShare(fragment.getActivity(), ResourceUtils.getString(R.string.share_to_fbreels_3), videoUrl, new DownloadResult() {
            @Override
            public void onDownloaded(String savePath) {
                shareToReelsFromFragment(fragment, savePath, shareCallBack);
            }

            @Override
            public void onDownloadFailed(boolean userStop) {
                if (userStop) {
                    shareCallBack.accept(false);
                }
            }
        });
    }

    /**
     * The video is the intent's data, and the app id comes from LiveFeatureSdk. Unlike
     * shareVideoToTiktok, the callback hears true after startActivity.
     */
    private static void shareVideoToReels(Fragment fragment, String savePath, ShareConsumer shareCallBack) {
        if (CommonViewUtil.isActivityInvalid(fragment.getActivity())) {
            return;
        }
        Uri contentUrl = getFileUri(new File(savePath));
        if (contentUrl == null) {
            LogUtil.error("ShareUtil", "insertFileToMediaStore fail");
            shareCallBack.accept(false);
            return;
        }
        Intent intent = new Intent("com.facebook.reels.SHARE_TO_REEL");
        intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", LiveFeatureSdk.getFacebookAppId());
        intent.setDataAndType(contentUrl, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (UpdateUtil.canHandleIntent(intent)) {
            fragment.startActivity(intent);
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortText("can not find reels app support");
        }

    }

    static void shareToReelsFromFragment(Fragment fragment, String savePath, ShareConsumer shareCallBack) {
        shareVideoToReels(fragment, savePath, shareCallBack);
    }


    /**
     * A null activity or an empty url does nothing. A call within 1000 ms of the last accepted one
     * is dropped, and the time is recorded before the link is built, so even a share that fails
     * later blocks the next second.
     */
    public static void shareToFacebook(Activity activity, String url, Uri localUri, final String hashtag, final ShareStatusCallBack shareStatusCallBack, boolean originUrl, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null || CommonUtil.isEmptyString(url)) {
            return;
        }
        // 1秒内的重复分享不处理
        if(System.currentTimeMillis() - lastFacebookShareTime < 1000) {
            return ;
        }
        lastFacebookShareTime = System.currentTimeMillis();
        appendTrackingParams(url, 2, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                shareToFacebookSdk(activity, shareStatusCallBack, localUri, typeCode, hashtag, shortLinkUrl);
            }
        });

    }

    /**
     * Platform 3; the image URI, typeCode and parms go on to InstagramHelper once the link is
     * ready.
     */
    public static void shareToInstagram(final Activity activity, final String linkTitle, final Uri localUri, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, final String typeCode, String parms, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 3, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToInstagram(linkTitle, activity, localUri, typeCode, parms, shareCallBack, shortLinkUrl);
            }
        });

    }


    private static void shareViaInstagramHelper(Activity activity, String urltitle, Uri localUri, Intent insIntent, String typeCode, String parms) {
        InstagramHelper instagramHelper = new InstagramHelper();
        instagramHelper.shareToInstagram(activity, urltitle, localUri, insIntent, typeCode, parms);
    }

    private static void copyToClipboardWithLabel(Activity activity, String label) {
        ClipboardManager mClipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", label);
        mClipboardManager.setPrimaryClip(mClipData);
    }

    /**
     * Platform 4.
     */
    public static void shareToSnapchat(final Activity activity, final String urltitle, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }

        appendTrackingParams(url, 4, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToSnapchat(urltitle, activity, shareCallBack, shortLinkUrl);
            }
        });
    }

    /**
     * Targets a fixed component and wraps the intent in a chooser with an empty title. The text is
     * the title, a space and the link.
     */
    private static void sendToSnapchat(String urltitle, Activity activity, ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent snapchatShare = new Intent();
        snapchatShare.setComponent(new ComponentName("com.snapchat.android", "com.snap.mushroom.MainActivity"));
        snapchatShare.setAction(Intent.ACTION_SEND);
        snapchatShare.setType("text/*");
        snapchatShare.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (UpdateUtil.canHandleIntent(snapchatShare)) {
            activity.startActivity(Intent.createChooser(snapchatShare, ""));
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_download_snapchat);
        }
    }


    /**
     * Either of the two package names counts as installed. Tracking uses platform 13 with
     * originUrl false and no ad data.
     */
    public static void shareToTiktok(Fragment fragment, String url, String videoUrl, ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode) {
        boolean appInstalled = MarketUtil.isAppInstalled(fragment.getActivity(), "com.zhiliaoapp.musically") || MarketUtil.isAppInstalled(fragment.getActivity(), "com.ss.android.ugc.trill");
        if (!appInstalled) {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.tiktok_share1);
        } else {
            appendTrackingParams(url, 13, false, shareFrom);
            shareWithShortLink(fragment.getActivity(), url, typeCode, null, shareFrom, channelId, new ShareAction() {
                @Override
                public void onLinkReady(String shortLinkUrl) {
                    downloadAndShareToTiktok(fragment, videoUrl, shareCallBack, shortLinkUrl);
                }
            });

        }
    }


    /**
     * Platform 14.
     */
    public static void shareToZalo(final Activity activity, final String urltitle, final Uri localUri, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, final String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 14, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToZalo(urltitle, localUri, typeCode, activity, shareCallBack, shortLinkUrl);
            }
        });

    }

    /**
     * Sends text, switching to an image/jpeg stream while keeping the text when typeCode is "3"
     * and an image URI exists. A missing app shows the same not-installed string as
     * sendToWhatsApp.
     */
    private static void sendToZalo(String urltitle, Uri localUri, String typeCode, Activity activity, ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent okChatIntent = new Intent(android.content.Intent.ACTION_SEND);
        okChatIntent.setPackage("com.ralravel.zalo");
        okChatIntent.setType("text/*");
        okChatIntent.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (localUri != null && "3".equals(typeCode)) {
            okChatIntent.putExtra(Intent.EXTRA_STREAM, localUri);
            okChatIntent.setType("image/jpeg");
        }
        if (UpdateUtil.canHandleIntent(okChatIntent)) {
            activity.startActivity(okChatIntent);
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_noinstall_whatsapp);
        }
    }

    /**
     * Platform 1.
     */
    public static void shareToWhatsApp(final Activity activity, final String urltitle, final Uri localUri, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, final String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 1, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToWhatsApp(urltitle, localUri, typeCode, activity, shareCallBack, shortLinkUrl);
            }
        });
    }

    private static void sendToWhatsApp(String urltitle, Uri localUri, String typeCode, Activity activity, ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent whatsAboutintent = new Intent(Intent.ACTION_SEND);
        whatsAboutintent.setPackage("com.whatsapp");
        whatsAboutintent.setType("text/*");
        whatsAboutintent.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (localUri != null && "3".equals(typeCode)) {
            whatsAboutintent.putExtra(Intent.EXTRA_STREAM, localUri);
            whatsAboutintent.setType("image/jpeg");
        }

        if (UpdateUtil.canHandleIntent(whatsAboutintent)) {
            activity.startActivity(whatsAboutintent);
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_noinstall_whatsapp);
        }
    }

    /**
     * Platform 10.
     */
    public static void shareToLine(final Activity activity, final String urltitle, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 10, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToLine(urltitle, activity, shareCallBack, shortLinkUrl);
            }
        });
    }

    /**
     * Sent through a chooser with an empty title; shareCallBack hears true once the chooser is
     * started.
     */
    private static void sendToLine(String urltitle, Activity activity, ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent linetShare = new Intent();
        linetShare.setPackage("jp.naver.line.android");
        linetShare.setAction(Intent.ACTION_SEND);
        linetShare.setType("text/*");
        linetShare.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (UpdateUtil.canHandleIntent(linetShare)) {
            activity.startActivity(Intent.createChooser(linetShare, ""));
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_noinstall_line);
        }
    }


    /**
     * Platform 5.
     */
    public static void shareToMessenger(final Activity activity, final String urltitle, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 5, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToMessenger(urltitle, activity, shareCallBack, shortLinkUrl);
            }
        });

    }

    private static void sendToMessenger(String urltitle, Activity activity, ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent messangerShare = new Intent();
        messangerShare.setPackage("com.facebook.orca");
        messangerShare.setAction(Intent.ACTION_SEND);
        messangerShare.setType("text/*");
        messangerShare.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (UpdateUtil.canHandleIntent(messangerShare)) {
            activity.startActivity(Intent.createChooser(messangerShare, "Share to"));
            shareCallBack.accept(true);
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_noinstall_messenger);
        }
    }

    /**
     * Throttled like shareToFacebook, with its own timestamp; platform 7.
     */
    public static void shareToTwitter(final Activity activity, final String linkTitle, final Uri imageUri, String url, boolean originUrl, final ShareConsumer shareCallBack, int shareFrom, String channelId, final boolean shareImage, String typeCode, LivingShareEvent.AfDpData afDpData) {
        if (activity == null) {
            return;
        }
        // 1秒内的重复分享不处理
        if(System.currentTimeMillis() - lastTwitterShareTime < 1000) {
            return ;
        }
        lastTwitterShareTime = System.currentTimeMillis();
        appendTrackingParams(url, 7, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {

                sendToTwitter(activity, linkTitle, imageUri, shareCallBack, shareImage, shortLinkUrl);
            }
        });


    }

    /**
     * The installed-app result is passed along, so the composer intent is still started when the
     * app is installed, even if canHandleIntent says no.
     */
    private static void sendToTwitter(Activity activity, String linkTitle, Uri imageUri, ShareConsumer shareCallBack, boolean shareImage, String shortLinkUrl) {
        final boolean isTwitterAppExists = MarketUtil.isAppInstalled(activity, "com.twitter.android");
        shareViaTwitterComposer(activity, linkTitle, imageUri, shortLinkUrl, shareCallBack, isTwitterAppExists, shareImage);
    }

    /**
     * The image is attached only when shareImage is set and the URI is non-null. new URL throws on
     * a malformed link, and the catch turns that into a false result. The share is refused only
     * when the intent cannot be handled and the app is not installed.
     */
    private static void shareViaTwitterComposer(Activity activity, String linkTitle, Uri imageUri, String url,
                                                ShareConsumer shareCallBack, boolean isTwitterAppExist, boolean shareImage) {
        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(activity);
            if (shareImage && imageUri != null) {
                builder.image(imageUri);
            }
            final Intent intent = builder.text(linkTitle)
                    .url(new URL(url))
                    .createIntent();
            if (!UpdateUtil.canHandleIntent(intent) && !isTwitterAppExist) {
                shareCallBack.accept(false);
                ToastUtil.showShortText("Please download Twitter first.");
            } else {
                activity.startActivity(intent);
                shareCallBack.accept(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            shareCallBack.accept(false);
        }

    }


    /**
     * Platform 8. Source 13 copies the plain url, without the tracking query or a short link.
     * Every other source copies the title, a newline and the final link.
     */
    public static void copyShareLinkWithText(Activity activity, String linkTitle, String url, boolean originUrl, int shareFrom, String channelId, String typeCode, LivingShareEvent.AfDpData afDpData) {
        appendTrackingParams(url, 8, originUrl, shareFrom);
        if(13 == shareFrom) {
            copyToClipboard(url);
        } else {
            shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
                @Override
                public void onLinkReady(String shortLinkUrl) {
                    copyTextWithDescription(linkTitle, shortLinkUrl);
                }
            });
        }
    }

    public static void copyShareUrl(String url, boolean originUrl, int shareFrom) {
        appendTrackingParams(url, 8, originUrl, shareFrom);
        ClipboardManager clipboard = (ClipboardManager) NiMoAppApi.getApplication().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", url + shareQuery);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private static void copyTextWithDescription(String linkTitle, String shortLinkUrl) {
        String text = String.format("%s\n%s", linkTitle, shortLinkUrl);
        copyToClipboard(text);

    }

    /**
     * Built like sendToWhatsApp but opened through a chooser, and the callback hears true before
     * the chooser starts.
     */
    private static void sendToDiscord(String urltitle, Uri localUri, String typeCode, ShareConsumer shareCallBack, Activity activity, String shortLinkUrl) {
        Intent discordShare = new Intent();
        discordShare.setPackage("com.discord");
        discordShare.setAction(Intent.ACTION_SEND);
        discordShare.setType("text/*");
        discordShare.putExtra(Intent.EXTRA_TEXT, urltitle + " " + shortLinkUrl);
        if (localUri != null && "3".equals(typeCode)) {
            discordShare.putExtra(Intent.EXTRA_STREAM, localUri);
            discordShare.setType("image/jpeg");
        }
        if (UpdateUtil.canHandleIntent(discordShare)) {
            shareCallBack.accept(true);
            activity.startActivity(Intent.createChooser(discordShare, ""));
        } else {
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_download_discord);
        }

    }

    /**
     * shareTitle is used as the MIME type of the send intent. The chooser is started with request
     * code 100 only if something resolves it, and no callback reports the outcome.
     */
    private static void sendViaSystemChooser(String shareTitle, String linkTitle, Activity activity, String shortLinkUrl) {
        try {
            Intent chooserIntent = new Intent(Intent.ACTION_SEND);
            chooserIntent.setType(shareTitle);
            chooserIntent.putExtra(Intent.EXTRA_TEXT, linkTitle + " " + shortLinkUrl);
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shareIntent = Intent.createChooser(chooserIntent, null);
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(shareIntent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Platform 9.
     */
    public static void shareViaSystemChooser(Activity activity, String shareTitle, String title, String linkTitle, String url, boolean originUrl, int shareFrom, String typeCode, LivingShareEvent.AfDpData afDpData, String channelId) {
        if (activity == null) {
            return;
        }
        appendTrackingParams(url, 9, originUrl, shareFrom);
        shareWithShortLink(activity, url, typeCode, afDpData, shareFrom, channelId, new ShareAction() {
            @Override
            public void onLinkReady(String shortLinkUrl) {
                sendViaSystemChooser(shareTitle, linkTitle, activity, shortLinkUrl);

            }
        });
    }

    /**
     * When "share_original_link" is 1, the URL is passed on unchanged and shareQuery is not added.
     * Otherwise "oneline_flatform_provider" (default "adjust", compared case-insensitively) picks
     * buildAdjustLink, and any other value picks buildAppsFlyerLink. ShortLinkLoadingDialog then
     * delivers the final link to shareAction.
     */
    private static void shareWithShortLink(Activity context, String shortUrl, String typeCode, LivingShareEvent.AfDpData afDpData, int shareFrom, String channelId, ShareAction shareAction) {
        try {
            if (DynamicConfigManager.getInstance().getInt("share_original_link", 0) == 1) {
                shareAction.onLinkReady(shortUrl);
            } else {
                String value = DynamicConfigManager.getInstance().getString("oneline_flatform_provider", "adjust");
                String oneLinkUrl;
                if("adjust".equalsIgnoreCase(value)) {
                    oneLinkUrl = buildAdjustLink(shortUrl, typeCode, afDpData, shareFrom, channelId);
                } else {
                    oneLinkUrl = buildAppsFlyerLink(shortUrl, typeCode, afDpData, shareFrom, channelId);
                }
                // The activity must be an AppCompatActivity. Otherwise the cast throws, the catch
                // only prints it, and shareAction is never called.
                ShortLinkLoadingDialog.showDialog(
                        ((AppCompatActivity) context).getSupportFragmentManager(),
                        oneLinkUrl,
                        1)
                        .setListener(shareAction::onLinkReady);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void appendTrackingParams(String url, int platform, boolean originUrl, int shareFrom) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        StringBuffer sb = new StringBuffer();
        if (!url.contains("?")) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        String from = null;
        long roomId = LiveFeatureSdk.getRoomId();
        if (!originUrl) {
            // 数据分析路径
            from = getShareSourceName(shareFrom);
        }
        // Tracked mode writes the source name, the platform and the user fields. A logged-out user
        // gets -1 for both ids. Source 12 ("sharecombo") adds _adset only for a logged-in user,
        // but adds af_adset in every case.
        if (!originUrl) {
            //分享来源 clip point event liveRoom
            sb.append("_from=" + from);
            //分享平台
            sb.append("&_source=" + platform);
            //用户id
            if (UserMgr.getInstance().hasUserInfo()) {
                Long uid = UserMgr.getInstance().getUserInfo().userId;
                sb.append("&_uid=" + uid);
                sb.append("&_identity=user");
                sb.append("&_shareuid=" + uid);
                if(from.equals("sharecombo")) {
                    sb.append("&_adset=sharecombo");
                }
            } else {
                // 若未登录，固定该字符串
                sb.append("&_uid=-1");
                sb.append("&_shareuid=-1");
                sb.append("&_identity=user");
            }
            if (roomId > 0) {
                sb.append("&_channel=" + roomId);
            }
            if(from.equals("sharecombo")) {
                sb.append("&af_adset=sharecombo");
            }
            // 如果不存在相关字段，追其上语言
            if(!url.contains("lang")) {
                sb.append("&_lang=" + LanguageUtil.getCurrentLanguage());
            }
        } else {
            sb.append("_source=" +  platform);
            if(!url.contains("_shareuid")) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    Long uid = UserMgr.getInstance().getUserInfo().userId;
                    sb.append("&_shareuid=" + uid );
                }
            }
            if(!url.contains("_channel")) {
                if (roomId > 0) {
                    sb.append("&_channel=" + roomId);
                }
            }
        }
        ShareUtil.shareQuery = sb.toString();
    }

    /**
     * Proceeds when either the package intent resolves or the app is installed. The title and link
     * are also copied to the clipboard, and success is reported right after handing over to
     * InstagramHelper.
     */
    private static void sendToInstagram(final String urltitle, final Activity activity, final Uri localUri,  String typeCode, String parms, final ShareConsumer shareCallBack, String shortLinkUrl) {
        Intent insIntent = new Intent(Intent.ACTION_SEND);
        insIntent.setPackage("com.instagram.android");
        final boolean canHandleIntent = UpdateUtil.canHandleIntent(insIntent);
        final String copyMsg = urltitle + " " + shortLinkUrl;
        final boolean isInstagramExit = MarketUtil.isAppInstalled(activity, "com.instagram.android");
        if (!canHandleIntent && !isInstagramExit) {//不能分享并且没有安装
            shareCallBack.accept(false);
            ToastUtil.showShortResource(R.string.share_noinstall_ins);
        } else {
            shareViaInstagramHelper(activity, copyMsg, localUri, insIntent, typeCode, parms);
            copyToClipboardWithLabel(activity, copyMsg);
            shareCallBack.accept(true);
        }
    }

}
