package com.dallevex.nimo.utils;

import android.database.Cursor;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and cursors, ignoring nulls and the errors closing throws.
 */
public class CloseUtils {

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // Nothing is left to do with a stream that cannot be closed.
                }
            }
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
