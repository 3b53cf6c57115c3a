package com.dallevex.mtp.feedback.utils;

import java.util.concurrent.CountDownLatch;

public abstract class SimpleAsyncToSync {

    /**
     * Counts once, so after a release every later runAndWait returns at once.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    private void awaitLatch() {
        try {
            // An interrupt ends the wait early; the exception is printed and the interrupt flag is restored.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    public void release() {
        latch.countDown();
    }

    public void runAndWait() {
        runAsync();//实现方须调用release()结束等待
        awaitLatch();
    }

    public abstract void runAsync();
}
