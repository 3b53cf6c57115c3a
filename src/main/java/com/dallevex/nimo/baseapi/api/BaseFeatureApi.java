package com.dallevex.nimo.baseapi.api;

import androidx.annotation.Keep;

/**
 * A feature implementation with nothing to do at each stage; implementations override the stages
 * they need.
 */
@Keep
public abstract class BaseFeatureApi implements IFeatureApi {

    @Override
    public void init() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
