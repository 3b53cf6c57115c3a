package com.dallevex.hybrid.react.bridge;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;

import java.util.Map;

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

    /** 页面加载的统计, 由承载页面的 fragment 与 root view 填写并上报 */
    public final IReactStatisticsReport.ReactReportEntry reportEntry = new IReactStatisticsReport.ReactReportEntry(0);

    private boolean fetchFailed;

    private boolean destroyed;

    private Map<String, Object> launchOptions;

    private Map<String, Object> props;

    private OnBridgeRecycledListener onBridgeRecycledListener;

    private OnBridgeInflateListener onBridgeInflateListener;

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

    /**
     * 空桥: 还没有 RN 实例, 等包就绪后由 {@link #load()} 创建
     */
    public boolean isInflatable() {
        return instanceManager == null && bundleConfig != null;
    }

    /**
     * 发布平台拉取模块失败, 无包可加载
     */
    public boolean needFetchModule() {
        return fetchFailed;
    }

    public void setOnBridgeInflateListener(OnBridgeInflateListener listener) {
        this.onBridgeInflateListener = listener;
    }

    /**
     * 空桥在模块包与基础包都已在本地时创建 RN 实例, 结果回调给 inflate 监听; 包还没下载完时什么也不做,
     * 等下载或拉取结束后再次调用
     */
    public void load() {
        if (instanceManager == null && bundleConfig != null) {
            HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().getFullConfig(bundleConfig);
            HYRNAppBundleConfig config = fullConfig.moduleConfig;
            if (config == null || fullConfig.baseConfig == null) {
                ReactLog.debug(TAG, "bundle not ready %s", bundleConfig);
                return;
            }
            if (!config.isBaseBundle()) {
                config.baseBundle = fullConfig.baseConfig;
            }
            HYRNBridgeManager.getInstance().loadBridgeWithConfig(this, config, props);
        }
        OnBridgeInflateListener listener = onBridgeInflateListener;
        if (listener == null) {
            return;
        }
        if (instanceManager != null) {
            listener.onInflateSuccess();
        } else {
            listener.onInflateFailed();
        }
    }

    /**
     * 空桥已有 RN 实例, 不再是空桥
     */
    public void finishInflate() {
        type = null;
        onBridgeInflateListener = null;
        applyPageParams();
    }

    public void setLaunchOptions(Map<String, Object> launchOptions) {
        this.launchOptions = launchOptions;
        applyPageParams();
    }

    public void setProps(Map<String, Object> props) {
        this.props = props;
        applyPageParams();
    }

    private void applyPageParams() {
        ReactMapManager.getInstance().putParams(instanceManager, props);
        ReactMapManager.getInstance().putExtras(instanceManager, launchOptions);
    }

    public boolean isDevMode() {
        return instanceManager != null && instanceManager.getDevSupportManager() instanceof DevSupportManagerImpl;
    }

    /**
     * 开发模式下显示 RN 调试悬浮菜单
     */
    public void showDevMenu() {
        if (isDevMode()) {
            RNFloatMenuManager.getInstance().updateInstanceManager(instanceManager);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setOnBridgeRecycledListener(OnBridgeRecycledListener listener) {
        this.onBridgeRecycledListener = listener;
    }

    public void destroy() {
        destroyed = true;
        onBridgeRecycledListener = null;
        onBridgeInflateListener = null;
        if (instanceManager != null) {
            instanceManager.destroy();
        }
    }

    public interface OnBridgeRecycledListener {
        void onBridgeRecycled(HYRNBridge bridge);
    }

    public interface OnBridgeInflateListener {
        void onInflateSuccess();

        void onInflateFailed();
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
