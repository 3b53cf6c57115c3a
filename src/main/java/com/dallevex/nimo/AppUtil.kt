/*
 * Handles the case where an activity starts before application setup has run. checkAppInitialized
 * stores a persistent flag and runs setApplication with the activity's application.
 * reportSpecialCaseIfNeeded later reads that flag and, if it is set, uploads a custom error on an
 * io thread. The initialized field lasts only for one process, while the shared-preferences flag
 * stays set until a report succeeds.
 */
package com.dallevex.nimo

import android.app.Activity
import android.app.Application
import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.Arrays

object AppUtil {

    private var initialized = false

    private fun reportSpecialCase() {
        val before: MutableList<String> = ArrayList<String>()
        try {
            // Runs inside the Completable on an io scheduler thread, so these frames belong to
            // that worker thread, not to the code that detected the case.
            for (temp in Thread.currentThread().stackTrace) {
                before.add(temp.toString())
            }
        } catch (e: Exception) {
            // If reading the frames fails, any partial list is replaced by one entry holding the
            // exception's own frames.
            before.clear()
            before.add(Arrays.toString(e.stackTrace))
        }
        CrashReport.reportCustomError("ApplicationSpecialCase", "SpecialCase", "application not init special case", before, true)
    }

    private fun onReportSuccess() {
        LogUtil.info("AppUtil", "report success.")
        // The flag is cleared only here, so a failed upload leaves it set and the report is sent
        // again on the next call.
        clearSpecialCaseFlag()
    }

    private fun onReportError(e: Throwable) {
        LogUtil.error("AppUtil", "report error: e=$e")
    }

    private fun clearSpecialCaseFlag(){
        LogUtil.debugWithTag("AppUtil", "clearSpecialCaseFlag: ")
        SharedPreferenceManager.putBoolean("app_util_special_crash_log", "crash_happened_flag", false)
    }

    private fun getSpecialCaseFlag(): Boolean {
        LogUtil.debugWithTag("AppUtil", "getSpecialCaseFlag: ")
        return SharedPreferenceManager.getBoolean("app_util_special_crash_log", "crash_happened_flag", false)
    }

    private fun saveSpecialCaseFlag(){
        LogUtil.debugWithTag("AppUtil", "saveSpecialCaseFlag: ")
        SharedPreferenceManager.putBoolean("app_util_special_crash_log", "crash_happened_flag", true)
    }

    fun checkAppInitialized(activity: Activity) {
        if (!initialized) {
            LogUtil.error("AppUtil", "app not initialized, special case!")
            saveSpecialCaseFlag()
            setApplication(activity.application, "checkAppInitialized activity[${activity.localClassName}]")
        }
    }

    fun reportSpecialCaseIfNeeded() {
        LogUtil.info("AppUtil", "getSpecialCaseFlag is ${getSpecialCaseFlag()}.")
        if (getSpecialCaseFlag()) {
            Completable.fromAction { reportSpecialCase() }
                .subscribeOn(Schedulers.io())
                .subscribe(Action {
                    onReportSuccess()
                }, { e: Throwable ->
                    onReportError(e)
                })
        }
    }

    fun setApplication(app: Application, from: String) {
        LogUtil.info("AppUtil", "setApplication from: $from")
        // AppProvider must be initialized first, because the next two lines read the application
        // back from it.
        AppProvider.init(app)
        NiMoAppApi.application = AppProvider.getApplication()
        ComponentFeatureManager.setApplication(AppProvider.getApplication())
        // Set last, so if any call above throws, the next activity check attempts setup again.
        initialized = true
    }
}
