/*
 * Stand-in for com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegator (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android.expand

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.kuikly.core.render.android.IKuiklyRenderExport
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderModuleExport
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport

/**
 * Runs a page in a container for its host: it collects the host's modules and views, and puts an
 * empty page view in the container.
 */
class KuiklyRenderViewBaseDelegator(private val delegate: KuiklyRenderViewBaseDelegatorDelegate) {

    private val modules = HashMap<String, () -> IKuiklyRenderModuleExport>()

    private val views = HashMap<String, (Context) -> IKuiklyRenderViewExport>()

    private var pageView: ViewGroup? = null

    private val export = object : IKuiklyRenderExport {
        override fun moduleExport(moduleName: String, creator: () -> IKuiklyRenderModuleExport) {
            modules[moduleName] = creator
        }

        override fun renderViewExport(
            viewClassName: String,
            creator: (context: Context) -> IKuiklyRenderViewExport,
            shadowExportCreator: (() -> Any)?
        ) {
            views[viewClassName] = creator
        }
    }

    /** Shows the page named pageName in the container, with its parameters. */
    fun onAttach(container: ViewGroup, contextCode: String, pageName: String, pageData: Map<String, Any>) {
        delegate.registerExternalModule(export)
        delegate.registerExternalRenderView(export)
        pageView = FrameLayout(container.context).also {
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun onResume() {}

    fun onPause() {}

    fun onDetach() {
        pageView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        pageView = null
        modules.clear()
        views.clear()
    }

    /** Sends an event to the page; no page code runs to get it. */
    fun sendEvent(event: String, data: Map<String, Any>) {}

    /** Whether the page took the back press; it never does here. */
    fun onBackPressed(): Boolean = false
}
