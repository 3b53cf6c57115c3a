/*
 * Callback receiving an event subscription with its type, action and two identifier strings.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface EventSubscribeCallBack extends BaseJsCallBackPlugin {

    void onEventSubscribed(String type, String action, String facebookID, String eventID);
}
