/*
 * Callback that ViewContext fires once its base context becomes an Activity.
 */
package com.dallevex.nimo.commons.base.viewcache

interface ContextUpdateActivityObserver {
    fun onContextUpdate()
}
