package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A worker's handler: each task it runs is taken off the worker's count.
 */
public class BaseHandler extends Handler {
    private final TaskCounter taskCounter;

    public BaseHandler(TaskCounter taskCounter, Looper looper) {
        super(looper);
        this.taskCounter = taskCounter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        taskCounter.decrease();
        super.dispatchMessage(msg);
    }
}
