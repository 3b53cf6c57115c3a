package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.media.MediaRecorder;

import com.duowan.auk.util.L;

import java.io.File;

/**
 * The music panel's voice-over recorder: records the microphone to an AAC file in the folder it
 * is given. One recording runs at a time; the listener hears the start with the recording's id and
 * file, and the stop with whether it failed. A cancelled recording is deleted and not reported.
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final RecordManager INSTANCE = new RecordManager();

    private MediaRecorder recorder;
    private File recordFile;
    private OnRecordListener recordListener;

    public interface OnRecordListener {
        void onRecordStart(Long recordId, String path);

        void onRecordStop(boolean error);
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setRecordListener(OnRecordListener listener) {
        this.recordListener = listener;
    }

    public void startRecord(String dirPath) {
        if (recorder != null) {
            return;
        }
        long recordId = System.currentTimeMillis();
        File dir = new File(dirPath);
        dir.mkdirs();
        recordFile = new File(dir, "record_" + recordId + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            L.error(TAG, "startRecord failed: " + e.getMessage());
            release(true);
            if (recordListener != null) {
                recordListener.onRecordStop(true);
            }
            return;
        }
        if (recordListener != null) {
            recordListener.onRecordStart(recordId, recordFile.getAbsolutePath());
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean error = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded; the file is then unusable.
            L.error(TAG, "stopRecord failed: " + e.getMessage());
            error = true;
        }
        release(error);
        if (recordListener != null) {
            recordListener.onRecordStop(error);
        }
    }

    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            L.error(TAG, "cancelRecord: " + e.getMessage());
        }
        release(true);
    }

    private void release(boolean deleteFile) {
        recorder.release();
        recorder = null;
        if (deleteFile && recordFile != null) {
            recordFile.delete();
        }
        recordFile = null;
    }
}
