package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * <p>
 * 业务方注册的RN原生模块包
 *
 */
public interface IReactModuleRegistry {

    /**
     * @param id   模块id
     * @param name 模块名
     * @return 该模块额外加载的包，null 表示没有
     */
    List<Class<? extends ReactPackage>> packages(int id, String name);

}
