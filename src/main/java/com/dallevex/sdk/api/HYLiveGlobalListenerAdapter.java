/*
 * Implements IHYLiveGlobalListener with every method here left empty, so a subclass can override
 * only the events it cares about and ignore the rest.
 */
package com.dallevex.sdk.api;

public class HYLiveGlobalListenerAdapter implements IHYLiveGlobalListener {
    @Override
    public void onLoginVerify(int result) {

    }

    @Override
    public void onSdkInitResult(boolean result) {

    }

    @Override
    public void onNoAvailableVPInfo(int cdnNo, long uid, long subSid, int timeout) {

    }

    @Override
    public void onNetworkStatus(boolean available) {

    }

    @Override
    public void onMediaSdkReady(long ret, long sdkVerCode, int major) {

    }

    @Override
    public void onHYStreamServerTimeSync(long lLocalTime, long lServerTime) {

    }

    @Override
    public void onAudioUsbOtgPlug(int state) {

    }


    @Override
    public void onAudioBluetoothConnect(int state) {

    }

    @Override
    public void onAudioHeadsetPlug(final int plug) {

    }

    /**
     * Empty body, so audio data passed here is dropped unless a subclass overrides this method.
     */
    @Override
    public void onAudioPlaybackData(int bytesPerSample, long samplingRate, byte[] data) {

    }

    @Override
    public void onUsbAudioDeviceReconnectResult(final int errType) {

    }
}
