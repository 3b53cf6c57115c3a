/*
 * Lifecycle contract for a feature API: init plus create, start, stop and destroy callbacks.
 */
package com.dallevex.nimo.baseapi.api;

import androidx.annotation.Keep;

@Keep
public interface IFeatureApi {

    void init();

    void onCreate();

    void onDestory();

    void onStart();

    void onStop();

}
