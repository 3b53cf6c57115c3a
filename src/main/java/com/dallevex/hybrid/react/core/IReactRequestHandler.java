package com.dallevex.hybrid.react.core;

import java.util.Map;

/**
 * <p>
 * React Bridge 网络通信消息回调接口
 *
 */
public interface IReactRequestHandler {

    /**
     * Result of request: onResponse gets the raw response bytes, onError a JceError carrying the
     * error code.
     */
    interface JceCallback {

        /**
         * 请求成功
         *
         * @param rsp  请求响应数据
         */
        void onResponse(byte[] rsp);
        /**
         * 请求失败
         *
         * @param jceError 错误信息
         */
        void onError(JceError jceError);
    }

    /**
     * RN Bridge Request 的抽象接口层
     *
     * @param parameters  请求参数
     * @param timeoutMs   超时
     * @param jceCallback 网络请求回调
     */
    void request(Map<String, Object> parameters, int timeoutMs, JceCallback jceCallback);
}
