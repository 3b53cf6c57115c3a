package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 把缓存的互动应用转换为调用方需要的数据, 返回 null 时丢弃该应用
 */
public interface MiniAppInfoAdapter<T> {
    T convert(MiniAppInfo miniAppInfo);
}
