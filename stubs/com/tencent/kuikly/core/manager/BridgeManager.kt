/*
 * Stand-in for com.tencent.kuikly.core.manager.BridgeManager (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.manager

import com.tencent.kuikly.core.nvi.NativeBridge
import com.tencent.kuikly.core.pager.Pager

/** The pages' routes and bridges; the native side never calls in here, so no page is made. */
object BridgeManager {

    private val pageRouters = HashMap<String, () -> Pager>()
    private val nativeBridges = HashMap<String, NativeBridge>()

    fun registerPageRouter(pageName: String, creator: () -> Pager) {
        pageRouters[pageName] = creator
    }

    fun registerNativeBridge(instanceId: String, nativeBridge: NativeBridge) {
        nativeBridges[instanceId] = nativeBridge
    }

    fun callKotlinMethod(methodId: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?) {
    }
}
