/*
 * Probes microphone access by actually starting a 44.1 kHz stereo 16-bit PCM recording and
 * checking whether the recorder reached the recording state. The result is true only if it did.
 * The recorder is released on both paths.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CheckAudioPermission {

    /**录音源为话筒*/
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    /**采样率*/
    public static int sampleRate = 44100;
    /**音频通道（立体声）*/
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    /**设置采样数据格式，16比特PCM*/
    public static int  audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /** 缓冲区字节大小*/
    public static int bufferSize  = 0;

    public static boolean checkAudioPermission(Context context) {

        boolean isHasPermission = false;
        // bufferSize is shared static state and is overwritten on every call.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord audio = new AudioRecord(audioSource, sampleRate, channelConfig,audioFormat, bufferSize);

        // A failed start is caught here, so the state check below returns false instead of the
        // exception escaping to the caller.
        try {
            audio.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (audio.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            isHasPermission = false;
            audio.release();
        } else {
            isHasPermission = true;
            audio.stop();
            audio.release();
        }
        return isHasPermission;
    }
}
