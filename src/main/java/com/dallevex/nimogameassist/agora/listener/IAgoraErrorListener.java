package com.dallevex.nimogameassist.agora.listener;

/**
 * Errors raised by the media SDK.
 */
public interface IAgoraErrorListener extends IListener {
    void onError(int err);
}
