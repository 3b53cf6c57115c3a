/*
 * Stand-in for com.tencent.kuikly.core.render.android.IKuiklyRenderExport (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android

import android.content.Context
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderModuleExport
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport

/** Where a page's native modules and views are registered by name. */
interface IKuiklyRenderExport {

    fun moduleExport(moduleName: String, creator: () -> IKuiklyRenderModuleExport)

    fun renderViewExport(
        viewClassName: String,
        creator: (context: Context) -> IKuiklyRenderViewExport,
        shadowExportCreator: (() -> Any)?
    )
}
