package huya.com.libcommon.utils;

import android.widget.Toast;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.ThreadUtils;

/**
 * The toast helpers under the names this package's callers use; the work is done by
 * com.dallevex.nimo.utils.ToastUtil.
 */
public abstract class ToastUtil extends com.dallevex.nimo.utils.ToastUtil {

    public static void showShort(int resId) {
        showShortResource(resId);
    }

    public static void showShort(String message) {
        showShortText(message);
    }

    public static void showLong(int resId) {
        showLongResToast(resId);
    }

    public static void showLong(String message) {
        showLongTextToast(message);
    }

    public static void showMedium(String message) {
        showTextToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Android shows a toast either short or long: a duration other than LENGTH_LONG is shown
     * short.
     */
    public static void show(String message, int duration) {
        showTextToast(message, duration);
    }

    /**
     * Keeps the spans of the text, which the plain-text helpers drop.
     */
    public static void customShow(final CharSequence text) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NiMoAppApi.getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
