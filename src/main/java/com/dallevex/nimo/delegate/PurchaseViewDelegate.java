package com.dallevex.nimo.delegate;

/**
 * 页面ui效果展示通知
 */
public interface PurchaseViewDelegate {

    /**
     * 错误信息提示
     */
    void showErrorMessage(String desc, int retCode);

    /**
     * 状态提示
     */
    void setLoading(boolean isLoading, int eventCode);

    /**
     * 提示
     */
    void showToast(int eventType, String message);
}
