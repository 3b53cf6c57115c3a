/*
 * Stand-in for com.tencent.kuikly.core.reactive.handler.ObservableProperty (the delegate of observable) (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.reactive.handler

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The delegate of an observable property: it keeps the value. */
internal class ObservableProperty<T>(private var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
