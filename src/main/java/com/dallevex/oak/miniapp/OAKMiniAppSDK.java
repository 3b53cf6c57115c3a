/*
 * Initializes the mini-app SDK. It routes a logging library's output into HyExtLogger and sets the
 * downloader's storage directory. It then installs four React interceptors that decide per request
 * whether to block images, native interfaces, network calls and media. Last, it hands the context
 * and configured delegates to MiniAppProxy before initializing the shared module. The interceptors
 * read per-instance whitelists and a host level from the React instance manager's dynamic values,
 * and a true result from isIntercept means the request is intercepted and an error is logged.
 */
package com.dallevex.oak.miniapp;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;
import com.velvator.android.comet.slf4j.Logger;
import com.velvator.android.comet.slf4j.LoggerFactory;
import com.velvator.android.comet.slf4j.LoggerProvider;

import java.io.File;

public final class OAKMiniAppSDK {
    private static final String TAG = "[OAKMiniAppSDK]";

    /**
     * Logging and interceptors are set up first, and the module's init runs last so it sees the
     * context and every delegate already installed in MiniAppProxy.
     */
    public static void initialize(final Context context, OAKMiniAppConfig config) {
        // init logger
        initLogger(context);
        //init interceptor
        initInterceptors();
        //init hook
        MiniAppProxy.setContext(context);

        // Each delegate is installed only when set, so a null in the config leaves whatever
        // MiniAppProxy already holds.
        if (config.miniAppLogDelegate != null){
            MiniAppProxy.setLogDelegate(config.miniAppLogDelegate);
        }
        if (config.liveInfoDelegate != null){
            MiniAppProxy.setLiveInfoDelegate(config.liveInfoDelegate);
        }

        if (config.userIdDelegate != null){
            MiniAppProxy.setUserIdDelegate(config.userIdDelegate);
        }

        if (config.reportDelegate != null){
            MiniAppProxy.setReportDelegate(config.reportDelegate);
        }

        if (config.loginDelegate != null){
            MiniAppProxy.setLoginDelegate(config.loginDelegate);
        }

        if (config.authUiDelegate != null){
            MiniAppProxy.setAuthUIDelegate(config.authUiDelegate);
        }

        if (config.hostDelegate != null){
            MiniAppProxy.setHostDelegate(config.hostDelegate);
        }

        if (config.pushMessageDelegate != null) {
            MiniAppProxy.setPushMessageDelegate(config.pushMessageDelegate);
        }

        if (config.dynamicConfigDelegate != null){
            MiniAppProxy.setDynamicConfigDelegate(config.dynamicConfigDelegate);
        }

        // The first use of getComponent creates the shared component, so this call also constructs
        // it.
        Singleton.getComponent().getModule().init();
    }

