/*
 * Polls the process's open file descriptors every 20 seconds on an io thread, with startTimer
 * re-arming itself after each tick. Each poll lists /proc/<pid>/fd, resolves each link and keeps
 * the snapshot as lastFdData. When enough ticks have added up to the configured print interval and
 * the count reaches fdLimitCount, it logs entries added and removed since the previous snapshot.
 * The first time the count exceeds fdReportLimitCount, this instance sends one custom error
 * report.
 */
package com.dallevex.nimo.perf.fd

import android.os.Process
import android.system.Os
import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.fd.FdCheckSwitch
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class FdChecker {
    companion object {
        private const val TAG = "FdChecker"
    }

    private var lastFdData: FdData? = null
    private var hasReportedLeak = false
    private var timerDisposable: Disposable? = null
    private var dumpCounter = 0
    private val logPrintDuration: Int get() = ABTestManager.getInstance().fdInfoPrintSecond

    private fun fetchFdList(timeArrival: Boolean) {
        LogUtil.debugWithTag(TAG, "fetchFdList pid=${Process.myPid()}")
        val fdListDir = "/proc/${Process.myPid()}/fd/"
        val listFiles = File(fdListDir).listFiles()
        val fdSize = listFiles?.size ?: 0
        // Printing needs both the interval to be reached and the count to be at least
        // fdLimitCount.
        val needPrintFd = timeArrival && fdSize >= ABTestManager.getInstance().fdLimitCount
        LogUtil.info(TAG, "fd size=$fdSize, timeArrival=$timeArrival, printFd=$needPrintFd , limitCount=${ABTestManager.getInstance().fdLimitCount}")

        val fdLinkList = ArrayList<Any>()
        listFiles?.forEach {
            // A failed readlink still adds an "->error" entry, so the list size matches fdSize.
            val fdItem: Any = try {
                (Os.readlink(it.absolutePath)).let { link ->
                    "$it->$link"
                }
            } catch (e: Exception) {
                "$it->error"
            }
            fdLinkList.add(fdItem)
        }
        val curFdData = FdData(fdLinkList.size, fdLinkList)

        if (needPrintFd) {
            printFdDiff(curFdData, lastFdData)
        }

        // Updated on every tick, so the next diff compares against the snapshot from 20 seconds
        // earlier, not the last printed one.
        lastFdData = curFdData

        // The check is strictly greater than the limit, and the report goes out once per FdChecker
        // instance.
        if (fdSize > ABTestManager.getInstance().fdReportLimitCount && !hasReportedLeak) {
            hasReportedLeak = true
            scheduleLeakReport()
        }
    }

    private fun printFdDiff(newData: FdData, oldData: FdData?) {
        LogUtil.info(TAG, "==============print fd diff===================")
        val newFdSet = newData.fdLink.toSet()
        // On the first print there is no old snapshot, so every entry shows as added and sizeDiff
        // equals the full count.
        val oldFdSet = oldData?.fdLink?.toSet() ?: mutableSetOf()
        val sizeDiff = newData.size - (oldData?.size ?: 0)

        // Set difference collapses duplicate strings, so only distinct entries are listed.
        val addDiff = newFdSet.minus(oldFdSet)
        val subDiff = oldFdSet.minus(newFdSet)
        LogUtil.info(TAG, "sizeDiff=$sizeDiff")
        printDiffList(addDiff.toList(), "addDiffList")
        printDiffList(subDiff.toList(), "subDiffList")
        LogUtil.info(TAG, "==============finish===================")
    }

    private fun printDiffList(diffList: List<Any>, diffHead: String) {
        LogUtil.info(TAG, "print $diffHead start")
        diffList.forEach {
            LogUtil.info(TAG, it.toString())
        }
        LogUtil.info(TAG, "print $diffHead end")
    }

    private fun scheduleLeakReport() {
        Completable.fromAction { reportFdLeak() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun reportFdLeak() {
        val stackList = ArrayList<String>()
        try {
            val thread = Thread.currentThread()
            for (elem in thread.stackTrace) {
                stackList.add(elem.toString())
            }
        } catch (e: Exception) {
            stackList.clear()
            stackList.add(e.stackTrace.contentToString())
        }
        CrashReport.reportCustomError("FdChecker", "fd", "fd leaked maybe", stackList, true)
    }


    fun startTimer() {
        // The getter is read once here and captured by this tick's callback.
        val logPrintDuration = logPrintDuration
        LogUtil.debugWithTag(TAG, "startTimer: logPrintDuration=$logPrintDuration")
        // The switch is checked on every re-arm, so turning it off ends the polling chain at the
        // next tick.
        if ((SplashSwitcher.instance.getConfig(FdCheckSwitch::class.java) as FdCheckSwitch).value != 1) {
            LogUtil.info(TAG, "do not print fd!")
            return
        }

        // Disposing any earlier timer keeps repeated calls from running parallel chains.
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
        timerDisposable = Observable.timer(20, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe({
                // For example, with 60 seconds the counter goes 1→20, 2→40, then 3→60, which is at
                // least 60 and resets it. Any value of 20 or less prints on every tick.
                val timeArrival = (++dumpCounter) * 20L >= logPrintDuration
                if (timeArrival) {
                    dumpCounter = 0
                }
                fetchFdList(timeArrival)
                // Schedules the next 20-second tick only after this poll has finished.
                startTimer()
            }, {
                LogUtil.error(TAG, "startTimer error=$it")
            })
    }
}
