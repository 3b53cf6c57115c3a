/*
 * Stand-in for com.tencent.kuikly.core.render.android.export.KuiklyRenderCallback (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.export

/** Hands a result back to the page that called native code. */
typealias KuiklyRenderCallback = (result: Any?) -> Unit
