/*
 * Contract for a controller that matches crash text against configured special crashes, reports
 * and logs them, and forwards uncaught exceptions.
 */
package com.dallevex.nimo.crash

import android.app.Activity

interface ISpecialCrashController {

    fun getTopActivity(): Activity?

    fun reportCrash(crashTime: Long, crashInfo: CrashInfo, t: Thread, msg: String)

    fun findSpecialCrash(crash: String): CrashInfo?

    fun enable(): Boolean

    fun log(tag: String, msg: String?)

    fun uncaughtException(t: Thread, e: Throwable)
}
