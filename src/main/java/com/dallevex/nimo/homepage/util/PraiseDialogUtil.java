/*
 * Decides when to ask the user to rate the app, shows the prompt, and keeps its state in
 * "home_preference" preferences. shouldShowPraiseDialog checks the build channel, login,
 * foreground time from AppUsedTimeAccumulator, and the shown and five-star flags. showPraiseDialog
 * marks the prompt as shown before displaying it, and its positive button opens the store listing
 * and sets the five-star flag. resetPraiseState re-arms the prompt, and checkVersionUpdate records
 * the installed version code and reports upgrades.
 */
package com.dallevex.nimo.homepage.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.ui.activity.HomeActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.VersionUtil;

import java.util.HashMap;
import java.util.HashSet;

public class PraiseDialogUtil {

    public static boolean isChannelEligible() {
        String channelName = BuildChannel.getChannelName();
        final HashSet<String> verifiedChannels = new HashSet<String>();
        verifiedChannels.add("googleplayreview");
        verifiedChannels.add("googleplay");
        verifiedChannels.add("web");
        verifiedChannels.add("qa");
        verifiedChannels.add("official");

        // A channel name outside the five listed, including null, makes the build ineligible.
        if (!verifiedChannels.contains(channelName)) {
            return false;
        }
        return true;
    }

    public static boolean shouldShowPraiseDialog() {
        if (!isChannelEligible()) {
            return false;
        }
        // logged in, used the app for more than two hours, and neither shown nor rated yet
        return (UserMgr.getInstance().isLoggedIn() && AppUsedTimeAccumulator.isUsedTimeExceeded(7200000L) &&
                !SharedPreferenceManager.ReadBooleanPreferences("home_preference", "praise_dialog_shown", false) &&
                !SharedPreferenceManager.ReadBooleanPreferences("home_preference", "praise_five_star", false));
    }

    public static void showPraiseDialog(final HomeActivity activity) {
        // The counter and the shown flag are written before the dialog appears, so
        // shouldShowPraiseDialog returns false from now until resetPraiseState, even if the user
        // never answers.
        incrementShownTimes();
        SharedPreferenceManager.WriteBooleanPreferences("home_preference", "praise_dialog_shown", true);

        final HashMap<String, String> params = new HashMap<>();
        // Built once, after the increment; counts above five are reported as "5+", so the sixth
        // showing sends "5+".
        params.put("time", getShownTimesText());

        new CommonImageDialog(activity)
                .setHeaderImage(R.drawable.praise_dialog_head_bg).setPositiveText(ResourceUtils.getString(R.string.rate_star))
                .setNegativeText(ResourceUtils.getString(R.string.cancel)).setContent(ResourceUtils.getString(R.string.rate_want_support))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        DataTrackerManager.getInstance().onEvent("home_score_nexttime_click", params);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        openMarket(activity);
                        // The flag is written whether or not a store app was found to open.
                        SharedPreferenceManager.WriteBooleanPreferences("home_preference", "praise_five_star", true);
                        DataTrackerManager.getInstance().onEvent("home_score_fivestar_click", params);
                    }
                })
                .setCancelable(false)
                .show();

        // Logged once per showing, apart from the button events that carry the shown-times
        // parameter.
        DataTrackerManager.getInstance().onEvent("home_score", null);
    }

    /**
     * Clears used time, the shown counter and the shown flag, but leaves the five-star flag set,
     * so a reset does not re-enable the dialog after a positive click.
     */
    public static void resetPraiseState() {
        AppUsedTimeAccumulator.resetUsedTime();
        SharedPreferenceManager.WriteIntPreferences("home_preference", "praise_shown_times", 0);
        SharedPreferenceManager.WriteBooleanPreferences("home_preference", "praise_dialog_shown", false);
    }

    public static boolean checkVersionUpdate(Context context) {
        try {
            int currentCode = VersionUtil.getVersionCode(context);
            int versionCode = SharedPreferenceManager.ReadIntPreferences("home_preference", "version_code", 0);
            // A stored 0 means no code has been recorded, so the current code is written and is
            // reported as an update when it is positive; otherwise only an upgrade is written.
            // Example: stored 100 and current 105 write 105 and return true; an equal or lower
            // current code returns false.
            if (versionCode == 0 || ((currentCode) > versionCode)) {
                SharedPreferenceManager.WriteIntPreferences("home_preference", "version_code", currentCode);
                return (currentCode) > versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void incrementShownTimes() {
        SharedPreferenceManager.WriteIntPreferences("home_preference", "praise_shown_times",
                SharedPreferenceManager.ReadIntPreferences("home_preference", "praise_shown_times", 0) + 1);
    }

    private static String getShownTimesText() {
        int shownTimes = SharedPreferenceManager.ReadIntPreferences("home_preference", "praise_shown_times", 0);
        return shownTimes > 5 ? "5+" : String.valueOf(shownTimes);
    }

    private static void openMarket(Context context) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setData(Uri.parse("market://details?id=com.dallevex.nimo"));
        PackageManager packageManager = context.getPackageManager();
        // The store opens only when some activity resolves the market intent; otherwise nothing
        // happens.
        if (appIntent.resolveActivity(packageManager) != null) {
            context.startActivity(appIntent);
        }
    }
}
