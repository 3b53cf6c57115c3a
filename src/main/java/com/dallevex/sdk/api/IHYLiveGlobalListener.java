package com.dallevex.sdk.api;

/**
 * Stand-in for the global callbacks of the native live media SDK (the media engine is not part of
 * this build): login, initialisation, network and audio device events.
 */
public interface IHYLiveGlobalListener {

    void onLoginVerify(int result);

    void onSdkInitResult(boolean result);

    void onNoAvailableVPInfo(int cdnNo, long uid, long subSid, int timeout);

    void onNetworkStatus(boolean available);

    void onMediaSdkReady(long ret, long sdkVerCode, int major);

    void onHYStreamServerTimeSync(long lLocalTime, long lServerTime);

    void onAudioUsbOtgPlug(int state);

    void onAudioBluetoothConnect(int state);

    void onAudioHeadsetPlug(int plug);

    void onAudioPlaybackData(int bytesPerSample, long samplingRate, byte[] data);

    void onUsbAudioDeviceReconnectResult(int errType);
}
