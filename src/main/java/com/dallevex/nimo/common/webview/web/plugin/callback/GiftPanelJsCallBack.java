/*
 * Gift panel callbacks for a new height, closing, and switching to a numbered tab.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface GiftPanelJsCallBack extends BaseJsCallBackPlugin {
    void onGiftPanelResize(int Height);
    void onGiftPanelClose();
    void onGiftPanelTab(int tab);
}
