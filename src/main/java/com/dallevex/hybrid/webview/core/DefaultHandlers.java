/*
 * Fallback implementations of the SDK's handler interfaces, each one a shared constant with no
 * state of its own. The exception handler logs the full stack trace under the SDK tag. The
 * reporting, download and file-chooser handlers pass a descriptive label to notImplemented and
 * return fixed defaults. The cache and monitor handlers return fixed lists, flags and numbers, so
 * any one of these constants can be handed to every web view alike.
 */
package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.constant.HYWebConstant;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class DefaultHandlers {

    public static final String TAG = "DefaultHandlers";

    public static final IExceptionHandler DEFAULT_EXCEPTION_HANDLER =
        new IExceptionHandler() {
            @Override
            public void exception(Throwable exception) {
                // Log.getStackTraceString turns the throwable and its cause chain into one string,
                // so the whole trace lands in a single log entry.
                WebLog.error(HYWebConstant.TAG, "error = %s", Log.getStackTraceString(exception));
            }
        };

    public static final ISDKEventHandler DEFAULT_SDK_EVENT_HANDLER = new ISDKEventHandler() {
        @Override
        public void reportLoadTime(WebReportLoadTimeEntry entry) {
            notImplemented("web statistics report");
        }
    };

    public static final IBlankScreenHandler DEFAULT_BLANK_SCREEN_HANDLER = new IBlankScreenHandler() {
        @Override
        public void reportWebBlankScreen(WebReportBlankScreenEntry entry) {
            notImplemented("web statistics reportBlankScreen");
        }

        @Override
        public int getBlankCheckInterval() {
            notImplemented("web statistics getBlankCheckInterval");
            // Returns 1500 even though getEnableBlankCheck below reports checking as disabled.
            return 1500;
        }

        @Override
        public boolean getEnableBlankCheck() {
            notImplemented("web statistics getEnableBlankCheck");
            return false;
        }
    };

    public static final IErrorResourceHandler DEFAULT_ERROR_RESOURCE_HANDLER = new IErrorResourceHandler() {
        @Override
        public void reportErrorResourceEntry(@NonNull WebReportErrorResourceEntry entry) {
            notImplemented("web statistics reportErrorResource");
        }

        @Override
        public void reportJSErrorEntry(@NonNull WebReportJSErrorEntry entry) {
            notImplemented("web statistics reportJSErrorEntry");
        }
    };

    public static final IWebDownloadHandler DEFAULT_DOWNLOAD_HANDLER = new IWebDownloadHandler() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // All five download arguments are formatted into the label; the long contentLength is
            // boxed and printed through %s.
            notImplemented(String.format("onDownloadStart, url = %s, userAgent = %s, contentDisposition = %s"
                    + ", mimeType = %s, contentLength = %s", url, userAgent, contentDisposition, mimeType, contentLength));
        }
    };

    public static final ICacheHandler DEFAULT_CACHE_HANDLER = new ICacheHandler() {
        @Nullable
        @Override
        public List<String> getHostWhiteList() {
            // A one-element fixed-size list; Arrays.asList rejects add and remove, so a caller
            // must copy it before changing it.
            return Arrays.asList("webhost.example");
        }

        @Nullable
        @Override
        public List<String> getUrlBlackList() {
            // Collections.emptyList is immutable as well, unlike the fresh ArrayList that
            // getExtensionBlackList allocates on every call, which callers may modify.
            return Collections.emptyList();
        }

        @NotNull
        @Override
        public List<String> getExtensionBlackList() {
            return new ArrayList<>();
        }

        @Override
        public boolean enableCustomCache() {
            // Custom caching is reported off, so by default the three lists above go with a
            // disabled cache.
            return false;
        }

    };

    public static final IOpenFileHandler DEFAULT_OPEN_FILE_HANDLER = new IOpenFileHandler() {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            notImplemented("notImplemented onShowFileChooser");
            // Returning false means this handler will never invoke filePathCallback.
            return false;
        }

        @Override
        public void openFileChooser(Context context, ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            notImplemented("notImplemented openFileChooser");
        }

    };

    public static final IMonitorHandler DEFAULT_MONITOR_HANDLER = new IMonitorHandler() {
        @Override
        public long getReportDelay() {
            // Fixed values: report delay 8000 here and redirect interval 3000 below; no unit is
            // stated in this code.
            return 8000;
        }

        @Override
        public float getTotalCpuPercent() {
            return 0f;
        }

        @Override
        public long getHrefRedirectTimeInterval() {
            return 3000L;
        }

        @NonNull
        @Override
        public String getUUID() {
            // Empty strings meet the @NonNull contract for the UUID and GUID without supplying any
            // identity.
            return "";
        }

        @NonNull
        @Override
        public String getGUID() {
            return "";
        }
    };

    public static void notImplemented(String tAg) {
        String message = String.format(Locale.US, "%s notImplemented", tAg);
    }

}
