/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi's push SDK, which Maven Central does not
 * serve). No push service runs here: registering gets no id, and a token request answers that it
 * failed.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Registers the app with the push service; this stand-in never is registered. */
public class MiPushClient {

    /** The code of a token request that failed because no push service answers. */
    public static final long RESULT_NO_SERVICE = -1L;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** The registration id, or null while the app is not registered. */
    public static String getRegId(Context context) {
        return null;
    }

    /** Asks for a push token; the callback gets the result, here always a failure. */
    public static void registerToken(Context context, String appId, String appKey, Object options,
            TokenCallback callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(RESULT_NO_SERVICE, null));
        }
    }

    /** Gets the result of registerToken. */
    public interface TokenCallback {
        void onResult(TokenResult result);
    }

    /** A result code, 0 for success, and the token. */
    public static class TokenResult {
        private final long resultCode;
        private final String token;

        public TokenResult(long resultCode, String token) {
            this.resultCode = resultCode;
            this.token = token;
        }

        public long getResultCode() {
            return resultCode;
        }

        public String getToken() {
            return token;
        }
    }
}
