/*
 * Stand-in for com.tradplus.ads.open.nativead.TPNative (the TradPlus ads SDK, which Maven Central does not serve).
 * No ad network answers here: every load fails with no fill, and no ad is ever ready.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/** A native ad of one ad unit. */
public class TPNative {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private NativeAdListener adListener;

    private LoadAdEveryLayerListener allAdLoadListener;

    public TPNative(Context context, String adUnitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        allAdLoadListener = listener;
    }

    public void setCustomParams(Map<String, ?> customParams) {
    }

    /** Starts loading; the listeners are then told that no ad came. */
    public void loadAd() {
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

    /** The loaded ad, or null; never one here. */
    public TPCustomNativeAd getNativeAd() {
        return null;
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
    }
}
