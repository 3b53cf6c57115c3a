/*
 * Hands out shared thread pools, each wrapped in a ThreadPoolProxy: a general pool, a priority
 * pool and one single-thread pool per name. Each getter creates its proxy lazily under its own
 * lock and then keeps returning the same instance. A proxy does not build its ThreadPoolExecutor
 * until the first execute call. It builds a new one on any later execute after shutdown, so
 * calling shutdown and then execute starts a fresh executor. remove2 and isQueued only see tasks
 * still waiting in the queue, not tasks already running.
 */
package com.dallevex.nimo.livingroom.manager

import com.dallevex.nimo.utils.LogUtil
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池管理类
 */
object NimoThreadManager {

    private val logTag = NimoThreadManager::class.java.simpleName
    private var mainPoolInstance: ThreadPoolProxy? = null
    private val mainPoolLock = Any()

    private var priorityPoolInstance: ThreadPoolProxy? = null
    private val priorityPoolLock = Any()

    private val namedPools = hashMapOf<String, ThreadPoolProxy>()
    private val namedPoolsLock = Any()

    /**
     * 获取cpu核心数
     */
    private val cpuCount = Runtime.getRuntime().availableProcessors()

    /**
     * 默认线程池
     */
    @JvmStatic
    val mainPool: NimoThreadManager.ThreadPoolProxy
        get() {
            synchronized(mainPoolLock) {
                if (null == mainPoolInstance) {
                    // With 4 cores the core size is max(4, 2) + 1 = 5. With 1 core it is max(1, 2)
                    // + 1 = 3.
                    val corePoolSize = Math.max(cpuCount, 2)
                    LogUtil.a(logTag, "dq-corePoolSize1=$corePoolSize")
                    //设置线程池参数,不设置最大线程数
                    mainPoolInstance = ThreadPoolProxy(corePoolSize + 1, Integer.MAX_VALUE, 60, false)
                }
                return mainPoolInstance as ThreadPoolProxy
            }
        }

    /**
     * Tasks sent here go into a PriorityBlockingQueue, so they must be Comparable or the queue
     * throws ClassCastException. With 4 cores this gives 8 core threads and a maximum of 16.
     */
    val priorityPool: NimoThreadManager.ThreadPoolProxy
        get() {
            synchronized(priorityPoolLock) {
                if (null == priorityPoolInstance) {
                    val corePoolSize = Math.max(cpuCount, 1) * 2
                    priorityPoolInstance = ThreadPoolProxy(corePoolSize, corePoolSize * 2, 60, true)
                }
                return priorityPoolInstance as ThreadPoolProxy
            }
        }

    /**
     * 根据传入的线程名获取一个专属的线程池，且只有一个线程
     */
    fun getNamedPool(name: String): NimoThreadManager.ThreadPoolProxy {
        // The same name always returns the same proxy, and entries are never removed from the map.
        synchronized(namedPoolsLock) {
            var pool: ThreadPoolProxy? = namedPools[name]
            if (pool == null) {
                // With 0 core threads, the executor starts one worker when no thread is alive, and
                // the unbounded queue holds every other task. Tasks for this name therefore run
                // one at a time, and the thread exits after 60 idle seconds.
                pool = ThreadPoolProxy(0, 1, 60, false)
                namedPools[name] = pool
            }
            return pool
        }
    }

    /**
     * @param corePoolSize     核心线程数
     * @param maximumPoolSize  最大线程数
     * @param keepAliveTime    空闲存活时间（秒）
     * @param usePriorityQueue 是否使用优先级队列
     */
    class ThreadPoolProxy
    /**
     * @param corePoolSize     核心线程数
     * @param maximumPoolSize  最大线程数
     * @param keepAliveTime    空闲存活时间（秒）
     * @param usePriorityQueue 是否使用优先级队列
     */
    (private val corePoolSize: Int, private val maximumPoolSize: Int, private val keepAliveTime: Long, private val usePriorityQueue: Boolean) {

        // Stays null until the first execute call. It is replaced when found shut down.
        private var executor: ThreadPoolExecutor? = null

        /**
         * 执行异步任务，并判断是否使用优先级队列
         *
         * @param runnable
         */
        @Synchronized
        fun execute(runnable: Runnable?) {
            if (runnable == null) return

            // A shut-down executor rejects new work, so it is swapped for a new one with the same
            // settings instead of being reused.
            if (executor == null || executor!!.isShutdown) {
                //当线程活动数小于corePoolSize数量时，即使线程池中有空闲线程，也会创建一个新线程。
                //当线程活动数量大于corePoolSize且小于maximumPoolSize时，会把用户的添加到workQueue队列中
                //当线程活动数达到maximumPoolSize且队列容量已达到上限时，会采取拒绝策略
                //参数keepAliveTime表示当线程活动数（并发数）大于corePoolSize时，空闲时间大于keepAliveTime的线程将会终止，直至线程池中的线程数目不大于corePoolSize。
                executor = if (usePriorityQueue)
                    ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                            keepAliveTime, TimeUnit.SECONDS,
                            PriorityBlockingQueue(),
                            Executors.defaultThreadFactory(),
                            ThreadPoolExecutor.AbortPolicy())
                else
                    ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                            keepAliveTime, TimeUnit.SECONDS,
                            LinkedBlockingQueue(),
                            Executors.defaultThreadFactory(),
                            ThreadPoolExecutor.AbortPolicy())
            }

            // AbortPolicy makes a rejected task throw RejectedExecutionException back to the
            // caller.
            executor!!.execute(runnable)
        }

        /**
         * 删除一个线程任务
         *
         * @param runnable
         */
        @Synchronized
        fun remove2(runnable: Runnable?) {
            // Removing from the queue cancels only tasks that have not started yet; a running task
            // continues. execute queues the runnable itself, so the same reference matches.
            val service: ThreadPoolExecutor
            if (executor != null) {
                service = executor as ThreadPoolExecutor
                // Shut down and no longer terminating means the executor has terminated, so its
                // queue is left alone.
                if (service.isShutdown && !service.isTerminating) {
                    return
                }
                service.queue.remove(runnable)
            }
        }

        @Synchronized
        fun isQueued(runnable: Runnable?): Boolean {
            val service: ThreadPoolExecutor
            if (executor == null) {
                return false
            } else {
                service = executor as ThreadPoolExecutor
                if (service.isShutdown && !service.isTerminating) {
                    return false
                }
                // Returns true only while the task is waiting. Once a worker takes it, this
                // returns false.
                return service.queue.contains(runnable)
            }
        }

        /**
         * 停止线程
         *
         * @param isNow 是否立即停止
         */
        @Synchronized
        fun shutdown(isNow: Boolean) {
            val service: ThreadPoolExecutor
            if (executor == null) {
                return
            }

            service = executor as ThreadPoolExecutor
            if (service.isShutdown && !service.isTerminating) {
                return
            }

            // shutdownNow also drains queued tasks and interrupts running ones, while shutdown
            // lets queued tasks finish.
            if (isNow) {
                service.shutdownNow()
            } else {
                service.shutdown()
            }
        }
    }


    @JvmStatic
    fun init() {

    }
}
