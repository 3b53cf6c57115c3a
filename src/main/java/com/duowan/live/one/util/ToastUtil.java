package com.duowan.live.one.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.duowan.auk.ArkValue;
import com.dallevex.nimo.utils.toast.ToastCompat;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.mtp.utils.DensityUtil;

public abstract class ToastUtil {
    private static String lastMessage;
    private static boolean showing;
    private static Toast currentToast;
    private static final Runnable hideTask;

    static {
        // Clears the showing flag and cancels the current toast; it is posted 3000 ms after each
        // show.
        hideTask = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showing = false;
                if (ToastUtil.currentToast != null) {
                    ToastUtil.currentToast.cancel();
                }
            }
        };
    }

    static boolean isShowing() {
        return ToastUtil.showing;
    }

    public static ToastApi getToastApi() {
        return BaseApi.getToastApi();
    }

    public static void showResString(int resourceId) {
        showString(ArkValue.gContext.getString(resourceId));
    }

    public static void showResStringAt(int resourceId, boolean fixAtMiddle) {
        showStringAt(ArkValue.gContext.getString(resourceId), fixAtMiddle);
    }

    public static void showString(String message) {
        showStringAt(message, false);
    }

    public static void showStringAt(String message, boolean fixAtMiddle) {
        if (!TextUtils.isEmpty(message)) {
            // All toast state is changed only on the main handler's thread, so the static fields
            // need no locking. Null or empty messages are dropped.
            ArkValue.gMainHandler.post(new ToastShowRunnable(message, fixAtMiddle));
        }
    }

    private static class ToastShowRunnable implements Runnable {
        private String message;
        private boolean centered;

        public ToastShowRunnable(String msg, boolean centered) {
            this.message = msg;
            this.centered = centered;
        }

        private static Toast makeToast(String text) {
            // Recorded for the duplicate check in run().
            ToastUtil.lastMessage = text;
            ToastUtil.currentToast = ToastCompat.makeText(ArkValue.gContext, text, Toast.LENGTH_LONG);

            return ToastUtil.currentToast;
        }

        @Override
        public void run() {
            ToastApi api = BaseApi.getToastApi();
            if (api != null) {
                // When a registered ToastApi handles the message, no local toast is shown.
                if (api.showToast(this.message)) {
                    return;
                }
            }
            // The same text is not shown again while it is still marked showing. Different text
            // replaces the current toast.
            if (!this.message.equals(ToastUtil.lastMessage) || !ToastUtil.isShowing()) {
                if (ToastUtil.currentToast != null) {
                    ToastUtil.currentToast.cancel();
                }
                ToastUtil.showing = true;
                ToastUtil.currentToast = ToastShowRunnable.makeToast(this.message);
                if (centered) {
                    // Centred, with a vertical offset of -50dp.
                    ToastUtil.currentToast.setGravity(Gravity.CENTER, 0,DensityUtil.dip2px(ArkValue.gContext, -50.0f));
                }
                ToastUtil.currentToast.show();
                // Once this fires, showing is false, so the same text can be shown again.
                ArkValue.gMainHandler.postDelayed(ToastUtil.hideTask, 3000);
            }
        }
    }
}
