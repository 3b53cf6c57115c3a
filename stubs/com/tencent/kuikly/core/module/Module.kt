/*
 * Stand-in for com.tencent.kuikly.core.module.Module (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.module

import com.tencent.kuikly.core.base.BaseObject
import com.tencent.kuikly.core.base.IPagerId
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/** A module of a page that calls the native side by method name; with no native side, calls get no answer. */
abstract class Module : BaseObject(), IPagerId {

    override var pagerId: String = ""

    abstract fun moduleName(): String

    /** Calls the native method; the callback is never called, as no native side answers here. */
    fun toNative(keepCallbackAlive: Boolean, methodName: String, param: String?, callback: ((JSONObject?) -> Unit)?, syncCall: Boolean = false): Any? =
        null
}
