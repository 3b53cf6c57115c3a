package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.utils.ThreadUtils;

/**
 * Tells an upload's listener, on the main thread, that it failed; a null listener hears nothing.
 */
public class FeedbackStatusPoster {

    public static void postFail(final IProgressListener listener, final String msg) {
        if (listener != null) {
            ThreadUtils.runOnMainThread(() -> listener.onFail(msg));
        }
    }

    public static void postError(final IProgressListener listener, final int code, final String msg) {
        if (listener != null) {
            ThreadUtils.runOnMainThread(() -> listener.onFail(code, msg));
        }
    }
}
