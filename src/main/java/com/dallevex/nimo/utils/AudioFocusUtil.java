/*
 * Requests lasting audio focus for the music stream through the application's AudioManager. No
 * listener is passed, so focus loss is not reported, and any exception is only logged.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.media.AudioManager;

import com.dallevex.nimo.base.NiMoAppApi;

public abstract class AudioFocusUtil {
    public static void requestAudioFocus2() {
        try {
            AudioManager am = (AudioManager) NiMoAppApi.application.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
           LogUtil.error("AudioFocusUtil", e.getMessage());
        }
    }
}
