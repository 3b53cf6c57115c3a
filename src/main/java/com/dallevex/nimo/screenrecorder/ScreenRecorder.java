package com.dallevex.nimo.screenrecorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the projected screen into an MP4 file: a virtual display draws into the video encoder's
 * surface, an AudioRecord (the device's playback or the microphone, per the audio config) feeds the
 * audio encoder, and a MediaMuxer writes both tracks. Without a usable audio source the file has
 * video only. Work runs on its own threads; the {@link Callback} is called from them.
 */
public class ScreenRecorder {

    public interface Callback {
        /** The muxer has started: both tracks are known. */
        void onStart();

        /** A video frame was written; its presentation time in milliseconds. */
        void onProgress(long timeMillis);

        /** The recording has ended; error is null when it ended by {@link #stop()} with a file. */
        void onError(Throwable error);
    }

    private static final String TAG = "ScreenRecord";

    private final MediaProjection projection;
    private final VideoEncodeConfig videoConfig;
    private final AudioEncodeConfig audioConfig;
    private final String dstPath;
    private final VideoEncoder videoEncoder;
    private AudioEncoder audioEncoder;
    private AudioRecord audioRecord;
    private VirtualDisplay virtualDisplay;
    private MediaMuxer muxer;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private final List<Sample> pendingSamples = new ArrayList<>();
    private long audioStartUs;
    private long audioBytes;
    private HandlerThread worker;
    private Handler handler;
    private HandlerThread audioWorker;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private Callback callback;

    public ScreenRecorder(MediaProjection projection, VideoEncodeConfig video, AudioEncodeConfig audio, String dstPath) {
        this.projection = projection;
        this.videoConfig = video;
        this.audioConfig = audio;
        this.dstPath = dstPath;
        this.videoEncoder = new VideoEncoder(video);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (worker != null) {
            throw new IllegalStateException("already started");
        }
        worker = new HandlerThread(TAG);
        worker.start();
        handler = new Handler(worker.getLooper());
        handler.post(this::record);
    }

    /**
     * Ends the recording; the callback's onError then reports how it ended.
     */
    public void stop() {
        if (handler != null) {
            handler.post(() -> finish(null));
        }
    }

    private void record() {
        try {
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoEncoder.setCallback(new EncoderCallback());
            videoEncoder.prepare(handler);
            prepareAudio();
            running.set(true);
            virtualDisplay = projection.createVirtualDisplay(TAG + "-display", videoConfig.width, videoConfig.height, 1,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, videoEncoder.getInputSurface(), null, null);
            ScreenRecordLogUtil.info(TAG, "recording " + videoConfig + " " + audioConfig + " to " + dstPath);
        } catch (Exception e) {
            ScreenRecordLogUtil.error(TAG, "start failed: " + e);
            finish(e);
        }
    }

    private void prepareAudio() throws java.io.IOException {
        if (audioConfig == null) {
            return;
        }
        AudioRecord record = createAudioRecord();
        if (record == null) {
            ScreenRecordLogUtil.warn(TAG, "no audio source, recording video only");
            return;
        }
        audioRecord = record;
        audioWorker = new HandlerThread(TAG + "-audio");
        audioWorker.start();
        audioEncoder = new AudioEncoder(audioConfig);
        audioEncoder.setCallback(new EncoderCallback());
        record.startRecording();
        audioEncoder.prepare(new Handler(audioWorker.getLooper()));
    }

    private AudioRecord createAudioRecord() {
        int channelMask = audioConfig.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minSize = AudioRecord.getMinBufferSize(audioConfig.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            return null;
        }
        try {
            AudioRecord.Builder builder = new AudioRecord.Builder()
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(audioConfig.sampleRate)
                            .setChannelMask(channelMask)
                            .build())
                    .setBufferSizeInBytes(minSize * 2);
            if (audioConfig.audioMode == AudioEncodeConfig.MODE_PLAYBACK) {
                // The system captures another app's or this app's playback only from Android 10 on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    return null;
                }
                builder.setAudioPlaybackCaptureConfig(new AudioPlaybackCaptureConfiguration.Builder(projection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .build());
            } else {
                builder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            AudioRecord record = builder.build();
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return null;
            }
            return record;
        } catch (RuntimeException e) {
            // No RECORD_AUDIO permission, or the source can't be opened.
            ScreenRecordLogUtil.warn(TAG, "audio record unavailable: " + e);
            return null;
        }
    }

    private void readAudio(int index) {
        if (!running.get()) {
            return;
        }
        try {
            ByteBuffer buffer = audioEncoder.getInputBuffer(index);
            buffer.clear();
            int read = audioRecord.read(buffer, buffer.remaining());
            if (read < 0) {
                read = 0;
            }
            if (audioStartUs == 0) {
                audioStartUs = System.nanoTime() / 1000;
            }
            // Times count from the first read by the number of frames read, on the same clock as
            // the virtual display's frames.
            int frameBytes = 2 * audioConfig.channelCount;
            long ptsUs = audioStartUs + audioBytes / frameBytes * 1000000L / audioConfig.sampleRate;
            audioBytes += read;
            audioEncoder.queueInputBuffer(index, 0, read, ptsUs, 0);
        } catch (IllegalStateException e) {
            // The encoder was stopped while this read was waiting.
        }
    }

    private synchronized void addTrack(BaseEncoder encoder, MediaFormat format) {
        if (finished.get()) {
            return;
        }
        if (encoder == videoEncoder) {
            videoTrack = muxer.addTrack(format);
        } else {
            audioTrack = muxer.addTrack(format);
        }
        if (videoTrack >= 0 && (audioEncoder == null || audioTrack >= 0)) {
            muxer.start();
            muxerStarted = true;
            for (Sample sample : pendingSamples) {
                muxer.writeSampleData(sample.video ? videoTrack : audioTrack, sample.data, sample.info);
            }
            pendingSamples.clear();
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    private synchronized void writeSample(BaseEncoder encoder, int index, MediaCodec.BufferInfo info) {
        if (finished.get()) {
            return;
        }
        boolean video = encoder == videoEncoder;
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
            ByteBuffer data = encoder.getOutputBuffer(index);
            data.position(info.offset);
            data.limit(info.offset + info.size);
            if (muxerStarted) {
                muxer.writeSampleData(video ? videoTrack : audioTrack, data, info);
            } else {
                // Kept until the other track's format is known and the muxer can start.
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                copy.put(data);
                copy.flip();
                MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                pendingSamples.add(new Sample(video, copy, copyInfo));
            }
            if (video && callback != null) {
                callback.onProgress(info.presentationTimeUs / 1000);
            }
        }
        encoder.releaseOutputBuffer(index);
    }

    private void finish(Throwable error) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        running.set(false);
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            audioRecord.release();
            audioRecord = null;
        }
        synchronized (this) {
            videoEncoder.stop();
            videoEncoder.release();
            if (audioEncoder != null) {
                audioEncoder.stop();
                audioEncoder.release();
            }
            if (muxer != null) {
                if (muxerStarted) {
                    try {
                        muxer.stop();
                    } catch (IllegalStateException e) {
                        // No sample was written.
                        if (error == null) {
                            error = e;
                        }
                    }
                } else if (error == null) {
                    error = new IllegalStateException("nothing was recorded");
                }
                muxer.release();
                muxer = null;
            }
        }
        if (audioWorker != null) {
            audioWorker.quitSafely();
        }
        worker.quitSafely();
        if (callback != null) {
            callback.onError(error);
        }
    }

    private class EncoderCallback implements BaseEncoder.Callback {
        @Override
        public void onInputBufferAvailable(BaseEncoder encoder, int index) {
            // Only the audio encoder takes buffers; video frames come through its surface.
            if (encoder == audioEncoder) {
                readAudio(index);
            }
        }

        @Override
        public void onOutputFormatChanged(BaseEncoder encoder, MediaFormat format) {
            addTrack(encoder, format);
        }

        @Override
        public void onOutputBufferAvailable(BaseEncoder encoder, int index, MediaCodec.BufferInfo info) {
            try {
                writeSample(encoder, index, info);
            } catch (Exception e) {
                handler.post(() -> finish(e));
            }
        }

        @Override
        public void onError(BaseEncoder encoder, Exception e) {
            ScreenRecordLogUtil.error(TAG, "encoder error: " + e);
            handler.post(() -> finish(e));
        }
    }

    private static class Sample {
        final boolean video;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        Sample(boolean video, ByteBuffer data, MediaCodec.BufferInfo info) {
            this.video = video;
            this.data = data;
            this.info = info;
        }
    }
}
