/*
 * Looks up a page by its ID through PagerManager and fetches the BridgeModule that page registered
 * under BridgeModule.MODULE_NAME.
 */
package com.jalderel.nimokuikly.base

import com.jalderel.nimokuikly.common.module.BridgeModule
import com.tencent.kuikly.core.base.BaseObject
import com.tencent.kuikly.core.manager.PagerManager

object Utils : BaseObject() {
    internal fun findBridgeModule(pager: String): BridgeModule {
        return PagerManager.getPager(pager).acquireModule<BridgeModule>(BridgeModule.MODULE_NAME)
    }
}
