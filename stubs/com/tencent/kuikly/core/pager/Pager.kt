/*
 * Stand-in for com.tencent.kuikly.core.pager.Pager (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.pager

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.IPagerId
import com.tencent.kuikly.core.base.ViewBuilder
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.Event
import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/** A page: its body, its modules and the data the host opened it with. */
abstract class Pager : ViewContainer<ContainerAttr, Event>(), IPagerId {

    override var pagerId: String = ""
    val pageData: PageData = PageData()
    val pagerData: PageData get() = pageData
    private val modules = HashMap<String, Module>()

    abstract fun body(): ViewBuilder

    override fun createAttr(): ContainerAttr = ContainerAttr()

    override fun createEvent(): Event = Event()

    override fun viewName(): String = "KRView"

    open fun createExternalModules(): Map<String, Module>? = null

    /** Makes the page: its modules, then its body. */
    open fun created() {
        createExternalModules()?.let { modules.putAll(it) }
        body()(this)
    }

    open fun isNightMode(): Boolean = pageData.params.optBoolean("isNightMode")

    open fun themeDidChanged(data: JSONObject) {
    }

    open fun debugUIInspector(): Boolean = false

    /** The module of the given name. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Module> acquireModule(name: String): T =
        (modules[name] ?: throw IllegalStateException("module $name is not registered")) as T

    /** The data a page was opened with, and its size in dp. */
    class PageData {
        var params: JSONObject = JSONObject()
        var pageViewWidth: Float = 0f
        var pageViewHeight: Float = 0f
    }
}
