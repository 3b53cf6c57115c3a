/*
 * Static stream helpers: close several resources in one call, and copy one stream into another.
 * Both print errors instead of throwing.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class IOUtils {

    public static void closeAll(Closeable ... closeables) {
        if (closeables == null) {
            return;
        }
        // Null entries are skipped, and a failing close is only printed, so the remaining
        // closeables still get closed.
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制流
     */
    public static void copy(InputStream in, OutputStream out) {
        if (in == null || out == null) return;
        in = new BufferedInputStream(in);
        out = new BufferedOutputStream(out);
        // Copies in 16 KB chunks.
        byte[] buffer = new byte[16 * 1024];
        int len = -1;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The buffered wrapper must be flushed or its last bytes never reach out. Neither
            // stream is closed here. An exception ends the copy part-way and is only printed.
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
