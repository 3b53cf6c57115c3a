package com.dallevex.hybrid.webview.listeners;

/**
 * Told when a page starts playing a video.
 */
public interface IWebViewVideoListener {
    void onVideoPlay();
}