    /**
     * Besides the logger, this sets the downloader's directory, so initialize must run before any
     * download starts.
     */
    private static void initLogger(Context context) {
        Logger logger = new Logger() {
            @Override
            public int log(int priority, String tag, String message, Object... args) {
                // DEBUG, INFO and ERROR map to their own levels; VERBOSE, WARN, ASSERT and any
                // other priority go to the warn level.
                switch (priority) {
                    case Log.DEBUG:
                        HyExtLogger.d(tag, message, args);
                        break;
                    case Log.INFO:
                        HyExtLogger.i(tag, message, args);
                        break;
                    case Log.ERROR:
                        HyExtLogger.e(tag, message, args);
                        break;
                    default:
                        HyExtLogger.w(tag, message, args);
                        break;
                }
                return 0;
            }
        };
        // Registering this provider makes the logging factory hand out the single logger defined
        // above.
        LoggerProvider loggerProvider = new LoggerProvider() {
            @Override
            public Logger getLogger() {
                return logger;
            }

            @Override
            public String getName() {
                return "comet-project";
            }
        };
        LoggerFactory.registerProvider(loggerProvider);

        // getExternalFilesDir returns null when shared storage is unavailable. The fallback then
        // builds the app-specific path by hand, for example package com.x.app gives "<external
        // storage>/Android/data/com.x.app/files".
        File cacheDir = context.getExternalFilesDir(null);
        if (cacheDir != null) {
            DownloaderFileProvider.setDir(cacheDir.getAbsolutePath());
        } else {
            String packageName = context.getPackageName();
            DownloaderFileProvider.setDir(String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getPath(), packageName));
        }
    }

    private static void initInterceptors() {
        // Checks run in order. Inline data:image URLs pass only at host level 3. Otherwise an
        // image on the same host as the dev support source URL passes, compared
        // case-insensitively. Otherwise the imageHostWl whitelist decides, and anything it rejects
        // is intercepted.
        HYExtension.setImageSourceInterceptor(new ReactImageSourceInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String imageUrl) {
                String developerUrl = "";
                int hostLevel = 0;
                String allowedImageHosts = "";
                if (reactInstanceManager != null) {
                    developerUrl = reactInstanceManager.getDevSupportManager().getSourceUrl();
                    // Dynamic values are unboxed or cast directly, so hostLevel must be stored as
                    // an Integer and each whitelist as a String.
                    hostLevel = reactInstanceManager.getDynamic("hostLevel") != null ? (int) reactInstanceManager.getDynamic("hostLevel") : 0;
                    allowedImageHosts = reactInstanceManager.getDynamic("imageHostWl") != null ? (String) reactInstanceManager.getDynamic("imageHostWl") : "";
                }
                if (imageUrl.startsWith("data:image")) {
                    return hostLevel != 3;
                }
                if (developerUrl != null) {
                    Uri uri = Uri.parse(developerUrl);
                    if (uri.isHierarchical()) {
                        String devHost = uri.getHost();
                        if (devHost != null) {
                            Uri image = Uri.parse(imageUrl);
                            String imageHost = image.isHierarchical() ? image.getHost() : null;
                            if (devHost.equalsIgnoreCase(imageHost)) {
                                return false;
                            }
                        }
                    }
                }
                if (isHostAllowed(imageUrl, allowedImageHosts)) {
                    return false;
                }
                HyExtLogger.e(TAG, "HUYA_IMAGE_INTERCEPTOR 拒绝使用当前图片链接");
                return true;
            }
        });

        // Blocks every native interface call unless the instance's host level is exactly 3; a
        // missing manager or value counts as 0.
        HYExtension.setSecurityInterceptor(new ReactSecurityInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager) {
                int hostLevel = 0;
                if(reactInstanceManager != null && reactInstanceManager.getDynamic("hostLevel") != null){
                    hostLevel = (int) reactInstanceManager.getDynamic("hostLevel");
                }

                if (hostLevel == 3) {
                    return false;
                }

                HyExtLogger.e(TAG, "HUYA_SECURITY_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });

        // With no networkHostWl value the whitelist stays null, isHostAllowed returns false and
        // every URL is intercepted; a whitelist of "*" lets every URL through.
        HYExtension.setNetworkInterceptor(new ReactNetworkInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
                String allowedNetworkHosts = null;
                if (reactInstanceManager != null && reactInstanceManager.getDynamic("networkHostWl") != null) {
                    allowedNetworkHosts = (String) reactInstanceManager.getDynamic("networkHostWl");
                }

                if (isHostAllowed(url, allowedNetworkHosts)) {
                    return false;
                }

                HyExtLogger.e(TAG, "HUYA_NETWORK_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });

        // Same rule as the network interceptor, using the mediaHostWl whitelist.
        HYExtension.setMediaInterceptor(new ReactMediaInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String mediaUrl) {
                String allowedMediaHosts = null;
                if (reactInstanceManager != null && reactInstanceManager.getDynamic("mediaHostWl") != null) {
                    allowedMediaHosts = (String) reactInstanceManager.getDynamic("mediaHostWl");
                }

                if (isHostAllowed(mediaUrl, allowedMediaHosts)) {
                    return false;
                }

                HyExtLogger.e(TAG, "HUYA_MEDIA_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });
    }

    // Checks the url's host against a comma-separated whitelist; "*" allows all, "*suffix" matches by suffix.
    private static boolean isHostAllowed(String url, String rawHosts) {
        if (url == null || rawHosts == null) {
            return false;
        }
        if ("*".equals(rawHosts)) {
            return true;
        }
        Uri imageUri = Uri.parse(url);
        // Opaque URIs such as mailto: have no host part and are rejected.
        if (imageUri.isOpaque()) {
            return false;
        }
        String host = imageUri.getHost();
        if (host == null) {
            return false;
        }
        // Only the whole string is trimmed, so entries are compared as written: "a.example.com,
        // b.example.com" yields " b.example.com" with its leading space.
        String[] allowedHostArr = rawHosts.trim().split(",");
        if (allowedHostArr.length == 0) {
            return false;
        }
        for (String allowedHost : allowedHostArr) {
            if (allowedHost != null) {
                // An entry "*example.com" matches "cdn.example.com" by suffix; any other entry
                // must equal the host exactly, case included.
                if (allowedHost.startsWith("*") && matchesSuffix(host, allowedHost.substring(1))) {
                    return true;
                } else if (allowedHost.equals(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Suffix match that only succeeds on a label boundary of the host.
    private static boolean matchesSuffix(String host, String suffix) {
        // Worked cases: host "cdn.example.com" with suffix "example.com" passes because the
        // character before the suffix is '.'. "badexample.com" fails on 'd'. A suffix that begins
        // with '.' or equals the whole host passes at once, and an empty suffix, from a "*" entry
        // inside a list, matches any host.
        if (!host.endsWith(suffix)) {
            return false;
        }
        if (suffix.isEmpty() || suffix.startsWith(".") || host.length() == suffix.length()) {
            return true;
        }
        // The index host.length() - suffix.length() - 1 points at the character just before the
        // suffix, which exists because the lengths differ at this point.
        return host.charAt(host.length() - suffix.length() - 1) == '.';
    }
}
