/*
 * Keeps two bounded FIFO queues of notices, and poll drains the top queue before the normal one.
 * Each queue keeps arrival order within itself.
 */
package com.dallevex.nimo.impl.chatVip;

import com.dallevex.nimo.impl.notice.AbsNotice;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatBottomQueue {
    /**
     * Capacity is 100. offer on a full LinkedBlockingQueue returns false, so extra notices are
     * dropped without an error.
     */
    protected Queue normalQueue = new LinkedBlockingQueue(100);
    //优先于普通队列取出
    protected Queue topQueue = new LinkedBlockingQueue(100);


    public void clear() {
        if (normalQueue != null) {
            normalQueue.clear();
        }

        if (topQueue != null) {
            topQueue.clear();
        }
    }

    public boolean hasPending() {
        return topQueue.size() > 0 || normalQueue.size() > 0;
    }

    public void offer(AbsNotice absNotice, boolean top) {
        if (top) {
            topQueue.offer(absNotice);
        } else {
            normalQueue.offer(absNotice);
        }
    }

    /**
     * Returns null when both queues are empty, because poll on an empty queue yields null.
     */
    public AbsNotice poll() {
        if (topQueue.size() > 0) {
            return (AbsNotice) topQueue.poll();
        }
        return (AbsNotice) normalQueue.poll();
    }
}
