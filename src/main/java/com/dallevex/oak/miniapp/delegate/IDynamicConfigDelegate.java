package com.dallevex.oak.miniapp.delegate;

/**
 * 动态配置的拉取间隔
 */
public interface IDynamicConfigDelegate {
    int getIntervalMillis();
}
