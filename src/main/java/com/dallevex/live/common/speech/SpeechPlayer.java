/*
 * Runs a background thread that turns queued text into speech. enqueue puts text into a bounded
 * queue. playLoop takes each item after pacing it by the speak interval. synthesize2 sends the
 * item to a remote synthesis service and returns raw audio, and playLoop writes those bytes to a
 * streaming AudioTrack. startPlayer must be called first: it resets state, builds a 24 kHz mono
 * 16-bit track and starts the thread. stopPlayer clears the running flag, interrupts the thread
 * and frees resources. Listener callbacks fire on the player thread, and Callback supplies the
 * interval before each item.
 */
package com.dallevex.live.common.speech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.duowan.HYUDB.CommRequestHeader;
import com.duowan.HYUDB.SynthesizeReq;
import com.duowan.HYUDB.SynthesizeRsp;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.Md5Util;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Is itself the worker Thread; startPlayer calls start() on this object, which Java allows only
 * once per Thread instance.
 */
public class SpeechPlayer extends Thread {
    private static final String TAG = "SpeechPlayer";

    private AudioTrack audioTrack;
    /**
     * Smallest track buffer in bytes for the chosen format, and also the lower bound a synthesized
     * clip must reach to be played.
     */
    private int minBufferSize;
    /**
     * Tone code sent with every synthesis request; it stays 0 until setVoiceType is called.
     */
    private int voiceTone;

    private Listener listener;
    private Callback callback;

    /**
     * For each item the callbacks come in this order: onSynthesizeStart, then onSynthesized only
     * when audio arrived, then onPlayStart and onPlayEnd only when the clip is at least
     * minBufferSize bytes.
     */
    public interface Listener {
        void onSynthesizeStart(String text);
        void onSynthesized(String text, byte[] data, int duration);
        void onPlayStart(String text);
        void onPlayEnd(String text);
    }

    public interface Callback {
        /**
         * Read before every item, so a changed interval takes effect from the next text on.
         */
        int getIntervalSeconds();
    }

    private int maxQueueSize = 5;
    /**
     * Holds at most maxQueueSize pending texts, and items are cast to String when taken.
     */
    private BlockingQueue textQueue = new ArrayBlockingQueue(maxQueueSize);
    private int speakIntervalSeconds = 2;
    /**
     * Wall-clock milliseconds at which the last synthesis started; 0 means none since the last
     * reset.
     */
    private long lastSpeakTime = 0;

    /**
     * When false, synthesize2 leaves lastSpeakTime unchanged, so that text does not push back the
     * wait for the next one.
     */
    private boolean timeTrackingEnabled = true;

    /**
     * Volatile because startPlayer and stopPlayer write it on the caller's thread while playLoop
     * reads it on the player thread.
     */
    private volatile boolean running = false;

