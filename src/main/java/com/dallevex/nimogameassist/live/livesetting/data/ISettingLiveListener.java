/*
 * Callback contract: implementers receive a SettingLiveSettingData instance through
 * onSettingChanged.
 */
package com.dallevex.nimogameassist.live.livesetting.data;

public interface ISettingLiveListener {

    void onSettingChanged(SettingLiveSettingData data);
}
