/*
 * Runs an upload speed test on a private HandlerThread. startTest posts this runnable, run passes
 * the url to the subclass's runTest, and the subclass calls writeTestData on an open stream. That
 * sends a multipart part header, then 10 KB blocks for getTestDuration() seconds, reporting
 * through the SpeedCallBack. The volatile running flag, cleared by stopTest from another thread,
 * ends the write loop.
 */
package com.dallevex.nimogameassist.network;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseTestSpeed implements ITestSpeed, Runnable {
    private SpeedCallBack callback;
    protected abstract void runTest(String url);
    protected abstract long getTestDuration();

    private HandlerThread workerThread;
    private String url;
    private volatile boolean running = true;

    public static final int ERROR_GENERIC = -1;
    public static final int ERROR_NO_HOST = -2;
    public static final int ERROR_CONNECT = -3;
    public static final int ERROR_IO = -4;
    public static final int REPORT_INTERVAL_MS = 1000;//上报间隔

    /**
     * Each instance starts its own thread here; it runs until release quits it.
     */
    public BaseTestSpeed() {
        workerThread = new HandlerThread("test speed");
        workerThread.start();
    }

    @Override
    public void setSpeedCallBack(SpeedCallBack callback) {
        this.callback = callback;
    }


    @Override
    public void startTest(String url) {
        this.url = url;
        running = true;
        // Posting to the worker looper queues a test behind any earlier one, so tests on one
        // instance run in turn.
        Handler handler = new Handler(workerThread.getLooper());
        handler.post(this);
    }

    protected void onError(int errcode) {
        if (callback != null) {
            callback.onError(errcode);
        }
    }

    protected void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void run() {
        runTest(url);
    }

    protected void writeTestData(OutputStream os) throws IOException {
        String testFileName = "test.flv";
        String testHeader = HttpSocket.buildUploadHeader(testFileName);
        os.write(testHeader.getBytes());
        os.flush();
        long valueToTest = getTestDuration();
        // A duration of 0 sends only the part header.
        if (valueToTest == 0) {
            return;
        }
        writeForDuration(os, valueToTest * 1000);
    }


    private void writeForDuration(OutputStream os, long duration) throws IOException {
        byte[] data = new byte[1024 * 10];
        long startTime = System.currentTimeMillis();
        long tickStart = startTime;
        long sum = 0;
        long intervalSum = 0;
        // 已测试时长，只在每次上报时更新
        long testDuration = 0;
        // 距上次上报累计的时长
        long pendingTime = 0;
        // testDuration advances only when a report fires, so writing can go on up to about one
        // interval past the target.
        while (running && testDuration < duration) {
            os.write(data);
            os.flush();
            int currentLen = data.length;
            sum += currentLen;
            intervalSum += currentLen;
            long tickEnd = System.currentTimeMillis();
            pendingTime += (tickEnd - tickStart);
            // pendingTime keeps the overshoot: 1300 ms since the last report fires one and carries
            // 300 ms on. Speed divides the interval's bytes by a nominal 1000 ms, e.g. 2,048,000
            // bytes give 2,048,000 per second.
            if (pendingTime > REPORT_INTERVAL_MS) {
                testDuration = tickEnd - startTime;
                //上报数据
                if (callback != null) {
                    //计算区间速度
                    long speed = intervalSum * 1000 / REPORT_INTERVAL_MS;
                    callback.onSpeedUpdate(sum, testDuration, speed);
                }
                //减去间隔时间
                pendingTime -= REPORT_INTERVAL_MS;
                tickStart = tickEnd;
                intervalSum = 0;
            } else {
                tickStart = tickEnd;
            }
        }if(running){
            if (callback != null) {
                long now = System.currentTimeMillis();
                callback.onProgress(sum, now - startTime);
            }
        }

    }

    @Override
    public void stopTest() {
        running = false;
    }

    @Override
    public void release() {
        stopTest();
        if(workerThread != null && workerThread.isAlive()){
            workerThread.quitSafely();
        }

    }
}
