package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序事件上报委托
 */
public interface IReportDelegate {
    void report(String evtId, MiniAppInfo miniAppInfo);
}