    /**
     * Sleeps so that consecutive syntheses start at least the interval apart. Example: with a 2 s
     * interval and the last start 500 ms ago, it sleeps 1500 ms. After reset lastSpeakTime is 0,
     * so the first text never waits. An interrupt cuts the sleep short and stays set.
     */
    private void waitForSpeakInterval() {
        // Copied to a local so that release() nulling the field between the check and the call
        // cannot cause a null dereference.
        Callback callback = this.callback;
        if (callback != null) {
            speakIntervalSeconds = callback.getIntervalSeconds();
        }
        long now = System.currentTimeMillis();
        long sleepTime = speakIntervalSeconds * 1000 - (now - lastSpeakTime);
        if (sleepTime > 0) {
            L.debug(TAG, "checkSpeakTimeAndSleep: " + sleepTime);
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Makes a blocking network call for the text and returns sample bytes ready for the track, or
     * null when the request fails or carries no audio. The start time is stamped before the
     * request, so synthesis time counts toward the interval.
     */
    private byte[] synthesize2(String text) {
        if (timeTrackingEnabled) {
            lastSpeakTime = System.currentTimeMillis();
        }

        Listener listener = this.listener;
        if (listener != null) {
            listener.onSynthesizeStart(text);
        }

        NSResponse<SynthesizeRsp> response = null;

        // request auth header
        CommRequestHeader header = new CommRequestHeader();
        header.appVer = WupHelper.getAppVersion();
        header.appid = "YOUR_APP_ID";
        try {
            // If signing throws, appSign stays unset and the request is still sent.
            header.appSign = Md5Util.md5Hex(header.appid + header.appVer + "YOUR_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SynthesizeReq req = new SynthesizeReq();
            req.header = header;
            req.sentence = text;
            req.tone = voiceTone;
            req.type = 1;
            ISpeechWup speechWup = NS.get(ISpeechWup.class);
            // execute() runs synchronously on the player thread; an NSException leaves response
            // null, which is logged below.
            response = speechWup.synthesize(req).execute();
        } catch (NSException e) {
            e.printStackTrace();
        }

        byte[] data = null;
        if (response != null && response.getData() != null) {
            data = response.getData().audio;
            if (data == null) {
                L.error(TAG, "synthesize response audio is null");
                // Returns before onSynthesized, so listeners get no synthesized event for this
                // text.
                return data;
            }
            // A buffer whose first four bytes match the signature logged as wav has its 44-byte
            // header cut off, so only samples reach the track; for example, a 48,044-byte file
            // yields 48,000 bytes. Any other buffer is passed on as bare PCM.
            if (data.length > 4 && data[0] == 0x52 && data[1] == 0x49 && data[2] == 0x46 && data[3] == 0x46) {
                L.debug(TAG, text + " synthesize play wav");
                data = Arrays.copyOfRange(data, 44, data.length);
            } else {
                L.debug(TAG, text + " synthesize play pcm");
            }

            Listener currentListener = this.listener;
            if (currentListener != null) {
                // The duration argument is always passed as 1, not computed from the data.
                currentListener.onSynthesized(text, data, 1);
            }
        } else {
            L.error(TAG, "synthesize response is null");
        }

        return data;
    }

    /**
     * Empties the queue and forgets the last start, so the first text after a start is spoken
     * without waiting.
     */
    private void reset() {
        if (textQueue != null) {
            textQueue.clear();
        }
        lastSpeakTime = 0;
        timeTrackingEnabled = true;
    }

    private void playLoop() {
        while (running) {
            String text = null;

            try {
                // Pacing runs before take(), so the wait is measured from the previous start, and
                // a long idle gap means no wait.
                waitForSpeakInterval();
                if (textQueue != null) {
                    text = (String)textQueue.take();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Returns rather than continuing, so a null or empty text ends the thread even if
            // running is still true.
            if (TextUtils.isEmpty(text)) {
                L.error(TAG, "txt empty");
                return;
            }

            byte[] data = synthesize2(text);

            if (data != null) {
                int size = data.length;
                // Clips shorter than the track's minimum buffer are skipped; for example, if
                // minBufferSize is 3,840, a 2,000-byte clip is logged and not played.
                if (size >= minBufferSize){
                    L.info(TAG, "played "+size+" bytes");

                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onPlayStart(text);
                    }
                    AudioTrack track = audioTrack;
                    // In MODE_STREAM this write blocks until the bytes are handed to the track, so
                    // onPlayEnd follows the hand-off rather than the end of audible sound.
                    if(track != null && track.write(data, 0, size) != size ){
                        L.error(TAG, "Could not write all the samples to the audio device !");
                    }
                    Listener endListener = this.listener;
                    if(endListener != null) {
                        endListener.onPlayEnd(text);
                    }

                } else{
                    L.error(TAG, "audio data is not enough !");
                }
            } else {
                L.error(TAG, "audio data null");
            }
        }

        L.error(TAG, "Player need stop");
    }

    /**
     * Add text to speaker queue.
     */
    public void enqueue(String txt, boolean enableTimeTracking) {
        // Sets the tracking flag at once for whatever is synthesized next, not just for this text.
        timeTrackingEnabled = enableTimeTracking;

        if (textQueue == null) {
            return;
        }

        // When the queue is full, the head is dropped to make room; for example, with texts A to E
        // waiting, enqueuing F leaves B to F.
        if (textQueue.size() >= maxQueueSize) {
            textQueue.poll();   // 移出队列头部元素
            try {
                textQueue.put(txt);  // 加入新文本
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            try {
                textQueue.put(txt);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Maps the voice tag to a tone code: "0" becomes 2, "4" becomes 3, "1" becomes 1, "3" becomes
     * 4, and any other value, including null, becomes 1.
     */
    public void setVoiceType(String type) {
        voiceTone = 1;
        if ("0".equals(type)) {
            voiceTone = 2;
        } else if ("4".equals(type)) {
            voiceTone  = 3;
        } else if ("1".equals(type)) {
            voiceTone = 1;
        } else if ("3".equals(type)) {
            voiceTone = 4;
        }
    }

    public void setVolume(float volume) {
        AudioTrack track = audioTrack;
        if (track != null) {
            track.setVolume(volume);
        }
    }

    /**
     * Returns false without starting when already running, when the format is rejected, or when
     * the track fails to initialize; on success the track is playing and the thread has started.
     */
    public boolean startPlayer() {
        if(running) {
            L.error(TAG, "Player already started !");
            return false;
        }

        reset();

        // 24KHz
        int sampleRateInHz = 24000;
        // 单声道
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        // PCM_16是所有android系统都保证支持的
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // 计算最小缓冲区大小
        minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // getMinBufferSize returns a negative error code when the parameters are not supported.
        if (minBufferSize < 0) {
            L.error(TAG, "Invalid parameter !");
            return false;
        }

        L.info(TAG,"getMinBufferSize = "+minBufferSize+" bytes !");
        // 创建AudioTrack对象
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                sampleRateInHz, channelConfig, audioFormat, minBufferSize,
                AudioTrack.MODE_STREAM);

        if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            L.error(TAG, "AudioTrack initialize fail !");
            return false;
        }

        L.info(TAG, "Start audio player success !");
        // running is set before start(), so the loop condition is true on its first check.
        audioTrack.play();
        running = true;
        this.start();
        return true;
    }

    /**
     * Clearing running ends the loop after the current item, and interrupt() wakes the thread if
     * it is blocked in sleep or take.
     */
    public void stopPlayer() {
        if(!running) {
            L.error(TAG, "player has not start");
            return;
        }

        running = false;
        interrupt();
        release();
    }

    /**
     * Stops and frees the track only when it is playing, then empties the queue and drops both
     * callbacks. The loop copies them into locals before each use, so nulling them here only
     * silences later events.
     */
    public void release() {
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        if (textQueue != null) {
            textQueue.clear();
        }
        listener = null;
        callback = null;
        L.info(TAG, "Stop audio player success !");
    }

    @Override
    public void run() {
        // Any exception from the loop is logged and ends the thread.
        try {
            playLoop();
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }
}
