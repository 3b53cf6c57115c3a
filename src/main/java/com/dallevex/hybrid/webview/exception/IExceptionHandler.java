package com.dallevex.hybrid.webview.exception;

/**
 * Receives the exceptions the web sdk catches.
 */
public interface IExceptionHandler {
    void exception(Throwable exception);
}
