package com.dallevex.hyencoder;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes encoded frames one after another into a file in the external storage, for debugging.
 * A failed write is logged and the dump goes on without the file.
 */
public class FileDump {

    private static final String TAG = "FileDump";

    private FileOutputStream output;

    public void init() {
        File file = new File(Environment.getExternalStorageDirectory(), "hyc_dump_" + System.currentTimeMillis() + ".264");
        try {
            output = new FileOutputStream(file);
        } catch (IOException e) {
            Log.e(TAG, "init " + file + " failed: " + e);
        }
    }

    public void fillFrame(byte[] data) {
        if (output == null || data == null) {
            return;
        }
        try {
            output.write(data);
        } catch (IOException e) {
            Log.e(TAG, "fillFrame failed: " + e);
        }
    }

    public void close() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed: " + e);
        }
        output = null;
    }
}
