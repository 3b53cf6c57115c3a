/*
 * Stand-in for com.tradplus.ads.open.reward.TPReward (the TradPlus ads SDK, which Maven Central does not serve).
 * No ad network answers here: every load fails with no fill, and no ad is ever ready.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;

import java.util.Map;

/** A rewarded video ad of one ad unit. */
public class TPReward {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RewardAdListener adListener;

    public TPReward(Context context, String adUnitId) {
    }

    public void setAdListener(RewardAdListener listener) {
        adListener = listener;
    }

    public void setCustomShowData(Map<String, Object> customShowData) {
    }

    public void setCustomParams(Map<String, Object> customParams) {
    }

    /** No ad is ever cached here, so there is nothing to drop. */
    public void clearCacheAd() {
    }

    /** Starts loading; the listener is then told that no ad came. */
    public void loadAd() {
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(TPAdError.noFill());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void entryAdScenario(String sceneId) {
    }

    public void showAd(Activity activity, String sceneId) {
    }
}
