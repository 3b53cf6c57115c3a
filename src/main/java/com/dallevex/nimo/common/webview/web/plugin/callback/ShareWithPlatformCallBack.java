/*
 * JS callback plugin that receives share event data in onShare.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.event.LivingShareEvent;

public interface ShareWithPlatformCallBack extends BaseJsCallBackPlugin {
    void onShare(LivingShareEvent.ShareEventData data);
}
