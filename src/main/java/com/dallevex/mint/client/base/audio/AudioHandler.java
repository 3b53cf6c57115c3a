/*
 * Handles posted messages on the audio looper thread by calling one capture object, and routes
 * captured PCM to the output listener. Each captured chunk goes raw to onPcmData, then takes one
 * path: CollectBuffer and the encoder (optionally wrapped by AdtsPacket in onEncoded),
 * AudioDoubleFrame pairing, or straight out; every path ends in deliverData. MSG_SET_PROVIDER must
 * be handled before MSG_START_STREAM, which builds the pipeline. The capture setters return early
 * while capture is null. stopStream drops all of it once the looper quits.
 */
package com.dallevex.mint.client.base.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.audio.AdtsPacket;
import com.dallevex.mint.encode.api.audio.IAudioEncode;

import java.nio.ByteBuffer;

//处理audio采集和音频编码
public class AudioHandler extends Handler implements IAudioCapture.Listener, AudioDoubleFrame.Listener,
        CollectBuffer.Listener, IAudioEncode.Listener{

    /**
     * Message codes posted by AudioStream; handleMessage maps each to a method below and ignores
     * codes it does not list. Most carry their argument boxed in obj, MSG_SET_MUSIC_VOLUME carries
     * an Object[] of uri and volume, and MSG_SET_AUDIO_DELAY carries its value in arg1.
     */
    static final int MSG_SET_PROVIDER         = 0x01;
    static final int MSG_START_STREAM         = 0x02;
    static final int MSG_QUIT                 = 0x03;
    static final int MSG_START_CAPTURE        = 0x04;
    static final int MSG_STOP_CAPTURE         = 0x05;
    static final int MSG_START_RENDER         = 0x06;
    static final int MSG_STOP_RENDER          = 0x07;
    static final int MSG_CLEAR_MUSIC          = 0x08;
    static final int MSG_SET_MUSIC_VOLUME     = 0x09;
    static final int MSG_SET_SPEAKER_VOLUME   = 10;
    static final int MSG_SET_RENDER_CAPTURE   = 12;
    static final int MSG_SET_ANCHOR_LINK      = 13;
    static final int MSG_SET_MUTE_MODE        = 14;
    static final int MSG_SET_REVERB           = 16;
    static final int MSG_SET_CHANGE_PLUS      = 17;
    static final int MSG_SET_AUDIO_DELAY      = 18;
    static final int MSG_SET_GENDER           = 19;
    static final int MSG_SET_HEADSET_CONNECTED = 20;
    static final int MSG_SET_ECHO_CANCELLATION= 21;
    static final int MSG_SET_AEC_SWITCH       = 22;
    static final int MSG_SET_AEC_TYPE         = 23;

    private static final String TAG = "AudioHandler";

    private static final int NO_FLAGS = 0;

    /**
     * Set only through MSG_SET_PROVIDER and cleared by stopStream, so each new stream needs a
     * provider again before MSG_START_STREAM.
     */
    private ConstructionProvider constructionProvider;

    private IAudioCapture capture;
    private IAudioEncode encoder;
    private AdtsPacket adtsPacket;
    /**
     * At most one of collectBuffer and doubleFrame exists per stream, chosen in startStream;
     * dispatchData checks them in the same order.
     */
    private CollectBuffer collectBuffer;
    private AudioConfig config;
    private AudioDoubleFrame doubleFrame;
    /**
     * Copied from config.listener at the end of startStream. Until then, and whenever the provider
     * was missing, deliverData drops output and other notifications are skipped.
     */
    private Listener listener;

    /**
     * Built by AudioThread on its own looper, so handleMessage and the private methods it calls
     * run on that thread.
     */
    AudioHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        int what      = msg.what;
        Object object = msg.obj;

        switch (what) {
            case MSG_SET_PROVIDER:
                setConstructionProvider((ConstructionProvider) object);
                break;

            case MSG_START_STREAM:
                startStream((AudioConfig) object);
                break;

            case MSG_QUIT:
                // Looper.quit ends Looper.loop without handling messages still queued, which lets
                // AudioThread.run reach its finally block and call stopStream.
                Looper looper = Looper.myLooper();
                if (null == looper) {
                    MintLog.info(TAG, "AudioHandler looper is null.");
                }
                else {
                    MintLog.info(TAG, "AudioHandler quit looper.");
                    looper.quit();
                }
                break;

            case MSG_START_CAPTURE:
                startCapture();
                break;

            case MSG_STOP_CAPTURE:
                stopCapture();
                break;

            case MSG_START_RENDER:
                startRender();
                break;

            case MSG_STOP_RENDER:
                stopRender();
                break;

            case MSG_CLEAR_MUSIC:
                loadMusic((String) object);
                break;

            case MSG_SET_MUSIC_VOLUME:
                Object[] params = (Object[]) object;
                setMusicVolume((String) params[0], (int) params[1]);
                break;

            case MSG_SET_SPEAKER_VOLUME:
                setSpeakerVolume((int) object);
                break;

            case MSG_SET_RENDER_CAPTURE:
                setRenderCaptureOn((boolean) object);
                break;

            case MSG_SET_ANCHOR_LINK:
                setAnchorLinkStarted((boolean) object);
                break;

            case MSG_SET_MUTE_MODE:
                setMuteMode((boolean) object);
                break;

            case MSG_SET_REVERB:
                setReverbType((IAudioCapture.ReverbType) object);
                break;

            case MSG_SET_CHANGE_PLUS:
                setChangePlusType((IAudioCapture.ChangePlusType) object);
                break;

            case MSG_SET_AUDIO_DELAY:
                setAudioDelay(msg.arg1);
                break;

            case MSG_SET_GENDER:
                setGender((IAudioCapture.Gender) msg.obj);
                break;

            case MSG_SET_HEADSET_CONNECTED:
                setHeadsetConnected((boolean) msg.obj);
                break;

            case MSG_SET_ECHO_CANCELLATION:
                setEchoCancellationOn((boolean) msg.obj);
                break;

            case MSG_SET_AEC_SWITCH:
                setAecSwitch((boolean) msg.obj);
                break;

            case MSG_SET_AEC_TYPE:
                setAecType((int) msg.obj);
                break;
        }
    }


    private void setConstructionProvider(ConstructionProvider provider) {
        constructionProvider = provider;
    }

    /**
     * Encoding takes precedence: with encodeEnabled, a CollectBuffer and an encoder are made and
     * pairing is skipped even if doubleFrameEnabled is set. Pairing is used only when encoding is
     * off. The ADTS packet is made whenever adtsEnabled is set but is applied only to encoder
     * output. A missing provider stops the method before capture and listener are set.
     */
    private void startStream(AudioConfig config) {

        MintLog.info(TAG, "startStream,mMicRemix:" + config.micRemixEnabled );
        this.config = config;

        if (config.encodeEnabled) {
            collectBuffer = new CollectBuffer();
            collectBuffer.setListener(this);

            if (constructionProvider == null) {
                MintLog.e(TAG, "createEncoder mConstructionProvider is null");
                return;
            }
            encoder = constructionProvider.createEncoder(0);
            encoder.setListener(this);
            encoder.setBitrate(config.bitrate);
        }
        else if(config.doubleFrameEnabled){
            doubleFrame = new AudioDoubleFrame(this);
            doubleFrame.reset();
        }

        if (config.adtsEnabled) {
            adtsPacket = new AdtsPacket();
        }

        if (constructionProvider == null) {
            MintLog.e(TAG, "startStream mConstructionProvider is null");
            return;
        }
        capture  = constructionProvider.createCapture(0, 0, MintConfig.getInstance().getApplication());
        capture.release();
        capture.setListener(this);
        listener = config.listener;
    }

    /**
     * Called from AudioThread.run's finally after the loop ends, on the audio thread. Nulling
     * every reference sends the setters and dispatch paths into their null checks.
     */
    void stopStream() {

        MintLog.info(TAG, "stopStream");
        constructionProvider = null;

        if (capture != null) {
            capture.start();
            capture.pause();
            capture = null;
        }
        if (encoder != null) {
            encoder.start();
            encoder = null;
        }
        if (doubleFrame != null) {
            doubleFrame.clear();
            doubleFrame = null;
        }

        adtsPacket = null;
        collectBuffer = null;
    }

    /**
     * Needs MSG_START_STREAM to have set config first; the sample rate, channel count and bit
     * width passed to capture.init all come from it.
     */
    private void startCapture() {

        if (config == null) {
            MintLog.e(TAG, "startCapture mConfig is null");
            return;
        }
        if (capture != null) {
            capture.init(config.sampleRate, config.channelCount, config.bitWidth);
        }

        if(config.micRemixEnabled){
            MintLog.info(TAG,"startMicRemix");
            capture.setEnabled(false);
        }
    }

    private void stopCapture() {

        if (capture != null) {
            capture.start();
        }
    }

    private boolean isOnHandlerThread() {
        return Looper.myLooper() == getLooper();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  implement for IAudioCapture.Listener and CollectBuffer.Listener
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onData(byte[] buffer, int size, long timestamp) {
        // Every captured chunk reaches onPcmData as raw PCM before dispatchData may pair or encode
        // it, so that callback sees each frame whichever path is active.
        if (null != listener) {
            listener.onPcmData(buffer, size);
        }

        dispatchData(buffer, size, timestamp);
    }

    @Override
    public void onError(int error) {
        MintLog.e(TAG, "onCaptureError:" + error);
    }

    @Override
    public void onStart() {

        if (capture != null) {
            capture.resume();
        }
    }

    @Override
    public void onStatus(int volume) {
        if (null != listener) {
            listener.onVolumeChanged(volume);
        }
    }

    /**
     * Routes a PCM chunk by what startStream built: collect for encoding, pairing, or, when
     * neither exists, direct delivery with keyFrame false. Only the direct path keeps the capture
     * timestamp; pairing stamps its own time.
     */
    private void dispatchData(byte[] buffer, int size, long timestamp) {

        if (collectBuffer != null) {
            collectBuffer.putFrame(buffer, size);
        }
        else if(doubleFrame != null){
            doubleFrame.pushFrame(buffer,size);
        }
        else {
            deliverData(buffer, size, timestamp, false);
        }
    }

    /**
     * Scales the collected timestamp by 1,000,000, so 40 is passed to the encoder as 40,000,000.
     * If startStream stopped for lack of a provider, collectBuffer exists without an encoder, and
     * every buffer is logged and dropped here.
     */
    @Override
    public void onBufferCollected(byte[] buffer, int length, long timestamp) {
        if (encoder == null) {
            MintLog.e(TAG,"onCollectBufferResult, mAudioEncode == null");
            return;
        }
        encoder.encode(buffer, length, timestamp * 1000000);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  implement for IAudioEncode.Listener
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onEncoded(byte[] buffer, int length, long timestamp,boolean keyFrame) {

        // The ADTS path replaces the buffer with the array returned by withHeader and takes its
        // full length, so that array must hold exactly one packet.
        if (adtsPacket != null) {
            buffer = adtsPacket.withHeader(buffer, length);
            length = buffer.length;
        }

        deliverData(buffer, length, timestamp, keyFrame);
    }

    @Override
    public void onRawData(byte[] data, int length, long keyFrame) {

    }

    // double frame call back data
    @Override
    public void onAudioFrame(byte[] buffer, int length, long timestamp) {

        deliverData(buffer, length, timestamp, false);
    }

    private void deliverData(byte[] buffer, int length, long timestamp, boolean keyFrame) {

        if (listener == null) {
            MintLog.e(TAG, "onEncodedData mListener == null");
            return;
        }
        // AudioData stores the array reference it is given, so each chunk shares its array with
        // its producer: the capture buffer, the encoder or ADTS output, or the pairing buffer.
        AudioData data = new AudioData(buffer, length, timestamp, keyFrame);
        listener.onEncodedData(data);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  audio music operations
    ////////////////////////////////////////////////////////////////////////////////////////////////

    int mixMusicBuffer(String uri,
                      ByteBuffer buffer, int length, int outSize, int outputSampleRate, int channel) {

        // Called directly from AudioStream on the caller's thread, not through a message. The
        // local copy keeps the null check and the call on the same object even if stopStream
        // clears the field meanwhile. Returns 0 without capture, otherwise capture.process's
        // result.
        IAudioCapture localCapture = capture;
        if (null == localCapture) {
            return 0;
        }

        return localCapture.process(uri, buffer, length, outSize, outputSampleRate, channel);
    }

    private void loadMusic(String uri) {

        // This and the capture setters below return quietly without a capture, so their messages
        // have no effect before a successful startStream or after stopStream.
        if (null == capture) {
            return;
        }

        capture.setBgmPath(uri);
    }

    private void setMusicVolume(String uri, int volume) {

        if (null == capture) {
            return;
        }

        capture.playEffect(uri, volume);
    }

    private void setSpeakerVolume(int volume) {

        if (null == capture) {
            return;
        }

        capture.setVolume(volume);
    }

    private void setRenderCaptureOn(boolean on) {

        if (null == capture) {
            return;
        }

        capture.setEarMonitor(on);
    }

    private void setReverbType(IAudioCapture.ReverbType type) {

        if (null == capture) {
            return;
        }

        capture.setReverbType(type);
    }

    private void setChangePlusType(IAudioCapture.ChangePlusType type) {

        if (null == capture) {
            return;
        }

        capture.setChangePlusType(type);
    }

    private void setAudioDelay(int delay) {
        if (null == capture) {
            return;
        }

        capture.setReverbVolume(delay);
    }

    private void setGender(IAudioCapture.Gender gender) {
        if (null == capture) {
            return;
        }

        capture.setGender(gender);
    }

    /**
     * Like mixMusicBuffer, this is called directly on AudioStream's calling thread; null means no
     * capture exists.
     */
    IAudioCapture.Gender getGender() {
        if (null == capture) {
            return null;
        }

        return capture.getGender();
    }

    private void setHeadsetConnected(boolean on) {

        if (null == capture){
            return;
        }

        capture.setEchoCancel(on);
    }

    private void setEchoCancellationOn(boolean on) {

        if (null == capture) {
            return;
        }

        capture.setLoopback(on);
    }

    private void setAecSwitch(boolean on) {

        if (null == capture) {
            return;
        }

        capture.setHighPass(on);
    }

    private void setAecType(int aecType) {

        if (null == capture) {
            return;
        }

        capture.setMusicVolume(aecType);
    }

    private void startRender() {

        if (null == capture) {
            return;
        }

        capture.mute();
    }

    private void stopRender() {

        if (null == capture) {
            return;
        }

        capture.enableEffects();
    }

    private void setAnchorLinkStarted(boolean on) {

        if (null == capture) {
            return;
        }

        capture.setNoiseSuppression(on);
    }

    private void setMuteMode(boolean muteMode) {

        if (null == capture) {
            return;
        }

        // mute mode 设置AutoGain
        capture.setAutoGainControl(muteMode);

        // After changing auto gain, reports the new mode as an event with class 0 and an empty
        // message; the event code differs between on and off.
        notifyEvent(0,
                muteMode ? 2004 : 2003,
                "");
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // listeners
    //////////////////////////////////////////////////////////////////////////////////////////

    private void notifyEvent(int cls, int event, String msg) {
        if (listener != null) {
            listener.onEvent(cls, event, msg);
        }
    }

    /**
     * onPcmData gets raw capture chunks. onEncodedData gets what deliverData produces, which is
     * encoded, paired or raw PCM depending on config. onEvent is raised by setMuteMode, and
     * onVolumeChanged passes on capture's status value.
     */
    public interface Listener {

        void onEncodedData(AudioData data);

        void onPcmData( byte[] buffer, int pcmBytes);

        void onEvent(int cls, int event, String msg);

        void onVolumeChanged(int volume);
    }

    /**
     * startStream passes 0 for mode, deviceType and codecId, and the application from MintConfig
     * as the context.
     */
    public interface ConstructionProvider {
        IAudioCapture createCapture(int mode, int deviceType, Context context);

        IAudioEncode createEncoder(int codecId);
    }
}
