/*
 * Sends a live room's share text, link or image to other apps and records successful shares. Most
 * entry points build an ACTION_SEND intent pinned to one package, check that something can open
 * it, start it, and then post a sticky EBMessage.ShareEvent; if nothing can open it, they show a
 * failure toast naming the channel. Facebook sharing goes through the SDK ShareDialog, whose
 * result comes back through the static CallbackManager that the host Activity must feed from
 * onActivityResult. Twitter sharing first downloads any remote image on the io scheduler into a
 * local file, exposes it through FileProvider, and then opens the composer for a result.
 */
package com.dallevex.nimogameassist.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.ClipboardManager;

import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间分享的工具类
 */
public class ShareUtil {

    /**
     * The package constants pin intents to a single app, and the two class-name constants are
     * switched on in shareViaChooser to match specific targets.
     */
    public static final String MIME_TEXT_PLAIN = "text/plain";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String MESSENGER_PACKAGE = "com.facebook.orca";
    public static final String VK_SEND_ACTIVITY = "com.vkontakte.android.SendActivity";
    public static final String FACEBOOK_COMPOSER_ALIAS = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
    /**
     * FACEBOOK_SHARE_REQUEST_CODE is registered with the share dialog callback and
     * TWITTER_SHARE_REQUEST_CODE is the request code of the composer launch, so the host Activity
     * can tell the two results apart in onActivityResult.
     */
    public static final int FACEBOOK_SHARE_REQUEST_CODE = 10011;
    public static final int TWITTER_SHARE_REQUEST_CODE = 10012;
    /**
     * Shared by every Facebook share dialog this class opens; it stays null until
     * getCallbackManager first runs, so code that forwards activity results should go through that
     * getter rather than read the field.
     */
    public static CallbackManager callbackManager;

