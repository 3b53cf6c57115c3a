package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /**
     * Delivers a player event code together with a Bundle of extra values, which may be null.
     */
    void onPlayerEvent(int eventCode, Bundle bundle);
}
