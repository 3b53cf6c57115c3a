/*
 * Hosts one React Native page in a fragment. createFragment stores a bridge and module names, and
 * onCreateView inflates the gesture container and arms a load timeout. onViewCreated either starts
 * the React application at once or waits for bridge inflation and for module-fetch or
 * bundle-download events from EventBus, which call bridge.load. startReactApplication cancels the
 * timeout, mounts the root view, and registers the fragment with the page controller, the activity
 * result helper and lifecycle observers; onDestroyView undoes all of this. Across recreation, the
 * bridge is parked in a static map under a random id. JS can change the root view's alpha,
 * visibility and layout through @Callback methods, and theme changes are emitted to JS.
 */
package com.dallevex.hybrid.react.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.DevInfoFloatingView;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.react.lifecycle.BaseLifecycleFragment;
import com.dallevex.hybrid.react.lifecycle.ReactDebugLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactInstanceManagerLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactPageControllerLifecycleObserver;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * RN模块容器
 */
public final class HYReactFragment extends BaseLifecycleFragment implements ReactPageController.IController {

    private static final String TAG = "HYReactFragment";
    /**
     * 模块名
     */
    private static final String KEY_MODULE_NAME = "hy_react_fragment_module_name";
    /**
     * 模块原始名称
     */
    private static final String KEY_ORIGIN_MODULE_NAME = "hy_react_fragment_origin_module_name";
    private static final String KEY_ORIGIN_ENTRY_NAME = "hy_react_fragment_origin_entry_name";
    private static final String KEY_ROUTER_PARAMS = "hy_react_fragment_router_params";

    private static final String KEY_BRIDGE_ID = "hy_react_fragment_bridge_id";

    /**
     * Holds bridges from onSaveInstanceState until restore, keyed by bridgeId. It is static
     * because the bridge object cannot go into the Bundle. Entries leave on restore or on the next
     * onResume.
     */
    private static final Map<String, HYRNBridge> BRIDGE_CACHE = Collections.synchronizedMap(new HashMap<String, HYRNBridge>());

    /**
     * Debuggable builds wait 30 000 ms before the timeout reports code 992; other builds wait 10
     * 000 ms.
     */
    private static final int LOAD_TIMEOUT_MS = MTPApi.ENVVAR.isDebuggable() ? 30 * 1000 : 10 * 1000;

    private GestureContainer gestureContainer;
    private HYReactRootView rootView;
    private HYRNBridge bridge;
    private ReactInstanceManager reactInstanceManager;

    private OnReactLoadListener loadListener;

    /**
     * Remembered so a value set before the view exists is applied in onViewCreated.
     */
    private boolean disallowInterceptTouch = false;
    private IControllerDelegate controllerDelegate;

    /**
     * Random per instance and replaced by the saved id in restoreState, so the same key finds the
     * cached bridge.
     */
    private String bridgeId = UUID.randomUUID().toString();
    private String moduleName;
    private String originModuleName;
    private String originEntryName;
    private Bundle routerParams;

    /**
     * Created in onCreateView and cleaned and nulled in onDestroyView. setLayout and the dev info
     * layer only register pre-draw work while it is non-null.
     */
    private ReactViewHelper.OnPreDrawListenerCleanup preDrawCleanup = null;

    private ReactInstanceManagerLifecycleObserver instanceManagerObserver;
    private ReactPageControllerLifecycleObserver pageControllerObserver;
    private ReactDebugLifecycleObserver debugObserver;

    /**
     * Main-looper handler that carries only the load timeout and LoadingErrorTask, so
     * removeCallbacksAndMessages(null) cancels both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Writes the creation time into the bridge's report entry, so bridge must be non-null. A
     * non-empty entry name becomes the moduleName started in the root view, while the origin names
     * are kept for matching events. For example, module "home" with entry "homeTab" starts
     * "homeTab" but still matches events for "home".
     */
    public static HYReactFragment createFragment(HYRNBridge bridge, String moduleName,
                                                 String entryName, Bundle routerParams) {
        ReactLog.debug(TAG, "create with bridge %s", bridge);
        bridge.reportEntry.vcCreate = System.currentTimeMillis();
        HYReactFragment fragment = new HYReactFragment();
        fragment.bridge = bridge;
        fragment.originModuleName = moduleName;
        fragment.originEntryName = entryName;
        if (!TextUtils.isEmpty(entryName)) {
            fragment.moduleName = entryName;
        } else {
            fragment.moduleName = moduleName;
        }
        fragment.routerParams = routerParams;
        return fragment;
    }

