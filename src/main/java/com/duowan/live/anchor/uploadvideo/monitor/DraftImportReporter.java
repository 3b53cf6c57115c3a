/*
 * Measures how long it takes to import a draft and reports the outcome to the draft_import metric.
 * startImport records the start time and arms onSvkitError, and startTimeoutWatch arms a 5-second
 * main-thread timeout that reports a failure if nothing has finished by then. onImportSuccess,
 * onImportFailed, onSvkitError and the timeout all end in reportImport, which marks the attempt
 * finished. setLocalFileError stores a code and message for missing local files, which success and
 * timeout reports carry along.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.os.Handler;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.component.login.api.LoginApi;

import java.util.ArrayList;

/**
 * 草稿导入跟踪类 .
 */

public class DraftImportReporter extends AbsReporter {
    private long importTime = 0L;
    private long startTime = 0L;
    private String metricName = "show.videoedtor.edtor.draft_import";
    private boolean importFinished = false;
    private boolean importStarted = false;
    private boolean timedOut = false;
    private static DraftImportReporter sInstance = new DraftImportReporter();
    private int errorCode = 0;
    private String errorMessage = "";
    /**
     * Runs on the main handler 5000 ms after startTimeoutWatch unless cancelled; it sets timedOut
     * even when the import already finished, but reports failure, with native code -100 and a
     * fixed time of 5000, only if it has not.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            timedOut = true;
            L.info("DraftImportReporter", "超时上报 =");
            if (!importFinished) {
                reportImport(0, errorCode, errorMessage, -100, "草稿导入CreateTimeLine超5秒", 5_000L);
            }
        }
    };

    public static DraftImportReporter getInstance() {
        return sInstance;
    }

    @Override
    public String getMetricName() {
        return metricName;
    }

    public void onImportSuccess() {
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        importTime = System.currentTimeMillis() - startTime;
        L.info("DraftImportReporter", "importTime success =" + importTime);

        String errMsg = "";
        // Success is reported even after a timeout report; this extra message marks that case.
        if (timedOut) {
            errMsg = "导入超时但是最后成功了。";
        }
        // Does not check importFinished, so a success after the timeout produces a second report;
        // for example, a 5000 ms timeout report is followed by one with import_time 7200.
        reportImport(1, errorCode, errorMessage, 0, errMsg, importTime);
    }

    public void startTimeoutWatch() {
        L.info("DraftImportReporter", "importOverTime =埋下超时逻辑");
        // Per-attempt flags are reset here, not in startImport, so this must run before each
        // attempt's outcome or a previous finished state suppresses onImportFailed.
        importFinished = false;
        timedOut = false;
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            // Removing first keeps only one timeout pending when this is called repeatedly.
            mainHandler.removeCallbacks(timeoutRunnable);
            ArkValue.gMainHandler.postDelayed(timeoutRunnable, 5_000);
        }
    }

    public void onSvkitError(int nativeCode, String nativeMsg) {
        L.info("DraftImportReporter", "onSvkitError nativeCode =" + nativeCode);
        // Native errors are reported only between startImport and the next report, since
        // reportImport clears importStarted.
        if (!importStarted) {
            return;
        }
        reportImport(0, 0, "", nativeCode, nativeMsg, 0);

    }

    public void reportImport(int success, int code, String msg, int nativeCode, String nativeMsg, long time) {
        MetricDetail metricDetail = createMetricDetail();
        ArrayList<Dimension> vDimension = new ArrayList<>();
        Dimension successDimension = new Dimension();
        successDimension.sName = "success";
        successDimension.sValue = String.valueOf(success);
        vDimension.add(successDimension);

        Dimension uidDimension = new Dimension();
        uidDimension.sName = "uid";
        uidDimension.sValue = String.valueOf(LoginApi.getUid());
        vDimension.add(uidDimension);

        Dimension codeDimension = new Dimension();
        codeDimension.sName = "code";
        codeDimension.sValue = String.valueOf(code);
        vDimension.add(codeDimension);

        Dimension msgDimension = new Dimension();
        msgDimension.sName = "msg";
        msgDimension.sValue = msg;
        vDimension.add(msgDimension);

        Dimension nativeCodeDimension = new Dimension();
        nativeCodeDimension.sName = "native_code";
        nativeCodeDimension.sValue = String.valueOf(nativeCode);
        vDimension.add(nativeCodeDimension);

        Dimension nativeMsgDimension = new Dimension();
        nativeMsgDimension.sName = "native_msg";
        nativeMsgDimension.sValue = nativeMsg;
        vDimension.add(nativeMsgDimension);
        metricDetail.vDimension = vDimension;

        ArrayList<Field> vFiled = new ArrayList<>();
        Field field = new Field();
        field.sName = "import_time";
        field.fValue = time;
        vFiled.add(field);
        metricDetail.vFiled = vFiled;
        report(metricDetail);
        importFinished = true;
        importStarted = false;
    }

    public void onImportFailed(int code, String msg) {
        Handler mainHandler = ArkValue.gMainHandler;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        // Drops the failure if the attempt has already been reported, for example after the
        // timeout fired.
        if (importFinished) {
            return;
        }

        reportImport(0, code, msg, 0, "", 0);
    }

    public void setLocalFileError(boolean sticker, boolean video, boolean audio, boolean music, boolean pip) {
        // The first true flag wins, in the order audio, music, video, pip, sticker; if all are
        // false, the stored error is cleared.
        if (audio) {
            errorCode = 104;
            errorMessage = "本地音乐文件丢失(可正常导入)";
        }else if(music){
            errorCode = 105;
            errorMessage = "本地录音文件丢失(可正常导入)";
        } else if (video) {
            errorCode = 102;
            errorMessage = "本地视频文件丢失(可正常导入)";
        } else if (pip) {
            errorCode = 105;
            errorMessage = "本地画中画文件丢失(可正常导入)";
        } else if (sticker) {
            errorCode = 103;
            errorMessage = "本地贴纸文件丢失(可正常导入)";
        } else {
            errorCode = 0;
            errorMessage = "";
        }

    }

    /**
     * 开始导入
     */
    public void startImport(long start) {
        importStarted = true;
        // 0 means start now; any other value is taken as a start time on the same millisecond
        // clock.
        if (start == 0) {
            startTime = System.currentTimeMillis();
        } else {
            startTime = start;
        }

        L.info("DraftImportReporter", "startImportTime =" + startTime);
    }
}
