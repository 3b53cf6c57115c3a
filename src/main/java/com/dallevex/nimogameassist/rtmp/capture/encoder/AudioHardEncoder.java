/*
 * Wraps a microphone AudioRecord and an AAC MediaCodec encoder, both fixed at 44.1 kHz stereo
 * 16-bit. startHardEncode creates both along with the staging buffers. After that, either readPcm
 * returns raw PCM, or encodeInput feeds recorder reads into the codec and drainOutput pulls
 * encoded frames out, keeping their pts less a latency estimate in ptsMs. Setup failures other
 * than IOException are logged and posted as an event instead of thrown. While direct and unmuted,
 * the input is sampled every 5 s and the recorder is rebuilt when it looks silent.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Looper;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.rtmp.callback.event.LiveToolActionEvent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class AudioHardEncoder {
    private static final String TAG = "ScreenCapture";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    public static final int SAMPLE_RATE = 44100;    // 44.1[KHz] is only setting guaranteed to be available on all devices.
    private static final int BITRATE = 128 * 1000;
    private static final int CHANNEL_COUNT = 2;

    /**
     * MAX_INPUT_SIZE is given to the codec through KEY_MAX_INPUT_SIZE; BUFFER_SIZE is the size of
     * each encodeInput read and is below it.
     */
    private static final int MAX_INPUT_SIZE = 8192;
    private static final int BUFFER_SIZE = 4 * 1024;

    private static final int CHANNEL_MASK = AudioFormat.CHANNEL_IN_STEREO;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Return codes shared with AudioH: non-negative results of readPcm and drainOutput are byte
     * counts, and RESULT_OK (0) from drainOutput means a config buffer was consumed.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_DATA = -2;
    public static final int RESULT_TRY_AGAIN = -3;
    public static final int RESULT_BUFFER_SMALL = -4;

    private AudioRecord audioRecord = null;
    private MediaCodec mediaCodec;

    private MediaCodec.BufferInfo bufferInfo = null;

    /**
     * The pts in ms of the last frame copied out by drainOutput, already reduced by latencyMs.
     */
    private long ptsMs = 0;
    private long latencyMs = 0;

    private int readSize;
    private ByteBuffer readBuffer;
    private int bufferSize;
    private ByteBuffer inputBuffer;
    private ByteBuffer silenceBuffer;
    private byte[] silenceBytes;

    /**
     * Direct mode on with mute off sends recorder data to the codec; any other combination sends
     * zeros of the same length.
     */
    private boolean directMode = true;
    private boolean muted = false;
    private static final int CHECK_INTERVAL_MS = 5000;
    /**
     * Set at construction, so the first silence check runs 5 s after this object is created, not 5
     * s after recording starts.
     */
    private long lastCheckTime = System.currentTimeMillis();

    public void startHardEncode() throws IOException {
        // With no matching encoder nothing is created: readSize and bufferSize stay 0 and the
        // recorder, codec and buffers stay null.
        MediaCodecInfo audioCodecInfo = selectAudioCodec(MIME_TYPE);
        if (audioCodecInfo == null) {
            LogManager.e(4, TAG, "can't find audio codec " + MIME_TYPE);
            return;
        }

        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        // The recorder buffer is three times the platform minimum; the same size sets latencyMs
        // below.
        int recordBufferSize = minBufferSize * 3;
        // 创建AudioRecord:    是基于Java层的；数据以 字节buf 的形式，从Java层传递到C++，来进行数据传递的；适合小数据量的频繁操作；
        try {
            // A recorder left from an earlier start is reused; stopHardEncode nulls it, so a stop
            // followed by a start creates a new one.
            if (audioRecord == null) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_MASK, AUDIO_FORMAT, recordBufferSize);
                setInitializationLooper(audioRecord, Looper.myLooper());
            }
            audioRecord.startRecording();
            // startRecording can return without recording, which the log treats as missing
            // permission; it is posted as an event and setup goes on.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                notifyCaptureFailed();
                LogManager.e(4, TAG, "no audio record permission.");
            }
        } catch (IllegalStateException e) {
            LogManager.e(4, TAG, "startHardEncode IllegalStateException." + e);
            notifyCaptureFailed();
        } catch (IllegalArgumentException e) {
            LogManager.e(4, TAG, "startHardEncode IllegalStateExceptionception." + e);
            notifyCaptureFailed();
        }

        // 设置编码格式
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, CHANNEL_COUNT);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, CHANNEL_MASK);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);
        // 码率
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BITRATE);
        bufferInfo = new MediaCodec.BufferInfo();

        try {
            // createEncoderByType is the only call here that throws IOException, and that
            // exception reaches AudioH; configure or start failures release the codec and leave
            // mediaCodec null.
            mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (IllegalStateException e) {
            LogManager.e(4, TAG, "startHardEncode IllegalStateException." + e);
            if (mediaCodec != null) { mediaCodec.release(); mediaCodec = null; }
            notifyCaptureFailed();
        } catch (IllegalArgumentException e) {
            LogManager.e(4, TAG, "startHardEncode IllegalArgumentException." + e);
            if (mediaCodec != null) { mediaCodec.release(); mediaCodec = null; }
            notifyCaptureFailed();
        }

        // 20 ms of stereo 16-bit PCM: 44100 * 2 * 20 * 2 / 1000 = 3528 bytes per readPcm call.
        readSize = SAMPLE_RATE * CHANNEL_COUNT * 20 * Short.BYTES / 1000;
        bufferSize = BUFFER_SIZE;

        // Integer milliseconds from the recorder buffer size; for example a 10584-byte buffer
        // gives 10584*1000/352800 = 30 ms, which is subtracted from every encoder pts.
        latencyMs = recordBufferSize * 1000 / 352800;

        // Direct buffers receive AudioRecord.read; the silence buffer is on the heap and is only
        // copied from.
        readBuffer = ByteBuffer.allocateDirect(readSize);

        inputBuffer = ByteBuffer.allocateDirect(bufferSize);

        silenceBuffer = ByteBuffer.allocate(bufferSize);
        silenceBytes = new byte[bufferSize];
        int i = 0;
        // After this loop the position of silenceBuffer is at its end; encodeInput clears it
        // before each use.
        for (; i < bufferSize; i++) {
            silenceBuffer.put((byte) 0);
            silenceBytes[i] = 0;
        }

        LogManager.e(4, TAG, "[WYT] -----------mDependPCBufferSize=" + bufferSize+",--i"+i);
    }

    protected void notifyCaptureFailed() {
        EventBusUtil.post(new LiveToolActionEvent(8));
    }

    /**
     * Releases the recorder first, then flushes, stops and releases the codec. A codec
     * IllegalStateException is only logged; the codec is still released.
     */
    public void stopHardEncode() {
        // The recorder is released before the codec, and its release errors are printed with the
        // field still cleared; a second call does nothing because both fields are then null.
        try {

            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioRecord = null;
            }
            if (mediaCodec != null) {
                try {
                    mediaCodec.flush();
                    mediaCodec.stop();
                } finally {
                    mediaCodec.release();
                    mediaCodec = null;
                }
                LogManager.e(4, TAG, "[WYT] ---------mMC--stop");
            }
            LogManager.e(4, TAG, "Stop audio hard encode.");
        } catch (IllegalStateException e) {
            LogManager.e(4, TAG, "stopHardEncode IllegalStateException." + e);
        }
    }

    public int getReadSize() {
        return readSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int readPcm(byte[] data) {
        // Reads up to readSize bytes, so data must hold at least that many, which AudioH's buffer
        // of 2 * readSize does; zero or a negative AudioRecord error code both become
        // RESULT_NO_DATA.
        readBuffer.clear();
        int readCount = audioRecord.read(readBuffer, readSize);
        if (readCount <= 0) {
            return RESULT_NO_DATA;
        }

        // AudioRecord.read leaves a ByteBuffer's position unchanged, so the position is set to the
        // count before flip.
        readBuffer.position(readCount);
        readBuffer.flip();

        byte[] test = new byte[readCount];
        readBuffer.get(test);
        System.arraycopy(test, 0, data, 0, test.length);

        return test.length;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int getChannelCount() {
        return CHANNEL_COUNT;
    }

    public void setDirectMode(boolean isDirect) {
        directMode = isDirect;
    }

    public void setMuted(boolean isMute) {
        muted = isMute;
    }

    public void encodeInput(long timeoutUs, long pts) {
        // Timeout 0 only polls: if no input buffer is free the call does nothing and the PCM stays
        // in the recorder for a later call.
        int inputIndex = mediaCodec.dequeueInputBuffer(timeoutUs);
        if(inputIndex >= 0) {
            inputBuffer.clear();
            int length = audioRecord.read(inputBuffer, bufferSize);
            if(length <= 0) {
                // An empty input still carries the pts and hands the buffer index back to the
                // codec.
                mediaCodec.queueInputBuffer(inputIndex, 0, 0, pts * 1000, 0);
                return;       //没有读到数据，就不压缩帧了
            }

            // read leaves the position unchanged here as well, so it is moved to length before
            // flip.
            if (directMode && !muted) {
                inputBuffer.position(length);
                inputBuffer.flip();
            }
            
            ByteBuffer codecBuffer = mediaCodec.getInputBuffer(inputIndex);
           
            // clear缓冲区
            codecBuffer.clear();
            
            if (directMode && !muted) {
                if (inputBuffer != null) {
                    codecBuffer.put(inputBuffer);    //直接使用inputBuffer缩减一次copy的时间
                }
            }else {
                // When muted or not direct, the recorder data is read but not used, and the same
                // number of zero bytes is queued, so pts keeps advancing as with real audio.
                silenceBuffer.clear();
                silenceBuffer.put(silenceBytes);
                silenceBuffer.position(length);
                silenceBuffer.flip();
                codecBuffer.put(silenceBuffer);
            }
            
            // The check reads the codec buffer just filled, so a restart only affects later reads;
            // this sample is still queued.
            if (directMode && !muted && checkTryRecord(codecBuffer)){

                handlingAbnormality();

            }

            if (length > 0) {
                // AudioH passes uptime in milliseconds, and the codec expects microseconds.
                mediaCodec.queueInputBuffer(inputIndex, 0, length, pts * 1000, 0);
            } else {
                mediaCodec.queueInputBuffer(inputIndex, 0, 0, pts * 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        }
    }


    private void restartRecord(){
        // Repeats the recorder setup of startHardEncode on the calling thread, in the middle of
        // encodeInput, and leaves the codec running; other exceptions are only printed.
        try {

            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
            int recordBufferSize = minBufferSize * 3;

            // 创建AudioRecord:    是基于Java层的；数据以 字节buf 的形式，从Java层传递到C++，来进行数据传递的；适合小数据量的频繁操作；
            try {
                if (audioRecord == null) {
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_MASK, AUDIO_FORMAT, recordBufferSize);
                    setInitializationLooper(audioRecord, Looper.myLooper());
                }
                audioRecord.startRecording();
                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    notifyCaptureFailed();
                    LogManager.e(4, TAG, "no audio record permission.");
                }
            } catch (IllegalStateException e) {
                LogManager.e(4, TAG, "startHardEncode IllegalStateException." + e);
                notifyCaptureFailed();
            } catch (IllegalArgumentException e) {
                LogManager.e(4, TAG, "startHardEncode IllegalStateExceptionception." + e);
                notifyCaptureFailed();
            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private void handlingAbnormality(){

        LogManager.e(4, TAG, "-----------xjq-------- handlingAbnormality");
        restartRecord(); //重新创建录音

    }

    /**
     * 每隔5秒检查一次，前25个字节中超过20个为0时认为录音异常
     */
    private boolean checkTryRecord(ByteBuffer buffer){


        // Between checks the result is false. The sample uses absolute get(i), so the buffer's
        // position and limit are unchanged.
        if (System.currentTimeMillis() - lastCheckTime > CHECK_INTERVAL_MS) {
            lastCheckTime =  System.currentTimeMillis();

            int count=0;
            for (int i=0;i<25;i++) {

                byte b = buffer.get(i);

                if (b==0){
                    count++;
                }

            }

            if (count>20){

                LogManager.e(4, TAG,"-----------xjq--------checkTryRecord count ="+count);

                return true;

            }else return false;


        }

        return false;

    }


    private void setInitializationLooper(AudioRecord audioRecord,Looper looper){
        try {
            // Sets the private mInitializationLooper field of AudioRecord to the calling thread's
            // looper by reflection; if the field is missing or cannot be accessed, the error is
            // printed and the recorder is used as constructed.
            Field field = audioRecord.getClass().getDeclaredField("mInitializationLooper");
            field.setAccessible(true);
            field.set(audioRecord,looper);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private byte[] configByte;
    public long getPtsMs() {
        return ptsMs;
    }


    /**
     * 取出一帧编码后的AAC数据到audioData，编码配置信息单独保存
     *
     * @param timoutUs
     * @param audioData
     * @return
     */
    public int drainOutput(long timoutUs, byte[] audioData, int audioByteLength) {
        if (mediaCodec == null) {
            return RESULT_NO_DATA;
        }
        // Format and buffer changes both mean no frame is ready yet, and AudioH retries after 10
        // ms.
        int outPutBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, timoutUs);
        if (outPutBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            return RESULT_TRY_AGAIN;        // 基本不会走到下面的分支，因为获取format时是自己配置的，不用再从编码器中获取
        }
        if (outPutBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            return RESULT_TRY_AGAIN;
        }
        if (outPutBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return RESULT_TRY_AGAIN;
        } else if (outPutBufferIndex < 0) {
            return RESULT_NO_DATA;
        }
        // This local bufferSize is the return code and hides the field; it stays RESULT_TRY_AGAIN
        // for an output buffer that has no data and no config flag.
        int bufferLength = audioByteLength;
        int bufferSize = RESULT_TRY_AGAIN;
        // A config buffer is saved and its size set to zero so it is not copied as audio; the call
        // then returns RESULT_OK (0).
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            ByteBuffer headBuffer = mediaCodec.getOutputBuffer(outPutBufferIndex);
            configByte = new byte[bufferInfo.size];
            headBuffer.get(configByte);
            bufferInfo.size = 0;
            bufferSize = RESULT_OK;
        }
        if (bufferInfo.size != 0) {
            ByteBuffer realHeadBuffer = mediaCodec.getOutputBuffer(outPutBufferIndex);
            // An oversized frame is not copied, and its output buffer is still released below, so
            // that frame is dropped.
            if (bufferInfo.size > bufferLength) {
                bufferSize = RESULT_BUFFER_SMALL;
                LogManager.warn(4, TAG, "Audio out frame length is not enough, need " + bufferInfo.size + ", but only have " + bufferLength);
            } else {
                byte[] test = new byte[bufferInfo.size];
                realHeadBuffer.get(test);
                System.arraycopy(test, 0, audioData, 0, test.length);
                // Example for ptsMs below: presentationTimeUs 1,500,000 with latencyMs 30 gives
                // 1500 - 30 = 1470 ms.
                bufferSize = test.length;

                // 编码时间戳（毫秒）减去录音缓冲延迟
                ptsMs = bufferInfo.presentationTimeUs / 1000 - latencyMs;
            }
        }

        // Runs for every valid index, including config and oversized buffers.
        mediaCodec.releaseOutputBuffer(outPutBufferIndex, false);
        return bufferSize;
    }

    private MediaCodecInfo selectAudioCodec(String mimeType) {
        // Returns the first encoder whose supported types match, ignoring case; it only decides
        // whether startup goes on, because the codec itself comes from createEncoderByType.
        int codecCount = MediaCodecList.getCodecCount();
        boolean found = false;
        MediaCodecInfo codecInfo = null;
        for (int index = 0; index < codecCount; index++) {
            MediaCodecInfo candidate = MediaCodecList.getCodecInfoAt(index);
            if (!candidate.isEncoder()) {
                continue;
            }
            String[] types = candidate.getSupportedTypes();
            for (int indexType = 0; indexType < types.length; indexType++) {
                if (types[indexType].equalsIgnoreCase(mimeType) && codecInfo == null) {
                    found = true;
                    codecInfo = candidate;
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        return codecInfo;
    }
}
