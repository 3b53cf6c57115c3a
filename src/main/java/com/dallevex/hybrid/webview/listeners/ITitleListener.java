package com.dallevex.hybrid.webview.listeners;

/**
 * Told the title of each page the web view shows.
 */
public interface ITitleListener {
    void onReceivedTitle(String title);
}
