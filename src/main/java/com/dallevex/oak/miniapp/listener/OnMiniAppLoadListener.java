package com.dallevex.oak.miniapp.listener;

/**
 * @description: 小程序加载成功、失败、取消 回调监听
 */
public interface OnMiniAppLoadListener {
    /**
     * 小程序加载成功
     */
    void onLoadSuccess();

    /**
     * 小程序加载失败
     *
     * @param msg 失败信息
     */
    void onLoadFailed(String msg);

    /**
     * 小程序加载取消
     */
    void onLoadCancelled();
}
