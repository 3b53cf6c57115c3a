/*
 * No-op web view load listener, so subclasses override only the events they need; page start,
 * finish, DOM ready, errors and progress are ignored here.
 */
package com.dallevex.nimo.common.widget.webview;

import android.graphics.Bitmap;

import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;

public class BaseLoadListenerImpl implements IWebViewLoadListener {
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onDomContentLoaded(String url) {

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }
}
