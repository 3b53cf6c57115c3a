/*
 * Stand-in for com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.export

import android.app.Activity
import android.content.Context

/** Base of the native modules; subclasses answer the methods they know. */
abstract class KuiklyRenderBaseModule : IKuiklyRenderModuleExport {

    /** No render view hands a module its page here, so there is none. */
    fun getContext(): Context? = null

    fun getActivity(): Activity? = null
}
