/*
 * Keeps one dynamic-configuration client per instance key, holding a parameter config and an
 * experiment config that are loaded lazily from SharedPreferences and replaced by results fetched
 * over the NS ConfigCenter service. A fetch can start from an explicit queryDynamicConfig call,
 * from the FreqTask poll through onFire, or from a long-link push that passes a version check and
 * a random delay. Each response is written to the prefs as JSON, together with its md5 when
 * present, and then applied, which swaps the in-memory config and notifies the registered
 * listeners on listenerExecutor or on the main thread. MTPApi's context must be set and init must
 * be given an InitCallback before requests can succeed, because requestConfig returns early
 * without it.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.google.gson.reflect.TypeToken;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsConditionCallback;
import com.dallevex.mtp.dynamicconfig.api.IDataConfig;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;
import com.dallevex.mtp.dynamicconfig.utils.FreqTask;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 动态配置sdk核心入口。<br>
 * 一、获取配置参数,实验和开关通过getParamsConfig获取。<br>
 * 二、如果app业务需要监听配置参数回调,通过registerListener注册监听 回调返回为map数据类型。<br>
 */
public class DynamicConfigManager implements IDynamicConfigManager, FreqTask.Callback {

    /**
     * Holds only the non-default instances, keyed by the caller's exact string; the default
     * instance lives in InstanceHolder and is never stored here.
     */
    private static final Map instances = new ConcurrentHashMap();

    public static IDynamicConfigManager getInstance() {
        return getInstance(null);
    }

    /**
     * 获取动态数据配置管理实例
     *
     * @param key 动态数据配置管理标识，为null时使用默认实例对象
     * @return 动态数据配置管理接口
     */
    public static IDynamicConfigManager getInstance(String key) {
        // A null key becomes "default", and the equalsIgnoreCase check sends "Default" or
        // "DEFAULT" to the same holder instance; any other key is compared case-sensitively in the
        // map.
        if (key == null) {
            key = "default";
        }
        if ("default".equalsIgnoreCase(key)) {
            return InstanceHolder.instance;
        } else {
            // Check and insert happen under the map's lock, so two threads asking for a new key
            // such as "live" at the same time get the same object.
            synchronized (instances) {
                if (!instances.containsKey(key)) {
                    instances.put(key, new DynamicConfigManager(key));
                }
                return (IDynamicConfigManager) instances.get(key);
            }
        }
    }

    private static final String TAG = "DynamicConfigManager";

    /**
     * 动态配置管理对象通知回调管理器
     */
    private CallbackManager<IDataConfigListener> callbackManager;
    /**
     * 标准回调线程，默认主线程
     */
    Executor listenerExecutor;

    /**
     * Names that initialize() and requestConfig() fill on their own; the two-argument
     * setRequestParam and the non-merge path refuse them.
     */
    private static final HashSet reservedKeys = new HashSet();

    static {
        reservedKeys.add("platform");
        reservedKeys.add("android_version");
        reservedKeys.add("android_product");
        reservedKeys.add("android_brand");
        reservedKeys.add("android_manu");
        reservedKeys.add("android_model");
        reservedKeys.add("android_release");
        reservedKeys.add("android_app_version");
        reservedKeys.add("android_hotfix_ver");
        reservedKeys.add("deviceId");
    }

    /**
     * Periodic timer that calls onFire; it is built with the default interval and restarted by
     * queryDynamicConfig and setPollEnable.
     */
    private FreqTask freqTask;
    /**
     * Bound to the main looper; used by runOnMainThread and to schedule push-triggered queries.
     */
    private Handler mainHandler;

    /**
     * Called once from initialize; the receiver is kept in netReceiver and listens for
     * connectivity-change broadcasts.
     */
    private void registerNetReceiver(Context context) {
        netReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(netReceiver, filter);
    }


