package com.dallevex.nimo.pay

/**
 * Holds where the recharge page was opened from (the resource) and by which call, for the
 * recharge page's report.
 */
object AccountReport {
    private var resource: String? = null
    private var from: String? = null

    fun setResource(resource: String?, from: String?) {
        this.resource = resource
        this.from = from
    }
}
