/*
 * Optional hook; the default does nothing, so implementers override only if needed.
 */
package com.dallevex.nimo.common.webview.web;

public interface ServiceConnectCallBack
{
    default void onServiceConnected() {}
}
