/*
 * Shows toasts, either plain text through ToastCompat.makeText on the application context or a
 * custom view inflated from a layout whose TextView receives the message. Most public methods fix
 * a short or long duration and pass it to showTextToast, while showToastSafe and
 * showSpannableToast handle the layout toasts. All three first call
 * Lock.tryAcquireForKeyWithInterval with key 233 and 1000 ms and drop the toast when it returns
 * false. showTextToast and showToastSafe show at once on the main thread and otherwise post to
 * ThreadUtils' main handler; showSpannableToast always posts. showShortTextAsync and
 * showShortTextDelayed skip the Lock call.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.toast.ToastCompat;

public abstract class ToastUtil {
    static Toast createToast(int layoutRes, int textViewId, SpannableString spannableString, int duration) {
        return buildToast(layoutRes, textViewId, spannableString, duration);
    }

    static void showToastOnUi(String message, int duration) {
        showToastCompat(message, duration);
    }

    /**
     * Returns without showing for a null context or for a FragmentActivity that CommonViewUtil
     * reports invalid; durations of zero or below become 0, the short length.
     */
    private static void showToast(Context context, int layoutRes, int textViewId, String message, boolean centerGravity, int duration) {
        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            if (CommonViewUtil.isActivityInvalid((FragmentActivity) context)) {
                return;
            }
        }
        if (duration <= 0) {
            duration = 0;
        }
        Toast toast = buildToastWithContext(context, layoutRes, textViewId, message, duration);
        if (centerGravity) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * Posts even when called on the main thread, and builds the toast on the application context
     * with a long duration.
     */
    public static void showSpannableToast(int layoutId, int id, SpannableString text) {
        if (!Lock.tryAcquireForKeyWithInterval(233, 1000L)) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                createToast(layoutId, id, text, Toast.LENGTH_LONG).show();
            }
        });
    }


    public static void showToastSafe(Context context, int layoutId, int id, String text, boolean centerGravity, int duration) {
        // The checks short-circuit left to right, so the Lock call is reached only for positive
        // layout and view ids and non-empty text.
        if (layoutId <= 0 || id <= 0 || TextUtils.isEmpty(text) || !Lock.tryAcquireForKeyWithInterval(233, 1000L)) {
            return;
        } else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showToast(context, layoutId, id, text, centerGravity, duration);
        } else {
            ThreadUtils.post(() -> showToastAsync(context, layoutId, id, text, centerGravity, duration));

        }
    }

    private static void showToastAsync(Context context, int layoutId, int id, String text, boolean centerGravity, int duration) {
        showToast(context, layoutId, id, text, centerGravity, duration);
    }

    /**
     * Inflates the layout with no parent, puts the spannable into the view found by textViewId,
     * and hands ToastCompat the application context and a new platform Toast; showSpannableToast
     * calls it inside the posted runnable, so it runs on the main thread.
     */
    private static Toast buildToast(int layoutRes, int textViewId, SpannableString spannableString, int duration) {
        Toast aToast = new ToastCompat(NiMoAppApi.application, new Toast(NiMoAppApi.application));
        View view = ((LayoutInflater) NiMoAppApi.application.getSystemService("layout_inflater")).inflate(layoutRes, null);
        TextView textView = view.findViewById(textViewId);
        textView.setText(spannableString);
        aToast.setView(view);
        aToast.setDuration(duration);
        return aToast;
    }


    /**
     * Builds the toast the same way as buildToast but on the given context and with plain text;
     * showToast has already returned for a null context, so the null branch is not reached from
     * there.
     */
    private static Toast buildToastWithContext(Context context, int layoutRes, int textViewId, CharSequence message, int duration) {
        if (context == null) {
            return null;
        }
        Toast aToast = new ToastCompat(context, new Toast(context));
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(layoutRes, null);
        TextView textView = view.findViewById(textViewId);
        textView.setText(message);
        aToast.setView(view);
        aToast.setDuration(duration);
        return aToast;
    }

    private static void showToastCompat(String message, int duration) {
        // 非 0/1 的时长按毫秒数映射为长/短
        if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
            // Example: 5000 becomes long, and 3000 or -5 becomes short; 0 and 1 pass through
            // unchanged.
            if (duration > 4000) {
                duration = Toast.LENGTH_LONG;
            } else {
                duration = Toast.LENGTH_SHORT;
            }
        }
        ToastCompat.makeText(NiMoAppApi.application, message, duration).show();
    }

    public static void showResToast(int resId, int duration) {
        // The string comes from ResourceUtils on the application context and then follows the same
        // Lock check and thread path as showTextToast.
        showTextToast(ResourceUtils.getStringFrom(NiMoAppApi.application, resId), duration);
    }

    public static void showTextToast(String message, int duration) {
        if (!Lock.tryAcquireForKeyWithInterval(233, 1000L)) {
            return;
        } else {
            // Compares the current thread with the main Looper's thread; off the main thread the
            // message and duration are captured in a runnable for the main handler.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                showToastCompat(message, duration);
            } else {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        showToastOnUi(message, duration);
                    }
                });
            }
        }
    }

    public static void showCenterToast(Context context, int layoutId, int id, String text, int duration) {
        showToastSafe(context, layoutId, id, text, true, duration);
    }

    public static void showLongResToast(int resId) {
        // showToastCompat passes Toast.LENGTH_LONG and LENGTH_SHORT through unchanged.
        showResToast(resId, Toast.LENGTH_LONG);
    }

    public static void showLongTextToast(String message) {
        showTextToast(message, Toast.LENGTH_LONG);
    }

    public static void showShortResId(int resId) {
        showShortResource(resId);
    }

    public static void showShortTextAlias(String message) {
        showShortText(message);
    }

    public static void showShortTextAsync(String str) {
        // There is no Lock call here, so every call posts its own toast.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                ToastCompat.makeText(NiMoAppApi.application, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showShortTextDelayed(String str, long delay) {
        // delay is in milliseconds and is handed to Handler.postDelayed on the shared main
        // handler.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastCompat.makeText(NiMoAppApi.application, str, Toast.LENGTH_SHORT).show();
            }
        }, delay);
    }

    public static void showShortResource(int resId) {
        showResToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showShortText(String message) {
        showTextToast(message, Toast.LENGTH_SHORT);
    }

    // The names below are the other forms callers use for the toasts above.

    public static void showShort(int resId) {
        showShortResource(resId);
    }

    public static void show(int resId) {
        showShortResource(resId);
    }

    public static void showToastRes(int resId) {
        showShortResource(resId);
    }

    public static void showShortRes(int resId) {
        showShortResource(resId);
    }

    public static void showShortResToast(int resId) {
        showShortResource(resId);
    }

    public static void showMessageRes(int resId) {
        showShortResource(resId);
    }

    public static void showCenterTextRes(int resId) {
        showShortResource(resId);
    }

    public static void showTextRes(int resId) {
        showShortResource(resId);
    }

    public static void showShortById(int resId) {
        showShortResource(resId);
    }

    public static void showShort(String message) {
        showShortText(message);
    }

    public static void show(String message) {
        showShortText(message);
    }

    public static void showShortMessage(String message) {
        showShortText(message);
    }

    public static void showToastText(String message) {
        showShortText(message);
    }

    public static void showMessage(String message) {
        showShortText(message);
    }

    public static void showText(String message) {
        showShortText(message);
    }

    public static void showLongText(String message) {
        showLongTextToast(message);
    }

    public static void showLong(String message) {
        showLongTextToast(message);
    }

    public static void show(String message, int duration) {
        showTextToast(message, duration);
    }

    public static void showToastDuration(String message, int duration) {
        showTextToast(message, duration);
    }

    public static void showTextWithDuration(String message, int duration) {
        showTextToast(message, duration);
    }

    public static void showDuration(String message, int duration) {
        showTextToast(message, duration);
    }
}
