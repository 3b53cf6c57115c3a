/*
 * Fetches the server switch list, turns each registered entry into its bean and hands beans out by
 * class. checkConfig starts the fetch through the switch model, parses the response into
 * configCache and keeps a cached Observable so that later subscribeConfig callers get the same
 * outcome without a new fetch. getConfig reads configCache, falling back to a default-constructed
 * bean for a registered class that has not been parsed.
 */
package com.dallevex.nimo.switch_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.nimo.common.SwitchConfig.gsonTypeAdapter.BooleanTypeAdapter;
import com.dallevex.nimo.switch_config.model.ISwitchModel;
import com.dallevex.nimo.switch_config.model.SwitchModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ConfigListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwitchManager {

    private ISwitchModel switchModel;

    /**
     * Keyed by bean Class; holds the parsed bean or a default made by getConfig. A later parse
     * replaces the entry, so a bean obtained earlier keeps its old values.
     */
    private HashMap configCache; // key: class, value: object

    public static SwitchManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Calling ConfigRegister.init first fills the key table before any parse or lookup reads it.
     */
    private SwitchManager() {
        // 初始化注册表
        ConfigRegister.init();

        switchModel = new SwitchModel();
        configCache = new HashMap();
    }

    private Observable configObservable;

    public void checkConfig(FetchCompleteListener completeListener) {
        // cache() runs the fetch once, on the first subscription below, and replays its value or
        // error to every later subscriber, including those of subscribeConfig.
        configObservable = switchModel.getSwitchConfig2()
                .map(response -> applyConfig(response))
                .doOnError(error -> logError(error))
                .cache();

        configObservable.subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                LogUtil.debugWithTag("SwitchManager", "checkConfig finish");

                // Reached only on success; after an error the listener is never called.
                if (completeListener != null) {
                    completeListener.onFetchComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.debugWithTag("SwitchManager", "checkConfig onError:" + t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns the cached bean, or creates and caches a default for a registered class. An
     * unregistered class throws; if reflection fails it returns null and caches nothing, so the
     * next call tries again.
     */
    public <T> T getConfig(Class<T> clazz) {
        if (configCache == null) {
            return null;
        }

        if (configCache.containsKey(clazz)) {
            return (T) configCache.get(clazz);
        }

        // 如果注册表中没有注册对应的类 抛出异常
        if (!ConfigRegister.isRegistered(clazz)) {
            String errorMessage = String.format("No register of %s in ConfigRegister", clazz.getName());
            throw new RuntimeException(errorMessage);
        }

        T instance = null;
        try {
            instance = clazz.newInstance();
            configCache.put(clazz, instance);
        } catch (InstantiationException e) {
            LogUtil.debugWithTag("SwitchManager", e.toString());
        } catch (IllegalAccessException e) {
            LogUtil.debugWithTag("SwitchManager", e.toString());
        }

        return instance;
    }

    /**
     * After checkConfig the consumer receives TRUE once parsing is done, or at once if it already
     * is; before any checkConfig it receives FALSE immediately and no fetch starts.
     */
    public Disposable subscribeConfig(Consumer observer) {
        if (configObservable != null) {
            return configObservable.subscribe(observer);
        } else {
            return Observable.just(Boolean.FALSE).subscribe(observer);
        }
    }

    private Boolean applyConfig(ConfigListView configListView) {
        parseConfigs(configListView);

        return Boolean.TRUE;
    }

    private static void logError(Throwable error) {
        LogUtil.debugWithTag("SwitchManager", error.toString());
    }

    /**
     * Only registered keys present in the server map are parsed, each into its registered class
     * and stored under that class; unregistered server keys are ignored. Example:
     * night_shift_switch mapped to {"ratio":30} stores a NightShiftSwitch whose getRatio returns
     * 30.
     */
    private void parseConfigs(ConfigListView configListView) {
        if (configListView == null || configListView.getConfigList() == null) {
            return;
        }

        try {
            Map configList = configListView.getConfigList();
            Iterator iterator = ConfigRegister.configClasses.entrySet().iterator();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
            Gson gson = gsonBuilder.create();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String configKey = (String) entry.getKey();
                if (!configList.containsKey(configKey)) {
                    continue;
                }

                try {
                    // A non-String value fails this cast and is caught below, skipping only this
                    // key.
                    String value = (String) configList.get(configKey);
                    LogUtil.debugWithTag("SwitchManager", "config, key:" + configKey + "," + value);

                    if (!CommonUtil.isJsonObject(value)) {
                        continue;
                    }

                    Class configClass = (Class) entry.getValue();

                    Object configObject = gson.fromJson(value, configClass);

                    configCache.put(configClass, configObject);
                } catch (Exception e) {
                    LogUtil.debugWithTag("SwitchManager", "fromJson:" + e.toString());
                }
            }
        } catch (Exception e) {
            LogUtil.debugWithTag("SwitchManager", e.toString());
        }
    }

    private abstract static class SingletonHolder {

        private static final SwitchManager instance = new SwitchManager();

        static SwitchManager getInstance() {
            return instance;
        }
    }


    public interface FetchCompleteListener {

        void onFetchComplete();

    }
}
