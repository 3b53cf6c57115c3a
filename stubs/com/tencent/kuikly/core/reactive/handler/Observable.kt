/*
 * Stand-in for com.tencent.kuikly.core.reactive.handler observable and observableList (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.reactive.handler

import com.tencent.kuikly.core.reactive.ObservableThreadSafetyMode
import com.tencent.kuikly.core.reactive.collection.ObservableList
import kotlin.properties.ReadWriteProperty

/** A property a page's views would follow; here it keeps its value. */
fun <T> observable(init: T): ReadWriteProperty<Any?, T> = ObservableProperty(init)

fun <T> observable(mode: ObservableThreadSafetyMode, init: T): ReadWriteProperty<Any?, T> = ObservableProperty(init)

/** A list property a page's views would follow. */
fun <T> observableList(): ReadWriteProperty<Any?, ObservableList<T>> = ObservableProperty(ObservableList())
