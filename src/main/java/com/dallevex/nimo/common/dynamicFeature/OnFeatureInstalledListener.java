/*
 * Per-module install outcome callbacks that FeatureManager invokes from session state updates.
 */
package com.dallevex.nimo.common.dynamicFeature;

public interface OnFeatureInstalledListener {
    public void onInstalled();

    public void onFailed(int errorCode);

    public void onCancelled();
}
