/*
 * Task helpers: a_2 counts its one-shot latch down on success or failure, so a caller can block
 * until a task settles; b unwraps a task's result; c throws IllegalStateException when run on the
 * main looper thread; a runs a Callable on an executor and reports through a TaskCompletionSource
 * task.
 */
package com.huawei.hmf.tasks.a;

import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class j_2
{
    public static final class a_2<TResult>
        implements OnFailureListener, OnSuccessListener<TResult>
    {

        @Override
        public final void onFailure(Exception exception)
        {
            a.countDown();
        }

        @Override
        public final void onSuccess(TResult result)
        {
            a.countDown();
        }

        public final CountDownLatch a = new CountDownLatch(1);
    }


    /**
     * Any task that is not successful, including one not yet complete, throws ExecutionException
     * wrapping getException.
     */
    public static Object b(Task task)
        throws ExecutionException
    {
        if(!task.isSuccessful())
            throw new ExecutionException(task.getException());
        else
            return task.getResult();
    }

    public static void c(String s)
    {
        if(Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException(s);
    }

    public final Task a(Executor executor, final Callable callable)
    {
        final TaskCompletionSource source = new TaskCompletionSource();
        try
        {
            executor.execute(new Runnable() {

                @Override
                public final void run()
                {
                    try
                    {
                        // The callable's return value, even null, becomes the result; any
                        // exception it throws becomes the failure.
                        source.setResult(callable.call());
                    }
                    catch(Exception exception)
                    {
                        source.setException(exception);
                    }
                }
            });
        }
        catch(Exception exception)
        {
            // If executor.execute itself throws, for example on rejection, that exception becomes
            // the task's failure instead of propagating from a.
            source.setException(exception);
        }
        return source.getTask();
    }
}
