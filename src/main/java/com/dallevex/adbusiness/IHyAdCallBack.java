package com.dallevex.adbusiness;

/**
 * Told the outcome of an ad action (a click, a download) started for the given ad.
 */
public interface IHyAdCallBack {

    void onCallback(String adConfig, HyAdCallbackParam param, Object tag);
}
