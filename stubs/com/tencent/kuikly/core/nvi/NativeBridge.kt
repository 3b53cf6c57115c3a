/*
 * Stand-in for com.tencent.kuikly.core.nvi.NativeBridge (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.nvi

/** The bridge of one page instance to the native side. */
class NativeBridge {

    var delegate: NativeBridgeDelegate? = null

    fun toNative(methodId: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any? =
        delegate?.callNative(methodId, arg0, arg1, arg2, arg3, arg4, arg5)

    /** Calls the native side. */
    interface NativeBridgeDelegate {
        fun callNative(methodId: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any?
    }
}
