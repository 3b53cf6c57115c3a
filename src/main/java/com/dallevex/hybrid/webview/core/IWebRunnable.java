package com.dallevex.hybrid.webview.core;

/**
 * A task the web sdk runs once when it is set up.
 */
public interface IWebRunnable {
    void run();
}
