package com.dallevex.hybrid.webview.listeners;

/**
 * Told each url the web view adds to its history.
 */
public interface IUpdateHistoryListener {
    void doUpdateVisitedHistory(String url, boolean isReload);
}
