/*
 * Stand-in for com.applovin.mediation.ads.MaxAdView (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

/** A banner of one unit; it stays empty. */
public class MaxAdView extends RelativeLayout {

    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRequestListener requestListener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        NoFillError.failLoad(adUnitId, requestListener, listener);
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /** Releases the banner; none was ever loaded. */
    public void destroy() {
        listener = null;
        requestListener = null;
        autoRefresh = false;
    }
}
