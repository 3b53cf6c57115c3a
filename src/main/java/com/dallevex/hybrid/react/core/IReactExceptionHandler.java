/*
 * Receives JavaScript fatal errors, soft errors and other throwables, each with string tags and
 * object extras for reporting.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;

import java.util.Map;

public interface IReactExceptionHandler {

    void handleJavascriptException(JavascriptException e, Map<String, String> tags, Map<String, Object> extras);

    void handleJavascriptSoftException(JavascriptSoftException e, Map<String, String> tags, Map<String, Object> extras);

    void handleException(Throwable e, Map<String, String> tags, Map<String, Object> extras);
}
