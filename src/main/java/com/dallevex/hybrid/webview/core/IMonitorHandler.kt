/*
 * Supplies CPU usage, identifiers and timing intervals that monitoring code queries.
 */
package com.dallevex.hybrid.webview.core

interface IMonitorHandler {
    fun getTotalCpuPercent(): Float
    fun getGUID(): String
    fun getUUID(): String
    fun getReportDelay(): Long
    fun getHrefRedirectTimeInterval(): Long
}
