/*
 * Runs one initializer's group of startup tasks and signals when they are all done. init collects
 * initialTasks, makes each wait on the parent's completion task and submits them to the
 * InitExecutorService. It then submits a completion task that depends on all of them; when that
 * task runs, it stops the trace and calls each registered listener once. extraTasks are submitted
 * afterwards and depend on the initial tasks without holding back completion. Tasks and
 * initializers that implement LoginStateObserver are registered with LoginSdk along the way.
 */
package com.dallevex.nimo.component.libstartup;

import android.content.Context;

import com.dallevex.nimo.component.monitor.performance.PerformanceTrace;
import com.dallevex.nimo.component.monitor.performance.Trace;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class Initializer {

  /**
   * Used as the trace key, the log label and the prefix of the completion task's name.
   */
  final String initializerLabel;

  /**
   * Guards tasks while init fills it and findTask reads it.
   */
  private final Object lock = new Object();
  private final List<InitializerCompleteListener> initializerCompleteListeners;

  private Context context;
  private final Initializer parent;
  private List<InitializerTask> tasks;

  final InitializerTask completeTask;

  public Initializer(Initializer parent) {
    this.parent = parent;
    this.initializerCompleteListeners = new ArrayList();
    initializerLabel = getClass().getSimpleName();
    // Thread type 2 sends this task to the thread pool executor. init submits it only after adding
    // all initial tasks as its dependencies.
    completeTask = new InitializerTask(context, 2, initializerLabel + ".complete") {
      @Override
      protected void performInit(Context context) {
        LogUtil.info("Initializer", initializerLabel + " complete");
        PerformanceTrace.INSTANCE.stopTrace(initializerLabel);
        notifyInitializerComplete(Initializer.this);
      }
    };
  }

  static void notifyInitializerComplete(Initializer initializer) {
    initializer.notifyCompleteListeners();
  }

  /**
   * Pre-order walk: the task is added before its dependencies, and any task already in result is
   * skipped. If A depends on B and C, and B depends on C, result becomes [A, B, C].
   */
  private void collectTaskTree(InitializerTask task, List result) {
    result.add(task);
    List dependencies = task.getDependencies();

    if (dependencies != null) {
      Iterator iterator = dependencies.iterator();

      // The outer loop makes a single pass: the inner loop drains the iterator and the break
      // follows.
      while (true) {
        while (iterator.hasNext()) {
          InitializerTask t = (InitializerTask) iterator.next();
          if (result.contains(t)) {
            continue;
          }
          collectTaskTree(t, result);
        }
        break;
      }
    }
    // Every task reached, dependencies included, is registered if it implements
    // LoginStateObserver.
    if (task instanceof LoginStateObserver){
      registerLoginObserver((LoginStateObserver) task);
    }
  }

  private void registerLoginObserver(LoginStateObserver task){
    LoginSdk.INSTANCE.addLoginStateObserver(task);
  }

  /**
   * Each listener is called once and then removed, all under the list's lock. A callback must not
   * add or remove listeners on this initializer, because the iterator over the same list is still
   * live.
   */
  private void notifyCompleteListeners() {
    synchronized (this.initializerCompleteListeners) {
      Iterator iterator = this.initializerCompleteListeners.iterator();

      while (iterator.hasNext()) {
        Initializer.InitializerCompleteListener listener = (Initializer.InitializerCompleteListener) iterator.next();
        listener.onInitializerComplete(this);
        iterator.remove();
      }

    }
  }

  public void addInitializerCompleteListener(InitializerCompleteListener listener) {
    synchronized (this.initializerCompleteListeners) {
      this.initializerCompleteListeners.add(listener);
    }

    // Checked after adding, so a listener registered after the completion task has counted down is
    // still called at once.
    if (this.isComplete()) {
      this.notifyCompleteListeners();
    }
  }

  protected List<InitializerTask> extraTasks() {
    return Collections.emptyList();
  }

  protected abstract List<InitializerTask> initialTasks();

  /**
   * Returns the first task here with a matching name, otherwise the parent's result, otherwise
   * null. Before init, tasks is null, so only the parent is searched. taskName must be non-null
   * because equals is called on it.
   */
  public InitializerTask findTask(String taskName) {
    InitializerTask task = null;
    synchronized (this.lock) {
      if (this.tasks != null) {
        Iterator iterator = this.tasks.iterator();

        while (iterator.hasNext()) {
          InitializerTask candidate = (InitializerTask) iterator.next();
          if (taskName.equals(candidate.taskName)) {
            task = candidate;
            break;
          }
        }
      }
    }

    // fall back to the parent outside of the lock
    if (task == null && this.parent != null) {
      task = this.parent.findTask(taskName);
    }
    return task;
  }

  public Context getContext() {
    return this.context;
  }

  public Initializer getParent() {
    return this.parent;
  }

  public void init(Context context, InitExecutorService service) {
    Trace trace = null;
    if (needTrace()){
      trace = PerformanceTrace.INSTANCE.startTrace(initializerLabel);
    }

    this.context = context;
    if (this instanceof LoginStateObserver){
      registerLoginObserver((LoginStateObserver) this);
    }
    synchronized (lock) {
      tasks = initialTasks();
      List<CountDownLatch> parentComplteTaskList = null;

      Initializer parent = getParent();
      if (parent != null) {
        // Each initial task depends on the parent's completion task, so nothing here runs before
        // the parent is done; without a parent the list stays null.
        parentComplteTaskList = Collections.singletonList(parent.completeTask);
        if (trace != null){
          trace.addParent(parent.initializerLabel);
        }
      }
      if (tasks != null) {
        for (InitializerTask task : tasks) {
          // 设置依赖
          task.addDependencies((List) parentComplteTaskList);
          collectTaskTree(task, new ArrayList());
          service.execute(task);
          if (trace != null){
            trace.addChild(task.taskName);
          }
        }
      }

      // Completion waits for every initial task; it is submitted only after they are.
      completeTask.addDependencies(tasks);
      service.execute(completeTask);

      List<InitializerTask> extraTasks = extraTasks();

      if (extraTasks != null) {
        // 这些任务不作为Initializer的依赖
        for (InitializerTask task : extraTasks) {
          // Extra tasks depend on the initial tasks but are not added to completeTask, so
          // completion and its listeners never wait for them.
          task.setReady(true);
          task.addDependencies(tasks);
          collectTaskTree(task, new ArrayList());
          service.execute(task);
        }
      }
    }
  }

  /**
   * Complete means the completion task's count has reached zero.
   */
  public boolean isComplete() {
    return this.completeTask != null && this.completeTask.getCount() == 0L;
  }

  public void removeInitializerCompleteListener(InitializerCompleteListener listener) {
    synchronized (this.initializerCompleteListeners) {
      this.initializerCompleteListeners.remove(listener);
    }
  }

  /**
   * Waits on each initial task in turn with the full timeout, so three unfinished tasks with 100
   * ms can block for about 300 ms. It returns false at the first timeout and true when tasks is
   * null, and it does not wait for the completion or extra tasks.
   */
  public boolean waitForComplete(long timeoutMillis) throws InterruptedException {
    if (this.tasks != null) {
      Iterator iterator = this.tasks.iterator();

      while (iterator.hasNext()) {
        InitializerTask initializerTask = (InitializerTask) iterator.next();
        if (initializerTask.getCount() != 0L && !initializerTask.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Subclasses return true to record a PerformanceTrace named by initializerLabel during init,
   * with the parent and each initial task linked to it.
   */
  protected boolean needTrace(){
    return false;
  }

  public interface InitializerCompleteListener {
    void onInitializerComplete(Initializer initializer);
  }
}
