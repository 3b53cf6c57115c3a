/*
 * Adapts the Maticoo SDK interstitial ad to the TradPlus interstitial adapter contract.
 * loadCustomAd reads the placement id, an optional bidding payload and a display name from
 * serverExtras, and registers the load listener with the shared InterstitialCallbackRouter. It
 * then initialises the SDK through MaticooInitManager, and on success requestAd installs an SDK
 * listener and starts the load. Every SDK event is forwarded to whichever load or show listener
 * the router holds for mPlacementId, and showAd adds its show listener there before showing.
 * getBiddingToken initialises the SDK on its own and reports a token stamped with the current
 * time.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.interstitial.InterstitialAd;
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooInterstitial extends TPInterstitialAdapter {

    private static final String TAG = "MaticooInterstitial";

    /**
     * Key for every SDK call and router lookup, set by loadCustomAd or getBiddingToken; while it
     * is null, isReady returns false and both showAd and clean do nothing.
     */
    private String mPlacementId;
    private InterstitialCallbackRouter mCallbackRouter;
    /**
     * Bidding payload from serverExtras; when it is non-empty, requestAd loads with it instead of
     * the plain placement load.
     */
    private String payload;
    /**
     * Optional display name from serverExtras; a null or empty value falls back to the default
     * name in getNetworkName.
     */
    private String mName;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Without a load listener no result could be reported, so the load is dropped without any
        // callback.
        if(mLoadAdapterListener == null){
            return;
        }

        // A null or empty serverExtras map counts as misconfiguration and fails at once in the
        // else branch.
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
            // Only a non-empty payload overwrites the field, so a value stored by an earlier load
            // on this instance is kept otherwise.
            if (!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))) {
                payload = serverExtras.get("Bidding-Payload");
            }

            if (serverExtras.containsKey("name")) {
                mName = serverExtras.get("name");
            }
            // The load listener is registered before init so the SDK callbacks installed in
            // requestAd, which look listeners up by placement id, have a receiver.
            mCallbackRouter = InterstitialCallbackRouter.getInstance();
            mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);
            
            // requestAd runs only after initialisation succeeds; an init failure becomes a load
            // failure carrying the init code and message.
            MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
                @Override
                public void onSuccess() {
                    requestAd();
                }

                @Override
                public void onFailed(String code, String msg) {
                    if (mLoadAdapterListener != null) {
                        TPError TPError = new TPError("Third-party network SDK failed to init");
                        TPError.setErrorCode(code);
                        TPError.setErrorMessage(msg);
                        mLoadAdapterListener.loadAdapterLoadFailed(TPError);
                    }
                }
            });

        } else {
            if(mLoadAdapterListener != null){
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
        }
    }

    /**
     * Called only from the init success callback; the listener is installed before local extras
     * are set and the load starts. The callbacks ignore the id the SDK passes in and route by
     * mPlacementId.
     */
    private void requestAd() {
        InterstitialAd.setAdListener(mPlacementId, new InterstitialAdListener() {
            @Override
            public void onAdClicked(String s) {
                // ad clicked.
                if(mPlacementId !=null){
                    TPShowAdapterListener showAdapterListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showAdapterListener != null) {
                        showAdapterListener.onAdVideoClicked();
                    }
                }
            }

            @Override
            public void onAdClosed(String s) {
                if(mPlacementId !=null){
                    TPShowAdapterListener showAdapterListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showAdapterListener != null) {
                        showAdapterListener.onAdClosed();
                    }
                }
            }

            @Override
            public void onAdDisplayFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // The generic message stays when the SDK gives no Error; otherwise the SDK code is
                // turned into text, e.g. code 1001 becomes "1001", alongside the SDK message.
                TPError TPError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null) {
                    String errMSg = error.getMessage();
                    int errCode = error.getCode();
                    TPError.setErrorCode(errCode+"");
                    TPError.setErrorMessage(errMSg);

                    String logStr = "errorCode：" + errCode + ", errorMessage :" + errMSg;
                }

                if(mPlacementId !=null){
                    TPShowAdapterListener showAdapterListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showAdapterListener != null) {
                        showAdapterListener.onAdVideoError(TPError);
                    }
                }
            }

            @Override
            public void onAdDisplayed(String s) {
                if(mPlacementId !=null){
                    TPShowAdapterListener showAdapterListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showAdapterListener != null) {
                        showAdapterListener.onAdShown();
                    }
                }
            }

            @Override
            public void onAdLoadFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // Same conversion as for display failures, but the error goes to the load listener
                // rather than the show listener.
                TPError TPError = new TPError("Third-party network failed to provide an ad.");
                if (error != null) {
                    String errMSg = error.getMessage();
                    int errCode = error.getCode();
                    TPError.setErrorCode(errCode+"");
                    TPError.setErrorMessage(errMSg);

                    String logStr = "errorCode：" + errCode + ", errorMessage :" + errMSg;

                }

                if (mPlacementId != null) {
                    TPLoadAdapterListener loadListener = mCallbackRouter.getListener(mPlacementId);
                    if (loadListener != null) {
                        loadListener.loadAdapterLoadFailed(TPError);
                    }
                }
            }

            @Override
            public void onAdLoadSuccess(String s) {
                if (mPlacementId != null) {
                    TPLoadAdapterListener loadListener = mCallbackRouter.getListener(mPlacementId);
                    if (loadListener != null) {
                        // No ad object is passed on; readiness is checked later through
                        // InterstitialAd.isReady.
                        loadListener.loadAdapterLoaded(null);
                    }
                }
            }
        });
        // Parameters kept by MaticooInitManager are attached to this placement before the load
        // request.
        InterstitialAd.setLocalExtra(mPlacementId, MaticooInitManager.getInstance().getParameters());

        // A payload such as "abc" loads with loadAd(id, "abc"); a null or empty payload uses the
        // one-argument load.
        if (!TextUtils.isEmpty(payload)) {
            InterstitialAd.loadAd(mPlacementId, payload);
        } else {
            InterstitialAd.loadAd(mPlacementId);
        }
    }

    @Override
    public void showAd() {

        // Does nothing without a show listener or placement id. The show listener goes into the
        // router first, so both the not-ready error below and later SDK display callbacks reach
        // it.
        if(mShowListener != null && mPlacementId != null){
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);

            boolean isReady = InterstitialAd.isReady(mPlacementId);

            // A not-ready ad reports a video error through the router and returns without calling
            // showAd.
            if(!isReady){
                TPShowAdapterListener showAdapterListener = mCallbackRouter.getShowListener(mPlacementId);
                if (showAdapterListener != null) {
                    showAdapterListener.onAdVideoError(new TPError("5"));
                }
                return;
            }

            InterstitialAd.showAd(mPlacementId);
        }
    }

    @Override
    public String getNetworkName() {
        // A null or empty mName returns "zMaticoo"; a configured name such as "Maticoo2" is
        // returned as is.
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public boolean isReady() {
        return mPlacementId != null && InterstitialAd.isReady(mPlacementId);
    }

    /**
     * Destroys the SDK ad and drops this placement's router listeners; nothing happens when no
     * placement id was ever set.
     */
    @Override
    public void clean() {
        if (mPlacementId != null) {
            InterstitialAd.destroy(mPlacementId);
            if (mCallbackRouter != null) {
                mCallbackRouter.removeListeners(mPlacementId);
            }
        }
    }

    @Override
    public void getBiddingToken(final Context context, Map<String, String> serverExtras, Map<String, Object> localExtras, final TPBaseAdapter.OnS2STokenListener listener) {
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
        }

        MaticooInitManager.getInstance().setInitState("2");
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                long timeStamp = System.currentTimeMillis();
                String token = MaticooAds.getBiddingToken(mPlacementId, timeStamp);
                Map<String, Object> tokenMap = new HashMap<>();
                tokenMap.put("time_stamp", timeStamp);
                if (listener != null) {
                    listener.onTokenResult(token, tokenMap);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (listener != null) {
                    listener.onTokenResult("", null);
                }
            }
        });
    }
}
