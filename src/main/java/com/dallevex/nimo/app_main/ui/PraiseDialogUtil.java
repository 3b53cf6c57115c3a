package com.dallevex.nimo.app_main.ui;

import android.content.Context;

import com.dallevex.nimo.app_main.AppUsedTimeAccumulator;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The rating prompt: only store and official channels may ask for a review, once, after two hours
 * of use by a logged-in user.
 */
public final class PraiseDialogUtil {

    private static final Set<String> REVIEW_CHANNELS = new HashSet<>(
            Arrays.asList("googleplayreview", "googleplay", "web", "qa", "official"));

    private PraiseDialogUtil() {
    }

    public static boolean isReviewChannel() {
        return REVIEW_CHANNELS.contains(BuildChannel.getChannel());
    }

    public static boolean shouldShow(Context context) {
        return isReviewChannel() && UserMgr.getInstance().isLoggedIn()
                && AppUsedTimeAccumulator.getUsedTime() > 7200000L
                && !SharedPreferenceManager.getBoolean("home_preference", "praise_dialog_shown", false);
    }

    public static void markShown() {
        SharedPreferenceManager.putBoolean("home_preference", "praise_dialog_shown", true);
    }
}
