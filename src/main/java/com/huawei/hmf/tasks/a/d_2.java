/*
 * Adapter that delivers a task's completion to an OnCompleteListener on a given Executor.
 * onComplete posts a runnable, and both that runnable and cancel lock on c.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public final class d_2<TResult>
    implements ExecuteResult<TResult>
{

    d_2(Executor executor, OnCompleteListener listener)
    {
        a = listener;
        b = executor;
    }

    @Override
    public final void cancel()
    {
        synchronized(c)
        {
            a = null;
        }
    }

    @Override
    public final void onComplete(final Task task)
    {
        b.execute(new Runnable() {

            @Override
            public final void run()
            {
                synchronized(c)
                {
                    // Checked on the executor thread, so a cancel that takes the lock first
                    // suppresses the call.
                    if(a != null)
                        a.onComplete(task);
                }
            }
        });
    }

    private final Object c = new Object();
    private OnCompleteListener a;
    Executor b;
}
