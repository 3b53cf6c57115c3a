package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

public interface OnErrorEventListener {
    /**
     * Delivers a player error code together with a Bundle of extra values, which may be null.
     */
    void onErrorEvent(int errorCode, Bundle bundle);
}
