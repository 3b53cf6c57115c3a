/*
 * Stand-in for com.tencent.kuikly.core.render.android.adapter.KuiklyRenderAdapterManager (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.adapter

/** The host's adapters that pages would use for images, logs, fonts, colours, routes and threads. */
object KuiklyRenderAdapterManager {
    var krImageAdapter: Any? = null
    var krLogAdapter: Any? = null
    var krUncaughtExceptionHandlerAdapter: Any? = null
    var krFontAdapter: Any? = null
    var krColorParseAdapter: Any? = null
    var krRouterAdapter: Any? = null
    var krThreadAdapter: Any? = null
}
