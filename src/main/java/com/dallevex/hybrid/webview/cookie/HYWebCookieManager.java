/*
 * Process-wide singleton that writes or clears cookies in the platform CookieManager and then
 * refreshes each registered web view so pages see the change. Views join through register and
 * leave through unregister, held as weak references in a copy-on-write set, so a collected view
 * yields null and is skipped. The cookie writes run synchronized on the instance, set every value,
 * flush, and then notify. Exceptions from writing or clearing are logged and never rethrown.
 */
package com.dallevex.hybrid.webview.cookie;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HYWebCookieManager {

    private static final String TAG = "HYWebCookieManager";

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HYWebCookieManager sInstance;

    /**
     * Weak references mean registration never keeps a view alive. WeakReference uses identity
     * equality, so the set itself would accept two references to one view; only the contains check
     * in register prevents that.
     */
    private final Set<WeakReference<IHYWebView>> mWebRefs;

    private HYWebCookieManager() {
        mWebRefs = new CopyOnWriteArraySet<>();
    }

    private void clearCookiesSys() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every cookie, then flush writes the now-empty store to persistent storage.
        cookieManager.removeAllCookie();
        cookieManager.flush();
    }

    private boolean contains(IHYWebView webView) {
        for (WeakReference<IHYWebView> ref : mWebRefs) {
            // Compares by identity; a cleared reference returns null and so never matches a
            // non-null view.
            if (ref != null && ref.get() == webView) {
                return true;
            }
        }
        return false;
    }

    public static HYWebCookieManager getInstance() {
        if (sInstance == null) {
            synchronized (HYWebCookieManager.class) {
                if (sInstance == null) {
                    sInstance = new HYWebCookieManager();
                }
            }
        }
        return sInstance;
    }

    private void notifyCookieChanged() {
        WebLog.info(TAG, "notifyCookieChanged webview refresh");
        if (FP.empty(mWebRefs)) {
            return;
        }

        for (WeakReference<IHYWebView> ref : mWebRefs) {
            if (ref == null) {
                continue;
            }
            final IHYWebView webView = ref.get();
            if (webView == null) {
                continue;
            }

            // On the main looper refresh runs at once; from any other thread it is handed to the
            // view's post, so the calling thread never runs it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.refresh();
            } else {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.refresh();
                    }
                });
            }
        }
    }

    private void setCookiesSys(String url, List<String> values) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String value : values) {
            // Every value is set for the same url in list order, and one flush afterwards persists
            // them all.
            cookieManager.setCookie(url, value);
        }
        cookieManager.flush();
    }

    public void clearCookies() {
        try {
            clearCookiesSys();
            notifyCookieChanged();
        } catch (Exception ex) {
            WebLog.error(TAG, "e = %s", ex);
        }
    }

    public String getCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = null;
        // Returns null for a null or empty url, or when no CookieManager is available; otherwise
        // whatever the platform holds for that url.
        if (cookieManager != null && !TextUtils.isEmpty(url)) {
            cookies = cookieManager.getCookie(url);
        }
        return cookies;
    }

    public void register(IHYWebView webView) {
        if (webView == null) {
            return;
        }
        if ((!contains(webView))) {
            final WeakReference<IHYWebView> ref = new WeakReference<>(webView);
            mWebRefs.add(ref);
        }
    }

    public synchronized void setCookie(String url, String value) {
        // The lock is reentrant, so the nested synchronized setCookies call does not block.
        setCookies(url, Collections.singletonList(value));
    }

    public synchronized void setCookies(String url, List<String> values) {
        // When FP.empty reports either argument empty, nothing is written and no view is
        // refreshed.
        if (FP.empty(url) || FP.empty(values)) {
            return;
        }

        try {
            setCookiesSys(url, values);
            notifyCookieChanged();
        } catch (Exception e) {
            WebLog.error(TAG, "[setCookie] exception caught: %s", e);
        }
    }

    public void unregister(IHYWebView webView) {
        if (webView == null) {
            return;
        }
        for (WeakReference<IHYWebView> ref : mWebRefs) {
            if (ref != null) {
                IHYWebView webView1 = ref.get();
                if (webView1 == webView) {
                    // Removing inside the loop is allowed because the copy-on-write iterator walks
                    // a snapshot; it stops after the first match.
                    mWebRefs.remove(ref);
                    return;
                }
            }
        }
    }

}
