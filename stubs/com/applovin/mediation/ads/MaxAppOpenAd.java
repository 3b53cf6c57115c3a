/*
 * Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;

/** An app-open ad of one unit. */
public class MaxAppOpenAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRequestListener requestListener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /** No ad loads, so none ever expires. */
    public void setExpirationListener(MaxAdExpirationListener expirationListener) {
    }

    public void loadAd() {
        NoFillError.failLoad(adUnitId, requestListener, listener);
    }

    public boolean isReady() {
        return false;
    }

    /** Shows nothing: no ad is ever ready. */
    public void showAd() {
    }

    /** Releases the ad; none was ever loaded. */
    public void destroy() {
        listener = null;
        requestListener = null;
    }
}
