/*
 * Base for a start-up task that is also a latch with a count of one: run calls the subclass's
 * performInit and then counts down, so other code can wait on the task or read getCount to see if
 * it has finished. Tasks are linked both ways, because adding a dependency also records this task
 * as that dependency's dependent. Ordering compares priority, and equality compares class and task
 * name. With tracing on, run records a performance trace whose parents are the dependencies' class
 * names, and it always wraps performInit in a system trace section.
 */
package com.dallevex.nimo.component.libstartup;

import android.content.Context;

import com.dallevex.nimo.component.monitor.performance.PerformanceTrace;
import com.dallevex.nimo.component.monitor.performance.Trace;

import report.ItemReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description 所有初始化任务的抽象。
 */
public abstract class InitializerTask extends CountDownLatch implements Runnable, Comparable<InitializerTask> {


    // 任务的线程类型
    final int threadType;

    // 任务的上下文
    private final Context context;

    // 任务的优先级
    private int priority;

    // 任务的名字
    final String taskName;

    // 是否需要打开trace
    boolean tracing = false;

    private boolean ready;
    private final List<TaskHandle> pendingDependencies;
    // 任务的依赖
    private final List<InitializerTask> dependencies;
    // 任务的被依赖集合
    private final List<InitializerTask> dependents;
    // 任务是否完成
    private final AtomicBoolean finished;

    long startTime = 0;

    /** task's running thread*/
    public @interface RunningThread {
    }

    /**
     * Uses thread type 2 and priority 1.
     */
    public InitializerTask(Context context, String taskName) {
        this(context, 2,1,taskName);
    }

    public InitializerTask(Context context, int threadType, String taskName) {
        this(context, threadType,1,taskName);
    }

    public InitializerTask(Context context,
                           int threadType,
                           int priority,
                           String taskName) {
        // Count of one, released only by the countDown in run.
        super(1);
        this.context = context;
        this.threadType = threadType;
        this.priority = priority;
        this.taskName = taskName;
        pendingDependencies = new ArrayList<>();
        dependencies = new ArrayList<>();
        // A copy-on-write list lets dependents be read while other threads still add to it.
        dependents = new CopyOnWriteArrayList<>();
        finished = new AtomicBoolean(false);
    }

    /**
     * The first entry is reported and then a NullPointerException is thrown, so at most one entry
     * is reported per call.
     */
    private void assertNoPending() {
        synchronized (pendingDependencies) {
            for (TaskHandle pending : pendingDependencies) {
                ItemReporter.report(pending);
                throw new NullPointerException();
            }
        }
    }

    /**
     * Task names ending in ".complete" are never traced, even with tracing on.
     */
    private boolean shouldTrace() {
        return (tracing && !taskName.endsWith(".complete"));
    }

    public void addDependent(InitializerTask task) {
        if (task == null) {
            return;
        }
        // Duplicates are judged by equals, so a second task with the same class and name is not
        // added.
        if (!dependents.contains(task)) {
            dependents.add(task);
        }
    }

    public synchronized List<InitializerTask> getDependents() {
        if (dependents == null) {
            return Collections.emptyList();
        }
        return dependents;
    }


    /**
     * Lower priority sorts first; for example, priority 1 against 3 gives a negative result.
     */
    @Override
    public int compareTo(InitializerTask another) {
        return Integer.compare(priority, another.priority);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InitializerTask that = (InitializerTask) o;
        return Objects.equals(taskName, that.taskName);
    }

    public synchronized List<InitializerTask> getDependencies() {
        if (dependencies != null) {
            return Collections.unmodifiableList(dependencies);
        }
        return Collections.emptyList();
    }

    /**
     * 添加当前所依赖启动项。
     */
    public void addDependencies(List<InitializerTask> dependenciesClasses) {
        if (dependenciesClasses == null || dependenciesClasses.size() == 0) {
            return;
        }
        // Holds the list's lock so that areDependenciesDone never walks the list in the middle of
        // an update.
        synchronized (dependencies) {
            dependencies.addAll(dependenciesClasses);
            for (InitializerTask dependency : dependenciesClasses) {
                dependency.addDependent(this);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void addDependencies(InitializerTask... dependenciesClasses) {
        if (dependenciesClasses == null || dependenciesClasses.length == 0) {
            return;
        }
        addDependencies(Arrays.asList(dependenciesClasses));
    }

    public boolean areDependenciesDone() {
        if (dependencies == null || dependencies.size() == 0) {
            return true;
        }

        synchronized (dependencies) {
            for (InitializerTask dependency : dependencies) {
                // While this task is not ready, a dependency marked ready counts as done;
                // otherwise the dependency's latch must have reached zero.
                if (!ready) {
                    if (dependency.ready) {
                        continue;
                    }
                }
                if (dependency.getCount() != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isFinished() {
        return finished.get();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Independent of the latch; the finished flag changes only through this setter.
     */
    public void setFinished(boolean finished) {
        this.finished.set(finished);
    }

    @Override
    public void run() {

        Trace trace = null;
        if (shouldTrace()) {
            trace = PerformanceTrace.INSTANCE.startTrace(taskName);
        }

        List<InitializerTask> deps = getDependencies();
        if (deps != null) {
            for (InitializerTask task : deps) {
                if (trace != null) {
                    trace.addParent(task.getClass().getSimpleName());
                }
            }

        }

        android.os.Trace.beginSection(taskName);

        // If performInit throws, the countDown below is skipped and the latch stays at one.
        performInit(context);

        // 数量减一
        countDown();

        // 确保所有依赖任务都被删除。
        assertNoPending();

        // Ends the section begun above on the same thread, as system trace sections require.
        android.os.Trace.endSection();

        if (trace != null) {
            PerformanceTrace.INSTANCE.stopTrace(taskName);
        }

    }


    protected abstract void performInit(Context context);

}
