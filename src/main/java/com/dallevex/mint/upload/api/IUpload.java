package com.dallevex.mint.upload.api;

import com.dallevex.mint.common.capability.VideoCollect;

import java.util.Map;

/**
 * A media uploader, made by the app for MediaSender.
 */
public interface IUpload {

    interface Listener {
        void onUploadError(int error);

        void onStart();

        void onUploadStateChanged(int state);

        void requireVideoIFrame();

        void onAudioLevel(int audioLevel);

        void onPause();

        void onResume();

        void adjustBitRate(int videoBitRate);

        void adjustFrameRate(int frameRate);

        void onStreamStatus(int code, int status, boolean isConnected, int rtt);

        void onStreamInfo(int code, int arg, int info);

        void onUploadInfo(Map<String, String> staticsMap);

        void onTimeUpdate(long timeInMs);
    }

    void setListener(Listener listener);

    void start(UploadConfig config);

    void stop();

    void sendAudio(byte[] data, int length, long timestamp);

    void sendVideo(byte[] data, int length, long pts, long dts, int tag, VideoCollect videoCollect);

    void modifyCloudStream(String liveId, Map<String, String> bodyMap);

    void updateConfig(UploadConfig config);

    void setOnlyAudioPush(boolean onlyAudio);
}
