/*
 * Stand-in for com.tencent.kuikly.core.render.android.export.IKuiklyRenderModuleExport (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.export

/** A native module that pages call by name. */
interface IKuiklyRenderModuleExport {

    fun call(method: String, params: String?, callback: KuiklyRenderCallback?): Any? = null

    fun onDestroy() {}
}
