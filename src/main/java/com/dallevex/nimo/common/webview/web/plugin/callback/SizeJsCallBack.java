/*
 * Callback that delivers a new web content size to native code as an H5WebSizeBean.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.livingroom.event.H5WebSizeBean;

public interface SizeJsCallBack extends BaseJsCallBackPlugin {
    void onSizeChanged(H5WebSizeBean size);
}
