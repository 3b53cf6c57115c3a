package com.dallevex.anchor.gles.log;

import android.util.Log;

/**
 * Writes to android.util.Log.
 */
public class DefaultLogImpl implements ILogImpl {

    private static final DefaultLogImpl instance = new DefaultLogImpl();

    private DefaultLogImpl() {
    }

    public static DefaultLogImpl getInstance() {
        return instance;
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
