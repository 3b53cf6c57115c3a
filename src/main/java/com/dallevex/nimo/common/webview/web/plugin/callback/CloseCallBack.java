/*
 * Close callback: subclasses must handle a plain close, while the message variant does nothing
 * unless overridden.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public abstract class CloseCallBack implements BaseJsCallBackPlugin {

    /**
     * 点击关闭按钮的回调
     */
    public abstract void onClose();

    /**
     * 点击关闭按钮的回调
     */
    public void onCloseWithMessage(String message) {
    }

}
