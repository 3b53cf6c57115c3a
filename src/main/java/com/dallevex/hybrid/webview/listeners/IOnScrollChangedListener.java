package com.dallevex.hybrid.webview.listeners;

import android.view.View;

/**
 * Told each scroll of the web view, with the new and the old offsets.
 */
public interface IOnScrollChangedListener {
    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
