/*
 * Keeps one app-wide loading dialog with a looping Lottie animation in two static fields, shared
 * by every caller. showLoading builds a dialog only for a live Activity and only when none is
 * showing, and first releases any leftover dialog and animation. dismissLoading stops the
 * animation, closes the dialog and clears both fields. The default cancel and dismiss listeners
 * also call dismissLoading.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimogameassist.R;

public class LoadingDialog {
    private static Dialog dialog;
    private static LottieAnimationView loadingView;

    /**
     * Defaults to a dialog the back key can cancel.
     */
    public static void showLoading(Context context) {
        showLoading(context, true);
    }

    public static void showLoading(Context context, boolean touchable) {
        try {
            // Both default listeners clear the static fields, so the next showLoading starts
            // fresh. A late callback of an older dialog leaves a newer one alone.
            showLoading(context, touchable, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dialog == LoadingDialog.dialog) dismissLoading();
                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialog == LoadingDialog.dialog) dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoading(Context context, boolean touchable, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // A call while a dialog is showing is ignored rather than stacking a second one. A
        // non-Activity context is refused because the dialog needs an Activity window.
        if (dialog != null && dialog.isShowing()) return;
        if (context == null) return;
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        //先释放之前的资源
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (loadingView != null) {
            if (loadingView.isAnimating()) loadingView.cancelAnimation();
            loadingView = null;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.br_dialog_loading_layout, null);
        dialog = new Dialog(context, R.style.br_dialog);
        dialog.setContentView(view);
        loadingView = view.findViewById(R.id.dialog_loading_lottie_view);
        // touchable controls only cancelling with the back key; taps outside never cancel.
        dialog.setCancelable(touchable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnDismissListener(dismissListener);

        //判断当前Context是否存活
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
            loadingView.setAnimation("br_data_loading.json");
            loadingView.loop(true);
            loadingView.playAnimation();
        }
    }

    /**
     * Can be called when nothing is showing, because each field is null-checked before use. Both
     * fields end up null, so the next showLoading builds anew.
     */
    public static void dismissLoading() {
        if (loadingView != null) {
            if (loadingView.isAnimating()) loadingView.cancelAnimation();
            loadingView = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }
}
