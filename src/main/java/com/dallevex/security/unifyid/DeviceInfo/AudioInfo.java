/*
 * Reports the current volume of six Android audio streams for DeviceInfo's numeric queries. Each
 * getter fetches AudioManager again and returns the raw volume index, a step count from 0 to that
 * stream's maximum, not a percentage.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.media.AudioManager;

import com.dallevex.security.utils.AndroidUtils;

public abstract class AudioInfo {

    public static int getVoiceCallVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // 0 is STREAM_VOICE_CALL; the getters below pass 1 to 5 for the system, ring, music, alarm
        // and notification streams.
        return audio.getStreamVolume(0);
    }

    public static int getSystemVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(1);
    }

    public static int getRingVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(2);
    }

    public static int getMusicVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(3);
    }

    public static int getAlarmVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(4);
    }

    public static int getNotificationVolume() {
        Context context = AndroidUtils.getAppContext();
        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(5);
    }
}
