package com.velvator.android.bsdiff;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Applies a bsdiff patch (BSDIFF40: a header, then bzip2-compressed control, diff and extra
 * blocks) to an old file, writing the new file. Returns 0 on success, 1 for a malformed patch and
 * 2 when a file cannot be read or written.
 */
public final class BSDiff {
    private static final int HEADER_SIZE = 32;

    private BSDiff() {
    }

    public static int patch(String oldFile, String newFile, String patchFile) {
        try {
            byte[] old = Files.readAllBytes(new File(oldFile).toPath());
            byte[] patch = Files.readAllBytes(new File(patchFile).toPath());
            if (patch.length < HEADER_SIZE || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
                return 1;
            }
            long ctrlLen = offtin(patch, 8);
            long dataLen = offtin(patch, 16);
            long newSize = offtin(patch, 24);
            if (ctrlLen < 0 || dataLen < 0 || newSize < 0 || newSize > Integer.MAX_VALUE
                    || HEADER_SIZE + ctrlLen + dataLen > patch.length) {
                return 1;
            }
            byte[] out = new byte[(int) newSize];
            try (DataInputStream ctrl = block(patch, HEADER_SIZE, ctrlLen);
                 DataInputStream diff = block(patch, HEADER_SIZE + ctrlLen, dataLen);
                 DataInputStream extra = block(patch, HEADER_SIZE + ctrlLen + dataLen, patch.length - HEADER_SIZE - ctrlLen - dataLen)) {
                byte[] num = new byte[8];
                int newPos = 0;
                long oldPos = 0;
                while (newPos < newSize) {
                    long[] c = new long[3];
                    for (int i = 0; i < 3; i++) {
                        ctrl.readFully(num);
                        c[i] = offtin(num, 0);
                    }
                    if (c[0] < 0 || c[1] < 0 || newPos + c[0] > newSize) {
                        return 1;
                    }
                    // Diff bytes are added to the old file's bytes where the old file reaches.
                    diff.readFully(out, newPos, (int) c[0]);
                    for (int i = 0; i < c[0]; i++) {
                        if (oldPos + i >= 0 && oldPos + i < old.length) {
                            out[newPos + i] += old[(int) (oldPos + i)];
                        }
                    }
                    newPos += c[0];
                    oldPos += c[0];
                    if (newPos + c[1] > newSize) {
                        return 1;
                    }
                    extra.readFully(out, newPos, (int) c[1]);
                    newPos += c[1];
                    oldPos += c[2];
                }
            }
            try (OutputStream stream = new FileOutputStream(newFile)) {
                stream.write(out);
            }
            return 0;
        } catch (IOException e) {
            return e instanceof java.io.EOFException ? 1 : 2;
        }
    }

    private static DataInputStream block(byte[] patch, long offset, long length) throws IOException {
        InputStream in = new ByteArrayInputStream(patch, (int) offset, (int) length);
        return new DataInputStream(new BZip2CompressorInputStream(in));
    }

    /** Reads bsdiff's 8-byte sign-and-magnitude little-endian number. */
    private static long offtin(byte[] buf, int offset) {
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -y : y;
    }
}
