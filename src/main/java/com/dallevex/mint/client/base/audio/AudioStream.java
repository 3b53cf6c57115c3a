/*
 * Gives callers one object, guarded by a single lock, that drives an audio pipeline on its own
 * looper thread. startStream starts an AudioThread, waits until its AudioHandler exists, then
 * posts the provider and the config. Most other methods post one message and return.
 * mixMusicBuffer, mixMusicBytes and getGender call the handler directly and return its result on
 * the caller's thread. A non-null handler marks a running stream; without one, every method does
 * nothing or returns 0 or null.
 */
package com.dallevex.mint.client.base.audio;

import android.os.Message;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioStream {

    private static final String TAG = "AudioStream";

    /**
     * Held by every public method, so start, stop, posts and direct calls never interleave.
     * stopStream keeps it for up to 3000 ms while the thread joins, which blocks all other calls
     * meanwhile.
     */
    private final Object lock = new Object();

    private AudioThread thread;

    /**
     * Null when no stream runs; startStream sets it and stopStream clears it, so it also serves as
     * the started flag.
     */
    private volatile AudioHandler handler;

    /**
     * Reused by mixMusicBytes across calls and replaced only when a call needs more room than its
     * capacity.
     */
    private ByteBuffer directBuffer = null;

    private void initThread() {

        MintLog.info(TAG, "init");

        thread = new AudioThread(TAG);
        thread.start();
        // Blocks until the thread has built its handler, so the getHandler call below does not
        // return the initial null.
        thread.awaitReady();

        handler = thread.getHandler();
    }

    public void startStream(AudioConfig config, AudioHandler.ConstructionProvider provider) {

        synchronized (lock) {

            if (null != handler) {
                MintLog.e(TAG, "startStream, mHandler != null");
                return;
            }

            initThread();

            MintLog.info(TAG, "startStream");

            // The provider is posted before the config because handling MSG_START_STREAM reads it;
            // one looper handles messages in posting order.
            Message message = handler.obtainMessage(AudioHandler.MSG_SET_PROVIDER, provider);
            handler.sendMessage(message);

            message = handler.obtainMessage(AudioHandler.MSG_START_STREAM, config);
            handler.sendMessage(message);
        }
    }

    public void stopStream() {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "stopStream, mHandler == null");
                return;
            }

            MintLog.info(TAG, "stopStream start");

            // If the quit message cannot be posted, the handler and thread are kept, so the stream
            // still counts as running.
            if (!handler.sendEmptyMessage(AudioHandler.MSG_QUIT)) {
                MintLog.e(TAG, "stopStream send fail.");
                return;
            }

            try {
                // Waits at most 3000 ms for the looper to quit and AudioHandler.stopStream to
                // finish. After a timeout or an interrupt, the references are dropped anyway, and
                // an interrupt is re-flagged on the calling thread.
                thread.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            MintLog.info(TAG, "stopStream end");

            thread = null;
            handler = null;
        }
    }

    public void startCapture() {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "startCapture, mHandler == null");
                return;
            }

            MintLog.info(TAG, "startCapture");

            Message message = handler.obtainMessage(AudioHandler.MSG_START_CAPTURE);
            handler.sendMessage(message);
        }
    }

    public void stopCapture() {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "stopCapture, mHandler == null");
                return;
            }

            MintLog.info(TAG, "stopCapture");

            Message message = handler.obtainMessage(AudioHandler.MSG_STOP_CAPTURE);
            handler.sendMessage(message);
        }
    }

    public void startRender() {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "startRender, mHandler == null");
                return;
            }

            handler.sendEmptyMessage(AudioHandler.MSG_START_RENDER);
        }
    }

    public void stopRender() {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "stopRender, mHandler == null");
                return;
            }

            handler.sendEmptyMessage(AudioHandler.MSG_STOP_RENDER);
        }
    }

    /**
     * Runs the mix synchronously on the caller's thread under the lock. It returns 0 with no
     * stream, and the handler also returns 0 when capture is missing.
     */
    public int mixMusicBuffer(String uri,
                              ByteBuffer buffer, int length, int outSize, int outputSampleRate, int channel) {

        synchronized (lock) {

            if (null == handler) {
                return 0;
            }

            return handler.mixMusicBuffer(uri, buffer, length, outSize, outputSampleRate, channel);
        }
    }

    public int mixMusicBytes(String uri,
                              byte[] buffer, int size, int output, int sampleRate, int channel) {
        synchronized (lock) {

            if (null == handler) {
                return 0;
            }

            // Grows by replacement: a 4096-byte buffer is reused for any size up to 4096, while a
            // 6000-byte call allocates a new 6000-byte direct buffer in native byte order.
            if (null == directBuffer || directBuffer.capacity() < size) {
                directBuffer = ByteBuffer.allocateDirect(size);
                directBuffer.order(ByteOrder.nativeOrder());
            }

            ((Buffer) directBuffer).position(0);
            ((Buffer) directBuffer).limit(size);
            // With position 0 and limit size, the put fills bytes 0 to size-1 and leaves position
            // at size; for size 1920, position and limit both end at 1920. The casts to Buffer
            // bind position and limit to Buffer's own methods rather than the ByteBuffer overrides
            // added in Java 9.
            directBuffer.put(buffer, 0, size);

            return handler.mixMusicBuffer(uri, directBuffer, size, output, sampleRate, channel);
        }
    }

    public void clearMusic(String uri) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "clearMusic, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_CLEAR_MUSIC, uri);
            handler.sendMessage(message);
        }
    }

    public void setMusicVolume(String uri, int musicVolume) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setMusicVol, mHandler == null");
                return;
            }

            // Packs uri and the boxed volume into an Object[] that handleMessage unpacks by index,
            // uri first.
            Message message = handler.obtainMessage(AudioHandler.MSG_SET_MUSIC_VOLUME, new Object[]{uri, musicVolume});
            handler.sendMessage(message);
        }
    }

    public void setSpeakerVolume(int speakerVolume) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setSpeakerVol, mHandler == null");
                return;
            }

            // Booleans and ints in these setters are autoboxed into obj and unboxed by casts in
            // handleMessage.
            Message message = handler.obtainMessage(AudioHandler.MSG_SET_SPEAKER_VOLUME, speakerVolume);
            handler.sendMessage(message);
        }
    }

    public void setRenderCaptureOn(boolean on) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setRenderCaptureOn, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_RENDER_CAPTURE, on);
            handler.sendMessage(message);
        }
    }

    public void setAnchorLinkStarted(boolean anchorLinkStarted) {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setAnchorLinkStarted, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_ANCHOR_LINK, anchorLinkStarted);
            handler.sendMessage(message);
        }
    }

    public void setMuteMode(boolean isMuteMode) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_MUTE_MODE, isMuteMode);
            handler.sendMessage(message);
        }
    }

    public void setReverbType(IAudioCapture.ReverbType type) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_REVERB, type);
            handler.sendMessage(message);
        }
    }

    public void setChangePlusType(IAudioCapture.ChangePlusType type) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_CHANGE_PLUS, type);
            handler.sendMessage(message);
        }
    }

    public void setAudioDelay(int value) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setMuteMode, mHandler == null");
                return;
            }

            // The value travels in arg1 rather than obj, matching handleMessage's read of
            // msg.arg1; the 0 fills arg2.
            Message message = handler.obtainMessage(AudioHandler.MSG_SET_AUDIO_DELAY, value, 0);
            handler.sendMessage(message);
        }
    }

    public void setGender(IAudioCapture.Gender gender) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setAudioKitGender, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_GENDER, gender);
            handler.sendMessage(message);
        }
    }

    /**
     * Asks the handler directly on the caller's thread instead of posting, so a setGender message
     * still queued is not yet reflected in the result.
     */
    public IAudioCapture.Gender getGender() {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "getAudioKitGender, mHandler == null");
                return null;
            }

            return handler.getGender();
        }
    }

    public void onHeadsetConnected(boolean isConnected) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "onHeadSetConnected, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_HEADSET_CONNECTED, isConnected);
            handler.sendMessage(message);
        }
    }

    public void setEchoCancellationOn(boolean echoCancellationOn) {
        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setEchoCancellationOn, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_ECHO_CANCELLATION, echoCancellationOn);
            handler.sendMessage(message);
        }
    }

    public void setAecSwitch(boolean isOn) {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setAecSwitch, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_AEC_SWITCH, isOn);
            handler.sendMessage(message);
        }
    }

    public void setAecType(int aecType) {

        synchronized (lock) {

            if (null == handler) {
                MintLog.e(TAG, "setAecType, mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(AudioHandler.MSG_SET_AEC_TYPE, aecType);
            handler.sendMessage(message);
        }
    }

}
