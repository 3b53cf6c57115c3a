/*
 * Decodes an Android nine-patch chunk byte array into stretch-region divisions, colors and
 * padding. parseChunk reads the buffer in strict sequence: header counts first, then padding, then
 * the three int arrays sized by those counts, so the reads must stay in this order.
 */
package com.dallevex.nimo.impl.util;

import android.graphics.Rect;

import com.dallevex.nimo.utils.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;
    public final Rect padding = new Rect();

    private static void validateChunkSize(int size) {
        // Division counts must be nonzero and even; for example 3 gives 3 & 0x01 = 1 and throws,
        // and parseChunk catches the exception.
        if (size == 0 || ((size & 0x01) != 0)) {
            throw new RuntimeException("invalid nine-patch: " + size);
        }
    }

    public static NinePatchChunk parseChunk(byte[] chunk) {
        NinePatchChunk ninePatchChunk = new NinePatchChunk();
        try {
            // Multi-byte values are read in the device's native byte order.
            ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
            if (buffer.get() == 0) {
                return null; // 首字节为 0 时返回 null
            }
            // Counts are signed bytes, so a value above 127 reads as negative and new int[] throws
            // NegativeArraySizeException.
            ninePatchChunk.xDivs = new int[buffer.get()];
            ninePatchChunk.yDivs = new int[buffer.get()];
            ninePatchChunk.colors = new int[buffer.get()];

            validateChunkSize(ninePatchChunk.xDivs.length);
            validateChunkSize(ninePatchChunk.yDivs.length);

            //跳过两个 int
            buffer.getInt();
            buffer.getInt();

            ninePatchChunk.padding.left = buffer.getInt();
            ninePatchChunk.padding.right = buffer.getInt();
            ninePatchChunk.padding.top = buffer.getInt();
            ninePatchChunk.padding.bottom = buffer.getInt();

            //skip 4 bytes
            buffer.getInt();
            readChunkInts(ninePatchChunk.xDivs, buffer);
            readChunkInts(ninePatchChunk.yDivs, buffer);
            readChunkInts(ninePatchChunk.colors, buffer);
        } catch (Exception e) {
            //invalid chunk data: log it and return what was read so far
            LogUtil.error("NinePatchChunk", e.getMessage());
        }
        return ninePatchChunk;
    }

    private static void readChunkInts(int[] ints, ByteBuffer buffer) {
        for (int i = 0, N = ints.length; i < N; i++) {
            ints[i] = buffer.getInt();
        }
    }
}
