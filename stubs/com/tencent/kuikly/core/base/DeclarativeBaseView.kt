/*
 * Stand-in for com.tencent.kuikly.core.base.DeclarativeBaseView (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base

import com.tencent.kuikly.core.base.event.Event

/** A view of a page: its attributes, events, name and (never made here) native view. */
abstract class DeclarativeBaseView<A : Attr, E : Event> : BaseObject() {

    val attr: A by lazy { createAttr() }
    val event: E by lazy { createEvent() }
    var renderView: RenderView? = null
        protected set
    private val pendingTasks = ArrayList<() -> Unit>()

    abstract fun createAttr(): A

    abstract fun createEvent(): E

    abstract fun viewName(): String

    fun attr(init: A.() -> Unit) {
        attr.init()
    }

    fun event(init: E.() -> Unit) {
        event.init()
    }

    /** Hands a reference to this view to init. */
    fun <T : DeclarativeBaseView<*, *>> T.ref(init: (ViewRef<T>) -> Unit) {
        init(ViewRef(this))
    }

    /** Runs the task once the native view exists; it never does here, so the task waits. */
    fun performTaskWhenRenderViewDidLoad(task: () -> Unit) {
        val view = renderView
        if (view != null) task() else pendingTasks.add(task)
    }
}
