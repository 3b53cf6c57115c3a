package com.dallevex.hybrid.webview.utils

/**
 * CPU facts for the load report.
 */
object CpuInfoUtils {
    fun getCpuCoreCount(): Int = Runtime.getRuntime().availableProcessors()
}
