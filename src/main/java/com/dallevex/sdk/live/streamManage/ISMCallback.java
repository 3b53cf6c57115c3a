package com.dallevex.sdk.live.streamManage;

/**
 * Stand-in for the reply callback of the native live media SDK's stream management (the media
 * engine is not part of this build): the result code and the reply object.
 */
public interface ISMCallback {
    void onResponse(int resCode, Object callBackData);
}
