/*
 * Routes WebView chrome events (page progress, titles, JavaScript dialogs, new and closed windows,
 * console output, geolocation prompts and file choosers) to a HYWebView and to optional listener
 * and compact-client objects given at construction. The constructor wraps the plain load listener
 * in an AIDL stub and the compact client in a delegating object. Either field stays null when its
 * argument is null, and each callback checks for that before using it. When a compact client is
 * set, it decides new windows and file choosers. Otherwise file choosers go to the handler that
 * OAKWebSdk returns for the view's business type.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.dallevex.hybrid.webview.core.IOpenFileHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.listeners.ICompactWebChromeClient;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class HYWebChromeClient extends WebChromeClient {

    private static final String TAG = "HYWebChromeClient";

    /**
     * Weak so this client does not keep the view alive; every use reads get() again and skips the
     * work once the view has been collected.
     */
    private final WeakReference<HYWebView> mWebRef;
    /**
     * Only onProgressChanged uses this stub here; the call goes directly to the wrapped listener
     * in this process, and the caller catches any exception.
     */
    private IWebViewLoadListenerAIDL.Stub mListener;
    private Context mContext;
    private ICompactWebChromeClient mCompactWebChromeClient;

    public HYWebChromeClient(Context context, HYWebView hyWebView, IWebViewLoadListener listener, ICompactWebChromeClient client) {
        mContext = context;
        mWebRef = new WeakReference<>(hyWebView);
        if (listener != null) {
            // Adapts the plain listener to the AIDL interface; the AIDL onPageStarted carries only
            // the URL, so the listener's second argument is always null.
            mListener = new IWebViewLoadListenerAIDL.Stub() {
                @Override
                public void onDomContentLoaded(String url) throws RemoteException {
                    listener.onDomContentLoaded(url);
                }

                @Override
                public void onPageFinished(String url) throws RemoteException {
                    listener.onPageFinished(url);
                }

                @Override
                public void onPageStarted(String url) throws RemoteException {
                    listener.onPageStarted(url, null);
                }

                @Override
                public void onProgressChanged(int progress) throws RemoteException {
                    listener.onProgressChanged(progress);
                }

                @Override
                public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                    listener.onReceivedError(errorCode, description, failingUrl);
                }

            };
        }
        if (client != null) {
            // Delegates only the two decisions this client hands over: opening new windows and
            // showing file choosers.
            mCompactWebChromeClient = new ICompactWebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    return client.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
            };
        }
    }

    /**
     * 是否启用alert弹窗
     */
    private boolean isJsAlertEnabled(String url) {
        // An empty URL or a collected view yields false, so dialogs are suppressed in both cases.
        if (!TextUtils.isEmpty(url)) {
            HYWebView webView = mWebRef.get();
            if (webView != null) {
                return webView.isJsAlertEnabled(url);
            }
        }
        return false;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if (mWebRef != null && mWebRef.get() != null) {
            mWebRef.get().onCloseWindow(window);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mWebRef != null && mWebRef.get() != null) {
            mWebRef.get().onConsoleMessage(consoleMessage);
        }
        // The view is notified first, but the result is still the base class's, so whether the
        // platform also logs the message is unchanged.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // When a compact client is present its answer is final, even false; the base handler is
        // used only when there is none.
        if (mCompactWebChromeClient != null) {
            return mCompactWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        WebLog.info(TAG, "onGeolocationPermissionsHidePrompt");

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        WebLog.info(TAG, "onGeolocationPermissionsShowPrompt:%s", origin);

        if (mWebRef != null && mWebRef.get() != null) {
            mWebRef.get().onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Prefers the view's current page URL over the url argument, so the enable check runs
        // against the page shown in the view.
        String alertUrl = view != null ? view.getUrl() : url;
        WebLog.info(TAG, "[onJsAlert] message = %s , url = %s", message, alertUrl);
        boolean enable = isJsAlertEnabled(alertUrl);
        if (enable && view != null) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
        // The result is always confirmed and true is returned, so the platform never shows its own
        // dialog and the script resumes at once; when enabled, the message appears only as a short
        // toast.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        String alertUrl = view != null ? view.getUrl() : url;
        WebLog.info(TAG, "[onJsConfirm] message = %s , url = %s", message, alertUrl);
        boolean enable = isJsAlertEnabled(alertUrl);
        // Returning false hands the dialog to the platform default; when disabled, the confirm is
        // cancelled, so the script's confirm() gets false, and returning true keeps the platform
        // dialog from showing.
        if (enable) {
            //返回false表示需要显示弹窗,采用系统默认弹框
            return false;
        }
        if (null != result) {
            result.cancel();
        }
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
        WebLog.info(TAG, "onPermissionRequest: %s", Arrays.toString(request.getResources()));
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
        WebLog.info(TAG, "onPermissionRequestCanceled: %s", Arrays.toString(request.getResources()));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebLog.debug(TAG, "onProgressChanged : %d", newProgress);
        super.onProgressChanged(view, newProgress);
        // Listener exceptions are caught and printed so they never propagate back into the WebView
        // callback.
        if (mListener != null) {
            try {
                mListener.onProgressChanged(newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        HYWebView webView = mWebRef.get();
        if (webView != null) {
            webView.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        WebLog.info(TAG, "[onShowFileChooser]");
        HYWebView hywv = mWebRef.get();
        // If the view has been collected, false is returned without asking even the compact
        // client. Otherwise the compact client decides when set, then the OAKWebSdk handler for
        // the business type; with neither, false tells the WebView this client will not use
        // filePathCallback.
        if (hywv != null) {
            if (mCompactWebChromeClient != null) {
                return mCompactWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            IOpenFileHandler openFileHandler = OAKWebSdk.getOpenFileHandler(hywv.getBusiType());
            if (openFileHandler != null) {
                return openFileHandler.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }
        return false;
    }
}