    /**
     * Creates the manager on the first call and returns that same instance on later calls.
     */
    public static CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    /**
     * 发送文本到分享表
     *
     * @param text
     */
    public static void shareViaChooser(Activity activity, String mimeType, String text) {
        // Lists every activity that accepts ACTION_SEND for this MIME type; when there are none,
        // the method returns without showing anything.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType(mimeType);
        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(sharingIntent, 0);
        if (matches == null || matches.isEmpty()) {
            return;
        }

        // One explicit intent per usable target, wrapped as a LabeledIntent so the chooser shows
        // that target's own label and icon.
        List<LabeledIntent> targets = new ArrayList<>();
        for (ResolveInfo resInfo : matches) {
            String packagename = resInfo.activityInfo.packageName;
            String classname = resInfo.activityInfo.name;
            CharSequence label = resInfo.loadLabel(pm);
            int icon = resInfo.activityInfo.icon;
            // Falls back to the application icon when the activity has none; targets whose icon is
            // still 0, or whose drawable cannot be loaded, are dropped from the list.
            if (icon == 0 && resInfo.activityInfo.applicationInfo != null) {
                icon = resInfo.activityInfo.applicationInfo.icon;
            }
            if (icon == 0 || pm.getDrawable(packagename, icon, null) == null) {
                continue;
            }
            // The component is set explicitly, so each intent opens exactly that activity instead
            // of being resolved again.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(packagename, classname));
            intent.setType(mimeType);
            // Each branch sets the same subject, text and NEW_TASK flag, so every target receives
            // identical extras.
            switch (resInfo.activityInfo.name) {
                case FACEBOOK_COMPOSER_ALIAS:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "NiMoTV");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case VK_SEND_ACTIVITY:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "NiMoTV");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                default:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "NiMoTV");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }
            targets.add(new LabeledIntent(intent, packagename, label, icon));
        }
        // The first target becomes the chooser's base intent and the rest go into
        // EXTRA_INITIAL_INTENTS, so all of them appear as choices; the share text also serves as
        // the chooser title. Example: with three usable targets, one is removed as the base and
        // two go into the extra array.
        Intent chooser = Intent.createChooser(targets.remove(0), text);
        Parcelable[] extraIntents = targets.toArray(new Parcelable[0]);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        activity.startActivity(chooser);
    }

    /**
     * 复制到剪切版，可用于Copy link
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(String link) {
        // Devices below Honeycomb only have the text-only android.text.ClipboardManager; later
        // ones get a plain-text ClipData clip set as the primary clip.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) App.getAppSystemService("clipboard");
            clipboardManager.setText(link);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) App.getAppSystemService("clipboard");
            android.content.ClipData clip = android.content.ClipData.newPlainText("text label", link);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * 通过文本的分享调用Facebook
     */
    public static void shareLinkToFacebook(Activity activity, String link) {
        // A null callback makes showFacebookShareDialog install its default callback, which
        // reports a success to statistics with share type 2.
        shareLinkToFacebookWithCallback(activity, link, null);
    }

    /**
     * 通过文本的分享调用Facebook
     */
    public static void shareLinkWithImageToFacebook(Activity activity, Uri ImageUrl, String link) {
        showFacebookShareDialog(activity, link, ImageUrl, null);
    }

    /**
     * 可以设置分享的结果
     */
    public static void shareLinkToFacebookWithCallback(Activity activity, String link, FacebookCallback<Sharer.Result> callback) {
        showFacebookShareDialog(activity, link, Uri.EMPTY, callback);
    }

    public static void showFacebookShareDialog(Activity activity, String link, Uri uri, FacebookCallback<Sharer.Result> callback) {
        // Without a caller callback, a success is reported with share type 2, while cancel and
        // error are only logged.
        if (callback == null) {
            // 默认的回调
            callback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    reportShareSuccess(2);
                    LogUtils.c("---kpm---fb onSuccess");
                }

                @Override
                public void onCancel() {
                    LogUtils.c("---kpm---fb onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    LogUtils.c("---kpm---fb onError");
                }
            };
        }

        try {
            ShareDialog dialog = new ShareDialog(activity);
            // 注册回调，这里回调设定了FACEBOOK_SHARE_REQUEST_CODE的requestCode，在Activity就可以通过
            // getCallbackManager().onActivityResult()管理结果了。
            dialog.registerCallback(getCallbackManager(), callback, FACEBOOK_SHARE_REQUEST_CODE);

            // The link content is shown only when the SDK says the dialog can display it;
            // otherwise nothing opens, but the share event below is still posted.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                // link must be a parseable URL string, because it becomes the content URL the
                // dialog shares.
                builder.setContentUrl(Uri.parse(link));

                // The share SDK no longer takes an image for a link: the linked page's own preview
                // image shows, so uri is not passed on.

                ShareLinkContent shareLinkContent = builder.build();

                dialog.show(shareLinkContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after the try block, so it fires whether the dialog opened, was skipped or threw.
        EventBusUtil.postSticky(new EBMessage.ShareEvent());
    }

    /**
     * 分享到Messenger
     */
    public static void shareToMessenger(Activity activity, String shareStr, String link) {
        Intent shareIntent = new Intent();
        // Because the intent is pinned to MESSENGER_PACKAGE, it only resolves when that app is
        // installed; the chooser with an empty title then lists that app's matching activities.
        shareIntent.setPackage(MESSENGER_PACKAGE);

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        // The share text and the link are joined with a single space into one EXTRA_TEXT.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareStr + " " + link);
        // The share event is posted only when the intent resolved and was started; otherwise the
        // failure toast names the channel.
        if (isIntentResolvable(shareIntent)) {
            activity.startActivity(Intent.createChooser(shareIntent, ""));
            EventBusUtil.postSticky(new EBMessage.ShareEvent());
        } else {
            ToastHelper.showShortText(SystemUtil.formatString(App.getAppString(R.string.br_toast_share_fail), "messenger"));
        }
    }

    /**
     * 分享到Line
     */
    public static void shareToLine(Activity activity, String shareStr, String link) {
        Intent shareIntent = new Intent();
        // Same flow as shareToMessenger, but pinned to LINE_PACKAGE and naming its own channel in
        // the failure toast.
        shareIntent.setPackage(ShareUtil.LINE_PACKAGE);

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        String shareStrLink = shareStr + " " + link;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareStrLink);
        if (isIntentResolvable(shareIntent)) {
            activity.startActivity(Intent.createChooser(shareIntent, ""));
            EventBusUtil.postSticky(new EBMessage.ShareEvent());
        } else {
            ToastHelper.showShortText(SystemUtil.formatString(App.getAppString(R.string.br_toast_share_fail), "line"));
        }
    }

    private static void shareToTwitterComposer(Activity activity, String shareStr, Uri imageUri, String link) {
        // A destroyed or finishing Activity cannot start the composer, so the method returns early
        // without posting the share event.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        try {
            LogUtils.b("qrst ShareChoiseDialog shareToImageTwitter shareStr : " + shareStr + "      "
                    + "link : " + link + "      imageUri : " + imageUri);

            try {
                // Started for a result with TWITTER_SHARE_REQUEST_CODE. An invalid link makes new
                // URL throw; that, and any failure to start the composer, is caught and printed,
                // and the share event below is still posted.
                activity.startActivityForResult(new TweetComposer.Builder(activity)
                        .text(shareStr)
                        .image(imageUri)
                        .url(new URL(link))
                        .createIntent(), TWITTER_SHARE_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBusUtil.postSticky(new EBMessage.ShareEvent());
    }

    /**
     * 分享到twitter
     */
    public static void shareToTwitter(final Activity activity, final String shareStr, final Uri imageUri, final String link) {
        // 网络图片先下载到本地，再以本地文件分享
        if (imageUri != Uri.EMPTY && imageUri.getScheme() != null && (imageUri.getScheme().startsWith("http")
                || imageUri.getScheme().startsWith("https"))) {
            // For a remote image, any scheme starting with http (which covers https) takes this
            // path. The download blocks, so it runs on the io scheduler and the composer is opened
            // from this Runnable. imageUri is compared to Uri.EMPTY by reference, so callers pass
            // that constant to mean no image.
            RxJavaUtil.runOnScheduler(Schedulers.io(), new Runnable() {
                @Override
                public void run() {
                    // If the download fails, uri stays Uri.EMPTY and the tweet is composed without
                    // an image.
                    Uri uri = Uri.EMPTY;
                    String cachePath = downloadImageToCache(imageUri.toString());
                    if (cachePath != null) {
                        File image = new File(cachePath);
                        // The authority is the package name plus ".fileProvider"; it must match
                        // the provider declared for the app, or getUriForFile fails.
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", image);
                    }
                    shareToTwitterComposer(activity, shareStr, uri, link);
                }
            });
        } else {
            // Local or empty URIs go straight to the composer on the calling thread.
            shareToTwitterComposer(activity, shareStr, imageUri, link);
        }
    }

    /**
     * 分享到ins
     */
    public static void shareToInstagram(Activity activity, String shareStr, Uri imageUri, String link) {
        try {
            // Passes the signed-in user's avatar URL as imageUrl, or an empty string when there is
            // no user info; any exception, including one from UserMgr, is caught and printed.
            String image_url = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "";
            shareToInstagramWithImage(activity, shareStr, imageUri, image_url, link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareToInstagramWithImage(Activity activity, String shareStr, Uri imageUri, String imageUrl, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(INSTAGRAM_PACKAGE);
        if (activity == null) {
            return;
        }
        LogUtils.b("qrst ShareChoiseDialog shareToIns shareStr : " + shareStr + "      "
                + "link : " + link + "      imageUri : " + imageUri + "      imageUrl : " + imageUrl);

        // Text-only share: the combined text is also copied to the clipboard before the app opens.
        // This path checks the intent with UpdateUtil.canHandleIntent and posts no share event.
        if (imageUri == Uri.EMPTY) {
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_TEXT, shareStr + " " + link);
            if (UpdateUtil.canHandleIntent(intent)) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", shareStr + " " + link);
                clipboard.setPrimaryClip(clip);
                activity.startActivity(intent);
            } else {
                ToastHelper.showShortText(SystemUtil.formatString(App.getAppString(R.string.br_toast_share_fail), "ins"));
            }
        } else {
            // Image share: the image goes in EXTRA_STREAM and the text and link are separated by a
            // newline; the share event is posted only after a successful start.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TEXT, shareStr + "\n" + link);
            if (isIntentResolvable(intent)) {
                activity.startActivity(intent);
                EventBusUtil.postSticky(new EBMessage.ShareEvent());
            } else {
                ToastHelper.showShortText(SystemUtil.formatString(App.getAppString(R.string.br_toast_share_fail), "ins"));
            }
        }
    }

    private static String downloadImageToCache(String url) {
        // future.get() blocks until Glide has the file, so this must run off the main thread;
        // shareToTwitter calls it from the io scheduler.
        FutureTarget<File> future = Glide.with(App.getAppContext())
                .load(url)
                .downloadOnly(200, 200);
        try {
            File cacheFile = future.get();
            String path = cacheFile.getAbsolutePath();
            // Every call writes the same image_tmp.jpg under the app's private files directory, so
            // a later share overwrites the previous image.
            String savePath = App.getAppContext().getFilesDir().getAbsolutePath() + "/nimogameassist/imageCache/share";

            File folder = new File(savePath);
            if (!folder.exists()) {
                folder.mkdirs();
            } else {
                // A regular file sitting at the folder path is deleted so that the directory can
                // be created in its place.
                if (folder.isFile()) {
                    folder.delete();
                    folder.mkdirs();
                }
            }

            savePath = savePath + "/image_tmp.jpg";
            if (new File(path).exists()) {
                // Copies the Glide cache file in 1 KB chunks; try-with-resources closes both
                // streams even when a read or write throws.
                try (InputStream is = new FileInputStream(path);
                     FileOutputStream fos = new FileOutputStream(savePath)) {
                    byte[] bytes = new byte[1024];
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                    }
                }
            }
            // Returns the copy's absolute path; an exception from the download or the copy makes
            // the method return null instead.
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void shareToWhatsApp(Activity activity, String shareStr, Uri imageUri, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(WHATSAPP_PACKAGE);
            // Uri.EMPTY, compared by reference, selects a text-only share; any other URI is
            // attached as an image stream with the image MIME type.
            if (imageUri == Uri.EMPTY) {
                intent.setType("text/*");
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            LogUtils.b("qrst ShareChoiseDialog shareToWhatsApp shareStr : " + shareStr + "      "
                    + "link : " + link + "      imageUri : " + imageUri);
            intent.putExtra(Intent.EXTRA_TEXT, shareStr + " " + link);
            if (isIntentResolvable(intent)) {
                activity.startActivity(intent);
                EventBusUtil.postSticky(new EBMessage.ShareEvent());
            } else {
                ToastHelper.showShortText(SystemUtil.formatString(App.getAppString(R.string.br_toast_share_fail), "whatsapp"));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the results to activities that accept CATEGORY_DEFAULT, which are
     * the ones an implicit startActivity can reach; the method returns true when at least one
     * matches.
     */
    public static boolean isIntentResolvable(Intent intent) {
        PackageManager packageManager = App.getAppPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * type is sent as the shareid parameter in decimal; the default Facebook callback passes 2.
     * liveType comes from the current Properties.level value and screen is fixed at "1". Failures
     * while building or sending the event are caught and printed, so they never reach the caller.
     */
    public static void reportShareSuccess(int type) {
        try {
            HashMap<String, String> params = new HashMap();
            params.put("shareid", "" + type);
            params.put("liveType", String.valueOf(Properties.level.getValue()));
            params.put("screen", "1");
            StatisticsEvent.reportEventWithMap(
                    UserMgr.getInstance().getUdbUserId(),
                    "usr/click/share/success",
                    params);
            LogUtils.b("qrst shareUtil reportShareSuccess");
            LogUtils.b(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
