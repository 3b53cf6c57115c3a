/*
 * Runs ad toolbox tasks on one shared ThreadPoolExecutor, created once in the static initializer
 * when the class is first used. Pool sizes come from the CPU count and tasks queue up to 256.
 * Threads come from the host delegate's factory when one is set at that moment. Tasks that find
 * the pool and queue full are dropped, and each drop is counted and reported.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdThreadPoolManager {
    private static AdThreadPoolManager instance;
    private ThreadPoolExecutor executor;
    private int corePoolSize;// 核心线程池数量
    private int maxPoolSize;// 最大线程数
    private long keepAliveTime = 30 ;/* 存活时间*/
    private TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    static{
        instance = new AdThreadPoolManager();
    }
    public static AdThreadPoolManager getInstance(){
        return instance;
    }
   /**
    * Core size is the CPU count minus one, clamped to 2..4, and max is twice the count plus one.
    * Example: 8 CPUs give core min(7,4)=4 and max 17. 2 CPUs give min(1,4)=1, raised to 2, and max
    * 5.
    */
   private AdThreadPoolManager(){
       /** CPU核数*/
       final int cpuCount = Runtime.getRuntime().availableProcessors();
       /**核心线程数 cpu核数-1，限定在2到4之间 */
       //核心将会一直存活，即使没有任务执行，当线程数小于核心线程数时，即使有线程空闲，线程池也会优先创建新线程处理
       corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
       /** 最大线程数cpu核数*2+1 */
       maxPoolSize = cpuCount * 2 + 1;
        // Tasks go to new threads up to the core size, then to the queue, and only when 256 are
        // waiting to extra threads up to the max. Extra threads exit after 30 idle seconds.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(256),
                (HyAdManagerInner.getDelegate() == null||HyAdManagerInner.getDelegate().getThreadFactory() == null? Executors.defaultThreadFactory() : HyAdManagerInner.getDelegate().getThreadFactory()),
                new RejectedExecutionHandler() {

                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor
                            executor) {
                        // The rejected runnable is neither run nor retried. The count is bumped
                        // under the instance lock because rejections can come from several
                        // submitting threads at once, then it is logged and reported as 1001.
                        final int count;
                        synchronized (AdThreadPoolManager.this) {
                            count = ++rejectCount;
                        }
                        AdLogUtil.info("AdThreadPoolManager", "rejectedExecution: count = " + count+" ---  CPU_COUNT = " + cpuCount);
                        AdStatsUtil.reportStatusWithData(1001, "CPU_COUNT = " + cpuCount + " -- count = " + count, null);
                    }
                });
    }
    public void execute(Runnable runnable){
        // A null runnable is ignored silently instead of letting the executor throw.
        if(runnable == null||executor ==null){
            return;
        }
        executor.execute(runnable);
    }
    int rejectCount = 0;
}
