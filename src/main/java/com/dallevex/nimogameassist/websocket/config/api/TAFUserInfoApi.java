/*
 * Static hook through which this package obtains the current UserId from a callback installed
 * elsewhere.
 */
package com.dallevex.nimogameassist.websocket.config.api;

import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.logwrapper.KLog;

public class TAFUserInfoApi {

    public interface IUserInfoCallback {

        /**
         * Get the UserId.
         */
        UserId getUserId();
    }

    private static IUserInfoCallback sUserCallback;

    public static void setUserInfoCallback(IUserInfoCallback callback) {
        sUserCallback = callback;
    }

    public static UserId getUserId() {
        IUserInfoCallback callback = sUserCallback;
        UserId userId;
        // With no callback set, it logs a fatal message and returns a newly constructed UserId
        // instead of null.
        if (callback == null) {
            KLog.fatal("getUserId sUserCallback == null");
            userId = new UserId();
        } else {
            userId = callback.getUserId();
        }

        return userId;
    }
}
