/*
 * Stand-in for com.tradplus.ads.open.splash.TPSplash (the TradPlus ads SDK, which Maven Central does not serve).
 * No ad network answers here: every load fails with no fill, and no ad is ever ready.
 */
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/** A splash ad of one ad unit. */
public class TPSplash {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SplashAdListener adListener;

    private LoadAdEveryLayerListener allAdLoadListener;

    public TPSplash(Context context, String adUnitId) {
    }

    public void setAdListener(SplashAdListener listener) {
        adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        allAdLoadListener = listener;
    }

    /** Starts loading; the listeners are then told that no ad came. */
    public void loadAd(ViewGroup container) {
        handler.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdAllLoaded(false);
            }
            if (adListener != null) {
                adListener.onAdLoadFailed(TPAdError.noFill());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(ViewGroup container) {
    }
}
