/*
 * Stand-in for com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegatorDelegate (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.expand

import com.tencent.kuikly.core.render.android.IKuiklyRenderExport

/** The host of a page: it adds its own modules and views to the page's registry. */
interface KuiklyRenderViewBaseDelegatorDelegate {

    fun registerExternalModule(jalderelRenderExport: IKuiklyRenderExport) {}

    fun registerExternalRenderView(jalderelRenderExport: IKuiklyRenderExport) {}
}
