/*
 * Callback asking native code to open a fragment chosen by a landing page key.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface OpenFragmentCallBack extends BaseJsCallBackPlugin {

    void onOpenFragment(String landingPageKey);
}
