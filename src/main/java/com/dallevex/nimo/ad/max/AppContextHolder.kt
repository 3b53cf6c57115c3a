/*
 * Holds one process-wide Application; setApplication must run before getApplication, and a later
 * call replaces the stored instance.
 */
package com.dallevex.nimo.ad.max

import android.app.Application

/**
 * 全局 Application 持有者，未初始化时读取会直接抛错。
 */
object AppContextHolder {

    private var appContext: Application? = null

    fun setApplication(application: Application) {
        appContext = application
    }

    /**
     * 返回持有的 Application；未调用 [setApplication] 时抛出 IllegalStateException。
     */
    fun getApplication(): Application {
        return checkNotNull(appContext) {
            "AppContextHolder 未初始化"
        }
    }
}
