/*
 * Wraps an Android Dialog that is built anew on every show() from settings stored by chainable
 * setters, with the body supplied by a subclass's createContentView. show applies the theme and
 * window animation, background, cancel rules and optional immersive flags. It then sizes the
 * content's width, shows the dialog and notifies the listener. The back key is routed through
 * onKey, and closing goes through dismiss, which is where onDismiss is reported.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

public abstract class BaseDialog implements DialogInterface.OnKeyListener {

    public static final int ANIM_NONE = 0;
    public static final int ANIM_AWAY = 1;
    public static final int ANIM_RIGHT_IN = 2;
    public static final int ANIM_ALPHA_IN = 3;

    /**
     * Assigned only in show(), so it is null before the first show and replaced on each later one.
     */
    protected Dialog dialog;
    private Activity activity;
    private LayoutInflater inflater;
    private int animationType = ANIM_AWAY;
    /**
     * Used both for Dialog.setCancelable and by onKey to decide whether Back dismisses.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean fullScreen = true;
    private DialogShowStateListener showStateListener;
    /**
     * 0 means unset, in which case show() falls back to the R.dimen.dp280 width.
     */
    private int dialogWidthDp;
    private int backgroundRes;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Setters only store values. They take effect on the next show() and do not change a dialog
     * already on screen.
     */
    public BaseDialog setAnimationType(int type) {
        this.animationType = type;
        return this;
    }

    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 点击 outside 隐藏弹窗
     */
    public BaseDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialog setDialogWidthDp(int dialogWidthDp) {
        this.dialogWidthDp = dialogWidthDp;
        return this;
    }

    public BaseDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public BaseDialog setShowStateListener(DialogShowStateListener listener) {
        this.showStateListener = listener;
        return this;
    }

    public void applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public final void show() {
        // Returns without building anything when CommonViewUtil.isValidActivity(activity) is true.
        if (CommonViewUtil.isValidActivity(activity)) return;
        // ANIM_NONE builds the dialog with theme 0, the default, and every other type uses
        // R.style.DialogStyle. Types outside 0..3 match no case below and keep the theme's window
        // animation.
        dialog = new Dialog(activity, (animationType != ANIM_NONE) ? R.style.DialogStyle : 0);
        Window window = dialog.getWindow();
        if (window != null) {
            switch (animationType) {
                case ANIM_NONE:
                    window.setWindowAnimations(0);
                    break;
                case ANIM_AWAY:
                    window.setWindowAnimations(R.style.DialogAwayAnimation);
                    break;
                case ANIM_RIGHT_IN:
                    window.setWindowAnimations(R.style.DialogAwayAnimationRightIn);
                    break;
                case ANIM_ALPHA_IN:
                    window.setWindowAnimations(R.style.DialogAwayAnimationAlphaIn);
                    break;
            }
        }
        if (backgroundRes != 0) {
            window.setBackgroundDrawableResource(backgroundRes);
        }
        // The no-title request must come before setContentView below, since Android rejects window
        // features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        // Back key events reach onKey, which applies the cancelable rule itself.
        dialog.setOnKeyListener(this);

        if (!fullScreen) {
            if (Build.VERSION.SDK_INT < 19) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // 设置沉浸状态栏
                int uiOptions = Build.VERSION.SDK_INT >= 19 ?
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                |
                                View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) :
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                |
                                View.SYSTEM_UI_FLAG_FULLSCREEN
                                |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                |
                                View.SYSTEM_UI_FLAG_LOW_PROFILE);
                // On API 19 and above, the decor view is laid out fullscreen with the status and
                // navigation bars hidden in sticky immersive mode, where a swipe reveals them only
                // briefly.
                dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        }

        // Created once and reused on later shows.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View contentView = createContentView(activity, inflater);
        // A null content view means the dialog is never shown and onShow is not called.
        if (contentView != null) {
            dialog.setContentView(contentView);
            // setContentView has given the view layout params by now, which is why the width is
            // read and set after it.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (dialogWidthDp != 0) {
                layoutParams.width = DensityUtil.dip2px(activity, dialogWidthDp);
            } else {
                layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dp280);
            }
            contentView.setLayoutParams(layoutParams);
            dialog.show();
            if (showStateListener != null) {
                showStateListener.onShow();
            }
        }
    }

    protected abstract View createContentView(Activity activity, LayoutInflater inflater);

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first Back press is handled, and it is always consumed. It dismisses only when
        // cancelable, so a non-cancelable dialog ignores Back. Repeats return false and go to the
        // Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (cancelable) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    public void dismiss() {
        // onDismiss is reported only for dismissals made through this method, not when the Dialog
        // closes another way, such as an outside touch.
        if (dialog != null && dialog.isShowing() && !CommonViewUtil.isValidActivity(activity)) {
            dialog.dismiss();
            if (showStateListener != null) {
                showStateListener.onDismiss();
            }
        }
    }

    /**
     * dialog exists only after show(), so this must be called after it. Each show() builds a new
     * Dialog, so the listener must then be set again.
     */
    protected void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setBackgroundRes(int bgRes) {
        this.backgroundRes = bgRes;
    }

    public interface DialogShowStateListener {
        void onShow();
        void onDismiss();
    }
}
