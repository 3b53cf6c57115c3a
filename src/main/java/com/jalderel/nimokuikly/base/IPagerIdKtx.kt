/*
 * Adds a lazily built bridgeModule property to pager-ID holders, resolved through Utils by the
 * pager ID.
 */
package com.jalderel.nimokuikly.base

import com.tencent.kuikly.core.base.IPagerId
import com.tencent.kuikly.core.base.PagerIdLazyImpl

internal val IPagerId.bridgeModule by PagerIdLazyImpl {
    Utils.findBridgeModule(it)
}
