/*
 * Catches exceptions thrown during native module calls and reports each one through the handler
 * from HYReact.getExceptionHandler(). Details about the host are gathered at once on the calling
 * thread, and reporting then runs as a task posted to ThreadCenter's crash handler. The host is
 * held weakly. When it is an HYRNBridge, its bundle config supplies the "module" and "entry"
 * values and its type is sent as "_type"; for any other host, or once the host is gone, both info
 * maps are null. Each exception is sorted as a soft JS exception, a JS exception or a native one,
 * logged with a matching label and passed to the matching handler method.
 */
package com.dallevex.hybrid.react.exception;

import android.util.Log;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @description : 统一处理 NativeModule 调用中抛出的异常
 */
public class ReactNativeExceptionHandler implements NativeModuleCallExceptionHandler {
    private static final String TAG = "ReactNativeExceptionHandler";

    /**
     * Held weakly so the handler does not keep the host alive. Once the host is collected, get()
     * returns null and both info maps come out null.
     */
    private final WeakReference<Object> hostRef;

    /**
     * @param host 宿主, 为 HYRNBridge 时上报其模块信息
     */
    public ReactNativeExceptionHandler(Object host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void handleException(final Exception e) {
        // Both maps are built here, before posting, so they show the host as it was when the
        // exception arrived rather than when the posted task runs.
        final Map<String, String> moduleInfo = getModuleInfo();
        final Map<String, Object> bridgeInfo = getBridgeInfo();
        ThreadCenter.getCrashHandler().post(() -> ReactNativeExceptionHandler.this.reportException(e, moduleInfo, bridgeInfo));
    }

    private void reportException(Exception e, Map<String, String> moduleInfo, Map<String, Object> bridgeInfo) {
        sendException(e, moduleInfo, bridgeInfo);
    }

    private Map<String, Object> getBridgeInfo() {
        if (hostRef != null) {
            Object host = hostRef.get();
            if (host instanceof HYRNBridge) {
                Map<String, Object> params = new HashMap<>();
                // A null type is still stored, so whenever the host is a bridge this map holds
                // exactly one entry, "_type".
                String type = ((HYRNBridge) host).type;
                params.put("_type", type);
                return params;
            }
        }
        return null;
    }

    private Map<String, String> getModuleInfo() {
        if (hostRef != null) {
            Object host = hostRef.get();
            if (host instanceof HYRNBridge) {
                HYRNAppBundleConfig config = ((HYRNBridge) host).bundleConfig;
                if (config != null) {
                    Map<String, String> params = new HashMap<>();
                    // Null fields are left out rather than stored as null. A config with a module
                    // name but no entry gives {"module": name}, and a config with neither gives an
                    // empty map, not null.
                    if (config.moduleName != null) {
                        params.put("module", config.moduleName);
                    }
                    if (config.entry != null) {
                        params.put("entry", config.entry);
                    }
                    return params;
                }
            }
        }
        return null;
    }

    private void sendException(Exception e, Map<String, String> moduleInfo, Map<String, Object> bridgeInfo) {
        // The soft check comes first, and the branches are if/else, so a JavascriptSoftException
        // is only ever passed to handleJavascriptSoftException.
        if (e instanceof JavascriptSoftException) {
            ReactLog.error(TAG, "RNCrash-JavaSoftScript\n%s", e);
            HYReact.getExceptionHandler().handleJavascriptSoftException(
                    (JavascriptSoftException) e,
                    moduleInfo,
                    bridgeInfo
                    );
        } else if (e instanceof JavascriptException) {
            ReactLog.error(TAG, "RNCrash-JavaScript\n%s", e);
            HYReact.getExceptionHandler().handleJavascriptException(
                    (JavascriptException) e,
                    moduleInfo,
                    bridgeInfo
            );
        } else {
            // Native exceptions are logged with their full stack trace string, while the JS
            // branches pass the exception object itself to the log format.
            ReactLog.error(TAG, "RNCrash-Native\n%s", Log.getStackTraceString(e));
            HYReact.getExceptionHandler().handleException(e, moduleInfo, bridgeInfo);
        }
    }
}
