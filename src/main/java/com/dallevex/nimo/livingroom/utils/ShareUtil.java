/*
 * Builds tracked share links for the current live room or a video and passes them to social apps,
 * the system chooser or the clipboard. Each public share method first calls buildShareParams,
 * which stores a query suffix in the static shareParams field, and then requestShortLink. There,
 * buildAppsflyerLink reads that field to build a long redirect link and hands it to
 * ShortLinkLoadingDialog, whose convert listener passes the resulting link through a ShareAction
 * to a platform launch method. Because the suffix lives in one static field, buildShareParams must
 * run right before requestShortLink, and a share started in between replaces it. The remaining
 * methods build share text, hashtags, video URLs, a styled award line and a view snapshot from
 * LivingRoomManager state.
 */
package com.dallevex.nimo.livingroom.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.dialog.ShortLinkLoadingDialog;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.bean.ShareContentBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    private static final String TAG = "ShareUtil";

    /**
     * Scheme and host for the in-app deep links that buildAppsflyerLink puts in af_dp, through
     * LIVING_ROOM_URL or INNER_BROWSER_URL.
     */
    private static final String APP_SCHEME = "streamapp://app.example";

    /**
     * One of the two prefixes isLivingRoomLink accepts; a link starting with it gets a living-room
     * deep link instead of an inner-browser one.
     */
    private static final String WEB_LIVE_URL = "https://www.streamapp.example/live/";

    private static final String LIVING_ROOM_URL = APP_SCHEME + "/living_room";

    private static final String INNER_BROWSER_URL = APP_SCHEME + "/inner_browser";

    /**
     * MIME types set on ACTION_SEND intents; TYPE_IMAGE is used only by startInstagramIntent, and
     * only when an image Uri is supplied.
     */
    public static final String TYPE_TEXT = "text/*";
    public static final String TYPE_IMAGE = "image/*";
    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_WHATSAPP = "com.whatsapp";

    public static final String PACKAGE_LINE = "jp.naver.line.android";
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_MESSENGER = "com.facebook.orca";

    public static final String VK_SEND_ACTIVITY = "com.vkontakte.android.SendActivity";
    public static final String FACEBOOK_COMPOSER_ALIAS="com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";

    public static final String PACKAGE_SNAPCHAT = "com.snapchat.android";

    public static final String PACKAGE_DISCORD = "com.discord";

    /**
     * launchSnapchat targets this exact component inside PACKAGE_SNAPCHAT rather than letting the
     * system pick an activity of the package.
     */
    public static final String SNAPCHAT_ACTIVITY="com.snap.mushroom.MainActivity";

    /**
     * Shared by the system chooser's startActivityForResult and the Facebook callback
     * registration, so results for both arrive under the same request code.
     */
    public static final int REQUEST_CODE_SHARE = 100;


    /**
     * Exactly 6 characters long; buildAwardText relies on that fixed length for its unitIndex + 6
     * offsets, so changing the text means changing those offsets too.
     */
    public static final String UNIT_PLACEHOLDER = "[unit]";

    /**
     * Created lazily by getCallbackManager and reused, so every Facebook ShareDialog registers on
     * the same manager.
     */
    public static CallbackManager callbackManager;
    /**
     * Timestamps of the last accepted Facebook and Twitter share, used to drop a repeat tap that
     * comes within 1000 ms.
     */
    private static long lastFacebookShareTime;
    private static long lastTwitterShareTime;

    /**
     * Not synchronized; it assumes calls come from a single thread, such as the UI thread.
     */
    public static CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    /**
     * Set by callers before a Facebook share; showFacebookDialog uses it ahead of the anchor name
     * and resets it to "" after showing the dialog.
     */
    public static String pendingHashtag = "";

    /**
     * Uses _source 9. Returns silently when context is null; otherwise the chooser opens only
     * after the short-link dialog delivers the final link.
     */
    public static void shareWithSystemChooser(Activity context, String type, String title, String message, String link,boolean isCompactParmas,int shareType) {

        if (context == null) return;
        buildShareParams(link, 9, isCompactParmas, shareType);
        requestShortLink(context, link, appsflyerLink -> launchSystemChooser(type, context, message, title, appsflyerLink));
    }

    /**
     * Queries every activity that accepts ACTION_SEND for the given type and builds one explicit
     * LabeledIntent per activity with a loadable icon. Each intent carries the message followed by
     * a space and the link. Any exception is printed and swallowed, so a failure just shows no
     * chooser.
     */
    private static void launchSystemChooser(String type, Activity context, String message, String title, String realLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
            if (resInfo == null || resInfo.isEmpty()) return;
            List<LabeledIntent> targetedShareIntents = new ArrayList<>();
            for (ResolveInfo app : resInfo) {
                ActivityInfo activityInfo = app.activityInfo;
                if (activityInfo == null) continue;

                String packageName = activityInfo.packageName;
                String className = activityInfo.name;
                CharSequence label = app.loadLabel(pm);

                int iconResId = activityInfo.icon;
                // Falls back to the application icon when the activity declares none, so apps
                // without activity-level icons still qualify.
                if (iconResId == 0 && activityInfo.applicationInfo != null)
                    iconResId = activityInfo.applicationInfo.icon;


                // Entries without a package, class or icon are skipped, because LabeledIntent
                // needs an icon resource to display.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className) && iconResId != 0) {
                    Drawable drawable = pm.getDrawable(packageName, iconResId, null);
                    if (drawable != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setComponent(new ComponentName(packageName, className));
                        shareIntent.setType(type);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "StreamApp");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message + " " + realLink);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        targetedShareIntents.add(new LabeledIntent(shareIntent, packageName, label, iconResId));
                    }

                }
            }

            if (targetedShareIntents.size() > 0) {
                // The first intent becomes the chooser's base target and the rest go in
                // EXTRA_INITIAL_INTENTS. For example, with 3 qualifying apps, 1 becomes the base
                // and 2 are added as initial intents.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), title);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                context.startActivityForResult(chooserIntent, REQUEST_CODE_SHARE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Query suffix from the last buildShareParams call, starting with "?" or "&". It is read by
     * copyShareLink and by buildAppsflyerLink.
     */
    private static String shareParams;

    /**
     * Builds the tracking suffix for link and stores it in shareParams instead of returning it. A
     * null or empty link is treated as "". Example, full mode: link ".../live/123", platformType
     * 9, shareType 12, logged-in uid 42, roomId 77 gives
     * "?_from=sharecombo&_source=9&_uid=42&_identity=user&_shareuid=42&_adset=sharecombo&_channel=77&af_adset=sharecombo&_lang=<app
     * language id>".
     */
    private static void buildShareParams(String link, int platformType,boolean isCompactParmas,int shareType) {
        boolean hasKeyParams = !TextUtils.isEmpty(link);
        if(!hasKeyParams){
            link = "";
        }
        StringBuffer shareParamsStringBuffer = new StringBuffer();
        // Picks the separator from whether the link already has a query string, so the suffix can
        // be appended to it directly.
        if (!link.contains("?")) {
            shareParamsStringBuffer.append("?");
        } else {
            shareParamsStringBuffer.append("&");
        }

        long roomId = LivingRoomManager.getInstance().getRoomId();

        // Full mode always writes _from and _source. Compact mode writes _source and adds only the
        // keys the link does not already contain.
        if (!isCompactParmas) {

            String from = getShareTypeName(shareType);
            shareParamsStringBuffer.append("_from=").append(from).append("&_source=").append(platformType);
            if (UserMgr.getInstance().isLogin()) {
                Long uid = UserMgr.getInstance().getUserInfo().userId;
                shareParamsStringBuffer.append("&_uid=").append(uid);
                shareParamsStringBuffer.append("&_identity=user");

                shareParamsStringBuffer.append("&_shareuid=").append(uid);

                // _adset=sharecombo is added only for logged-in users, while af_adset=sharecombo
                // below is added for every sharecombo share.
                if (from.equals("sharecombo")){
                    shareParamsStringBuffer.append("&_adset=sharecombo");
                }
            }
            else {
                // Logged-out shares still carry _uid and _shareuid, set to -1, so the query keeps
                // the same keys.
                shareParamsStringBuffer.append("&_uid=").append("-1");
                shareParamsStringBuffer.append("&_shareuid=").append("-1");
                shareParamsStringBuffer.append("&_identity=user");
            }

            if (roomId > 0) {
                shareParamsStringBuffer.append("&_channel=").append(roomId);
            }
            if (from.equals("sharecombo")){
                shareParamsStringBuffer.append("&af_adset=sharecombo");
            }
            // This is a plain substring test, so any occurrence of "lang" in the link, even inside
            // another word, suppresses _lang.
            if(!link.contains("lang")){
                shareParamsStringBuffer.append("&_lang=").append(LanguageUtil.getAppLanguageId());
            }

        } else {
            // Compact example: link ".../x?_shareuid=5", platformType 8, roomId 77, no _channel in
            // the link gives "&_source=8&_channel=77".
            shareParamsStringBuffer.append("_source=").append(platformType);

            if (!link.contains("_shareuid") && UserMgr.getInstance().isLogin()) {
                shareParamsStringBuffer.append("&_shareuid=").append(UserMgr.getInstance().getUserInfo().userId);
            }

            if (!link.contains("_channel") && roomId > 0) {
                shareParamsStringBuffer.append("&_channel=").append(roomId);
            }
        }
        shareParams = shareParamsStringBuffer.toString();
    }


    /**
     * Copies the long link plus the suffix directly, with _source 8 and no short-link request or
     * dialog, so no Activity is needed.
     */
    public static void copyShareLink(String url,boolean isCompactParmas,int shareType) {
        buildShareParams(url, 8,isCompactParmas,shareType);
        // Before HONEYCOMB only the older text ClipboardManager exists; from HONEYCOMB on, a
        // ClipData is set on the content ClipboardManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) NiMoApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setText(url + shareParams);
            }

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) NiMoApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", url+shareParams);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /**
     * Uses _source 8. For shareType 13 the raw link is copied at once; for any other type, the
     * link from the short-link dialog is copied.
     */
    public static void copyShortLink(Activity context, String link,boolean isCompactParmas,int shareType) {
        buildShareParams(link, 8,isCompactParmas,shareType);
        // groupchat share don't add appsflyer link
        if (13 == shareType){
            ShareUtil.copyToClipboard(link);
        } else{
            requestShortLink(context, link, ShareUtil::copyShortLinkToClipboard);
        }
    }

    /**
     * Named method-reference target so copyShortLink can pass it as a ShareAction.
     */
    private static void copyShortLinkToClipboard(String shortLink) {
        copyToClipboard(shortLink);
    }

    private static void copyToClipboard(String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) NiMoApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setText(text);
            }
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) NiMoApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", text);

            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /**
     * Receives the final link produced by ShortLinkLoadingDialog; each platform method supplies a
     * lambda that finishes its share with it.
     */
    interface ShareAction {
        void action(String link);
    }

    /**
     * Only the Facebook path reports through this; the other platforms report a Boolean through
     * ShareDialogFragment.Consumer instead.
     */
    public interface ShareStatusCallBack {
        void onSuccess();

        void onCancel();

        void onError();
    }

    /**
     * Returns without a callback for a null activity, an empty link or a repeat call; uses _source
     * 2.
     */
    public static void shareFacebook(Activity activity, String link, final ShareStatusCallBack callback,boolean isCompactParmas,int shareType) {
        if (activity == null || CommonUtil.isEmpty(link)) {
            return;
        }

        // Example: a tap at t = 5000 ms after one accepted at t = 4500 ms is dropped, since 500 <
        // 1000; the timestamp only moves on accepted taps.
        if (System.currentTimeMillis() - lastFacebookShareTime < 1000) {
            return;
        }
        lastFacebookShareTime = System.currentTimeMillis();

        buildShareParams(link, 2,isCompactParmas,shareType);
        requestShortLink(activity, link, realLink -> showFacebookDialog(activity, callback, realLink));
    }

    /**
     * Shows the Facebook share dialog for realLink and maps FacebookCallback results to the
     * optional ShareStatusCallBack. The callbacks fire only when the host activity forwards its
     * results to getCallbackManager().
     */
    private static void showFacebookDialog(Activity activity, ShareStatusCallBack callback, String realLink) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                handleResult(result);
            }

            public void handleResult(Sharer.Result result) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(FacebookException e) {
                if (callback != null) callback.onError();
            }
        }, REQUEST_CODE_SHARE);

        try{
            // When the dialog cannot show link content nothing is shared, no callback fires and
            // pendingHashtag is kept for the next attempt.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                String tagString;

                // Hashtag precedence is pendingHashtag, then the anchor name, then the fixed
                // "#StreamAppTV"; if the room info is null, the exception is caught and nothing is
                // shown.
                if (!TextUtils.isEmpty(ShareUtil.pendingHashtag)) {
                    tagString = "#" + ShareUtil.pendingHashtag;
                } else {
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
                    tagString = TextUtils.isEmpty(roomBean.getAnchorName()) ? "" : "#" + roomBean.getAnchorName();
                }

                Uri uri = Uri.parse(realLink);
                if (TextUtils.isEmpty(tagString)){
                    tagString = "#StreamAppTV";
                }
                // Spaces are stripped because a hashtag ends at a space; for example, anchor "Star
                // Gamer" becomes "#StarGamer".
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setShareHashtag(new ShareHashtag.Builder()
                                .setHashtag(tagString.replace(" ",""))
                                .build())
                        .setContentUrl(uri)
                        .build();
                shareDialog.show(content);

                pendingHashtag = ""; // 用完清理
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Messenger share with _source 5. It reports true once the chooser starts and false, with a
     * toast, when no activity of the package handles the intent.
     */
    public static void shareToMessenger(Activity activity, String message, String link, boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result ,  int shareType) {
        if (activity == null) return;
        buildShareParams(link, 5,isCompactParmas,shareType);
        requestShortLink(activity, link, appsflyerLink -> launchMessenger(message, activity, result, appsflyerLink));

    }

    /**
     * Restricting the intent to one package and checking it with isIntentAvailable first keeps
     * startActivity from failing when the app is absent.
     */
    private static void launchMessenger(String message, Activity activity, ShareDialogFragment.Consumer result, String appsflyerLink) {
        Intent sendIntent = new Intent();
        sendIntent.setPackage(PACKAGE_MESSENGER);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(TYPE_TEXT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + appsflyerLink);

        if (UpdateUtil.isIntentAvailable(sendIntent)) {
            activity.startActivity(Intent.createChooser(sendIntent, "Share to"));
            result.accept(true);
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_noinstall_messenger);
        }
    }

    /**
     * Line share with _source 10; it follows the same flow as shareToMessenger.
     */
    public static void shareToLine(Activity activity, String message, String link, boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result,  int shareType) {
        if (activity == null) return;
        buildShareParams(link, 10,isCompactParmas,shareType);
        requestShortLink(activity, link, realLink -> launchLine(message, activity, result, realLink));
    }

    private static void launchLine(String message, Activity activity, ShareDialogFragment.Consumer result, String realLink) {
        Intent sendIntent = new Intent();
        sendIntent.setPackage(PACKAGE_LINE);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(TYPE_TEXT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + realLink);

        if (UpdateUtil.isIntentAvailable(sendIntent)) {
            activity.startActivity(Intent.createChooser(sendIntent, ""));
            result.accept(true);
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_noinstall_line);
        }
    }

    /**
     * Discord share with _source 6.
     */
    public static void shareToDiscord(Activity activity, String message, String link, boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result ,  int shareType) {
        if (activity == null) return;
        buildShareParams(link, 6,isCompactParmas,shareType);
        requestShortLink(activity, link, appsflyerLink -> launchDiscord(message, result, activity, appsflyerLink));

    }

    private static void launchDiscord(String message, ShareDialogFragment.Consumer result, Activity activity, String appsflyerLink) {
        Intent sendIntent = new Intent();
        sendIntent.setPackage(PACKAGE_DISCORD);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(TYPE_TEXT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + appsflyerLink);

        // Unlike the other launchers, it reports true before starting the chooser, so the result
        // is already sent if startActivity throws.
        if (UpdateUtil.isIntentAvailable(sendIntent)) {
            result.accept(true);
            activity.startActivity(Intent.createChooser(sendIntent, ""));
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_download_discord);
        }
    }

    /**
     * Snapchat share with _source 4, aimed at SNAPCHAT_ACTIVITY instead of the whole package.
     */
    public static void shareToSnapchat(Activity activity, String message, String link,boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result, int shareType) {
        if (activity == null) return;
        buildShareParams(link, 4,isCompactParmas,shareType);
        requestShortLink(activity, link, appsflyerLink -> launchSnapchat(message, activity, result, appsflyerLink));

    }

    private static void launchSnapchat(String message, Activity activity, ShareDialogFragment.Consumer result, String appsflyerLink) {
        Intent sendIntent = new Intent();
        sendIntent.setComponent(new ComponentName(PACKAGE_SNAPCHAT, SNAPCHAT_ACTIVITY));
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(TYPE_TEXT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + appsflyerLink);

        if (UpdateUtil.isIntentAvailable(sendIntent)) {
            activity.startActivity(Intent.createChooser(sendIntent, ""));
            result.accept(true);
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_download_snapchat);
        }
    }

    /**
     * Twitter share with _source 7 and the same 1000 ms repeat-tap guard as shareFacebook.
     */
    public static void shareToTwitter(Activity activity, String content, Uri shareUri, String link, boolean isCompactParmas,
                                      ShareDialogFragment.Consumer<Boolean> consumer, int shareType) {

        if (activity == null) return;

        if (System.currentTimeMillis() - lastTwitterShareTime < 1000){
            return;
        }
        lastTwitterShareTime = System.currentTimeMillis();

        buildShareParams(link, 7, isCompactParmas, shareType);
        requestShortLink(activity, link, realLink -> shareTwitter(activity, content, shareUri, consumer, realLink));
    }

    /**
     * Composes at once if a Twitter session exists. Otherwise it starts a login and waits for the
     * TWITTER login result before composing with the new session. hasInstall is computed once,
     * before any login.
     */
    private static void shareTwitter(Activity activity, String content, Uri shareUri,
                                     ShareDialogFragment.Consumer<Boolean> consumer, String realLink) {
        boolean hasInstall = MarketUtil.isAppInstalled(activity, PACKAGE_TWITTER);
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if(session != null){
            composeTweet(activity, session, content, shareUri, realLink, consumer, hasInstall);

        }else{
            // Login is started only from a FragmentActivity, but the result is observed in every
            // case, so for other activities the share waits on a login started elsewhere.
            if(activity instanceof FragmentActivity){
                ThirdLoginUtil.getInstance().login((FragmentActivity) activity, 2);
            }
            // The flatMap composes with the session present after login and reports false when
            // none exists or composing throws. It always emits true, so the success subscriber
            // only logs.
            ThirdLoginUtil.getInstance().observeLoginResult(OpenType.TWITTER).
                    flatMap(threeLoginResult -> {
                        try {

                            TwitterSession sessionLogin =
                                    TwitterCore.getInstance().getSessionManager().getActiveSession();
                            if (sessionLogin != null) {
                                composeTweet(activity, sessionLogin, content, shareUri, realLink, consumer, hasInstall);
                            } else {
                                consumer.accept(false);
                                ToastUtil.showShort("Please download Twitter first.");
                            }
                        } catch (Exception e) {
                            consumer.accept(false);
                            e.printStackTrace();
                        }
                        return Observable.just(true);
        }).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            LogUtil.info(TAG, "login success!");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.info(TAG, "twitter login fail!");
                            consumer.accept(false);
                            ToastUtil.showShort("Please download Twitter first.");
                        }
                    });
        }

    }

    /**
     * new URL throws on a malformed realLink; that exception, like any other here, is caught and
     * reported as false.
     */
    private static void composeTweet(Activity activity, TwitterSession session, String content, Uri shareUri,
                                     String realLink, ShareDialogFragment.Consumer<Boolean> consumer, boolean hasInstall) {
        try {
            Intent intent = new TweetComposer.Builder(activity)

                    .text(content)
                    .url(new URL(realLink))

                    .createIntent();

            // Either check is enough: a resolvable composer intent, or the Twitter package being
            // installed, as checked before login.
            if (UpdateUtil.isIntentAvailable(intent) || hasInstall) {
                activity.startActivity(intent);
                consumer.accept(true);
            } else {
                consumer.accept(false);
                ToastUtil.showShort("Please download Twitter first.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            consumer.accept(false);
        }
    }



    /**
     * Instagram share with _source 3; shareUri, when not null, is sent as an image stream.
     */
    public static void shareToInstagram(Activity activity, String content, Uri shareUri, String link, boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result ,  int shareType) {
        if (activity == null) return;
        buildShareParams(link, 3,isCompactParmas,shareType);
        requestShortLink(activity, link, appsflyerLink -> launchInstagram(content, activity, shareUri, result, appsflyerLink));
    }

    /**
     * At this point instagramIntent has only its action and package, so hasInstall asks whether
     * any activity of that package accepts ACTION_SEND at all.
     */
    private static void launchInstagram(String content, Activity activity, Uri shareUri, ShareDialogFragment.Consumer result, String appsflyerLink) {
        Intent instagramIntent = new Intent(Intent.ACTION_SEND);
        instagramIntent.setPackage(PACKAGE_INSTAGRAM);

        boolean hasInstall = UpdateUtil.isIntentAvailable(instagramIntent);
        String content1 = content + " " + appsflyerLink;
        boolean isDirectInstagram = MarketUtil.isAppInstalled(activity, PACKAGE_INSTAGRAM);

        if (hasInstall || isDirectInstagram) {
            startInstagramIntent(activity, content1, shareUri, instagramIntent);
            // The same text is also placed on the clipboard. result receives true here even if
            // startInstagramIntent failed, because that method swallows its exceptions.
            copyInstagramText(activity, content1);
            result.accept(true);
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_noinstall_ins);
        }
    }

    /**
     * Uses the activity's clipboard service with no SDK branch and no null check, unlike
     * copyToClipboard.
     */
    private static void copyInstagramText(Activity activity, String content1) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Label", content1);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sets the type from shareUri (image with EXTRA_STREAM, otherwise text) and puts the same text
     * in EXTRA_TEXT and EXTRA_TITLE before starting.
     */
    private static void startInstagramIntent(Activity activity, String content1, Uri shareUri, Intent instagramIntent) {
        try {
            LogUtil.debug("dev-share", "imageUri=%s", shareUri);
            if (shareUri != null) {
                instagramIntent.setType(TYPE_IMAGE);
                instagramIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            } else {
                instagramIntent.setType(TYPE_TEXT);
            }

            instagramIntent.putExtra(Intent.EXTRA_TEXT, content1);
            instagramIntent.putExtra(Intent.EXTRA_TITLE, content1);

            activity.startActivity(instagramIntent);
        } catch (Exception e) {

        }
    }


    /**
     * WhatsApp share with _source 1; only the message and link are sent on to launchWhatsapp.
     */
    public static void shareToWhatsapp(Activity activity, String message, Uri shareUri, String link, boolean isCompactParmas,   ShareDialogFragment.Consumer<Boolean> result ,  int shareType) {
        if (activity == null) return;
        buildShareParams(link, 1,isCompactParmas,shareType);
        requestShortLink(activity, link, realLink -> launchWhatsapp(message, activity, result, realLink));
    }

    /**
     * Starts the package-limited intent directly, without a chooser, after the same availability
     * check as the other launchers.
     */
    private static void launchWhatsapp(String message, Activity activity, ShareDialogFragment.Consumer result, String appsflyerLink) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage(PACKAGE_WHATSAPP);
        sendIntent.setType(TYPE_TEXT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + appsflyerLink);

        if (UpdateUtil.isIntentAvailable(sendIntent)) {
            activity.startActivity(sendIntent);
            result.accept(true);
        } else {
            result.accept(false);
            ToastUtil.showShort(R.string.share_noinstall_whatsapp);
        }
    }

    /**
     * Returns lottery share text only when a lottery is in progress and its event type is 2; in
     * every other case it returns getRoomShareMessage().
     */
    public static String getShareMessage() {
        boolean lotteryInProgress = (boolean) LivingRoomManager.getInstance().getLotteryInProgress().getPropertiesValue();
        LotteryEventData roomLotteryEvent = (LotteryEventData) LivingRoomManager.getInstance().getLotteryEvent().getPropertiesValue();
        if (!lotteryInProgress || roomLotteryEvent == null || roomLotteryEvent.getIEventType() != 2) {
            return getRoomShareMessage();
        }

        // Stays "" when a creator-type-1 event has no content, the JSON fails to parse or no entry
        // matches the app language, so "" is returned.
        String sMutiLangShareContent = "";

        // For creator type 1, sMutiLangShareContent is a JSON array of ShareContentBean. The value
        // of the first entry whose langId equals the app language id is returned as is.
        if (roomLotteryEvent.getICreaterType() == 1) {
            if(!CommonUtil.isEmpty(roomLotteryEvent.sMutiLangShareContent)) {
                try {
                    List<ShareContentBean> list = new Gson().fromJson(roomLotteryEvent.sMutiLangShareContent
                            ,  new TypeToken<ArrayList<ShareContentBean>>(){}.getType());
                    if(list != null) {
                        for(int i = 0; i < list.size(); i ++){
                            if(list.get(i) == null) continue;
                            if(LanguageUtil.getAppLanguageId().equals(list.get(i).getLangId())){
                                return list.get(i).getValue();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {

            //主播名
            RoomBean roomDetail = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
            if (roomDetail != null) {
                sMutiLangShareContent = roomDetail.getAnchorName();
            }

            //活动奖品
            String awardType = "";
            // Award text for the live_link_share template, for example iAwardType 1 with
            // lAwardAmount 500 gives "<diamond unit>*500"; types other than 1 and 2 use
            // sCustomAwardDesc.
            if (roomLotteryEvent.iAwardType == 1) {
                awardType = ResourceUtils.getString(R.string.account_unit_diamond) + "*" + roomLotteryEvent.lAwardAmount;
            } else if (roomLotteryEvent.iAwardType == 2) {
                awardType = ResourceUtils.getString(R.string.account_unit_coin) + "*" + roomLotteryEvent.lAwardAmount;
            } else {
                awardType = roomLotteryEvent.sCustomAwardDesc;
            }

            //主播名，奖品
            sMutiLangShareContent = String.format(ResourceUtils.getString(R.string.live_link_share), sMutiLangShareContent, awardType);
        }


        return sMutiLangShareContent;
    }

    /**
     * The A/B flag room_share_content picks the template; the result is the formatted text, then
     * "😎 👇", then buildHashtags output. Room info must be non-null here.
     */
    public static String getRoomShareMessage() {
        RoomBean roomDetail = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        boolean isShareVariant = ABShareContentHelper.Companion.getInstance().isEnabled("room_share_content");
        int resId = isShareVariant ? R.string.liveroom_share_content1 : R.string.share_content_new;

        String anchorName = roomDetail.getAnchorName();
        String typeName = roomDetail.getRoomTypeName();

        String message = CommonUtil.format(ResourceUtils.getString(resId), new Object[]{anchorName, typeName});
        String tags = buildHashtags(anchorName, typeName);

        // 返回最终内容（带表情 + Hashtags）
        return message + "😎 👇" + tags;
    }

    /**
     * 构建带 # 的 hashtag 字符串
     */
    public static String buildHashtags(String anchorName, String typeName) {
        // Empty arguments fall back to the current room's anchor and type names.
        RoomBean roomDetail = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();

        if (TextUtils.isEmpty(anchorName)) {
            anchorName = roomDetail.getAnchorName();
        }
        if (TextUtils.isEmpty(typeName)) {
            typeName = roomDetail.getRoomTypeName();
        }

        try {
            // Example: anchor "Star Gamer" and type "Dota 2" become " #StarGamer" and " #Dota2".
            // If a name is null, replace throws, the error is printed and that name (and the type,
            // if the anchor failed first) stays unprefixed.
            anchorName = " #" + anchorName.replace(" ", "");
            typeName = " #" + typeName.replace(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After prefixing, a name is never empty, so these checks only drop a name left null by
        // the catch above; the result always starts with "#StreamAppTV".
        return ("#StreamAppTV" + (TextUtils.isEmpty(anchorName) ? "" : anchorName) +
                (TextUtils.isEmpty(typeName) ? "" : typeName));
    }

    /**
     * Uses the variant template only when the A/B flag is on and both the anchor and type names
     * are non-empty; otherwise it formats share_content with the starshow tag name.
     */
    public static String getDefaultShareMessage() {
        boolean isShareVariant = ABShareContentHelper.Companion.getInstance().isEnabled("room_share_content");
        if (isShareVariant) {
            RoomBean roomDetail = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
            if (!TextUtils.isEmpty(roomDetail.getAnchorName()) && !TextUtils.isEmpty(roomDetail.getRoomTypeName())) {
                String formattedMessage = String.format(ResourceUtils.getString(R.string.liveroom_share_content1), roomDetail.getAnchorName(), roomDetail.getRoomTypeName());
                return formattedMessage;
            }
        }
        String message = String.format(ResourceUtils.getString(R.string.share_content), ResourceUtils.getString(R.string.starshow_tag_name));
        return message;
    }

    /**
     * Example: videoId "abc" gives SHARE_CLIP_VIDEO_URL + "abc?_lang=<app language id>"; videoId
     * must carry no query of its own, since "?" is appended.
     */
    public static String getClipShareUrl(String videoId) {
        String shareClipVideoUrl = Constant.SHARE_CLIP_VIDEO_URL;
        shareClipVideoUrl += videoId;
        shareClipVideoUrl += ("?_lang=" + LanguageUtil.getAppLanguageId());
        return shareClipVideoUrl;
    }

    /**
     * mediaType 3 or 4 uses the clip URL base; any other value uses SHARE_VIDEO_URL with the same
     * "?_lang=" suffix.
     */
    public static String getShareUrl(String videoId, int mediaType) {
        String shareVideoUrl = Constant.SHARE_VIDEO_URL;
        if (mediaType == 3 || mediaType == 4) {
            return getClipShareUrl(videoId);
        } else {
            return shareVideoUrl + videoId + "?_lang=" + LanguageUtil.getAppLanguageId();
        }
    }

    /**
     * The two templates take different arguments: the variant takes anchor name then URL, and the
     * default takes URL then media title.
     */
    public static String getVideoShareText(String shareUrl, String mediaTitle, String anchorName) {
        String shareText;
        boolean enabled = ABShareContentHelper.Companion.getInstance().isEnabled("video_share_content");
        if (enabled) {
            shareText = ResourceUtils.getString(R.string.video_share_content1, new Object[]{anchorName, shareUrl});
        } else {
            return String.format(ResourceUtils.getString(R.string.video_sharecopywriting), shareUrl, mediaTitle);
        }
        return shareText;
    }

    /**
     * Builds "[unit]<amount or description>" into live_draw_picturecontent, then puts the unit
     * icon over the placeholder, bolds the amount and colors the anchor name orange. Returns null
     * for null input or on any exception.
     */
    public static SpannableString buildAwardText(AwardInfo awardInfo, Context context) {
        if (awardInfo == null || context == null) return null;
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        String anchorName = roomBean.getAnchorName();
        try {
            SpannableString spString = null;
            String sMutiLangShareContent;
            Drawable icon;
            // Award types 1 and 2 are diamond and coin amounts with their unit icons; any other
            // type shows the custom description with the lottery icon.
            if (awardInfo.getAwardType() == 1 || awardInfo.getAwardType() == 2) {
                sMutiLangShareContent = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent),
                        UNIT_PLACEHOLDER + awardInfo.getAwardAmount(), anchorName);
                icon = context.getResources().getDrawable(awardInfo.getAwardType() == 1 ?
                        R.drawable.ic_account_unit_diamond : R.drawable.ic_account_unit_coin);
            } else {
                sMutiLangShareContent = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent),
                        UNIT_PLACEHOLDER + awardInfo.getAwardCustomDesc(), anchorName);
                icon = context.getResources().getDrawable(R.drawable.ic_lottery_custom);
            }
            // The icon is given 10 dp bounds so the image span is drawn at that size in the text.
            icon.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 10.0F),
                    DensityUtil.dip2px(NiMoApplication.getContext(), 10.0F));
            spString = new SpannableString(sMutiLangShareContent);
            // Example: "Win [unit]500 from Ann" gives unitIndex 4, an icon over 4 to 10 and bold
            // over 10 to 13. A placeholder found at index 0 gets no icon, since only indexes > 0
            // pass.
            int unitIndex = TextUtils.indexOf(sMutiLangShareContent, UNIT_PLACEHOLDER);
            if (unitIndex > 0) {
                spString.setSpan(new CenterAlignImageSpan(icon), unitIndex, unitIndex + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (awardInfo.getAwardType() == 1 || awardInfo.getAwardType() == 2) {
                spString.setSpan(new StyleSpan(Typeface.BOLD), unitIndex + 6, unitIndex + 6 +
                String.valueOf(awardInfo.getAwardAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spString.setSpan(new StyleSpan(Typeface.BOLD), unitIndex + 6, unitIndex + 6 +
                        awardInfo.getAwardCustomDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The anchor name is colored only when found after index 0 and ending before the end
            // of the text; a name at the very start or end stays plain.
            int i = TextUtils.indexOf(sMutiLangShareContent, anchorName);
            if (i > 0 && i + anchorName.length() < spString.length()) {
                spString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7500")), i,
                        i + anchorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Snapshots the view and hands the bitmap to ImageUtil.saveBitmap with listener. The return
     * value is always null, so the listener is the only way a caller gets the result. The view
     * keeps its white background and enabled drawing cache afterwards.
     */
    public static Uri captureViewImage(View view, Context context, ImageUtil.OnUriReadyListener listener) {
        if (view == null || context == null){return null;}
        try {
            view.setDrawingCacheEnabled(true);
            view.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_ffffff));
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();

            LogUtil.debug("dev-share", "bitmap=%s", bitmap);
            // When the drawing cache is unavailable, the view is drawn into a new ARGB_8888 bitmap
            // of its current size instead.
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }

            ImageUtil.saveBitmap(bitmap, listener);

        } catch (Exception e) {
            LogUtil.error("dev-share", "mShareImageUri error=%s", e);
        }
        return null;
    }

    /**
     * True only for a non-null link starting with the living-room link prefix or WEB_LIVE_URL.
     */
    private static boolean isLivingRoomLink(String webLivingRoomLink) {
        return webLivingRoomLink != null && (webLivingRoomLink.startsWith(LivingConstant.LIVING_ROOM_LINK_PREFIX) || webLivingRoomLink.startsWith(WEB_LIVE_URL));
    }

    /**
     * Builds the long redirect link from link and the current shareParams. _from, _source and
     * _shareuid are read back out of that suffix, so buildShareParams must have run for the same
     * share first.
     */
    private static String buildAppsflyerLink(String link) {

        // Example: link ".../live/123" with suffix "?_from=default&_source=1&..." gives af_sub1
        // and af_adset "default", af_sub4 and af_ad "1", and af_sub2 "123".
        String fullLink = link + shareParams;

        Uri originalUri = Uri.parse(fullLink);


        String deepLink;
        // Living-room links deep-link to the room screen using the current anchor and room ids;
        // any other link opens in the inner browser with the link URL-encoded.
        if (isLivingRoomLink(link)) {

            long anchorId = LivingRoomManager.getInstance().getAnchorId();
            long roomId = LivingRoomManager.getInstance().getRoomId();
            deepLink = LIVING_ROOM_URL + "?anchor_id=" + anchorId + "&room_id="+roomId;
        } else {
            deepLink = INNER_BROWSER_URL + "?url=" + Uri.encode(link);
        }

        String shareFrom = originalUri.getQueryParameter("_from");
        String shareSource = originalUri.getQueryParameter("_source");

        String originalLink;
        // af_web_dp gets the bare link plus _lang, not the tracking suffix; when the link already
        // contains "lang", the trailing "?" or "&" is left in place.
        if (!link.contains("?")) {
            originalLink = link + "?";
        } else {
            originalLink = link + "&";
        }
        if(!originalLink.contains("lang")){
            originalLink += "_lang=" + LanguageUtil.getAppLanguageId();
        }

        // appendQueryParameter encodes each value, so links containing "?" or "&" survive as
        // single parameter values.
        Uri.Builder builder = Uri.parse("https://links.example/ONELINK_TEMPLATE_ID").buildUpon()
                .appendQueryParameter("pid", "streamapp_wap")

                .appendQueryParameter("c", "common_share")
                .appendQueryParameter("af_ios_url", link)
                .appendQueryParameter("af_android_url", link)
                .appendQueryParameter("af_web_dp", originalLink)
                .appendQueryParameter("af_dp", deepLink)

                .appendQueryParameter("af_sub1", shareFrom)
                .appendQueryParameter("af_sub2", originalUri.getLastPathSegment())
                .appendQueryParameter("af_sub3", originalUri.getQueryParameter("_shareuid"))
                .appendQueryParameter("af_sub4", shareSource)

                .appendQueryParameter("af_adset", shareFrom)
                .appendQueryParameter("af_ad", shareSource)

                .appendQueryParameter("is_retargeting", "true");
        return builder.toString();
    }

    /**
     * context must be an AppCompatActivity because of the cast; the dialog gets the long link and
     * type 1, and its convert result goes to action.
     */
    private static void requestShortLink(Activity context, String fullLink, ShareAction action) {
        ShortLinkLoadingDialog
                .showDialog(((AppCompatActivity) context).getSupportFragmentManager(), buildAppsflyerLink(fullLink), 1)
                .setConvertListener(action::action);
    }

    /**
     * Maps shareType to the _from value: 7 gives clip; 1, 5 and 6 give default; 13 groupchat; 12
     * sharecombo; 14 doublereward; anything else gives other.
     */
    public static String getShareTypeName(int shareType){
        return shareType == 7 ? "clip" : (shareType == 5 || shareType == 1 || shareType == 6) ? "default" : shareType == 13 ? "groupchat" : shareType == 12 ? "sharecombo" : shareType == 14 ? "doublereward" : "other";
    }
}
