/*
 * Adapts the Maticoo SDK rewarded video to the TradPlus reward adapter contract through
 * RewardedVideoAd, using the same load, show, clean and bidding-token flow as the interstitial
 * adapter beside it. loadCustomAd also reads an always_reward flag before registering the load
 * listener and initialising the SDK. requestAd then installs a RewardedVideoListener whose
 * callbacks reach the load or show listener held for mPlacementId in the shared
 * InterstitialCallbackRouter. The reward is deferred: the SDK reward event only sets a flag, and
 * onReward is sent when the ad closes, before onAdClosed.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.video.RewardedVideoAd;
import com.maticoo.sdk.ad.video.RewardedVideoListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooInterstitialVideo extends TPRewardAdapter {
    private static final String TAG = "MaticooRewardedVideo";

    /**
     * Key for every SDK call and router lookup; while it is null, isReady returns false and showAd
     * and clean do nothing.
     */
    private String mPlacementId;

    /**
     * Set true by the SDK reward callback and read when the ad closes to decide whether onReward
     * is sent.
     */
    private boolean hasGrantedReward = false;
    /**
     * From the always_reward server extra; when true, onReward is sent on close even if the SDK
     * never sent its reward event.
     */
    private boolean alwaysRewardUser;
    /**
     * The same router singleton the interstitial adapter uses, with listeners keyed by placement
     * id.
     */
    private InterstitialCallbackRouter mCallbackRouter;
    private String payload;
    private String mName;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Without a load listener no result could be reported, so the load is dropped without any
        // callback.
        if(mLoadAdapterListener == null){
            return;
        }

        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
            // Only "1" enables it: "1" gives true, while "0" or "2" gives false. A non-numeric
            // value makes Integer.parseInt throw NumberFormatException, and an absent or empty
            // value leaves the field as it was (false by default).
            if (!TextUtils.isEmpty(serverExtras.get("always_reward"))) {
                alwaysRewardUser = Integer.parseInt(serverExtras.get("always_reward")) == 1;
            }
            // Only a non-empty payload overwrites the field, so an earlier value on this instance
            // is kept otherwise.
            if (!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))) {
                payload = serverExtras.get("Bidding-Payload");
            }

            if (serverExtras.containsKey("name")) {
                mName = serverExtras.get("name");
            }
            // Registered before init so the callbacks installed in requestAd, which look listeners
            // up by placement id, find the load listener.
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
            if (mLoadAdapterListener != null) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
        }
    }

    /**
     * Called only from the init success callback; the listener is installed before local extras
     * are set and the load starts. All callbacks route by mPlacementId, not by the id the SDK
     * passes.
     */
    private void requestAd() {

        RewardedVideoAd.setAdListener(mPlacementId, new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdLoadSuccess(String s) {
                if (mPlacementId != null) {
                    TPLoadAdapterListener loadAdapterListener = mCallbackRouter.getListener(mPlacementId);
                    if (loadAdapterListener != null) {
                        // No ad object is passed on; readiness is checked later through
                        // RewardedVideoAd.isReady.
                        loadAdapterListener.loadAdapterLoaded(null);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {

                // The generic message stays when the SDK gives no Error; otherwise the SDK code
                // becomes text, e.g. 1001 becomes "1001", with the SDK message.
                TPError TPError = new TPError("Third-party network failed to provide an ad.");
                if (error != null) {
                    String errMSg = error.getMessage();
                    int errCode = error.getCode();
                    TPError.setErrorCode(errCode+"");
                    TPError.setErrorMessage(errMSg);

                    String logStr = "errorCode：" + errCode + ", errorMessage :" + errMSg;

                }

                if (mPlacementId != null) {
                    TPLoadAdapterListener loadAdapterListener = mCallbackRouter.getListener(mPlacementId);
                    if (loadAdapterListener != null) {
                        loadAdapterListener.loadAdapterLoadFailed(TPError);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdShowed(String s) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdShown();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // Same conversion as load failures, but the error goes to the show listener as a
                // video error.
                TPError TPError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null) {
                    String errMSg = error.getMessage();
                    int errCode = error.getCode();
                    TPError.setErrorCode(errCode+"");
                    TPError.setErrorMessage(errMSg);

                    String logStr = "errorCode：" + errCode + ", errorMessage :" + errMSg;

                }

                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoError(TPError);
                    }
                }

            }

            @Override
            public void onRewardedVideoAdClicked(String s) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoClicked();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdClosed(String s) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {

                        // For example, with hasGrantedReward false and always_reward "1", onReward
                        // and then onAdClosed are sent; with both false, only onAdClosed is sent.
                        // Without a show listener neither is sent.
                        if (hasGrantedReward || alwaysRewardUser) {
                            showListener.onReward();
                        }
                        showListener.onAdClosed();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdStarted(String s) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoStart();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdCompleted(String s) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoEnd();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdRewarded(String s) {
                // Only records the reward; the listener hears about it in onRewardedVideoAdClosed.
                hasGrantedReward = true;
            }
        });
        
        // Parameters kept by MaticooInitManager are attached to this placement before the load
        // request.
        RewardedVideoAd.setLocalExtra(mPlacementId, MaticooInitManager.getInstance().getParameters());

        // A payload such as "abc" loads with loadAd(id, "abc"); a null or empty payload uses the
        // one-argument load.
        if (!TextUtils.isEmpty(payload)) {
            RewardedVideoAd.loadAd(mPlacementId, payload);
        } else {
            RewardedVideoAd.loadAd(mPlacementId);
        }

    }

    @Override
    public void showAd() {

        // Does nothing without a show listener or placement id. The show listener is added to the
        // router first, so the not-ready error and later SDK show callbacks reach it.
        if (mShowListener != null && mPlacementId != null) {

            mCallbackRouter.addShowListener(mPlacementId, mShowListener);

            boolean isReady = RewardedVideoAd.isReady(mPlacementId);

            // A not-ready ad reports a video error and returns without calling showAd.
            if (!isReady) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoError(new TPError("5"));
                    }
                }

                return;
            }

            RewardedVideoAd.showAd(mPlacementId);
        }
    }

    @Override
    public String getNetworkName() {
        // A null or empty mName returns "zMaticoo"; a configured name is returned as is.
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public boolean isReady() {
        // Both a placement id and SDK readiness are required; an adapter that never loaded returns
        // false.
        return mPlacementId != null && RewardedVideoAd.isReady(mPlacementId);
    }

    @Override
    public void clean() {
        // Destroys the SDK rewarded ad and drops this placement's router listeners; skipped when
        // no placement id was set.
        if (mPlacementId != null) {
            RewardedVideoAd.destroy(mPlacementId);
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
