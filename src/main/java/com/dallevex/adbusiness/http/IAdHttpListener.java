package com.dallevex.adbusiness.http;

/**
 * The answer to one ad request: the text or redirect target, or why it failed.
 */
public interface IAdHttpListener {

    void onSuccess(String reqUrl, String response);

    /**
     * Nothing is done with a failure unless the listener says so.
     */
    default void onFailure(String reqUrl, String errMsg) {
    }
}
