package com.dallevex.hybrid.react.core;

import java.util.Map;
import java.util.Set;

/**
 * <p>
 * ReactModuleFetcher 下载react module 代码
 *
 */
public interface IReactModuleFetcher {

    /**
     * 获取模块列表
     *
     * @return 模块名与值的集合
     */
    Set<Map.Entry<String, String>> getModuleEntries();

    /**
     * 下载模块代码包
     *
     * @param bundleName  模块名字
     * @param callback    模块下载回调
     */
    void fetchModule(String bundleName, OnFetcherCallback callback);

    /**
     * Receives the local path of the bundle fetched for the module named in fetchModule.
     */
    interface OnFetcherCallback {

        /**
         * @param bundlePath 模块bundle路径
         */
        void onFetched(String bundlePath);

    }
}
