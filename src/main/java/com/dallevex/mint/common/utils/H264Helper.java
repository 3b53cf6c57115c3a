package com.dallevex.mint.common.utils;

/**
 * H.264 byte stream helpers: start codes (00 00 01 or 00 00 00 01) and the length-prefixed (AVCC)
 * form, where each NAL unit is preceded by its 4-byte big-endian length.
 */
public class H264Helper {

    /**
     * Writes the NAL units of the Annex B data into out from offset, each prefixed by its length,
     * and returns the number of bytes written.
     */
    public static int convertAnnexBToLengthPrefixed(byte[] out, int offset, byte[] annexB) {
        if (annexB == null) {
            return 0;
        }
        int written = 0;
        int code = findStartCode(annexB, 0);
        int bodyStart = code < 0 ? 0 : code + 3;
        while (bodyStart < annexB.length) {
            int next = findStartCode(annexB, bodyStart);
            int bodyEnd = next < 0 ? annexB.length : next;
            if (next > bodyStart && annexB[next - 1] == 0) {
                // The leading zero of a 4-byte start code belongs to the next one.
                bodyEnd = next - 1;
            }
            int length = bodyEnd - bodyStart;
            int pos = offset + written;
            out[pos] = (byte) (length >>> 24);
            out[pos + 1] = (byte) (length >>> 16);
            out[pos + 2] = (byte) (length >>> 8);
            out[pos + 3] = (byte) length;
            System.arraycopy(annexB, bodyStart, out, pos + 4, length);
            written += 4 + length;
            if (next < 0) {
                break;
            }
            bodyStart = next + 3;
        }
        return written;
    }

    /** Index of the last 00 00 00 01 start code in data, or -1. */
    public static int findLastLongStartCode(byte[] data) {
        if (data == null) {
            return -1;
        }
        for (int i = data.length - 4; i >= 0; i--) {
            if (isLongStartCode(data, i)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isLongStartCode(byte[] data, int i) {
        return i + 3 < data.length && data[i] == 0 && data[i + 1] == 0 && data[i + 2] == 0 && data[i + 3] == 1;
    }

    /** Index of the next 00 00 01 at or after from, or -1. */
    private static int findStartCode(byte[] data, int from) {
        for (int i = from; i + 2 < data.length; i++) {
            if (data[i] == 0 && data[i + 1] == 0 && data[i + 2] == 1) {
                return i;
            }
        }
        return -1;
    }
}
