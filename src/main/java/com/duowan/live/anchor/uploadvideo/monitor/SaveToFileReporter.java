/*
 * Reports the outcome and duration of exporting a composed video to the savetofile metric. start
 * resets state for one export, and scheduleTimeout is called with each progress update to re-arm a
 * 60-second stall watchdog on the main handler. reportResult sends the result and marks the export
 * finished. If the watchdog fires, it reports a stall failure itself, after which only a later
 * success is still reported.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.os.Handler;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.util.ThreadHelper;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.component.login.api.LoginApi;

import java.util.ArrayList;

/**
 * 合成导出上报类。
 */

public class SaveToFileReporter extends AbsReporter {
    private long startTime = 0L;
    private long videoDuration = 0L;
    private static SaveToFileReporter sInstance = new SaveToFileReporter();
    private boolean saveFinished = false;
    private int currentProgress = 0;
    private boolean timedOut = false;
    /**
     * Fires only if scheduleTimeout is not called again within 60000 ms; setting timedOut before
     * reporting keeps startTime, so a later success still measures from the real start.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.info("SaveToFileReporter", "合成进度卡住没有更新");
            ThreadHelper.printAllThreadStacks();
            timedOut = true;
            reportResult(0, -1000, "合成进度卡住没有更新currentProgress = " + currentProgress);
        }
    };

    public static SaveToFileReporter getInstance() {
        return sInstance;
    }

    @Override
    public String getMetricName() {
        return "show.videoeditor.editor.savetofile";
    }

    /**
     * Stops the watchdog without sending anything.
     */
    public void cancelTimeout() {
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
        }

    }

    public void scheduleTimeout(int progress) {
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            // Progress is recorded only when a main handler exists, and it is the value the stall
            // report quotes.
            currentProgress = progress;
            ArkValue.gMainHandler.postDelayed(timeoutRunnable, 60_000);
        }
    }


    public void reportResult(int success, int errorCode, String errorMsg) {
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        L.info("SaveToFileReporter", "startSaveToFile report");
        String msg = "";
        // After a finished report, only a success that follows a stall gets through. For example,
        // start at 10000 ms, a stall report at 80000 with spend_time 70000, then success at 95000
        // reports 85000 with the extra message; anything else is dropped.
        if(saveFinished){
            if (timedOut && success == 1) {
                msg = "合成超时了，但是成功了。";
            }else{
                return;
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        MetricDetail metricDetail = createMetricDetail();
        ArrayList<Dimension> vDimension = new ArrayList<>();
        Dimension successDim = new Dimension();
        successDim.sName = "success";
        successDim.sValue = String.valueOf(success);
        vDimension.add(successDim);

        Dimension uidDim = new Dimension();
        uidDim.sName = "uid";
        uidDim.sValue = String.valueOf(LoginApi.getUid());
        vDimension.add(uidDim);

        Dimension codeDim = new Dimension();
        codeDim.sName = "err_code";
        codeDim.sValue = String.valueOf(errorCode);
        vDimension.add(codeDim);
        Dimension messageDimension = new Dimension();
        messageDimension.sName = "err_msg";
        messageDimension.sValue = errorMsg + msg;
        vDimension.add(messageDimension);
        // This local shadows the field, hence the qualified SaveToFileReporter.this.videoDuration
        // below.
        Dimension videoDuration = new Dimension();
        videoDuration.sName = "video_duration";
        videoDuration.sValue = String.valueOf(SaveToFileReporter.this.videoDuration);
        vDimension.add(videoDuration);
        Dimension editInfo = new Dimension();
        editInfo.sName = "edit_info";
        editInfo.sValue = "";
        vDimension.add(editInfo);
        metricDetail.vDimension = vDimension;

        ArrayList<Field> vFiled = new ArrayList<>();
        Field field = new Field();
        field.sName = "spend_time";
        field.fValue = spendTime;
        vFiled.add(field);
        metricDetail.vFiled = vFiled;
        report(metricDetail);
        // Later calls measure from 0 until start() runs again, unless a stall was reported.
        if (!timedOut) {
            startTime = 0L;
        }
        saveFinished = true;
    }

    /**
     * Must run before each export; without it, saveFinished from the previous export makes
     * reportResult drop a new result.
     */
    public void start(long duration) {
        L.info("SaveToFileReporter", "startSaveToFile");
        startTime = System.currentTimeMillis();
        videoDuration = duration;
        saveFinished = false;
        currentProgress = 0;
        timedOut = false;
    }

}