    private synchronized void removeFromCache() {
        if (bridgeId != null) {
            BRIDGE_CACHE.remove(bridgeId);
        }
    }

    /**
     * Does nothing for a fresh fragment. Otherwise it rebuilds names and params from the Bundle
     * and takes the bridge out of BRIDGE_CACHE. After a new process the static map starts empty,
     * so bridge stays null and onViewCreated takes its error branch.
     */
    private synchronized void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ReactLog.debug(TAG, "restore %s", savedInstanceState);
        ReactLog.debug(TAG, "read bridge cache %s", BRIDGE_CACHE);
        moduleName = savedInstanceState.getString(KEY_MODULE_NAME);
        originModuleName = savedInstanceState.getString(KEY_ORIGIN_MODULE_NAME);
        originEntryName = savedInstanceState.getString(KEY_ORIGIN_ENTRY_NAME);
        routerParams = savedInstanceState.getBundle(KEY_ROUTER_PARAMS);
        bridgeId = savedInstanceState.getString(KEY_BRIDGE_ID);
        // remove rather than get, so the cache drops its reference as soon as the bridge is
        // reclaimed.
        bridge = BRIDGE_CACHE.remove(bridgeId);
        if (originModuleName == null || moduleName == null || bridge == null) {
            ReactLog.error(TAG, "restore state failed,module=%s,bridge=%s", originModuleName, bridge);
        }
    }

    /**
     * Only the id travels in outState. The bridge itself goes into the static cache under that
     * same id.
     */
    private synchronized void saveState(Bundle outState) {
        outState.putString(KEY_MODULE_NAME, moduleName);
        outState.putString(KEY_ORIGIN_MODULE_NAME, originModuleName);
        outState.putString(KEY_ORIGIN_ENTRY_NAME, originEntryName);
        outState.putBundle(KEY_ROUTER_PARAMS, routerParams);
        BRIDGE_CACHE.put(bridgeId, bridge);
        outState.putString(KEY_BRIDGE_ID, bridgeId);
        ReactLog.debug(TAG, "save %s", outState);
        ReactLog.debug(TAG, "save bridge cache %s", BRIDGE_CACHE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Also clears the cache entry when the fragment was saved but not recreated, so the static map
     * does not keep the bridge alive.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 恢复后从缓存中移除bridge
        removeFromCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preDrawCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        // Inflated without attaching. The returned view must be a GestureContainer or the cast
        // fails, and onViewCreated receives it.
        gestureContainer = (GestureContainer) inflater.inflate(R.layout.fragment_hy_react, container, false);

        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while a view exists.
        EventBus.getDefault().register(this);
        // Unless startReactApplication, onFetchModule's failure path or onDestroyView removes this
        // callback first, it reports code 992 and notifies the listener after LOAD_TIMEOUT_MS.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    // 如果超时,统计下
                    bridge.reportEntry.errorCode = 992;
                    HYReact.getStatisticsReport().reportReact(bridge.reportEntry);
                }
                ReactLog.debug(TAG, "wait download timeout");
                if (loadListener != null) {
                    loadListener.onLoadError("wait timeout");
                }
            }
        }, LOAD_TIMEOUT_MS);

        try {
            if (bridge != null) {
                // 开始time
                bridge.reportEntry.rootViewCreate = System.currentTimeMillis();
            }
            // Errors here are only logged; the container is returned either way.
            addDevInfoLayer(gestureContainer);
            if (loadListener != null) {
                ReactLog.info(TAG, "onLoadStart");
                loadListener.onLoadStart();
            }
        } catch (Exception ex) {
            ReactLog.error(TAG, "create HYReactRootView failed", ex);
        }

        return gestureContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring at this point fills bridge and the names before the branch below inspects
        // them.
        restoreState(savedInstanceState);
        this.rootView = view.findViewById(R.id.hy_react_root_view);
        // Hands over a listener set before the view existed; later changes go through
        // setOnReactLoadListener.
        this.rootView.setOnReactLoadListener(loadListener);
        if (disallowInterceptTouch && view instanceof GestureContainer) {
            ((GestureContainer) view).setDisallowInterceptTouchEvent(true);
        }
        applyBackgroundColor(routerParams);
        // There are four cases: an instance manager that already exists starts at once; an
        // inflatable bridge loads asynchronously, or from onFetchModule if it needs its module
        // fetched; another bridge that needs its module fetched waits for onFetchModule; with no
        // bridge, code 993 is reported.
        if (bridge != null && bridge.instanceManager != null) {
            startReactApplication();
        } else if (bridge != null && bridge.isInflatable()) {
            // 异步逻辑
            bridge.setOnBridgeInflateListener(new HYRNBridge.OnBridgeInflateListener() {
                @Override
                public void onInflateSuccess() {
                    // finishInflate runs before startReactApplication, which reads
                    // bridge.instanceManager.
                    bridge.finishInflate();
                    startReactApplication();
                }

                @Override
                public void onInflateFailed() {
                    if (loadListener != null) {
                        loadListener.onLoadError("inflate bridge failed");
                    }
                }
            });
            // 发起异步
            if (bridge.needFetchModule()) {
                EventBus.getDefault().post(new FetchModuleEvent(false, originModuleName, originEntryName));
            } else {
                bridge.load();
            }
        } else if (bridge != null && bridge.needFetchModule()) {
            // 请求拉取模块
            EventBus.getDefault().post(new FetchModuleEvent(false, originModuleName, originEntryName));
        } else {
            // A fresh entry carrying code 993 is reported because there is no bridge whose
            // reportEntry could hold it.
            IReactStatisticsReport
                .ReactReportEntry errorReportEntry = new IReactStatisticsReport
                .ReactReportEntry(993);

            HYReact.getStatisticsReport().reportReact(errorReportEntry);
            ReactLog.error(TAG, "mBridge is null");
            if (loadListener != null) {
                ReactLog.info(TAG, "onLoadError");
                loadListener.onLoadError("bridge is null");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing and nulling first makes a later setLayout reject with "RootContainer is null"
        // instead of scheduling work on a dead view.
        if (preDrawCleanup != null) {
            preDrawCleanup.tryCleanup();
            preDrawCleanup = null;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ReactPageController.getInstance().unregisterController(this);

        ActivityResultHelper.unregisterFragment(reactInstanceManager, this);

        // Drops a pending timeout or LoadingErrorTask so nothing reports after the view is gone.
        handler.removeCallbacksAndMessages(null);

        // rootView is only assigned in onViewCreated, and unmounting ends the application that
        // startReactApplication mounted.
        if (rootView != null) {
            rootView.unmountReactApplication();
        }

        // 代理内部的生命周期
        if (pageControllerObserver != null) {
            getLifecycle().removeObserver(pageControllerObserver);
        }
        if (instanceManagerObserver != null) {
            getLifecycle().removeObserver(instanceManagerObserver);
        }
        if (debugObserver != null) {
            getLifecycle().removeObserver(debugObserver);
        }
    }

    /**
     * 监听RN模块，是否下载
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent event) {
        ReactLog.debug(TAG, "[onBundleDownload] event=%s", event);
        HYRNAppBundleConfig config = event.config;
        String moduleName = config == null ? null : config.moduleName;
        if (TextUtils.isEmpty(originModuleName) || TextUtils.isEmpty(moduleName)) {
            ReactLog.debug(TAG, "[onBundleDownload]current module name is %s", originModuleName);
            return;
        }
        if (!originModuleName.equals(moduleName) && (config != null && !config.isBaseBundle())) {
            ReactLog.debug(TAG, "[onBundleDownload]not base or current module %s", originModuleName);
            return;
        }
        if (event.success) {
            if (bridge != null) {
                ReactLog.info(TAG, "[onBundleDownload]try load with bridge=%s", bridge);
                bridge.load();
            }
        }
    }

    /**
     * 请求模块信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchModule(FetchModuleEvent event) {
        // Handles only events whose moduleName equals originModuleName.
        ReactLog.debug(TAG, "[onFetchModule]event=%s", event);
        if (TextUtils.isEmpty(originModuleName) || TextUtils.isEmpty(event.moduleName) || !originModuleName.equals(event
            .moduleName)) {
            ReactLog.debug(TAG, "[onFetchModule]current module name is %s", originModuleName);
            return;
        }

        // A failure cancels the pending timeout and posts LoadingErrorTask(994), so the error is
        // reported once rather than again as 992.
        if (!event.success) {
            // 处理失败情况
            handler.removeCallbacksAndMessages(null);
            handler.post(new LoadingErrorTask(994));
        } else {
            ReactLog.info(TAG, "[onFetchModule]try load with bridge=%s", bridge);
            if (bridge != null) {
                bridge.load();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDisable(ContainerGestureEvent event) {
        // The instance manager's toString serves as the instance id. Only events carrying that id
        // toggle interception, and none match before startReactApplication sets the manager.
        String reactInstanceManagerTmp = reactInstanceManager == null ? null : reactInstanceManager.toString();
        if (gestureContainer != null && reactInstanceManagerTmp != null) {
            if (reactInstanceManagerTmp.equals(event.instanceId)) {
                gestureContainer.setDisallowInterceptTouchEvent(event.disallowIntercept);
            }
        }
    }

    /**
     * Stores the flag for onViewCreated and also applies it at once when the view already exists.
     */
    public void setDisallowInterceptTouch(boolean disallowInterceptTouch) {
        this.disallowInterceptTouch = disallowInterceptTouch;
        if (getView() instanceof GestureContainer) {
            ((GestureContainer) getView()).setDisallowInterceptTouchEvent(disallowInterceptTouch);
        }
    }

    /**
     * Does nothing without a view or router params. The backgroundColor string is parsed with
     * Color.TRANSPARENT passed as the fallback.
     */
    private void applyBackgroundColor(Bundle routerParams) {
        View view = getView();
        if (view != null && routerParams != null) {
            String routerBackgroundColor = routerParams.getString("backgroundColor");
            int backgroundColor = ReactColorHelper.parseColor(routerBackgroundColor, Color.TRANSPARENT);
            view.setBackgroundColor(backgroundColor);
        }
    }

    private void addDevInfoLayer(FrameLayout layer) {
        // The empty layer is always added at full size. The floating info view inside it is
        // attached only in debuggable builds, for a bridge not in dev mode, and shows the report
        // entry's fields.
        FrameLayout devInfoLayer = new FrameLayout(layer.getContext());
        if (MTPApi.ENVVAR.isDebuggable()) { // 只在debug模式下
            if (bridge != null && !bridge.isDevMode()) {
                if (preDrawCleanup != null) {
                    DevInfoFloatingView.create(preDrawCleanup, devInfoLayer, new DevInfoFloatingView.Getter() {
                        @Override
                        public String getText() {
                            if (bridge != null) {
                                return dumpFields(bridge.reportEntry);
                            } else {
                                return "NULL";
                            }
                        }
                    });
                }
            }
        }
        layer.addView(devInfoLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .MATCH_PARENT));
    }

    // 真正的触发ReactRoot的渲染
    private void startReactApplication() {
        // Reached from onViewCreated or onInflateSuccess, both with a non-null bridge.
        ReactLog.debug(TAG, "realStartReactApplication");
        // 移除超时等待
        handler.removeCallbacksAndMessages(null);

        // emitEvent, onDisable, onActivityResult and onConfigurationChanged all test this field,
        // so they stay inert until this assignment.
        reactInstanceManager = bridge.instanceManager;

        // moduleName is the entry name when one was given, started with the properties from
        // getInitialProperties.
        rootView.startBridgeApplication(bridge, moduleName, getInitialProperties());

        // Registration lets ReactPageController route arguments to handle by getControllerName;
        // onDestroyView unregisters both this and the activity result helper.
        ReactPageController.getInstance().registerController(this);
        ActivityResultHelper.registerFragment(reactInstanceManager, this);

        // 代理内部的生命周期
        this.instanceManagerObserver = new ReactInstanceManagerLifecycleObserver(getActivity(), reactInstanceManager);
        // The observers are kept in fields so onDestroyView removes exactly these instances.
        getLifecycle().addObserver(this.instanceManagerObserver);
        this.pageControllerObserver = new ReactPageControllerLifecycleObserver(reactInstanceManager, getControllerName());
        getLifecycle().addObserver(this.pageControllerObserver);
        this.debugObserver = new ReactDebugLifecycleObserver(reactInstanceManager);
        getLifecycle().addObserver(this.debugObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reactInstanceManager is null until the application has started.
        ActivityResultHelper.dispatchActivityResult(reactInstanceManager, null, requestCode, resultCode, data);
    }

    /**
     * Can be called before or after the view exists. The timeout and error tasks read the field
     * when they run, so the latest listener receives their callbacks.
     */
    public void setOnReactLoadListener(OnReactLoadListener loadListener) {
        this.loadListener = loadListener;
        if (rootView != null) {
            rootView.setOnReactLoadListener(this.loadListener);
        }
    }

    /**
     * Launch options come from ReactLaunchHelper for the bridge's ext type, or 0 without a bridge;
     * this fragment's identifier and router params are then added.
     */
    public Bundle getInitialProperties() {
        int reactType = bridge != null ? bridge.ext : 0;
        Bundle options = ReactLaunchHelper.getLaunchOptions(reactType);
        options.putString("identifier", getControllerName());
        options.putBundle("routerParams", getRouterParams());
        ReactLog.debug(TAG, "getInitialProperties %s", options);
        return options;
    }

    public Bundle getRouterParams() {
        return routerParams;
    }

    @Override
    public String getControllerName() {
        // The same string is sent to JS as identifier in getInitialProperties, so controller
        // lookups and JS agree on it.
        return toString();
    }

    @Override
    public void handle(ReactPageController.Argument argument) {
        // The delegate gets the first chance. Only when it is absent or returns false is
        // ReactPageController.invokeCallback tried with this fragment.
        boolean needDefaultProcess = true;
        if (controllerDelegate != null) {
            boolean processed = controllerDelegate.handleArgument(argument);
            if (processed) {
                needDefaultProcess = false;
                ReactLog.debug(TAG, "process by outer");
            }
        }
        if (needDefaultProcess) {
            if (ReactPageController.invokeCallback(this, argument)) {
                ReactLog.debug(TAG, "default process in fragment");
            }
        }
    }

    /**
     * Dev-mode bridges open the dev menu, others show a dialog of report entry fields, and nothing
     * happens without a bridge.
     */
    public void showDebugMenu() {
        if (bridge != null) {
            if (bridge.isDevMode()) {
                bridge.showDevMenu();
            } else {
                new AlertDialog.Builder(getActivity())
                    .setTitle("当前页面信息")
                    .setMessage(dumpFields(bridge.reportEntry))
                    .show();
            }
        }
    }

    public void setControllerDelegate(IControllerDelegate delegate) {
        this.controllerDelegate = delegate;
    }

    @Callback(module = "RNDisplay", method = "setAlpha")
    public void setAlpha(ReadableMap paramsMap, final Promise promise) {
        // Clamped to [0, 1] before use; 1.4 becomes 1.0 and -0.2 becomes 0. The promise resolves
        // after the change, or rejects with "-1" when there is no root view.
        double alpha = ReactHelper.getDouble(paramsMap, "alpha", 1.0);

        if (alpha < 0) {
            alpha = 0;
        }

        if (alpha > 1.0) {
            alpha = 1.0;
        }

        final double finalAlpha = alpha;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    float value = Double.valueOf(finalAlpha).floatValue();
                    rootView.setAlpha(value);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    @Callback(module = "RNDisplay", method = "setVisible")
    public void setVisible(ReadableMap paramsMap, final Promise promise) {
        // false maps to GONE, so the root view also gives up its layout space. The default passed
        // for a missing value is true.
        final boolean visible = ReactHelper.getBoolean(paramsMap, "visible", true);

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    @Callback(module = "RNDisplay", method = "setLayout")
    public void setLayout(ReadableMap paramsMap, final Promise promise) {
        // All four values are fractions of the container, clamped to [0, 1]. The defaults place
        // the root view at the origin filling the container.
        double x = ReactHelper.getDouble(paramsMap, "x", 0d);
        double y = ReactHelper.getDouble(paramsMap, "y", 0d);
        double width = ReactHelper.getDouble(paramsMap, "width", 1d);
        double height = ReactHelper.getDouble(paramsMap, "height", 1d);

        x = clamp(x, 0, 1);
        y = clamp(y, 0, 1);
        width = clamp(width, 0, 1);
        height = clamp(height, 0, 1);

        final double finalX = x;
        final double finalY = y;
        final double finalWidth = width;
        final double finalHeight = height;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (gestureContainer != null && preDrawCleanup != null) {
                    // Sizes are read inside the runnable given to runWhenViewReady, which is tied
                    // to preDrawCleanup and cleaned with it in onDestroyView.
                    ReactViewHelper.runWhenViewReady(preDrawCleanup, gestureContainer, new Runnable() {
                        @Override
                        public void run() {
                            // 获取容器的尺寸
                            int containerWidth = gestureContainer.getWidth();
                            int containerHeight = gestureContainer.getHeight();
                            applyLayout(containerWidth, containerHeight, finalX, finalY, finalWidth, finalHeight, promise);
                        }
                    });
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootContainer is null");
                    }
                }
            }
        });
    }

    private void applyLayout(int containerWidth, int containerHeight, double x, double y, double scaleX, double
        scaleY, Promise promise) {
        if (rootView == null) {
            if (promise != null) {
                promise.reject("-1", "RootView is null");
            }
            return;
        }
        ReactLog.info(TAG, "doRealSetLayout size=[%s,%s] scale=[%s,%s]", containerWidth, containerHeight, scaleX,
            scaleY);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Fractions become pixels. In a 1080 x 1920 container, x 0.5 and scaleX 0.5 give popupX
        // 540.0 and popupWidth 540; widths and heights are truncated by intValue.
        float popupX = Double.valueOf(containerWidth * x).floatValue();
        float popupY = Double.valueOf(containerHeight * y).floatValue();
        int popupWidth = Double.valueOf(containerWidth * scaleX).intValue();
        int popupHeight = Double.valueOf(containerHeight * scaleY).intValue();

        // The fallback uses FrameLayout params because the container is a FrameLayout, as
        // addDevInfoLayer's parameter type requires.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(popupWidth, popupHeight);
        } else {
            layoutParams.width = popupWidth;
            layoutParams.height = popupHeight;
        }
        rootView.setX(popupX);
        rootView.setY(popupY);
        rootView.setLayoutParams(layoutParams);
        if (promise != null) {
            promise.resolve(null);
        }
    }

    /**
     * Returns min below the range and max above it, so clamp(1.3, 0, 1) is 1. NaN passes through
     * unchanged because both comparisons are false.
     */
    private static double clamp(double result, double min, double max) {
        if (result < min) {
            result = min;
        }
        if (result > max) {
            result = max;
        }
        return result;
    }

    /**
     * Lists each non-static field declared directly on the entry's class as a "name:value" line,
     * read through Reflect. Inherited fields are not included, and any exception yields "NULL".
     */
    private static String dumpFields(IReactStatisticsReport.ReactReportEntry entry) {
        try {
            StringBuilder sb = new StringBuilder();
            Class<?> clazz = entry.getClass();
            for (Field declaredField : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(declaredField.getModifiers())) {
                    String fieldName = declaredField.getName();
                    sb.append(fieldName);
                    sb.append(":");
                    Object fieldValue = Reflect.on(entry).get(fieldName);
                    sb.append(fieldValue);
                    sb.append("\n");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            ReactLog.error("ReactReport", "%s", e);
        }
        return "NULL";
    }

    /**
     * Runs inline on the main looper, so the effect is visible before returning; from other
     * threads it is posted to ThreadCenter's main handler.
     */
    public final void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadCenter.getMainHandler().post(runnable);
        }
    }

    private void emitEvent(String name, Object params) {
        // Drops the event with a log when there is no manager or current React context, for
        // example before startReactApplication.
        ReactContext context = reactInstanceManager != null ? reactInstanceManager.getCurrentReactContext() : null;
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter jsModule =
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (jsModule == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        jsModule.emit(name, params);
    }

    @Callback(module = "RNShare", method = "shareTo")
    public void shareTo(ReadableMap params, Promise promise) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isReactInstanceNull()) {
            return;
        }

        // Same night-mask rule as HYRNThemeModule's currentTheme, so the value JS receives here
        // agrees with its initial constant.
        int uiModeNight = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        String currentTheme = uiModeNight == Configuration.UI_MODE_NIGHT_NO ? "light" : "dark";
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("currentTheme", currentTheme);
        emitEvent("kHYRNThemeChangeNoti", writableMap);
    }

    private boolean isReactInstanceNull() {
        return reactInstanceManager == null;
    }

    /**
     * Lets the host intercept controller arguments; returning true skips the fragment's default
     * handling.
     */
    public interface IControllerDelegate {
        boolean handleArgument(ReactPageController.Argument argument);
    }

    /**
     * Posted on the handler, so reporting and the listener call happen on the main thread, and
     * onDestroyView drops the task if it is still pending.
     */
    private final class LoadingErrorTask implements Runnable {

        int errorCode;

        LoadingErrorTask(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            if (bridge != null) {
                // 统计错误
                bridge.reportEntry.errorCode = errorCode;
                HYReact.getStatisticsReport().reportReact(bridge.reportEntry);
            }
            ReactLog.info(TAG, "loading with error %d", errorCode);
            if (loadListener != null) {
                loadListener.onLoadError("error:" + errorCode);
            }
        }
    }
}
