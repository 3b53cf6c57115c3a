/*
 * Builds a modal prompt with an animation and agree/ignore buttons, and logs shows and clicks to
 * the data tracker. Each click goes to a listener held in a static field. create builds a new
 * dialog and replaces both the static instance and the listener, while release clears both. As a
 * result, clicks on any instance go to whichever listener the latest create or release left
 * behind.
 */
package com.dallevex.nimo.livingroom.floating.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.Map;

public class LeaveLivingRoomPermissionDialog extends SafeDialog {

    private static OnPermissionTipListener sTipListener;
    private static volatile LeaveLivingRoomPermissionDialog sInstance;

    public static void release() {
        sInstance = null;
        sTipListener = null;
    }

    /**
     * Each call builds a fresh dialog; the previous instance is not dismissed here.
     */
    public static LeaveLivingRoomPermissionDialog create(Context context, OnPermissionTipListener listener) {
        sInstance = new LeaveLivingRoomPermissionDialog(context);
        sTipListener = listener;
        return sInstance;
    }

    private LeaveLivingRoomPermissionDialog(Context context) {
        super(context);
        // The layout is inflated without a parent, so its layout params are read only after
        // setContentView has attached it.
        configureWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_download_covers_leave_guide, null);
        setContentView(contentView);

        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int baseWidth = (int) (CommonUtil.getScreenWidth(AppProvider.getContext()) * 0.85f);
        int maxWidth = (int) ResourceUtils.getDimension2(AppProvider.getContext(), R.dimen.dp360);
        // Width is 85% of the screen width, capped by the dp360 dimension. A 1080 px wide screen
        // gives 918, and a 2000 px screen gives 1700 unless the cap is smaller.
        int width = Math.min(baseWidth, maxWidth);
        params.width = width;
        contentView.setLayoutParams(params);
        LottieAnimationView lottieAnimationView = (NiMoAnimationView) findViewById(R.id.lav_anim);
        lottieAnimationView.setAnimation("anim/dialog_floating/data.json");
        lottieAnimationView.setImageAssetsFolder("anim/dialog_floating/images/");

        // One map serves both buttons, and each click overwrites its result key before tracking.
        Map<String, String> params1 = new HashMap<>();
        findViewById(R.id.floating_permission_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTipListener() != null) {
                    getTipListener().onIgnore(v);
                } else {
                    LogUtil.info("LeaveLivingRoomPermissionDialog", "mPermissionTipListener is null");
                }
                // The listener runs before the dialog is dismissed and before the click is
                // tracked. A missing listener is only logged.
                LeaveLivingRoomPermissionDialog.this.dismiss();
                params1.put("result", "disagree");
                DataTrackerManager.getInstance().track("usr/click/floating_window_pop_up", params1);
            }
        });
        findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTipListener() != null) {
                    getTipListener().onAgree(v);
                } else {
                    LogUtil.info("LeaveLivingRoomPermissionDialog", "mPermissionTipListener is null");
                }
                LeaveLivingRoomPermissionDialog.this.dismiss();
                params1.put("result", "agree");
                DataTrackerManager.getInstance().track("usr/click/floating_window_pop_up", params1);
            }
        });
        Map<String, String> params2 = new HashMap<>();
        // The show event is tracked when the dialog is built, not when it is shown.
        DataTrackerManager.getInstance().track("sys/show/floating_window_pop_up", params2);
    }

    /**
     * Returns the listener from the most recent create, or null after release.
     */
    static OnPermissionTipListener getTipListener() {
        return sTipListener;
    }

    public void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // Clearing these flags lets the window take focus and work with the input method. The soft
        // input mode keeps the layout from resizing for the keyboard, and outside touches do not
        // cancel the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(com.dallevex.nimo.libpayment.R.style.DialogAwayAnimationScale);
        setCanceledOnTouchOutside(false);
    }

    public interface OnPermissionTipListener {
        void onIgnore(View view);

        void onAgree(View view);
    }

}
