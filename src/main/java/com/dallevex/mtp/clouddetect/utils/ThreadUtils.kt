/*
 * Runs jobs in the background on a cached pool or a single-thread executor. Delayed jobs go to a
 * Handler on the "cloud-detect-work" HandlerThread, which starts when the object loads.
 * scheduleRepeating and stopScheduled share one scheduler that is built lazily.
 * scheduleEveryMinute and shutdownScheduler share a separate scheduler in a nullable field, which
 * is built again after shutdown.
 */
package com.dallevex.mtp.clouddetect.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object ThreadUtils {

    private val handlerThread = HandlerThread("cloud-detect-work").apply { start() }

    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    private val threadPoolLazy = lazy { Executors.newCachedThreadPool() }

    private val handlerLazy = lazy { Handler(handlerThread.looper) }

    private val scheduledExecutorLazy = lazy { Executors.newScheduledThreadPool(1) }

    private val singleThreadPoolLazy = lazy { Executors.newSingleThreadExecutor() }

    /**
     * Uses the looper of the cloud-detect-work thread.
     */
    private val mainHandler
        get() = handlerLazy.value

    private val threadPool
        get() = threadPoolLazy.value

    private val singleThreadPool
        get() = singleThreadPoolLazy.value

    private var scheduledExecutor: ScheduledExecutorService? = null

    private val delayedTasks = ConcurrentHashMap<() -> Unit, Runnable>()

    /**
     * Keyed by lambda identity. Posting the same r before it fires cancels the pending run and
     * restarts the delay. The wrapper removes itself from the map before running r, so the next
     * call builds a new wrapper.
     */
    fun postDelayed2(r: () -> Unit, duration: Long) {
        val task = delayedTasks.getOrPut(r) { Runnable { delayedTasks.remove(r); r() } }
        mainHandler.removeCallbacks(task)
        mainHandler.postDelayed(task, duration)
    }



    fun executeSingle(r: () -> Unit) {
        singleThreadPool.execute { r() }
    }

    fun executePooled(r: () -> Unit) {
        threadPool.execute { r() }
    }

    fun shutdownScheduler(){
        scheduledExecutor?.shutdown()
        scheduledExecutor = null;
    }
    fun scheduleRepeating(r: Runnable, duration: Long) {

        val scheduledExecutor = getScheduledExecutor()
        // The first run comes after 5000 ms. Each later run starts duration ms after the previous
        // run ends.
        scheduledExecutor.scheduleWithFixedDelay(r, 5000, duration, TimeUnit.MILLISECONDS)
    }

    fun scheduleEveryMinute(r: Runnable) {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(1)
        }
        // The first run comes after one minute.
        scheduledExecutor!!.scheduleWithFixedDelay(r, 1, 1, TimeUnit.MINUTES)
    }

    private fun getScheduledExecutor(): ScheduledExecutorService {
        return scheduledExecutorLazy.value
    }

    fun stopScheduled() {
        // After shutdownNow, this lazy executor cannot be used again, so later scheduleRepeating
        // calls are rejected.
        getScheduledExecutor().shutdownNow()
    }
}