    /**
     * When the long-link service is not initialized, this logs and returns with no retry, so this
     * instance gets no pushes for the rest of its life.
     */
    private void registerPushListener() {
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            MTPApi.LOGGER.error("DynamicConfigManager",
                    "registerPush ERROR NS NOT INIT");
            return;
        }
        NSLongLinkApi api = NS.get(NSLongLinkApi.class);
        api.addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage msg) {
                // Only messages with this URI are handled; their payload is read as Jce into a
                // PullDynamicConfigNotify and passed to handlePushNotify on the push thread.
                if (msg.getIUri() == 1120000) {
                    JceInputStream is = new JceInputStream(msg.getSMsg());
                    PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                    notify.readFrom(is);
                    handlePushNotify(notify);
                }
            }

            @Override
            public void onLinkStateChange(int state) {
                MTPApi.LOGGER.info("DynamicConfigManager", "onLinkStateChange status=" + state);
            }
        });
    }

    /**
     * 运行线程
     *
     * @param r 运行对象
     */
    final void runOnMainThread(Runnable r) {
        // Runs inline when already on the main thread, so listener calls made there keep their
        // order; from any other thread the runnable is posted and runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    // 请求参数map中的所有数据都是String类型
    private ConcurrentHashMap<String, String> requestParams;

    private NetBroadcastReceiver netReceiver;

    /**
     * Synchronized on this, like requestConfig, so a parameter write cannot interleave with
     * requestConfig's copy of the map into the request.
     */
    private synchronized void putRequestParam(String name, String value) {
        requestParams.put(name, value);
    }

    /**
     * Supplies the device id and InitInfo for requests; set by init, and while it is null
     * requestConfig sends nothing.
     */
    private InitCallback initCallback;

    /**
     * Opened lazily by initExpPrefs and initParamsPrefs; volatile so getters on other threads see
     * the opened instance.
     */
    private volatile SharedPreferences experimentPrefs;
    private volatile SharedPreferences paramsPrefs;

    /**
     * Idempotent: opens the experiment prefs file only once, under a name built from the instance
     * key, so each key has its own file; returns false while no application context exists.
     */
    private synchronized boolean initExpPrefs() {
        Context context = getAppContext();

        if (null != context && null == experimentPrefs) {
            experimentPrefs = context.getSharedPreferences(DynamicConfigUtils
                    .getPrefsName("expprefs", key), Context.MODE_PRIVATE);
        }

        if (null == experimentPrefs) {
            MTPApi.LOGGER.error(TAG, "mExpPrefs init fail,mExpPrefs is null");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as initExpPrefs but for the parameter prefs file; both files also hold their own copy
     * of the last config md5.
     */
    private synchronized boolean initParamsPrefs() {
        Context context = getAppContext();

        if (null != context && null == paramsPrefs) {
            paramsPrefs = context.getSharedPreferences(DynamicConfigUtils
                    .getPrefsName("paramsprefs", key), Context.MODE_PRIVATE);
        }

        if (null == paramsPrefs) {
            MTPApi.LOGGER.error(TAG, "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        } else {
            return true;
        }
    }

    /**
     * In debug builds a missing context crashes through crashIfDebug; otherwise null is returned
     * and callers fail softly.
     */
    private Context getAppContext() {
        Context context = MTPApi.CONTEXT.getApplicationContext();
        if (null == context) {
            MTPApi.DEBUGGER.crashIfDebug("should call MTPApi.setContextApi() firstly");
        }
        return context;
    }

    private final String key;

    private DynamicConfigManager() {
        this(null);
    }

    /**
     * Only sets fields and touches no Context, so instances can be built before MTPApi's context
     * is set. Field initializers run first, so freqTask starts with pollInterval = 10 * 60 * 1000
     * = 600000 ms. testMode is fixed here and never changes.
     */
    private DynamicConfigManager(String key) {
        this.key = key;
        callbackManager = new CallbackManager();
        freqTask = new FreqTask(pollInterval, this);
        mainHandler = new Handler(Looper.getMainLooper());
        pollEnabled = true;
        initialized = false;
        experimentLock = new Object();
        paramsLock = new Object();
        testParamsLock = new Object();
        requestParams = new ConcurrentHashMap<String, String>();
        requestTag = TAG;
        testMode = DynamicConfigUtils.isTestMode(key);
    }

    /**
     * The holder class is initialized on first access, so the default instance is created lazily
     * and once by JVM class-init rules; it is built with a null key, which is what the prefs names
     * and the test-mode check receive.
     */
    private static abstract class InstanceHolder {
        private static final IDynamicConfigManager instance = new DynamicConfigManager();
    }

    private volatile boolean initialized;

    /**
     * Unlike other paths this throws when the context is missing. A second call returns at the
     * flag, so receivers and the push listener are not registered twice by sequential calls.
     */
    private void initialize() {
        if (initialized) {
            return;
        }
        if (MTPApi.CONTEXT.getApplicationContext() == null) {
            throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
        }
        Context context = getAppContext();
        // Fills the reserved device fields under this lock; values set earlier for these names
        // through a merge write are overwritten here.
        synchronized (this) {
            requestParams.put("platform", "adr");
            requestParams.put("android_version", "" + Build.VERSION.SDK_INT);
            requestParams.put("android_product", Build.PRODUCT);
            requestParams.put("android_brand", Build.BRAND);
            requestParams.put("android_manu", Build.MANUFACTURER);
            requestParams.put("android_model", Build.MODEL);
            requestParams.put("android_release", Build.VERSION.RELEASE);
            requestParams.put("android_app_version", "" + DynamicConfigUtils.getVersionCode(context));
            requestParams.put("android_hotfix_ver", "1");
        }
        registerNetReceiver(context);
        registerPushListener();
        MTPApi.LOGGER.info(TAG, "initialize success");
        // Set last, after registration, so queryDynamicConfig only stops logging its
        // not-initialized error once setup has finished.
        initialized = true;
    }

    private volatile IExperimentConfig experimentConfig;

    /**
     * Reads the JSON that onResponse stored, parses it as Map<String, String> and applies it,
     * which also notifies listeners. Returns false on missing prefs, empty data or a parse error,
     * and getExperimentConfig then uses an empty config.
     */
    private boolean loadExperimentFromLocal() {
        initExpPrefs();
        if (null == experimentPrefs) {
            MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            return false;
        }

        String data = experimentPrefs.getString("6f8aafb4c3c622cfaf8eb1fc4b416af4", "");
        if (!TextUtils.isEmpty(data)) {
            try {
                Map map = (Map) DynamicConfigUtils.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                applyExperimentConfig(map, requestTag);
                MTPApi.LOGGER.info(TAG, "[loadExperimentConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, %s", e);
                return false;
            }
        } else {
            return false;
        }
    }

    private volatile IParamsConfig paramsConfig;
    private volatile IParamsConfig testParamsConfig;

    /**
     * In test mode the cached JSON is parsed but not applied, so paramsConfig stays unset; the
     * test path loads through loadTestParamsFromLocal instead.
     */
    private boolean loadParamsFromLocal() {
        initParamsPrefs();

        if (paramsPrefs == null) {
            MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            return false;
        }

        String data = paramsPrefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        if (!TextUtils.isEmpty(data)) {

            try {
                Map map = (Map) DynamicConfigUtils.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                if (testMode) {
                    return true;
                }
                applyParamsConfig(map, requestTag);

                MTPApi.LOGGER.info(TAG, "[loadParamsConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, %s", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Test data comes from DynamicConfigUtils.getTestParams(key); when empty, the normal cached
     * params JSON is saved as the test data and used. The result becomes testParamsConfig with no
     * prefs, and is also applied as the live params config, which notifies listeners.
     */
    private boolean loadTestParamsFromLocal() {
        String defaultData = DynamicConfigUtils.getContext().getSharedPreferences(DynamicConfigUtils.getPrefsName("paramsprefs", key), Context.MODE_PRIVATE).getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        String data = DynamicConfigUtils.getTestParams(key);
        if (TextUtils.isEmpty(data)) {
            DynamicConfigUtils.saveTestParams(defaultData);
            data = defaultData;
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                Map map = (Map) DynamicConfigUtils.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                testParamsConfig = new ParamsConfig(map, null);
                applyParamsConfig(map, requestTag);
                MTPApi.LOGGER.info(TAG, "[loadTestParamsConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadTestParamsConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadTestParamsConfigFromLocal] error, %s", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Synchronized, so deviceId and the md5 fields are settled for one request at a time. A
     * non-empty device id from the callback wins; otherwise an existing non-empty deviceId is
     * kept, and if there is none, "" is stored and sent.
     */
    private synchronized void requestConfig() {

        String userGuid = null;
        if (null != initCallback) {
            userGuid = initCallback.getDeviceId();
        }
        if (TextUtils.isEmpty(userGuid)) {
            if (TextUtils.isEmpty(requestParams.get("deviceId"))) {
                requestParams.put("deviceId", "");
                MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params key=" + "deviceId");
            }
        } else {
            requestParams.put("deviceId", userGuid);
        }
        // 请求长链
        final GetConfigReq req = new GetConfigReq();
        // Without a callback or InitInfo nothing goes out, though deviceId has already been
        // written above.
        if (initCallback == null) {
            MTPApi.LOGGER.warn(TAG, "dynamicconfig request no mInitCallback for params userinfo. key: " + key);
            return;
        }
        InitInfo info = initCallback.getInitInfo();
        if (info != null) {
            req.sAppId = info.getAppId();
            req.iTokenType = info.getTokenType();
            req.lUid = info.getUid();
            req.sGuid = info.getGuid();
            req.sToken = info.getToken();
            req.sUA = info.getUA();

            // The request gets a fresh copy, so setRequestParam calls made after this line do not
            // change a request already built.
            req.mpVariable = new HashMap<>();
            req.mpVariable.putAll(requestParams);
            // 配置本地缓存md5Config
            if (initParamsPrefs() && initExpPrefs()) {
                String md5ConfigPrefs = paramsPrefs.getString("key_pref_local_dynamic_config_md5", "");
                String md5ConfigExp = experimentPrefs.getString("key_pref_local_dynamic_config_md5", "");
                MTPApi.LOGGER.info(TAG, "check mpConfig  md5Config cache: " + md5ConfigPrefs);
                MTPApi.LOGGER.info(TAG, "check mpExperiment  md5Config cache: " + md5ConfigExp);

                // The md5 is sent only when both prefs files hold a non-empty one; only the
                // params-side value is sent, and onResponse writes the same sConfMd5 into both
                // files.
                if (!TextUtils.isEmpty(md5ConfigPrefs) && !TextUtils.isEmpty(md5ConfigExp)) {
                    req.setSConfMd5(md5ConfigPrefs);
                    MTPApi.LOGGER.info(TAG, "set md5Config cache");
                } else {
                    MTPApi.LOGGER.info(TAG, "md5Config cache not right. key: " + key);
                }
            } else {
                MTPApi.LOGGER.info(TAG, "checkParamsPrefs  checkExpPrefs NOT RIGHT. key: " + key);
            }
        } else {
            MTPApi.LOGGER.warn(TAG, "dynamicconfig request no initInfo for params userinfo. key: " + key);
            return;
        }

        MTPApi.LOGGER.info(TAG, "req: " + req);

        // Checks the long-link service but then fetches ConfigCenter; when the check fails, no
        // callback of any kind reaches listeners.
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            MTPApi.LOGGER.error(TAG, "netWorkQuery ERROR NS NOT INIT");
            return;
        }

        ConfigCenter config = NS.get(ConfigCenter.class);

        config.getConfig(req).enqueue(new NSCallback<GetConfigRsp>() {
            // Captures the tag at request time, so a later setRequestTag does not relabel this
            // request's callbacks.
            private String tag = requestTag;

            @Override
            public void onError(final NSException e) {
                MTPApi.LOGGER.error(TAG, "dynamicconfig request error " + e.toString());
                // In test mode request errors are logged only, not passed to listeners.
                if (testMode) {
                    return;
                }
                notifyRequestError(e.getMessage(), tag);
            }

            @Override
            public void onResponse(NSResponse<GetConfigRsp> rsp) {
                MTPApi.LOGGER.debug(TAG, "dynamicconfig request success: " + rsp.getData().toString());

                // Both maps present and empty is treated as an md5 hit: the current in-memory
                // configs are applied again so listeners hear back with this tag, and use_cache is
                // reported. If only one map is empty, execution falls through, and that empty map
                // is stored and applied as new data.
                if ((rsp.getData().mpConfig != null && rsp.getData().mpConfig.size() <= 0)
                        && (rsp.getData().mpExperiment != null && rsp.getData().mpExperiment.size() <= 0)) {
                    // 请求的md5ConfigReq和返回的md5Config相同，返回的mpConfig mpCollection 数据空，使用本地缓存数据
                    applyParamsConfig(getParamsConfig().getMap(), tag);
                    applyExperimentConfig(getExperimentConfig().getMap(), tag);
                    MTPApi.LOGGER.info(TAG, "request with md5Config cache, no data return");
                    report(source, true);
                    return;
                }

                if (rsp.getData().mpConfig != null) {
                    MTPApi.LOGGER.debug(TAG, "dynamicconfig request success mpConfig,  %s", rsp
                            .getData().mpConfig.toString());
                    MTPApi.LOGGER.info(TAG, "request mpConfig success ");
                    // The JSON and md5 are persisted before applying, even in test mode; in test
                    // mode only the listener notification for params is skipped.
                    if (initParamsPrefs()) {
                        String data = DynamicConfigUtils.toJson(rsp.getData().mpConfig);
                        SharedPreferences.Editor editor = paramsPrefs.edit();
                        editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", data);
                        if (!TextUtils.isEmpty(rsp.getData().sConfMd5)) {
                            editor.putString("key_pref_local_dynamic_config_md5", rsp.getData().sConfMd5);
                        }
                        // apply() writes asynchronously, so the file may lag briefly behind the
                        // in-memory config.
                        editor.apply();
                    }
                    if (!testMode) {
                        applyParamsConfig(rsp.getData().mpConfig, tag);
                    }
                }
                if (rsp.getData().mpExperiment != null) {
                    MTPApi.LOGGER.debug(TAG, "dynamicconfig request success mpExperiment, %s", rsp
                            .getData().mpExperiment.toString());
                    MTPApi.LOGGER.info(TAG, "request mpExperiment success ");
                    if (initExpPrefs()) {
                        SharedPreferences.Editor editor = experimentPrefs.edit();
                        editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", DynamicConfigUtils
                                .toJson(rsp.getData().mpExperiment));

                        if (!TextUtils.isEmpty(rsp.getData().sConfMd5)) {
                            editor.putString("key_pref_local_dynamic_config_md5", rsp.getData().sConfMd5);
                        }
                        editor.apply();
                    }
                    // Experiments are applied whatever testMode is.
                    applyExperimentConfig(rsp.getData().mpExperiment, tag);
                }

                // Reached only after fresh data, so use_cache is reported as -1.0.
                report(source, false);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "dynamicconfig request cancel");
            }
        });
    }

    /**
     * Each listener is called through listenerExecutor when one is set, otherwise on the main
     * thread.
     */
    private void notifyRequestError(final String err, final String tag) {
        callbackManager.forEach(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void accept(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override public void run() {
                            listener.onDynamicConfigRequestError(err, tag);
                        }
                    });
                } else {
                    runOnMainThread(new Runnable() {
                        @Override public void run() {
                            listener.onDynamicConfigRequestError(err, tag);
                        }
                    });
                }
            }
        });
    }

    /**
     * A null map is ignored. The config is replaced before conditionCallback is asked, so getters
     * return the new values even when the notification is suppressed. Listeners get a read-only
     * view of the same map.
     */
    private synchronized void applyExperimentConfig(final Map map, final String tag) {
        if (map == null) {
            return;
        }
        initExpPrefs();
        experimentConfig = new ExperimentConfig(map, experimentPrefs);
        if (conditionCallback != null) {
            if (!conditionCallback.needNotifyExperimentResult(map)) {
                return;
            }
        }

        callbackManager.forEach(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void accept(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override public void run() {
                            listener.onExperimentResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                } else {
                    runOnMainThread(new Runnable() {
                        @Override public void run() {
                            listener.onExperimentResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                }
            }
        });
    }

    /**
     * Mirrors applyExperimentConfig for parameters: replaces paramsConfig, lets conditionCallback
     * veto only the notification, then dispatches to each listener.
     */
    private synchronized void applyParamsConfig(final Map map, final String tag) {
        if (map == null) {
            return;
        }
        initParamsPrefs();
        paramsConfig = new ParamsConfig(map, paramsPrefs);
        if (conditionCallback != null) {
            if (!conditionCallback.needNotifyDynamicResult(map)) {
                return;
            }
        }

        callbackManager.forEach(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void accept(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override public void run() {
                            listener.onParamsConfigResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                } else {
                    runOnMainThread(new Runnable() {
                        @Override public void run() {
                            listener.onParamsConfigResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                }
            }
        });
    }

    /**
     * Drops the push when the local version name is listed exactly in vVersionSkip. Bounds are
     * parsed only when non-empty, and the local version only when a bound exists. If the local
     * version parses to null, no range check runs and the push proceeds.
     */
    public void handlePushNotify(final PullDynamicConfigNotify notify) {
        String localVerStr = DynamicConfigUtils.getVersionName(getAppContext());
        MTPApi.LOGGER.info(TAG, "receive push localVerStr=" + localVerStr + ";maxVersion=" + notify.sMaxVersion + ";minVersion=" +
                notify.sMinVersion + ";skipVersions = " + (notify.vVersionSkip == null ? "" : notify.vVersionSkip
                .toString()) + ";maxDelay=" + notify.iMaxDelay);
        //如果跳版本号在跳版本内，则认为区间不匹配，放弃处理
        if (notify.vVersionSkip != null && notify.vVersionSkip.contains(localVerStr)) {
            return;
        }

        Ver minVer = null;
        Ver maxVer = null;
        Ver localVer = null;
        if (!TextUtils.isEmpty(notify.sMinVersion)) {
            minVer = DynamicConfigUtils.parseVersion(notify.sMinVersion.trim());
        }
        if (!TextUtils.isEmpty(notify.sMaxVersion)) {
            maxVer = DynamicConfigUtils.parseVersion(notify.sMaxVersion.trim());
        }
        if (minVer != null || maxVer != null) {
            localVer = DynamicConfigUtils.parseVersion(localVerStr);
        }
        if (localVer != null) {
            // Gives up when minVer.isNewerThan(localVer) or maxVer.isOlderThan(localVer) holds.
            if (minVer != null && minVer.isNewerThan(localVer)) {
                return;
            }
            if (maxVer != null && maxVer.isOlderThan(localVer)) {
                return;
            }
        }
        long delay = 0;
        // The delay is uniform over [0, iMaxDelay) when iMaxDelay exceeds 1000; for example 5000
        // gives 0 to 4999 ms. Otherwise it is 0 to 1999 ms, so devices that get the same push do
        // not all query at once.
        if (notify.iMaxDelay > 1000) {
            delay = random.nextInt(notify.iMaxDelay);
        } else {
            //如果配置的间隔时间不满足要求，延迟0~2s
            delay = random.nextInt(2000);
        }
        MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig delay=" + delay);
        // Runs on the main thread, and queryDynamicConfig also restarts polling when it is
        // enabled.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig");

                queryDynamicConfig("dynamicsdk push");
            }
        }, delay);
    }

    /**
     * Default 600000 ms; setPollInterval accepts only 60000 to 3600000 ms.
     */
    private long pollInterval = 10 * 60 * 1_000;
    /**
     * Label sent by report; set by the queryDynamicConfig variants and setSource, and left
     * unchanged by polling.
     */
    private String source = "unknown";

    private volatile boolean pollEnabled;
    /**
     * Used only for the push delay.
     */
    private final Random random = new Random(System.nanoTime());

    /**
     * FreqTask callback. conditionCallback can veto a poll round, and the request reuses whatever
     * source was last set.
     */
    @Override
    public void onFire() {
        if (conditionCallback != null) {
            if (!conditionCallback.canProcessNetworkQuery()) {
                MTPApi.LOGGER.info(TAG, "curernt poll do work is optimized");
                return;
            }
        }

        MTPApi.LOGGER.info(TAG, "do work success");
        requestConfig();
    }

    /**
     * Reads from getParamsConfig, which in test mode is the test config rather than the live one.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        IDataConfig dataConfig = getParamsConfig();
        if (dataConfig == null) {
            return defaultValue;
        }
        return dataConfig.getBooleanValue(key, defaultValue);
    }

    private final Object experimentLock;

    /**
     * Double-checked lazy load on experimentLock: the first caller loads the cache, and when that
     * fails an empty config is installed so later calls skip the lock.
     */
    @Override
    public IExperimentConfig getExperimentConfig() {
        IExperimentConfig experiment = experimentConfig;
        if (experiment == null) {
            synchronized (experimentLock) {
                if (experimentConfig == null) {
                    loadExperimentFromLocal();
                }
                if (experimentConfig == null) {
                    experimentConfig = new ExperimentConfig(new HashMap(), experimentPrefs);
                }
                experiment = experimentConfig;
            }
        }
        return experiment;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        IDataConfig dataConfig = getParamsConfig();
        if (dataConfig == null) {
            return defaultValue;
        }
        return dataConfig.getFloatValue(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        IDataConfig dataConfig = getParamsConfig();
        if (dataConfig == null) {
            return defaultValue;
        }
        return dataConfig.getIntValue(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        IDataConfig dataConfig = getParamsConfig();
        if (dataConfig == null) {
            return defaultValue;
        }
        return dataConfig.getLongValue(key, defaultValue);
    }

    private final Object paramsLock;
    private final Object testParamsLock;
    private boolean testMode;

    /**
     * testMode picks between two independently cached configs, each loaded once under its own lock
     * and falling back to an empty map when loading fails.
     */
    @Override
    public IParamsConfig getParamsConfig() {
        if (this.testMode) {
            if (testParamsConfig == null) {
                synchronized (testParamsLock) {
                    if (testParamsConfig == null) {
                        loadTestParamsFromLocal();
                    }
                    if (testParamsConfig == null) {
                        testParamsConfig = new ParamsConfig(new HashMap(), null);
                    }
                }
            }
            return testParamsConfig;
        } else {
            if (paramsConfig == null) {
                synchronized (paramsLock) {
                    if (paramsConfig == null) {
                        loadParamsFromLocal();
                    }
                    if (paramsConfig == null) {
                        paramsConfig = new ParamsConfig(new HashMap(), paramsPrefs);
                    }
                }
            }
            return this.paramsConfig;
        }
    }

    /**
     * Returns the reserved values once initialize has run, and null for names never set.
     */
    @Override
    public String getRequestParam(String key) {
        return requestParams.get(key);
    }

    @Override
    public String getRequestTag() {
        return requestTag;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getString(String key, String defaultValue) {
        IDataConfig dataConfig = getParamsConfig();
        if (dataConfig == null) {
            return defaultValue;
        }
        return dataConfig.get(key, defaultValue);
    }

    /**
     * The callback is stored before initialize runs, so a second init replaces it while the
     * one-time setup is skipped.
     */
    @Override
    public void init(InitCallback initCallback) {

        if (initCallback == null) {
            throw new RuntimeException("params cannot be null");
        }

        this.initCallback = initCallback;

        initialize();

    }

    @Override
    public boolean isPollEnable() {
        return pollEnabled;
    }

    /**
     * Resets source to "unknown", sends a request at once, then restarts FreqTask with
     * pollInterval for both of its arguments, 600000 ms with the default.
     */
    @Override
    public void queryDynamicConfig() {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "queryDynamicConfig fail no init");
        }

        // 要求回调监听已-注册， 不需内部判断

        // time task

        setSource("unknown");
        requestConfig();
        MTPApi.LOGGER.info(TAG, "queryDynamicConfig exec isPollEnable=" + pollEnabled);
        if (pollEnabled) {
            freqTask.setIntervals(pollInterval, pollInterval).start();
        }
    }

    /**
     * Same as the no-argument form but keeps the given source, which report later sends.
     */
    @Override
    public void queryDynamicConfig(String source) {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "queryDynamicConfig fail no init");
        }
        // 要求回调监听已-注册， 不需内部判断

        // time task
        MTPApi.LOGGER.info(TAG, "queryDynamicConfig source");
        setSource(source);
        requestConfig();
        MTPApi.LOGGER.info(TAG, "queryDynamicConfig exec isPollEnable=" + pollEnabled);
        if (pollEnabled) {
            freqTask.setIntervals(pollInterval, pollInterval).start();
        }
    }

    /**
     * A new listener hears only later results; nothing that is already loaded is replayed to it.
     */
    @Override
    public void registerListener(IDataConfigListener listener) {
        callbackManager.add(listener);
    }

    /**
     * use_cache is 1.0 for an md5 hit and -1.0 for fresh data. Dimensions add the source, a fixed
     * SDK version, the app version, the package name and the platform.
     */
    @Override
    public void report(String source, boolean usecache) {
        MonitorReqData data = new MonitorReqData();
        data.metricName = "mtp.dynamicconfig.query.source";
        if (usecache) {
            data.fields.add(new MonitorReqData.FieldWrapper("use_cache", 1.0d));
        } else {
            data.fields.add(new MonitorReqData.FieldWrapper("use_cache", -1.0d));
        }
        data.dimensions.add(new MonitorReqData.DimensionWrapper("source", source));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("sdkversion", "1.2.604"));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("appversion", DeviceUtils.getAppVersion(getAppContext())));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("pkgname", getAppContext().getPackageName()));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("platform", "adr"));
        MTPApi.MONITOR.request(data);
    }

    /**
     * Writes a static flag in DynamicConfigUtils, so it affects every instance.
     */
    @Override
    public void setCloseNetWorkMonitor(boolean isClose) {
        DynamicConfigUtils.networkMonitorClosed = isClose;
    }

    @Override
    public void setConditionCalblack(AbsConditionCallback conditionCalblack) {
        this.conditionCallback = conditionCalblack;
    }

    @Override
    public void setListenerExecutor(Executor listenerExecutor) {
        this.listenerExecutor = listenerExecutor;
    }

    /**
     * Acts only on a state change: enabling from disabled starts the timer with a first delay of 0
     * and then pollInterval, and disabling stops it. pollEnabled starts true, so the first call
     * with true does nothing, and polling begins through queryDynamicConfig.
     */
    @Override
    public void setPollEnable(boolean isEnable) {
        MTPApi.LOGGER.info(TAG, "setPollEnable isPollEnable=" + pollEnabled + ";enable=" + isEnable);
        if (isEnable && !pollEnabled) {
            freqTask.setIntervals(0, pollInterval).start();
            MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask start interval=" + pollInterval);
        } else if (!isEnable && pollEnabled) {
            freqTask.stop();
            MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask stop");
        }
        pollEnabled = isEnable;
    }

    /**
     * Bounds are inclusive: 60000 and 3600000 pass and 30000 fails. The value is only stored and
     * takes effect the next time setIntervals is called.
     */
    @Override
    public boolean setPollInterval(long ms) {
        if (ms > 3600 * 1_000 || ms < 60 * 1_000) {
            MTPApi.LOGGER.warn(TAG, "setPollInterval fail interval=" + pollInterval + ";ms=" + ms);
            return false;
        }
        pollInterval = ms;
        MTPApi.LOGGER.info(TAG, "setPollInterval sucess interval" + pollInterval);
        return true;
    }

    /**
     * Empty keys or values are ignored, so a parameter cannot be cleared here; reserved names are
     * refused.
     */
    @Override
    public void setRequestParam(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        if (reservedKeys.contains(key)) {
            MTPApi.LOGGER.warn(TAG, "setRequestParam key=" + key + " has been existed and aborted");
            return;
        }
        putRequestParam(key, value);
        MTPApi.LOGGER.info(TAG, "setRequestParam");
    }

    /**
     * With needMerge the value is stored even for reserved names such as platform; without it the
     * behaviour matches the two-argument form.
     */
    @Override
    public void setRequestParam(String key, String value, boolean needMerge) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (needMerge) { // 需要merge 直接添加
            putRequestParam(key, value);
        } else {
            if (reservedKeys.contains(key)) {
                MTPApi.LOGGER.warn(TAG, "setRequestParam key=" + key + " has been existed and aborted");
                return;
            }
            putRequestParam(key, value);
            MTPApi.LOGGER.info(TAG, "setRequestParam force");
        }
    }

    /**
     * Empty tags are ignored, so the tag stays at its last value, which starts as TAG.
     */
    @Override
    public void setRequestTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            this.requestTag = tag;
        }
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Removes the listener from future dispatches; runnables already queued on an executor or the
     * main thread still run.
     */
    @Override
    public void unregisterListener(IDataConfigListener listener) {
        callbackManager.remove(listener);
    }

    /**
     * Passed to listeners with each result; each request captures the value current when it was
     * sent.
     */
    private String requestTag;

    /**
     * Optional hook that can veto poll rounds and result notifications; while it is null, every
     * poll and every notification goes ahead.
     */
    private AbsConditionCallback conditionCallback;
}
