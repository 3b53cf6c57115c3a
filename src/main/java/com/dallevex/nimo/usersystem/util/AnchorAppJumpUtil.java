/*
 * Routes streamer-side navigation. Most entry points check that the streamer_assist dynamic
 * feature module is installed, then call a static method on the module's AnchorApi class by
 * reflection; when the module is missing, all but navToStreamerLanguage show the module's install
 * confirmation instead. The live-setting entries also require at least 1.5 GiB of total memory and
 * a logged-in user. Low-memory devices are sent to MineConstance.mineUrl with the current
 * language, and logged-out users go to the login page. startAnchorLive reports its outcome as a
 * result object and stores the request code in the static requestCode field before sending a
 * logged-out user to login.
 */
package com.dallevex.nimo.usersystem.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ReflectUtils;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

public abstract class AnchorAppJumpUtil {

    /**
     * Written only by startAnchorLive when it redirects a logged-out user to login; it stays 0
     * until then.
     */
    public static int requestCode = 0;

    public static void navToAnchorImageProfile(Context context) {
        if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
            LogUtil.info("AnchorAppJumpUtil", "navToAnchorImageProfile");
            // The context argument is not passed on. The application context from AppProvider is
            // passed instead, with a Class array that matches the target signature (Context).
            ReflectUtils.invokeStatic(
                    "com.dallevex.nimogameassist.api.AnchorApi",
                    "launchImageProfileActivity",
                    new Class[]{Context.class},
                    AppProvider.getContext());
        } else {
            // When the module is not installed, this asks the user to get it, using the stream
            // tool string as the title.
            FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), ResourceUtils.getString2(R.string.stream_tool1));
        }
    }


    /**
     * Opens the MY_VIDEO web page in the web activity, titled with the my-video string; there is
     * no module check on this path.
     */
    public static void navToMyVideo(Context context) {
        new JsUrlBuilder()
                .startUrl(Constant.MY_VIDEO)
                .gotoWebActivity(context, ResourceUtils.getString2(R.string.app_clip_myvideo));
    }

    /**
     * The room id reaches the assist module under room_id_key inside a Bundle, which is the second
     * argument of the reflected call.
     */
    public static void navToAnchorAnnouncement(long roomId) {
        Bundle bundle = new Bundle();
        bundle.putLong("room_id_key", roomId);
        if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
            LogUtil.info("AnchorAppJumpUtil", "navToAnchorNimoGameAppAnnouncement");
            ReflectUtils.invokeStatic(
                    "com.dallevex.nimogameassist.api.AnchorApi",
                    "launchAnchorAnnouncementActivity",
                    new Class[]{Context.class, Bundle.class},
                    AppProvider.getContext(), bundle);
        } else {
            FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), ResourceUtils.getString2(R.string.stream_tool1));
        }
    }

    /**
     * Possible result codes are no_login, start_error, success and ram_under_1.5. success is also
     * returned when the module is missing and only the install prompt is shown, so a true result
     * does not prove the streamer screen opened.
     */
    public static AnchorNimoGameAppResult startAnchorLive(Activity activity, int requestCode) {
        // 内存需不低于1.5G
        if (CommonUtil.getTotalMemory(CommonApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().hasUserInfo()) {
                // Stored before login so the caller can match the request afterwards; the login
                // page is told the origin home_anchor_live.
                AnchorAppJumpUtil.requestCode = requestCode;
                Bundle bundle = new Bundle();
                bundle.putString("from", "home_anchor_live");
                PageFly.startPageWithExtras(activity, LoginUtil.loginPage, bundle);
                return new AnchorNimoGameAppResult(false, "no_login");
            }
            if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
                // startStreamerActivity passes back the boolean from the reflective call, and
                // false becomes start_error.
                if (!startStreamerActivity("launchAnchorLiveSetting", requestCode)) {
                    LogUtil.info("AnchorAppJumpUtil", "startStreamerActivity start_error");
                    return new AnchorNimoGameAppResult(false, "start_error");
                }
            } else {
                FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), ResourceUtils.getString2(R.string.stream_tool1));
            }
            return new AnchorNimoGameAppResult(true, "success");
        } else {
            // Below the memory bound no streamer UI is tried; the mine page opens with _lang set
            // to the current language.
            Uri uri = Uri.parse(MineConstance.mineUrl + "?_lang=" + LanguageUtil.getCurrentLanguage());
            PageFly.openUri(CommonApplication.getContext(), uri);
            return new AnchorNimoGameAppResult(false, "ram_under_1.5");
        }
    }

    /**
     * Applies the same memory, login and module checks as startAnchorLive but returns nothing.
     * Login opens with an empty Bundle, and the streamer activity starts with request code 0.
     */
    public static void navToAnchorLiveSetting(String url) {
        if (CommonUtil.getTotalMemory(CommonApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().hasUserInfo()) {
                Bundle bundle = new Bundle();
                PageFly.startPageWithExtras(CommonApplication.getContext(), LoginUtil.loginPage, bundle);
            } else {
                if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
                    startStreamerActivity("launchAnchorLiveSetting", 0);
                } else {
                    FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), ResourceUtils.getString2(R.string.stream_tool1));
                }
            }
        } else {
            Uri uri = Uri.parse(MineConstance.mineUrl + "?_lang=" + LanguageUtil.getCurrentLanguage());
            PageFly.openUri(AppProvider.getContext(), uri);
        }
    }

    /**
     * Opens the anchor's own home page, as the streamer sees it.
     */
    public static void jumpToAnchorHome(long udbUserId) {
        // Opens the AboutPage tab, with the FROM_H5 ordinal as the source and the streamer flag
        // set to true.
        PersonalUtil.Companion.launchWithTabAndStreamer(AppProvider.getContext(), udbUserId, "AboutPage", PersonalUtil.FromEnum.FROM_H5.ordinal(), true);
    }

    /**
     * Follows the same flow as navToAnchorLiveSetting, except that login opens without any extras.
     */
    public static void navToAnchorLiveSettingDefault() {

        if (CommonUtil.getTotalMemory(CommonApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().hasUserInfo()) {
                PageFly.startPage(CommonApplication.getContext(), LoginUtil.loginPage);
            } else {
                if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
                    startStreamerActivity("launchAnchorLiveSetting", 0);
                } else {
                    FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), ResourceUtils.getString2(R.string.stream_tool1));
                }
            }
        } else {
            Uri uri = Uri.parse(MineConstance.mineUrl + "?_lang=" + LanguageUtil.getCurrentLanguage());
            PageFly.openUri(AppProvider.getContext(), uri);
        }

    }

    /**
     * Unlike the other module entries, this does nothing at all when streamer_assist is missing.
     */
    public static void navToStreamerLanguage(Context context) {
        if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
            LogUtil.info("AnchorAppJumpUtil", "navToStreamerLanguage");
            ReflectUtils.invokeStatic(
                    "com.dallevex.nimogameassist.api.AnchorApi",
                    "launchStreamerLanguageActivity",
                    new Class[]{Context.class},
                    AppProvider.getContext());
        }
    }

    /**
     * All live-setting launches go through here: methodName names a static AnchorApi method taking
     * (Context, int), and the result is whatever boolean ReflectUtils.invokeStatic returns.
     */
    private static boolean startStreamerActivity(String methodName, int requestCode) {
        LogUtil.info("AnchorAppJumpUtil", "startStreamerActivity : " + methodName);
        return ReflectUtils.invokeStatic(
                "com.dallevex.nimogameassist.api.AnchorApi",
                methodName,
                new Class[]{Context.class, Integer.TYPE},
                AppProvider.getContext(), requestCode);
    }

    /**
     * Returns true without checking any condition.
     */
    public static boolean isEnabled() {
        return true;
    }
}
