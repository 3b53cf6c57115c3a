package com.dallevex.hybrid.webview.listeners;

/**
 * Page events beside loading: first visible frame and http errors.
 */
public interface IWebViewPageListener {
    void onPageCommitVisible(String url);

    void onReceivedHttpError(String url, int statusCode);
}
