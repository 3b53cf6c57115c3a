/*
 * Part of the stand-in for the AppLovin MAX SDK (which no registry here serves): the error of an ad load,
 * which here always fails with no fill.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxError;

/** The error of a load that no network filled. */
final class NoFillError implements MaxError {

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No fill";
    }

    @Override
    public long getRequestLatencyMillis() {
        return 0;
    }

    /** Starts a load of the unit: the request is reported, then it fails with no fill. */
    static void failLoad(final String adUnitId, final MaxAdRequestListener requestListener, final MaxAdListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (requestListener != null) {
                    requestListener.onAdRequestStarted(adUnitId);
                }
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new NoFillError());
                }
            }
        });
    }
}
