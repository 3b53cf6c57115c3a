package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 过滤互动应用列表, 返回 false 的应用不会被缓存
 */
public interface IMiniAppFilter {
    boolean accept(MiniAppInfo miniAppInfo);
}
