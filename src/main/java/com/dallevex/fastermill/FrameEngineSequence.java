package com.dallevex.fastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The frames of one decoded image. GIF data is decoded frame by frame with Glide's GIF decoder;
 * any other image that BitmapFactory reads (a still or an animated WebP) is one frame. Several
 * drawables may play the same sequence: each gets its own {@link State}.
 */
public class FrameEngineSequence {

    private static final long STILL_FRAME_DELAY_MS = Long.MAX_VALUE;

    private final ByteBuffer gifData;
    private final GifHeader gifHeader;
    private final Bitmap still;
    private final int width;
    private final int height;
    private final int frameCount;

    private FrameEngineSequence(ByteBuffer gifData, GifHeader gifHeader, Bitmap still) {
        this.gifData = gifData;
        this.gifHeader = gifHeader;
        this.still = still;
        if (gifHeader != null) {
            width = gifHeader.getWidth();
            height = gifHeader.getHeight();
            frameCount = gifHeader.getNumFrames();
        } else {
            width = still.getWidth();
            height = still.getHeight();
            frameCount = 1;
        }
    }

    /**
     * Reads the whole stream; null when it holds no image.
     */
    public static FrameEngineSequence decodeStream(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return decodeByteArray(out.toByteArray());
    }

    /**
     * Reads the buffer's remaining bytes; null when they hold no image.
     */
    public static FrameEngineSequence decodeByteBuffer(ByteBuffer buffer) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        ByteBuffer source = buffer.duplicate();
        byte[] data = new byte[source.remaining()];
        source.get(data);
        return decodeByteArray(data);
    }

    private static FrameEngineSequence decodeByteArray(byte[] data) {
        if (isGif(data)) {
            ByteBuffer gifData = ByteBuffer.wrap(data).asReadOnlyBuffer();
            GifHeader header = new GifHeaderParser().setData(gifData).parseHeader();
            if (header.getStatus() == GifDecoder.STATUS_OK && header.getNumFrames() > 0) {
                return new FrameEngineSequence(gifData, header, null);
            }
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new FrameEngineSequence(null, null, bitmap);
    }

    private static boolean isGif(byte[] data) {
        return data.length >= 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frameCount;
    }

    State createState(FrameEngineSequenceDrawable.BitmapProvider provider) {
        return new State(provider);
    }

    /**
     * One playback position over the sequence.
     */
    class State {
        private final StandardGifDecoder decoder;

        State(final FrameEngineSequenceDrawable.BitmapProvider provider) {
            if (gifHeader == null) {
                decoder = null;
                return;
            }
            decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
                @NonNull
                @Override
                public Bitmap obtain(int w, int h, @NonNull Bitmap.Config config) {
                    Bitmap bitmap = provider.acquireBitmap(w, h);
                    return bitmap != null ? bitmap : Bitmap.createBitmap(w, h, config);
                }

                @Override
                public void release(@NonNull Bitmap bitmap) {
                    provider.releaseBitmap(bitmap);
                }

                @NonNull
                @Override
                public byte[] obtainByteArray(int size) {
                    return new byte[size];
                }

                @Override
                public void release(@NonNull byte[] bytes) {
                }

                @NonNull
                @Override
                public int[] obtainIntArray(int size) {
                    return new int[size];
                }

                @Override
                public void release(@NonNull int[] array) {
                }
            }, gifHeader, gifData.duplicate(), 1);
            decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        }

        /**
         * Moves to the next frame, from the last back to the first, and returns it.
         */
        Bitmap nextFrame() {
            if (decoder == null) {
                return still;
            }
            decoder.advance();
            return decoder.getNextFrame();
        }

        /**
         * How long the frame that nextFrame() last returned shows, in milliseconds.
         */
        long frameDelay() {
            if (decoder == null || frameCount < 2) {
                return STILL_FRAME_DELAY_MS;
            }
            return decoder.getDelay(decoder.getCurrentFrameIndex());
        }

        /**
         * Hands a GIF frame that is no longer shown back to the provider; a still frame stays.
         */
        void releaseFrame(Bitmap frame, FrameEngineSequenceDrawable.BitmapProvider provider) {
            if (decoder != null && frame != null) {
                provider.releaseBitmap(frame);
            }
        }

        void destroy() {
            if (decoder != null) {
                decoder.clear();
            }
        }
    }
}
