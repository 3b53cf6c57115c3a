/*
 * Callback contract for receiving an updated activity position, passed untyped as Any.
 */
package com.dallevex.nimo.gift.api.info

interface ActivityPositionUpdateListener {
    fun onActivityPositionUpdated(activityPosition: Any)
}
