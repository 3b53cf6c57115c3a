package com.duowan.live.anchor.uploadvideo.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.nimogameassist.core.util.SystemUtil;

/**
 * Status bar and window settings of the editor's screens, which draw under a see-through status
 * bar and move their title views below it.
 */
public abstract class ThemeUtil {

    public static void setImmersiveStatusBar(Activity activity, boolean translucent) {
        com.dallevex.live.ui.utils.ThemeUtil.setStatusBarStyle(activity, translucent, false);
    }

    /**
     * Adds the status bar's height to the view's top margin, so it shows below the bar.
     */
    public static void addStatusBarMargin(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += SystemUtil.getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
