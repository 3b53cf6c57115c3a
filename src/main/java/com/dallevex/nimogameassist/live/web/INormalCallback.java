/*
 * Callback with a required onCallback and an optional no-op load hook.
 */
package com.dallevex.nimogameassist.live.web;

import android.webkit.WebView;

public interface INormalCallback {

    public void onCallback();

    default void onUrlLoaded(WebView view, String url) {

    }
}
