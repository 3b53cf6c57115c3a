package com.dallevex.mtp.dynamicconfig.api;

import java.util.concurrent.Executor;

/**
 * The configuration client: typed reads of the parameters, the experiments, queries to the server
 * and the listeners of their results.
 */
public interface IDynamicConfigManager {
    boolean getBoolean(String key, boolean defaultValue);

    IExperimentConfig getExperimentConfig();

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    IParamsConfig getParamsConfig();

    String getRequestParam(String key);

    String getRequestTag();

    String getSource();

    String getString(String key, String defaultValue);

    void init(InitCallback initCallback);

    boolean isPollEnable();

    void queryDynamicConfig();

    void queryDynamicConfig(String source);

    void registerListener(IDataConfigListener listener);

    void report(String source, boolean usecache);

    void setCloseNetWorkMonitor(boolean isClose);

    void setConditionCalblack(AbsConditionCallback conditionCallback);

    void setListenerExecutor(Executor listenerExecutor);

    void setPollEnable(boolean isEnable);

    boolean setPollInterval(long ms);

    void setRequestParam(String key, String value);

    void setRequestParam(String key, String value, boolean needMerge);

    void setRequestTag(String tag);

    void setSource(String source);

    void unregisterListener(IDataConfigListener listener);
}
