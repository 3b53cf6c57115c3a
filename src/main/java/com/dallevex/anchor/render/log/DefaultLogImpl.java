/*
 * Singleton default sink for RenderLog: error passes straight to android.util.Log.e, while debug
 * and info discard their messages.
 */
package com.dallevex.anchor.render.log;

import android.util.Log;

public class DefaultLogImpl implements IRenderLogImpl {

    private static final DefaultLogImpl instance = new DefaultLogImpl();

    /**
     * The private constructor keeps getInstance the only source.
     */
    private DefaultLogImpl(){}

    public static DefaultLogImpl getInstance(){
        return instance;
    }


    @Override
    public void d(String tag, String msg) {

    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {

    }
}
