/*
 * Stand-in for com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.export

import android.view.View

/** A native view that pages place and set properties on. */
interface IKuiklyRenderViewExport {

    fun view(): View

    /** Sets a property; false when the view does not know it. */
    fun setProp(propKey: String, propValue: Any): Boolean = false

    fun call(method: String, params: String?, callback: KuiklyRenderCallback?): Any? = null

    fun onDestroy() {}
}
