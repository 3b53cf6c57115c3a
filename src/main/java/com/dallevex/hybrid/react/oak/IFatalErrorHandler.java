package com.dallevex.hybrid.react.oak;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.Map;

/**
 * Receives every exception that OAKReactSDK routes, not only fatal ones. ExceptionType tells JS
 * soft, JS fatal and Java errors apart.
 */
public interface IFatalErrorHandler {

    enum ExceptionType {
        TYPE_UNKNOWN,   // 未知错误(Java端)
        TYPE_SOFT,      // 软错误(JS端)
        TYPE_FATAL,     // 致命错误(JS端)

    }

    /**
     * 错误回调
     *
     * @param type       错误类型
     * @param error      错误信息
     * @param stack      错误堆栈
     * @param tags       标签信息
     * @param attributes 属性信息
     */
    void onFatalError(ExceptionType type, String error, StackFrame[] stack, Map<String, String> tags, Map<String, Object> attributes);
}
