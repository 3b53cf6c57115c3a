/*
 * Stand-in for com.heytap.msp.push.callback.ICallBackResultService (OPPO's push SDK, which Maven
 * Central does not serve).
 */
package com.heytap.msp.push.callback;

/** Results of the push service's calls. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int errorCode, String message);
}
