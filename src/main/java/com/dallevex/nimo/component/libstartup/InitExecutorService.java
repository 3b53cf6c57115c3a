/*
 * Schedules startup tasks across four executors and releases dependent tasks as each one finishes.
 * execute gathers a task and its dependencies that have not been seen yet, dependencies first, and
 * offers each one to the executor chosen by its threadType. An executor runs a task only when its
 * dependencies are done and it is not already marked finished. When a task ends, finishTask
 * measures its time and offers each dependent the task lists, so a task skipped earlier gets
 * another chance. The executors share the finishedTasks list and call the hooks onTaskStarting and
 * onTaskFinished.
 */
package com.dallevex.nimo.component.libstartup;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class InitExecutorService {
    /**
     * Runs tasks on the main thread and posts its drain message at the front of the main queue
     * (threadType 0). createLooper is called while the superclass field initializer builds the
     * Handler, so overrides must not read subclass fields.
     */
    private final InitExecutor mainLooperExecutor = new ThreadWithLooperInitExecutor() {
        @Override
        protected Looper createLooper() {
            return Looper.getMainLooper();
        }
    };

    /**
     * Also runs on the main thread, but posts at the back of the queue (threadType 1).
     */
    private final InitExecutor mainThreadExecutor = new ThreadMainInitExecutor();

    /**
     * Two fixed worker threads (threadType 2).
     */
    private final InitExecutor threadPoolExecutor = new ThreadPoolInitExecutor(2);

    /**
     * Starts its own background HandlerThread (threadType 3).
     */
    private final InitExecutor looperExecutor = new ThreadWithLooperInitExecutor();

    /**
     * Holds the tasks execute has already passed to dispatch, so a later execute call skips them.
     * Access is guarded by synchronizing on the list itself.
     */
    private final List finishedTasks = new ArrayList();

    static void onTaskFinished(InitExecutorService init, InitializerTask task) {
        init.finishTask(task);
    }

    static void onTaskStarting(InitExecutorService init, InitializerTask task) {
        init.startTask(task);
    }

    /**
     * Runs on the thread that executed the task. The cost is the elapsed-realtime milliseconds
     * since startTask stamped startTime; for example, a start of 1000 and an end of 1250 give 250.
     */
    private void finishTask(InitializerTask task) {
        long endTime = SystemClock.elapsedRealtime();
        long cost = endTime - task.startTime;
        new StringBuilder().append("task executed: ").append(task.taskName).append(" cost time: ").append(cost);
        dispatchCompletion(task);
    }

    private void startTask(InitializerTask task) {
        task.startTime = SystemClock.elapsedRealtime();
        new StringBuilder().append("task executing: ").append(task.taskName);
    }

    private void dispatchCompletion(InitializerTask task) {
        dispatchDependents(task);
    }

    /**
     * Post-order walk: dependencies are added before the task, so if A needs B and B needs C, the
     * list becomes [C, B, A]. A task already in the list, or recorded by an earlier execute, is
     * skipped together with its dependencies, so a shared dependency appears once.
     */
    private void collectTasks(InitializerTask task, List resultTasks) {
        // if already in result tasks means task already collected
        // if already executed means task already executed
        if (resultTasks.contains(task) || isExecuted(task)) {
            return;
        }
        List denpendence = task.getDependencies();
        if (denpendence != null && denpendence.size() > 0) {
            Iterator it = ((List) denpendence).iterator();
            while (it.hasNext()) {
                InitializerTask dependTask = (InitializerTask) it.next();
                collectTasks(dependTask, resultTasks);
            }
            resultTasks.add(task);
        } else {
            // 没有依赖任务，直接加入
            resultTasks.add(task);
        }
    }

    private boolean isExecuted(InitializerTask task) {
        synchronized (finishedTasks) {
            return finishedTasks.contains(task);
        }
    }

    /**
     * threadType picks the executor: 0 is the main looper at the front, 1 the main looper at the
     * back, 2 the thread pool and 3 the background looper. Any other value dispatches nothing.
     */
    private void dispatchToExecutor(InitializerTask task) {
        switch (task.threadType) {
            case 0:
                mainLooperExecutor.executeIfReady(task);
                break;
            case 1:
                mainThreadExecutor.executeIfReady(task);
                break;
            case 2:
                threadPoolExecutor.executeIfReady(task);
                break;
            case 3:
                looperExecutor.executeIfReady(task);
                break;
        }
    }

    /**
     * Every collected task is offered, but only those whose dependencies are done start now. For
     * [C, B, A] only C runs; B and A are offered again when their dependencies finish.
     */
    public void execute(InitializerTask task) {
        List tasks = new ArrayList();
        collectTasks(task, tasks);
        for (Object t : tasks) {
            InitializerTask mapTask = (InitializerTask) t;
            new StringBuilder().append("===============").append(task.taskName).append("===").append(task.toString());
            dispatchToExecutor(mapTask);
        }
        // Tasks are recorded after dispatch, so they count as handled even if they have not run
        // yet.
        synchronized (finishedTasks) {
            finishedTasks.addAll(tasks);
        }
    }

    /**
     * Each dependent gets another readiness check; one that still waits on other dependencies
     * returns early and is offered again when those finish.
     */
    void dispatchDependents(InitializerTask task) {
        Iterator iterator = task.getDependents().iterator();
        while (iterator.hasNext()) {
            dispatchToExecutor((InitializerTask) iterator.next());
        }
    }

    private static abstract class InitExecutor {
        /**
         * Locking on the task makes the readiness check, the hand-off and the finished flag one
         * step, so two dependencies finishing at once cannot submit the same task twice.
         */
        void executeIfReady(InitializerTask task) {
            synchronized (task) {
                if (!task.areDependenciesDone() || task.isFinished()) {
                    return;
                }
                new StringBuilder().append("task is ready to execute: ").append(task.taskName);
                runTask(task);
                // The flag is set right after the hand-off, so with the pool and looper executors
                // a task is marked finished once it is queued, before it has run.
                task.setFinished(true);
            }
        }

        abstract void runTask(InitializerTask task);
    }

    /**
     * Main-thread executor that posts to the back of the main queue, so main-thread work queued
     * earlier runs first.
     */
    private class ThreadMainInitExecutor extends ThreadWithLooperInitExecutor {
        private ThreadMainInitExecutor() {
            super();
        }

        @Override
        protected Looper createLooper() {
            return Looper.getMainLooper();
        }

        @Override
        protected boolean shouldPostAtFront() {
            return false;
        }
    }

    private class ThreadPoolInitExecutor extends InitExecutor {
        private final ThreadPoolExecutor executor;

        public ThreadPoolInitExecutor(final int nThreads) {
            final AtomicInteger threadCounter = new AtomicInteger(1);
            // Core and maximum size are both nThreads. The PriorityBlockingQueue orders waiting
            // tasks by their natural ordering, so queued tasks must be comparable.
            this.executor = new ThreadPoolExecutor(nThreads, nThreads, 10L, TimeUnit.SECONDS, new PriorityBlockingQueue()) {
                @Override
                protected void afterExecute(Runnable r, Throwable t) {
                    // afterExecute runs even when the task threw, so its dependents are still
                    // dispatched. The casts hold because runTask hands InitializerTask objects
                    // straight to execute.
                    InitializerTask task = (InitializerTask) r;
                    InitExecutorService.onTaskFinished(InitExecutorService.this, task);
                }

                @Override
                protected void beforeExecute(Thread t, Runnable r) {
                    InitializerTask task = (InitializerTask) r;
                    InitExecutorService.onTaskStarting(InitExecutorService.this, task);
                }
            };
            this.executor.setThreadFactory(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Threads are named init-thread-1, init-thread-2 and so on, and run at
                    // priority 10, the highest Java thread priority.
                    Thread t = new Thread(Thread.currentThread().getThreadGroup(), r, "init-thread-" + threadCounter.getAndIncrement());
                    t.setPriority(10);
                    return t;
                }
            });
            // Idle workers, core threads included, exit after 10 seconds; new ones are created on
            // demand.
            this.executor.allowCoreThreadTimeOut(true);
        }

        @Override
        protected void runTask(InitializerTask task) {
            this.executor.execute(task);
        }
    }

    /**
     * Queues tasks and drains them on one looper thread. scheduled records whether a drain message
     * is already posted, so one message serves many tasks.
     */
    class ThreadWithLooperInitExecutor extends InitExecutor {
        private final Queue queue = new ConcurrentLinkedQueue();
        private volatile boolean scheduled;
        private final Handler handler = new Handler(this.createLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // drain every queued task in one message
                while (true) {
                    InitializerTask task = (InitializerTask) ThreadWithLooperInitExecutor.this.queue.poll();
                    if (task == null) {
                        // The queue is checked again under the same lock that runTask uses. A task
                        // offered after the empty poll is either seen here, and the loop
                        // continues, or it finds scheduled false and posts a new message.
                        synchronized (ThreadWithLooperInitExecutor.this) {
                            if (ThreadWithLooperInitExecutor.this.queue.isEmpty()) {
                                ThreadWithLooperInitExecutor.this.scheduled = false;
                                break;
                            }
                        }
                        continue;
                    }

                    InitExecutorService.onTaskStarting(InitExecutorService.this, task);
                    task.run();
                    InitExecutorService.onTaskFinished(InitExecutorService.this, task);
                }
            }
        };

        @Override
        protected void runTask(InitializerTask task) {
            // The task is offered before the lock is taken, which the drain loop's empty check
            // relies on.
            this.queue.offer(task);
            synchronized (this) {
                if (!this.scheduled) {
                    this.scheduled = true;
                    Message msg = Message.obtain();
                    if (this.shouldPostAtFront()) {
                        this.handler.sendMessageAtFrontOfQueue(msg);
                    } else {
                        this.handler.sendMessage(msg);
                    }
                }
            }

        }

        protected Looper createLooper() {
            // Android priority -8 is higher than the default of 0, since lower values mean higher
            // priority. Each instance that uses this default starts its own thread.
            HandlerThread thread = new HandlerThread("init-thread-with-looper", -8);
            thread.start();
            return thread.getLooper();
        }

        protected boolean shouldPostAtFront() {
            return true;
        }
    }
}
