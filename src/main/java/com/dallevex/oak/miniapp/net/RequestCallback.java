package com.dallevex.oak.miniapp.net;

/**
 * Description: 请求回调能力
 * @param <R> 请求 body
 * @param <T> 响应 body
 */
public interface RequestCallback<R, T> {
    /**
     * success callback
     * @param requestBody   请求 body
     * @param responseBody  响应 body
     */
    void onSuccess(R requestBody, T responseBody);
    /**
     * failed callback
     * 请求失败、取消或者响应为空会回调这里
     * @param requestBody   请求 body
     * @param throwable     失败异常
     */
    void onFailure(R requestBody, Exception throwable);
}
