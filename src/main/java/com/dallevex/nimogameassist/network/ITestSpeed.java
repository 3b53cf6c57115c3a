/*
 * Contract for a speed test: set a callback, start on a target, stop, release.
 */
package com.dallevex.nimogameassist.network;

/**
 * 测速接口
 */

public interface ITestSpeed {
    void setSpeedCallBack(SpeedCallBack callback);
    void startTest(String ip);
    void stopTest();
    void release();
}
