package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Carries out the requests that consumers send to the player. The request code travels in the
 * bundle under KEY_EVENT_CODE; a position under "int_data", a source under "serializable_data".
 * Other codes are left alone.
 */
public class OnAssistPlayEventHandler {
    public static final String KEY_EVENT_CODE = "assist_event_code";

    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    public static final int REQUEST_SEEK = -66005;
    public static final int REQUEST_RETRY = -66011;
    public static final int REQUEST_REPLAY = -66013;
    public static final int REQUEST_PLAY_DATA_SOURCE = -66014;

    public static boolean isRequest(int eventCode) {
        switch (eventCode) {
            case REQUEST_PAUSE:
            case REQUEST_RESUME:
            case REQUEST_SEEK:
            case REQUEST_RETRY:
            case REQUEST_REPLAY:
            case REQUEST_PLAY_DATA_SOURCE:
                return true;
            default:
                return false;
        }
    }

    public void handle(LiteAssistPlay assistPlay, Bundle bundle) {
        int position = bundle.getInt("int_data", 0);
        switch (bundle.getInt(KEY_EVENT_CODE)) {
            case REQUEST_PAUSE:
                assistPlay.pause();
                break;
            case REQUEST_RESUME:
                assistPlay.resume();
                break;
            case REQUEST_SEEK:
                assistPlay.seekTo(position);
                break;
            case REQUEST_RETRY:
                restart(assistPlay, assistPlay.getDataSource(), position);
                break;
            case REQUEST_REPLAY:
                restart(assistPlay, assistPlay.getDataSource(), 0);
                break;
            case REQUEST_PLAY_DATA_SOURCE:
                restart(assistPlay, (DataSource) bundle.getSerializable("serializable_data"), position);
                break;
            default:
                break;
        }
    }

    private void restart(LiteAssistPlay assistPlay, DataSource dataSource, int position) {
        if (dataSource != null) {
            assistPlay.setDataSource(dataSource);
            assistPlay.start(position);
        }
    }
}
