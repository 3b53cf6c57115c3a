/*
 * Listener given an integer buffering code plus a Bundle of extra data.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

public interface OnBufferingListener {
    void onBuffering(int bufferCode, Bundle bundle);
}
