/*
 * Callbacks reporting the start, failure with a reason, and success of loading.
 */
package com.dallevex.hybrid.react.ui;

public interface OnReactLoadListener {
    void onLoadStart();
    void onLoadError(String reason);
    void onLoadSuccess();
}
