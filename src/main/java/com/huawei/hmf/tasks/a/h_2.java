/*
 * Adapter that delivers a successful task's result to an OnSuccessListener on a given Executor.
 * cancel and the posted runnable lock on c, so cancelling before the runnable runs drops the call.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public final class h_2<TResult>
    implements ExecuteResult<TResult>
{

    h_2(Executor executor, OnSuccessListener listener)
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
        // Failed or canceled tasks post nothing; getResult is read only later, inside the runnable
        // on the executor thread.
        if(task.isSuccessful() && !task.isCanceled())
            b.execute(new Runnable() {

                @Override
                public final void run()
                {
                    synchronized(c)
                    {
                        if(a != null)
                            a.onSuccess(task.getResult());
                    }
                }
            });
    }

    private final Object c = new Object();
    private OnSuccessListener a;
    private Executor b;
}
