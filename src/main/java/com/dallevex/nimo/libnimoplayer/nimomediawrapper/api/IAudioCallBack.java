/*
 * Single-method callback that receives a map of Long keys to Integer volume values.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import java.util.Map;

public interface IAudioCallBack {

    void onMixAudioVolume(Map<Long, Integer> volumeMap);
}
