/*
 * Adapter that sends a task's exception to an OnFailureListener on a given Executor. cancel and
 * the posted runnable share lock c, so cancelling before the runnable runs drops the call.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public final class f<TResult>
    implements ExecuteResult<TResult>
{

    f(Executor executor, OnFailureListener listener)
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
        // Canceled tasks are skipped even though they are unsuccessful, so cancellation never
        // reaches onFailure.
        if(!task.isSuccessful() && !task.isCanceled())
            b.execute(new Runnable() {

                @Override
                public final void run()
                {
                    synchronized(c)
                    {
                        if(a != null)
                            a.onFailure(task.getException());
                    }
                }
            });
    }

    private final Object c = new Object();
    private OnFailureListener a;
    private Executor b;
}
