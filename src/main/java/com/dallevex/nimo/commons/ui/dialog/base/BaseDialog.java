/*
 * Wraps a platform Dialog that show() builds anew on each call from settings that the chained
 * setters store in fields. The subclass supplies the content through createView. show() then
 * applies the theme, window animation, background, cancel rules, optional immersive flags and
 * size, shows the dialog and reports onShow to the optional listener. Dismissals come from
 * dismiss(), the back-key handler or the platform itself, and notifiedDialog keeps a dismissal
 * started by dismiss() from reaching the listener a second time. Setters only write fields, so
 * they take effect on the next show().
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public abstract class BaseDialog implements DialogInterface.OnKeyListener {
    private int backgroundRes;
    // 0: default theme without animation, 1: DialogAwayAnimation, 2: right in, 3: alpha in, 4: scale
    private int animationStyle = 4;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean systemUiVisible = true;
    private boolean fullScreen = false;
    private LayoutInflater inflater;

    /**
     * Zero means unset: show() then uses defaultWidth (or MATCH_PARENT in full screen) and keeps
     * the layout's own height.
     */
    private int widthDp;
    private int heightDp;
    private Activity activity;
    private DialogShowStateListener stateListener;
    protected Dialog dialog;
    /**
     * The dialog whose dismissal dismiss() has already reported; the dismiss listener compares
     * against it to skip a second onDismiss.
     */
    private Dialog notifiedDialog;
    /**
     * Pixel width used when widthDp is unset, computed once in the constructor from the
     * orientation at that moment.
     */
    private int defaultWidth;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        // Rotation 0 measures against screen width, any other rotation against screen height;
        // either is scaled by 0.85 and capped at dp340, e.g. 1080 px gives 918, then the smaller
        // of 918 and dp340 in pixels.
        if(CommonUtil.getRotation(activity) == 0){
            defaultWidth =  (int)Math.min((int)(CommonUtil.getScreenWidth(NiMoAppApi.application) * 0.85F), ResourceUtils.getDimensionPixelSize(NiMoAppApi.application, R.dimen.dp340));
        }else{
            defaultWidth =  (int)Math.min((int)(CommonUtil.getScreenHeight(NiMoAppApi.application) * 0.85F), ResourceUtils.getDimensionPixelSize(NiMoAppApi.application, R.dimen.dp340));
        }
    }

    public void dismiss() {
        // Does nothing if the dialog was never shown, is already hidden or the activity is
        // invalid, and in those cases the listener is not told.
        if (null != dialog && dialog.isShowing() && !CommonViewUtil.isActivityInvalid(activity)) {
            // Recorded before dismissing, so the listener attached in show() sees this dialog as
            // already reported whenever it runs.
            notifiedDialog = dialog;
            dialog.dismiss();

            if (null != stateListener) {
                stateListener.onDismiss();
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    public BaseDialog setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public BaseDialog setHeightDp(int heightDp) {
        this.heightDp = heightDp;
        return this;
    }

    public BaseDialog setWidthDp(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public BaseDialog setStateListener(DialogShowStateListener listener) {
        this.stateListener = listener;
        return this;
    }

    public interface DialogShowStateListener {
        void onShow();

        void onDismiss();
    }

    /**
     * Replaces the listener attached at the end of show(), so platform-driven dismissals no longer
     * reach stateListener; this only works after show() has created dialog.
     */
    protected void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only events with repeat count 0 are handled. Back is consumed even when not cancelable,
        // so it cannot close such a dialog, and closing goes through dismiss() so the listener
        // hears it once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (cancelable) {
                dismiss();
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same as setCanceledOnTouchOutside, but returns this for chaining.
     */
    public BaseDialog setCanceledOnTouchOutsideChained(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public BaseDialog setSystemUiVisible(boolean systemUiVisible) {
        this.systemUiVisible = systemUiVisible;
        return this;
    }

    protected abstract View createView(Activity activity, LayoutInflater inflater);

    public final void show() {
        // Returns before building anything, so dialog keeps whatever the previous show() left in
        // it.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        // Style 0 uses the activity's default dialog theme and every other value uses DialogStyle.
        dialog = new Dialog(activity, animationStyle == 0 ? 0 : R.style.DialogStyle);
        Window window = dialog.getWindow();

        if (null != window) {
            switch (animationStyle) {
                case 1:
                    window.setWindowAnimations(R.style.DialogAwayAnimation);
                    break;
                case 3:
                    window.setWindowAnimations(R.style.DialogAwayAnimationAlphaIn);
                    break;
                case 2:
                    window.setWindowAnimations(R.style.DialogAwayAnimationRightIn);
                    break;
                case 4:
                    window.setWindowAnimations(R.style.DialogAwayAnimationScale);
                    break;
                case 0:
                    window.setWindowAnimations(0);
                    break;
                default:
                    break;
            }
        }
        if (0 != backgroundRes && null != window) {
            window.setBackgroundDrawableResource(backgroundRes);
        }
        // Must come before setContentView below, since window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);

        // When the UI is set invisible, the status and navigation bars are hidden in sticky
        // immersive mode.
        if (!systemUiVisible && null != window) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // The inflater is created once and reused on later shows.
        if (null == inflater) {
            inflater = LayoutInflater.from(activity);
        }
        View view = createView(activity, inflater);
        // If createView returns null, nothing is shown and onShow is not sent, but the dismiss
        // listener below is still attached.
        if (null != view) {
            dialog.setContentView(view);
            // setContentView has attached the view, so it has layout params here, and their width
            // is always overwritten below.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (0 != widthDp) {
                // dip2px converts the dp value to pixels for the activity's density.
                layoutParams.width = DensityUtil.dip2px(activity, widthDp);
            } else {
                layoutParams.width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : defaultWidth;
            }

            if (0 != heightDp) {
                layoutParams.height = DensityUtil.dip2px(activity, heightDp);
            }

            // Full screen stretches the window and removes the dim; otherwise the area behind is
            // dimmed to 0.65.
            if (fullScreen && null != window) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.getAttributes().dimAmount = 0;
            } else if (null != window) {
                window.getAttributes().dimAmount = 0.65f;
            }

            view.setLayoutParams(layoutParams);

            // An exception from show() is logged and swallowed, and onShow is then skipped.
            try {
                dialog.show();
                if (null != stateListener) {
                    stateListener.onShow();
                }
            } catch (Exception e) {
                LogUtil.error("BaseDialog", "dialog show fail:" + e.getMessage());
                e.printStackTrace();
            }

        }

        // Reports dismissals that the platform starts, such as touch outside, and skips the one
        // dismiss() already reported.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != stateListener && dialog != notifiedDialog) {
                    stateListener.onDismiss();
                }
            }
        });
    }
}
