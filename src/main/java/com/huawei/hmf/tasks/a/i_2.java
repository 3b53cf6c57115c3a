/*
 * Task whose done flag b, result d, exception e and pending list f are guarded by lock a.
 * Listeners are wrapped in d_2, f or h_2 adapters and registered through i. The first call to k
 * (result) or j (exception) completes the task, wakes waiters on a and runs o, which notifies each
 * pending adapter; adapters added later are notified at once.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i_2<TResult> extends Task<TResult>
{

    // Registers the result while pending; once complete it is notified right away.
    private Task i(ExecuteResult result)
    {
        boolean complete;
        synchronized(a)
        {
            complete = isComplete();
            if(!complete)
                f.add(result);
        }
        // The adapter is notified after the lock is released, so its onComplete does not run while
        // holding a.
        if(complete)
            result.onComplete(this);
        return this;
    }

    // Notifies every registered result and drops the list.
    private void o()
    {
        synchronized(a)
        {
            // Runs under a, which j or k already holds, so i cannot add to f mid-loop; afterwards
            // f is null and never read again, since i then sees b as true.
            for(ExecuteResult result : (List<ExecuteResult>)f)
            {
                try
                {
                    result.onComplete(this);
                }
                catch(RuntimeException runtimeexception)
                {
                    throw runtimeexception;
                }
                catch(Exception exception)
                {
                    throw new RuntimeException(exception);
                }
            }
            f = null;
        }
    }

    @Override
    public final Task addOnCompleteListener(OnCompleteListener oncompletelistener)
    {
        // Uses the executor from TaskExecutors.b(); the failure and success variants do the same
        // through m and n.
        return l(TaskExecutors.b(), oncompletelistener);
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener onfailurelistener)
    {
        return m(TaskExecutors.b(), onfailurelistener);
    }

    @Override
    public final Task addOnSuccessListener(OnSuccessListener onsuccesslistener)
    {
        return n(TaskExecutors.b(), onsuccesslistener);
    }

    @Override
    public final Exception getException()
    {
        synchronized(a)
        {
            return e;
        }
    }

    @Override
    public final TResult getResult()
    {
        Object value;
        synchronized(a)
        {
            // A failed task throws a RuntimeException wrapping e; before completion d is still
            // null, so null is returned.
            if(e != null)
                throw new RuntimeException(e);
            value = d;
        }
        return (TResult)value;
    }

    @Override
    public final boolean isCanceled()
    {
        return c;
    }

    @Override
    public final boolean isComplete()
    {
        synchronized(a)
        {
            return b;
        }
    }

    @Override
    public final boolean isSuccessful()
    {
        boolean successful;
        synchronized(a)
        {
            // A task finished through k with a null value still counts as successful.
            successful = b && !isCanceled() && e == null;
        }
        return successful;
    }

    public final void j(Exception exception)
    {
        synchronized(a)
        {
            // Only the first of j or k takes effect; later calls leave the stored result or
            // exception untouched.
            if(!b)
            {
                b = true;
                e = exception;
                // Wakes any thread waiting on a before the adapters are notified.
                a.notifyAll();
                o();
            }
        }
    }

    public final void k(Object value)
    {
        synchronized(a)
        {
            if(!b)
            {
                b = true;
                d = value;
                a.notifyAll();
                o();
            }
        }
    }

    public final Task l(Executor executor, OnCompleteListener oncompletelistener)
    {
        return i(new d_2<>(executor, oncompletelistener));
    }

    public final Task m(Executor executor, OnFailureListener onfailurelistener)
    {
        return i(new f<>(executor, onfailurelistener));
    }

    public final Task n(Executor executor, OnSuccessListener onsuccesslistener)
    {
        return i(new h_2<>(executor, onsuccesslistener));
    }

    private boolean b;
    private volatile boolean c;
    private Object d;
    private Exception e;
    private final Object a = new Object();
    private List f = new ArrayList<>();
}
