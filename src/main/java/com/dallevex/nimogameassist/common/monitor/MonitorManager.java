/*
 * Owns the monitoring SDK setup and routes reports to collectors. init and start configure the SDK
 * once and set initialized; register stores a collector under its getCollectorKey and, if it has a
 * registration name, adds it as that name's status listener. report(Param) looks the collector up
 * by the parameter's runtime class name, so a parameter reaches the collector whose generic type
 * is exactly that class; nothing is sent before initialization.
 */
package com.dallevex.nimogameassist.common.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.model.MonitorInfo;
import com.dallevex.nimogameassist.common.monitor.param.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控采集报警统一分发管理器
 */
public class MonitorManager {

    /**
     * 内部采集器列表
     */
    private List<BaseMonitorCollector> collectors = new ArrayList<>();

    /**
     * MonitorSDK初始化状态
     */
    private boolean initialized = false;

    /**
     * 采集器标识映射表
     */
    private Map<String, BaseMonitorCollector> collectorsByName = new HashMap<>();

    /**
     * Holder class: the instance is created when getInstance first loads it.
     */
    private static final class MonitorManagerHolder {
        static MonitorManager INSTANCE = new MonitorManager();
    }

    private MonitorManager() {}

    /**
     * 初始化MonitorSDK
     *
     * @param context Context实例传递
     * @param info 应用信息
     * @param userInfoProvider 用户信息
     */
    public static void init(Context context, MonitorInfo info, UserInfoProvider userInfoProvider) {
        getInstance().start(context, info, userInfoProvider);
    }

    /**
     * 返回MonitorManager单实例
     */
    public static MonitorManager getInstance() { return MonitorManagerHolder.INSTANCE; }

    public void initSdk(MonitorSDK.MonitorConfig config) {
        MonitorSDK.init(config);
        // The logger's two shown methods ignore every tag, message and throwable.
        MonitorSDK.setLogger(new ILog() {
            @Override
            public void b(String tag, String msg, Throwable e) { }

            @Override
            public void a(String tag, String msg, Throwable e) { }
        });
        // Set only after MonitorSDK.init returns; reportTo and flushCollector do nothing until
        // then.
        initialized = true;
    }

    /**
     * 通过采集器标识获取实例
     *
     * @param key 采集器标识
     * @return 采集器实例
     */
    public BaseMonitorCollector getCollector(String key) {
        return collectorsByName.get(key);
    }

    /**
     * 注册一个采集器实例
     *
     * @param collector 采集器实例
     */
    public void register(BaseMonitorCollector collector) {
        // The first collector for a key wins; a later one with the same parameter class is
        // ignored, and no listener is added for it.
        if (collectorsByName.containsKey(collector.getCollectorKey())) {
            return;
        }
        collectorsByName.put(collector.getCollectorKey(), collector);
        if (!TextUtils.isEmpty(collector.getRegistrationName()))
            addListener(collector.getRegistrationName(), collector);
    }

    /**
     * 取消注册一个采集器
     *
     * @param collector 采集器实例
     */
    public void unregister(BaseMonitorCollector collector) {
        collectorsByName.remove(collector.getCollectorKey());
        // Loop collectors have their scheduled task cancelled, so they stop collecting after
        // removal.
        if (collector instanceof BaseLoopMonitorCollector) {
            ((BaseLoopMonitorCollector) collector).stopLoop();
        }
        if (!TextUtils.isEmpty(collector.getRegistrationName()))
            removeListener(collector.getRegistrationName());
    }

    /**
     * 初始化并启动MonitorSDK，若已经初始化完成不做处理
     */
    public void start(Context context, MonitorInfo info, UserInfoProvider userInfoProvider) {

        // Repeated init calls are no-ops, so the first MonitorInfo and provider stay in effect.
        if (initialized) {
            return;
        }

        // Only productName, appId and appSecret come from MonitorInfo; the last argument is passed
        // as true.
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(context,
                info.productName,
                info.appId,
                info.appSecret,
                userInfoProvider,
                true);

        KLog.fatal("startMonitor init");
        initSdk(config);
    }

    /**
     * 注册默认采集器列表
     */
    public void registerDefaultCollectors() {
        collectors.add(new BeginliveCollector());
        collectors.add(new LinkmicCollector());
        collectors.add(new LiveendCollector());
        collectors.add(new LivebrokenCollector());
        collectors.add(new BroadcastInfoCollector());

        // Calling this twice appends duplicates to the list, but register skips keys already
        // present.
        for (BaseMonitorCollector collector : collectors) {
            register(collector);
        }
    }

    /**
     * 取消注册默认采集器列表
     */
    public void unregisterAll () {
        // Only collectors added through registerDefaultCollectors are in this list; ones
        // registered directly stay registered.
        for (BaseMonitorCollector collector : collectors) {
            unregister(collector);
        }
        collectors.clear();
    }

    private void addListener(String event, OnStatusChangeListener listener) {
        MonitorSDK.addStatusListener(event, listener);
    }

    private void removeListener(String event) {
        MonitorSDK.removeStatusListener(event);
    }

    /**
     * 对特定Data参数类型的采集器进行上报
     *
     * @param key 采集器标识
     * @param data 采集上报参数
     */
    public void reportTo(String key, Param data) {
        if (!initialized) {
            return;
        }
        BaseMonitorCollector collector = collectorsByName.get(key);
        // An unknown key is ignored without error.
        if (collector != null) {
            collector.report(data);
        }
    }

    /**
     * 手动触发采集器的上报刷新
     *
     * @param key 采集器标识
     */
    public void flushCollector(String key) {
        if(!initialized) {
            return;
        }
        BaseMonitorCollector collector = collectorsByName.get(key);
        if (collector != null) {
            // The base flush() is empty, so this only has an effect for collectors that override
            // it.
            collector.flush();
        }
    }

    /**
     * 监控事件上报
     *
     * @param data 监控上报参数
     */
    public void report(Param data) {
        // E.g. a LivebrokenParam goes to LivebrokenCollector, whose key is LivebrokenParam's class
        // name; an instance of a subclass of a parameter type would not match. Null data is
        // dropped.
        if (data != null)
            reportTo(data.getClass().getName(), data);
    }

    /**
     * 释放Monitor资源
     */
    public void release(){

    }
}
