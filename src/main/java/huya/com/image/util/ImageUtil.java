package huya.com.image.util;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;

/**
 * Helpers of the image requests: listeners that answer on the main thread, dp to px, and the
 * form of a url that is loaded.
 */
public class ImageUtil {

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            GlobalConfig.getMainHandler().post(runnable);
        }
    }

    /**
     * The listener, called on the main thread whichever thread the load finishes on; null for
     * null.
     */
    public static <T> RequestConfig.BitmapListener<T> getBitmapListenerProxy(final RequestConfig.BitmapListener<T> listener) {
        if (listener == null) {
            return null;
        }
        return new RequestConfig.BitmapListener<T>() {
            @Override
            public void onSuccess(final T data) {
                onMain(() -> listener.onSuccess(data));
            }

            @Override
            public void onFail(final String errorMsg, final Drawable errorDrawable) {
                onMain(() -> listener.onFail(errorMsg, errorDrawable));
            }
        };
    }

    public static RequestConfig.DrawableListener getDrawableListenerProxy(final RequestConfig.DrawableListener listener) {
        if (listener == null) {
            return null;
        }
        return new RequestConfig.DrawableListener() {
            @Override
            public void onSuccess(final FrameEngineSequenceDrawable drawable) {
                onMain(() -> listener.onSuccess(drawable));
            }

            @Override
            public void onFail(final String errorMsg, final Drawable errorDrawable) {
                onMain(() -> listener.onFail(errorMsg, errorDrawable));
            }
        };
    }

    public static int dip2px(float dp) {
        return (int) (dp * GlobalConfig.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A url without a scheme ("//host/path", as pages give them) is loaded over https; anything
     * else, local paths included, is loaded as it is.
     */
    public static String appendUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
