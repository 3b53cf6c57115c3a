/*
 * Runs audio capture and encoding as a self-posting message loop on one shared background thread.
 * startEncode posts MSG_START, which starts the AudioHardEncoder and posts MSG_ENCODE. Each
 * MSG_ENCODE takes one frame, gives it a pts and posts itself again, timed to the next frame. In
 * live mode the frames are AAC output from encodeInput and drainOutput; otherwise they are raw PCM
 * from readPcm. Frames go to the SendFrameBufferHandler through one reused AudioFrameBuffer, and
 * setup must run before encoding starts because encode reads liveMode, streamHelperRef and
 * sendFrameBufferHandler.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.rtmp.capture.CaptureHelper;
import com.dallevex.nimogameassist.rtmp.capture.frame.AudioFrameBuffer;
import com.dallevex.nimogameassist.rtmp.capture.frame.SendFrameBufferHandler;
import com.dallevex.nimogameassist.rtmp.model.LiveConfig;
import com.dallevex.nimogameassist.rtmp.monitor.RTMPMonitorHelper;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AudioH extends Handler {
    private static final String TAG = "AudioH";

    public static final int MSG_ENCODE = 1;
    public static final int MSG_START = 2;//开始采集编码
    public static final int MSG_STOP = 3;
    public static final int MSG_RESET = 5;

    /**
     * Counts frames sent since start; frameIndex * ptsScale is the nominal pts in ms, and it is
     * pulled back to the measured pts when the two drift more than 200 ms apart.
     */
    private int frameIndex = 0;
    /**
     * Milliseconds per frame, set in initAudioStartEncode; it is 0 until then.
     */
    private double ptsScale = 0;
    private StartTime startTime = null;
    private boolean encoding = false;
    /**
     * Holds one encoded frame in live mode or one PCM read otherwise; bufferSize is its length and
     * doubles on RESULT_BUFFER_SMALL.
     */
    private byte[] pcmBuffer = null;
    private int bufferSize = 0;

    private int configType;
    private boolean liveMode;
    /**
     * Only checked for null before each frame is sent: once the StreamHelper is collected, frames
     * are still produced and timed but no longer sent.
     */
    private WeakReference<StreamHelper> streamHelperRef;
    private SendFrameBufferHandler sendFrameBufferHandler;
    private AudioFrameBuffer frameBuffer;
    private AudioHardEncoder hardEncoder;

    private HandlerThread thread;
    private CaptureHelper.PushCallBack pushCallBack;

    private AudioH(HandlerThread thread, CaptureHelper.PushCallBack pushCallBack) {
        super(thread.getLooper());

        this.thread = thread;
        this.hardEncoder = new AudioHardEncoder();
        this.pushCallBack = pushCallBack;
        this.frameBuffer = new AudioFrameBuffer();
        
        LogManager.e(4, TAG,"-----------xjq----------AudioH");
    }

    public void setup(StreamHelper streamHelper, SendFrameBufferHandler sendFrameBufferHandler, int configType) {
        this.streamHelperRef = new WeakReference<>(streamHelper);
        this.sendFrameBufferHandler = sendFrameBufferHandler;
        this.configType = configType;
        this.liveMode = LiveConfig.isLiveMode(configType);
        LogManager.e(4, TAG,"-----------xjq----------setFF");
    }

    public void startEncode(StartTime startTime){
        sendMessage(obtainMessage(MSG_START, startTime));
    }

    public void stopEncode() {
        sendEmptyMessage(MSG_STOP);
        LogManager.e(4, TAG,"-----------xjq----------stopEncode");
        pushCallBack = null;
    }

    public void setDirectMode(boolean isDirect) {
        this.hardEncoder.setDirectMode(isDirect);
    }

    public void setMuted(boolean isMute) {
        this.hardEncoder.setMuted(isMute);
    }

    /**
     * 重新创建编码器并开始编码
     * @param s
     */
    public void restartEncode(StartTime s) {
        // Replaces the encoder on the calling thread, so direct mode and mute go back to the new
        // encoder's defaults (direct on, unmuted); MSG_START is ignored while encoding is still
        // true, so a stop or reset must run first for the new encoder to start.
        this.hardEncoder = new AudioHardEncoder();
        this.startTime = s;
        sendMessage(obtainMessage(MSG_START, startTime));
    }

    public void reset() {
        // Clears every pending message so nothing queued before the reset runs after it; MSG_RESET
        // then stops the encoder on the handler thread.
        this.removeMessages(MSG_ENCODE);
        this.removeMessages(MSG_START);
        this.removeMessages(MSG_STOP);
        this.removeMessages(MSG_RESET);
        this.sendEmptyMessage(MSG_RESET);
    }

    private void encode() {
        if (!encoding) {
            return;
        }
        try {
            int frameSize;
            if (liveMode){
                // Timeout 0 makes both calls non-blocking, and the drained frame need not come
                // from the input just queued.
                hardEncoder.encodeInput(0, SystemClock.uptimeMillis());
                frameSize=hardEncoder.drainOutput(0, pcmBuffer, bufferSize);
            }else frameSize=hardEncoder.readPcm(pcmBuffer);
            // Until startTime reports started, drained frames are thrown away and the loop polls
            // every 10 ms.
            if (liveMode && !startTime.isStarted()) {
                frameSize = AudioHardEncoder.RESULT_TRY_AGAIN;
            }
            if (frameSize == AudioHardEncoder.RESULT_BUFFER_SMALL) {
                //数据小的话只会极少出现，编码器数据少会采用RESULT_TRY_AGAIN
                bufferSize *= 2;
                pcmBuffer = new byte[bufferSize];
                sendEmptyMessage(MSG_ENCODE);
                return;
            }
            if (frameSize == AudioHardEncoder.RESULT_TRY_AGAIN) {
                sendEmptyMessageDelayed(MSG_ENCODE, 10);
                return;
            }
            // Returns without posting MSG_ENCODE again, so the encode loop stops here while
            // encoding stays true.
            if (frameSize == AudioHardEncoder.RESULT_NO_DATA) {
                return;
            }
            // drainOutput returns 0 (RESULT_OK) for the codec config buffer; no frame is sent and
            // the next one is fetched at once.
            if (frameSize==0){
                sendEmptyMessage(MSG_ENCODE);
                return;
            }
            long curTime = SystemClock.uptimeMillis();
            long pts;
            if (liveMode) {
                // The encoder pts already has latencyMs subtracted; subtracting the start time
                // makes it relative to the stream start.
                long hardPts = hardEncoder.getPtsMs();

                pts = hardPts - startTime.getStartTime();
            } else {
                pts = curTime + 400;
            }

            // A negative pts means the frame comes before the start time, so it is sent at 0 and
            // the frame counter starts again.
            if (pts<0){
                pts=0;
                this.frameIndex=0;
            }else {
                // Example with ptsScale 23.22: frameIndex 100 gives 2322, and a measured pts of
                // 2600 is more than 200 ms later, so frameIndex jumps to 111 and pts becomes 2577.
                // Within 200 ms the counter value is used, which keeps the timestamps evenly
                // spaced.
                if ((long) (frameIndex * ptsScale) < pts - 200) {
                    frameIndex = (int) (pts  / ptsScale);
                    pts=(long) (frameIndex * ptsScale);

                    LogManager.print(4, "[wyt]  1 + ----pts:"+pts);
                } else if ((long) (frameIndex * ptsScale) > pts + 200) {
                    frameIndex = (int) (pts / ptsScale);
                    pts=(long) (frameIndex * ptsScale);

                    LogManager.print(4, "[wyt]  2 + ----pts:"+pts);
                } else {
                    // 偏差在200ms以内时沿用帧序号计算的时间戳
                    pts=(long) (frameIndex * ptsScale);
                }
            }
            if(streamHelperRef.get() != null){
                frameBuffer.setData(2,pcmBuffer,frameSize,pts);
                sendFrameBufferHandler.sendFrame(frameBuffer);
                if (pts<=100) {
                    LogManager.print(4, "[wyt]  3 + ----pts:"+pts);
                }
            }

            frameIndex++;

            // The next MSG_ENCODE is scheduled for the next frame's nominal uptime; if that time
            // has already passed it runs at once to catch up.
            long nextPts = startTime.getStartTime() + (long) (frameIndex * ptsScale);
            long waitTime = 0;
            if (nextPts >= curTime) {
                waitTime = nextPts - curTime;
            }
            sendEmptyMessageDelayed(MSG_ENCODE, waitTime);
        } catch (Exception e) {
            // Any exception ends the loop: it is logged and reported, MSG_ENCODE is not posted
            // again, and encoding stays true.
            LogManager.e(4, TAG,"Failed to encode audio, exception msg: " + e.getMessage());
            RTMPMonitorHelper.reportStartLiveResult(18);
        }
    }

    /**
     * Ignored while already encoding. An IOException from startHardEncode is logged, the encoder
     * is stopped and encoding goes back to false.
     */
    private void initAudioStartEncode(StartTime startTime) {
		LogManager.e(4, TAG,"initAudioStartEncode .......");
        if (!encoding) {
            encoding = true;
            frameIndex = 0;
            try {
                hardEncoder.startHardEncode();
            } catch (IOException e) {
                LogManager.e(4, TAG,"start AudioHardEncoder IOException.."+e.toString());
                encoding = false;
                hardEncoder.stopHardEncode();
                return;
            }

            this.startTime = startTime;
            // ptsScale is bufferSize / (2 bytes * channels * rate) * 1000 ms. Live mode:
            // 500*4096/(2*44100) ≈ 23.22 ms. Non-live mode: 500*3528/88200 = 20 ms.
            if (liveMode) {
                ptsScale = 500.0*hardEncoder.getBufferSize() /(hardEncoder.getChannelCount()*hardEncoder.getSampleRate());
            } else {
                ptsScale = 500.0 * hardEncoder.getReadSize()/(hardEncoder.getChannelCount()*hardEncoder.getSampleRate());
            }
            // This is twice one PCM read (3528*2 = 7056 bytes), so a readPcm result always fits.
            bufferSize = hardEncoder.getReadSize()*2;

            pcmBuffer = new byte[bufferSize];

            sendEmptyMessage(MSG_ENCODE);
        }
        LogManager.e(4, TAG,"initAudioStartEncode 2.......");
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                initAudioStartEncode((StartTime)msg.obj);
                break;
            case MSG_ENCODE:
                encode();
                break;
            case MSG_STOP:

            	LogManager.e(4, TAG,"----------xjq----------MSG_STOP_ENCODE");
                // The encoder is only stopped if it is running. Any queued messages are then
                // dropped, including ones posted after MSG_STOP.
                if (encoding) {
                    encoding = false;
                    hardEncoder.stopHardEncode();
                }

                this.removeMessages(MSG_ENCODE);
	            this.removeMessages(MSG_START);
	            this.removeMessages(MSG_STOP);
	            this.removeMessages(MSG_RESET);
                break;

            case MSG_RESET:
                // Unlike MSG_STOP, a reset stops the encoder even when it is not encoding;
                // stopHardEncode null-checks both parts.
                encoding = false;
                hardEncoder.stopHardEncode();
                break;
        }
    }


    public static class Builder {
        /**
         * One thread for the whole process, started when Builder is first loaded; every AudioH
         * built handles its messages on it, one at a time.
         */
        private static final HandlerThread audioThread = new HandlerThread("audio thread");

        static {
            audioThread.start();
        }

        private CaptureHelper.PushCallBack pushCallBack;

        public Builder setPushCallBack(CaptureHelper.PushCallBack pushCallBack) {
            this.pushCallBack = pushCallBack;
            return this;
        }

        public AudioH build() {
            return new AudioH(audioThread, pushCallBack);
        }
    }
}
