/*
 * A WebView that, on Android 5.0 and 5.1, may build itself on a context with a fresh
 * Configuration, switches off cross-origin access from file URLs, and can keep its parent from
 * taking over gestures it handles. Each constructor resolves the context through a static helper
 * before super runs, then applies the settings. The setOverScrollMode override swallows only
 * exceptions whose stack trace shows the WebView provider failed to load and rethrows every other
 * one.
 */
package com.dallevex.nimo.commons.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class PreLoadWebView extends WebView {

    private static final String TAG = PreLoadWebView.class.getSimpleName();
    /**
     * When true, events this view consumes keep the parent from intercepting until the gesture
     * ends.
     */
    private boolean disallowParentInterceptWhenTouch = false;

    public PreLoadWebView(Context context) {
        super(getFixedContext(context));
        initSettings();
    }

    public PreLoadWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        initSettings();
    }

    public PreLoadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        initSettings();
    }


    // On Lollipop, brands not in the white list get a context with a fresh Configuration
    private static Context getFixedContext(Context context) {

        // Only API 21 and 22 are affected; a brand counts as allowed when its lower-cased name
        // appears anywhere in the stored list, a plain substring match, and an empty stored value
        // allows none.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            String whiteListString = SharedPreferenceManager.getString("web_preference",
                    "lollipop_web_brand_white_list", "");
            if (!(!TextUtils.isEmpty(whiteListString) && whiteListString.contains(Build.BRAND.toLowerCase()))) {
                return context.createConfigurationContext(new Configuration());
            } else {
                return context;
            }
        } else {
            return context;
        }
    }

    /**
     * Classifies a throwable by searching its full stack trace text for four WebView-loading
     * failure markers, returning whether one matched and a message built from the cause, or from
     * the throwable itself when there is no cause, prefixed when matched.
     */
    private Pair<Boolean, String> isWebViewPackageException(Throwable e) {
        boolean result;
        String message = e.getCause() == null ? e.toString() : e.getCause().toString();
        String stackTraceString = Log.getStackTraceString(e);

        if (stackTraceString.contains("android.content.pm.PackageManager$NameNotFoundException")
                || stackTraceString.contains("java.lang.RuntimeException: Cannot load WebView")
                || stackTraceString.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                || stackTraceString.contains("Failed to verify WebView provider, version code is lower than expected")) {
            LogUtil.i(TAG, "isWebViewPackageException", e);
            result = true;
            message = "WebView load failed, " + message;
        } else {
            result = false;
        }

        return new Pair<>(result, message);
    }

    @SuppressLint("NewApi")
    public void generalEnableCrossDomain() {
        /**
         * 设置跨域访问权限
         */
        WebSettings mSettings = getSettings();
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
    }

    public void initSettings() {
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        generalEnableCrossDomain();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!disallowParentInterceptWhenTouch) {
            return super.onTouchEvent(event);
        }
        // Parent interception changes only when the WebView consumed the event: down and move lock
        // the parent out, while up, cancel and any other action release it.
        if (super.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            return true;
        } else {
            return false;
        }
    }

    public void setDisallowParentInterceptWhenTouch(boolean disallowParentInterceptWhenTouch) {
        this.disallowParentInterceptWhenTouch = disallowParentInterceptWhenTouch;
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            // Only the boolean of the pair is read; the message is discarded.
            if (isWebViewPackageException(e).first) {
                e.printStackTrace();
            } else {
                throw e;
            }
        }
    }
}
