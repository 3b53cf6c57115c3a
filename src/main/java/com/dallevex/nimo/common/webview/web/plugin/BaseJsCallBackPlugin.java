/*
 * Declares no methods, so implementing it only adds this shared type.
 */
package com.dallevex.nimo.common.webview.web.plugin;

public interface BaseJsCallBackPlugin {
}
