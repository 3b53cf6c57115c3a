package com.dallevex.mtp.hyns.api;

/**
 * Binds the signed-in user's token to the long link, or unbinds it.
 */
public interface NSVerifyApi {
    void unVerifyTokenIfNeed(VerifyBizListener listener);

    void verifyTokenIfNeed(VerifyBizListener listener);

    void verifyTokenV2(VerifyBizListenerV2 listener);

    interface VerifyBizListener {
        void onResult(boolean success, String message);
    }

    interface VerifyBizListenerV2 {
        void onResult(boolean success, int errCode, String errMsg);
    }
}
