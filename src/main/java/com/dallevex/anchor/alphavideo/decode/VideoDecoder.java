package com.dallevex.anchor.alphavideo.decode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the video track of a file into a Surface on its own thread, paced by a
 * SpeedControlCallback, and plays it loopCount times before telling the DecodeCallback.
 */
public class VideoDecoder {

    private static final long TIMEOUT_US = 10000;

    private final File file;
    private final Surface surface;
    private final SpeedControlCallback speedControl;
    private final DecodeCallback callback;
    private final int videoWidth;
    private final int videoHeight;
    private int loopCount = 1;
    private volatile boolean stopped;
    private Thread thread;

    /** Throws IOException when the file can't be read or holds no video track. */
    public VideoDecoder(File file, Surface surface, SpeedControlCallback speedControl, DecodeCallback callback)
            throws IOException {
        this.file = file;
        this.surface = surface;
        this.speedControl = speedControl;
        this.callback = callback;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            MediaFormat format = extractor.getTrackFormat(selectVideoTrack(extractor));
            videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        } finally {
            extractor.release();
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void start() {
        stopped = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < loopCount && !stopped; i++) {
                        decodeOnce();
                        speedControl.loopReset();
                    }
                } catch (IOException | RuntimeException e) {
                    // The video ends where decoding fails.
                }
                if (!stopped) {
                    callback.onDecodeEnd();
                }
            }
        }, "VideoDecoder");
        thread.start();
    }

    public void stop() {
        stopped = true;
        Thread t = thread;
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void decodeOnce() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(file.getAbsolutePath());
            int track = selectVideoTrack(extractor);
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, surface, null, 0);
            decoder.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone && !stopped) {
                if (!inputDone) {
                    int inputIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inputIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inputIndex);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outputIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputIndex >= 0) {
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    boolean render = info.size != 0;
                    if (render) {
                        speedControl.preRender(info.presentationTimeUs);
                    }
                    decoder.releaseOutputBuffer(outputIndex, render);
                }
            }
        } finally {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
            }
            extractor.release();
        }
    }

    private static int selectVideoTrack(MediaExtractor extractor) throws IOException {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        throw new IOException("no video track");
    }
}
