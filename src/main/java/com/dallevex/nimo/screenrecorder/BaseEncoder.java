package com.dallevex.nimo.screenrecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MediaCodec encoder run in asynchronous mode; its events go to the {@link Callback} on the
 * handler given to {@link #prepare}. Subclasses give the format and, for surface input, the
 * input surface.
 */
abstract class BaseEncoder {

    interface Callback {
        void onInputBufferAvailable(BaseEncoder encoder, int index);

        void onOutputFormatChanged(BaseEncoder encoder, MediaFormat format);

        void onOutputBufferAvailable(BaseEncoder encoder, int index, MediaCodec.BufferInfo info);

        void onError(BaseEncoder encoder, Exception e);
    }

    private final String codecName;
    private MediaCodec encoder;
    private Callback callback;

    BaseEncoder(String codecName) {
        this.codecName = codecName;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    protected abstract MediaFormat createFormat();

    /**
     * Runs after configure and before start; encoders fed from a surface create it here.
     */
    protected void setupInputSurface(MediaCodec mediaCodec) {
    }

    void prepare(Handler handler) throws IOException {
        if (encoder != null) {
            throw new IllegalStateException("prepared!");
        }
        MediaFormat format = createFormat();
        ScreenRecordLogUtil.info("ScreenRecord", "create encoder with format " + format);
        // With no codec name the system picks an encoder for the format's mime type.
        MediaCodec codec = codecName != null ? MediaCodec.createByCodecName(codecName)
                : MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        encoder = codec;
        codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                if (callback != null) {
                    callback.onInputBufferAvailable(BaseEncoder.this, index);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                if (callback != null) {
                    callback.onOutputBufferAvailable(BaseEncoder.this, index, info);
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                if (callback != null) {
                    callback.onError(BaseEncoder.this, e);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                if (callback != null) {
                    callback.onOutputFormatChanged(BaseEncoder.this, format);
                }
            }
        }, handler);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        setupInputSurface(codec);
        codec.start();
    }

    ByteBuffer getInputBuffer(int index) {
        return encoder.getInputBuffer(index);
    }

    ByteBuffer getOutputBuffer(int index) {
        return encoder.getOutputBuffer(index);
    }

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        encoder.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    void releaseOutputBuffer(int index) {
        encoder.releaseOutputBuffer(index, false);
    }

    public void stop() {
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (IllegalStateException e) {
                // Already stopped, or it failed before starting: nothing left to stop.
                ScreenRecordLogUtil.warn("ScreenRecord", "encoder stop: " + e);
            }
        }
    }

    public void release() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
    }
}
