package com.dallevex.hybrid.react.bridge;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * <p>
 * 一个 RN 实例与其加载的基础包、业务包. 无包可用时为空桥(只带 bundleConfig), 等包下载或拉取后再加载
 *
 */
public class HYRNBridge {

    private static final String TAG = "HYRNBridge";

    public ReactInstanceManager instanceManager;

    /** 创建空桥时的模块配置 */
    public HYRNAppBundleConfig bundleConfig;

    public HYRNAppBundleConfig baseConfig;

    public HYRNAppBundleConfig busiConfig;

    public boolean baseLoaded;

    public boolean busiLoaded;

    public int ext;

    public int refCount;

    /** "empty": 空桥, "fallback": 等待发布平台拉取的空桥, 其余为 null */
    public String type;

    public final StatInfo statInfo = new StatInfo();

    private boolean fetchFailed;

    private OnBridgeRecycledListener onBridgeRecycledListener;

    public HYRNBridge() {
    }

    public HYRNBridge(HYRNAppBundleConfig config) {
        this(config, false);
    }

    public HYRNBridge(HYRNAppBundleConfig config, boolean fallback) {
        this.bundleConfig = config;
        this.type = fallback ? "fallback" : "empty";
    }

    public void createReactContext() {
        if (instanceManager != null && !instanceManager.hasStartedCreatingInitialContext()) {
            instanceManager.createReactContextInBackground();
        }
    }

    /**
     * 在已加载基础包的桥上加载业务包
     */
    public void loadBusiBundle(HYRNAppBundleConfig config, OnScriptLoadListener listener) {
        if (config == null || !config.isJsBundleExists()) {
            ReactLog.error(TAG, "load busi bundle failed %s", config);
            listener.onScriptLoadFailed();
            return;
        }
        busiConfig = config;
        busiLoaded = true;
        listener.onScriptLoaded();
    }

    public void onFetchFailed() {
        fetchFailed = true;
    }

    public void setOnBridgeRecycledListener(OnBridgeRecycledListener listener) {
        this.onBridgeRecycledListener = listener;
    }

    public void destroy() {
        onBridgeRecycledListener = null;
        if (instanceManager != null) {
            instanceManager.destroy();
        }
    }

    public interface OnBridgeRecycledListener {
        void onBridgeRecycled(HYRNBridge bridge);
    }

    public interface OnScriptLoadListener {
        void onScriptLoaded();

        void onScriptLoadFailed();
    }

    /**
     * 创建与加载的统计信息
     */
    public static class StatInfo {
        public String url;
        /** 0: 本地包, 1: 同模块其他版本, 2: 空桥等下载, 3: 空桥等发布平台 */
        public int bridgeSource;
        public int preloadBase;
        public int preloadModule;
        public int extApp;
        public String moduleName;
        public String baseVersion;
        public String busiVersion;
        public long createTime;
        public long baseLoadStart;
        public long baseLoadEnd;
        public long busiLoadStart;
        public long busiLoadEnd;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
