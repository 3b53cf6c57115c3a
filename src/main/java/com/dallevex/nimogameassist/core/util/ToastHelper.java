/*
 * Shows app-wide toasts and replaces the last one through the shared currentToast field: each show
 * cancels the previous toast before creating a new one. The overloads for resource ids, plain
 * text, short and long durations all lead into showToast(String, int), with resource ids resolved
 * through App.getAppString. showCustomToast builds its toast from an inflated layout through
 * createToast. Showing and cancelling are both wrapped in Runnables passed to
 * RxJavaUtil.runOnMainThread.
 */
package com.dallevex.nimogameassist.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.toast.BadTokenListener;
import com.dallevex.nimo.utils.toast.ToastCompat;

public class ToastHelper {
    /**
     * Last toast created by showToast or showCustomToast, read and replaced only inside Runnables
     * handed to RxJavaUtil.runOnMainThread; it is kept after cancel, so a later cancel simply
     * cancels it again.
     */
    private static Toast currentToast;

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Durations other than SHORT/LONG are treated as milliseconds
                int toastDuration = Toast.LENGTH_SHORT;
                // Any value other than LENGTH_SHORT (0) or LENGTH_LONG (1) is taken as
                // milliseconds and mapped onto one of them: 3000 gives LENGTH_LONG, while 1500 or
                // 2000 keep LENGTH_SHORT. A request for exactly 1 ms can't be expressed, because 1
                // is LENGTH_LONG.
                if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
                    if (duration > 2000) {
                        toastDuration = Toast.LENGTH_LONG;
                    }
                } else {
                    toastDuration = duration;
                }
               // Cancelling first keeps the new message from waiting behind the old one in the
               // system toast queue.
               if (currentToast != null) {
                   currentToast.cancel();
               }

                try {
                    // The listener body is empty, so nothing further happens when ToastCompat
                    // calls it.
                    currentToast = ToastCompat.makeText(App.getAppContext(), text, toastDuration).setBadTokenListener(new BadTokenListener() {
                        @Override
                        public void onBadToken(Toast toast) {
                        }
                    });
                    currentToast.show();
                }catch (Throwable e) {
                    // Any failure while making or showing the toast is printed and swallowed. If
                    // makeText itself threw, currentToast still refers to the previous, already
                    // cancelled toast.
                    e.printStackTrace();
                }
            }
        });
    }

    public static void cancelToast() {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (currentToast != null) {
                    currentToast.cancel();
                }
            }
        });
    }

    public static void showToastRes(final int contentRes, final int duration) {
        // The string is resolved on the calling thread before showToast(String, int) takes over,
        // so the duration follows the same millisecond mapping.
        showToast(App.getAppString(contentRes), duration);
    }

    /**
     * showShort(int), showToast(int) and showShortByResId all reach showShortResId, and
     * showShort(String) and showShortByText reach showShortText; the variants differ only in name.
     */
    public static void showShort(int contentRes) {
        showShortResId(contentRes);
    }

    public static void showShort(String content) {
        showShortText(content);
    }

    public static void showToast(int contentRes) {
        showShortResId(contentRes);
    }

    public static void showShortResId(int contentRes) {
        showToastRes(contentRes, Toast.LENGTH_SHORT);
    }

    public static void showShortText(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public static void showShortByResId(final int contentRes) {
        showShortResId(contentRes);
    }

    public static void showShortByText(String content) {
        showShortText(content);
    }

    public static void showLongResId(final int contentRes) {
        showToastRes(contentRes, Toast.LENGTH_LONG);
    }

    public static void showLongText(final String resText) {
        showToast(resText, Toast.LENGTH_LONG);
    }

    public static void showCustomToast(final int layout, final int resId, final String text, final int duration) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int toastDuration = Toast.LENGTH_SHORT;
                // Same mapping as in showToast: a value that is not one of the two constants
                // becomes LENGTH_LONG only above 2000.
                if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
                    if (duration > 2000) {
                        toastDuration = Toast.LENGTH_LONG;
                    }
                } else {
                    toastDuration = duration;
                }
                if (currentToast != null) {
                    currentToast.cancel();
                }
                // Not wrapped in try/catch, so exceptions from createToast or show propagate out
                // of this Runnable.
                currentToast = createToast(App.getAppContext(), layout, resId, text, toastDuration);
                currentToast.show();
            }
        });
    }

    private static Toast createToast(final Context context, final int layout, final int resId, final CharSequence text,
                                    final int duration) {
        Toast toast = new Toast(context);
        // The plain Toast is wrapped in a ToastCompat, and that wrapper is what gets configured
        // and returned.
        toast = new ToastCompat(context, toast);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's layout_* attributes are not
        // applied. resId must name a TextView inside this layout, since the lookup result is cast
        // to TextView.
        final View view = inflater.inflate(layout, null);
        final TextView textView = (TextView) view.findViewById(resId);
        textView.setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
