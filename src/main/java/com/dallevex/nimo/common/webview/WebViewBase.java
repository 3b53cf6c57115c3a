/*
 * An empty abstract base type with no members or behavior.
 */
package com.dallevex.nimo.common.webview;

public abstract class WebViewBase {


}
