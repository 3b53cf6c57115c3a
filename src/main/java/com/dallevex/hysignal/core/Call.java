package com.dallevex.hysignal.core;

import com.dallevex.mtp.hyns.api.Callback;

/**
 * One long-link request, sent when enqueued; the callback gets its answer.
 */
public interface Call {
    void enqueue(Callback callback);
}
