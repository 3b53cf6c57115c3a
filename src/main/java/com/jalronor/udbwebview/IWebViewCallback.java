package com.jalronor.udbwebview;

/**
 * webview相关回调方式的接口定义
 */
public interface IWebViewCallback {
    /**
     * 异步回调接口，用于html界面回传结果
     * @param type 类型
     * @param data 字符串
     */
    void resposneCallback(int type, String data);
}
