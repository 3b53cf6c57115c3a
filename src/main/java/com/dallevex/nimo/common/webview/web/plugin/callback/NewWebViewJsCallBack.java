/*
 * Callback asking native code to open a dialog over the current web view, described by an
 * H5OpenDialogBean.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.event.H5OpenDialogBean;

public interface NewWebViewJsCallBack extends BaseJsCallBackPlugin {

    /**
     * 新开一个Dialog窗口,用于覆盖当前Webview
     * @param bean jsb内容
     */
    void onOpenDialog(H5OpenDialogBean bean);
}
