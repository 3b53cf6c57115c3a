/*
 * IntentService that copies ad parameters from each queued intent into one shared
 * ConfigUpdateRequest and passes that request to ConfigUpdatePresenter.updateSplashAd. onCreate
 * builds the presenter and the request once per service instance. onHandleIntent reuses them on
 * the worker thread and handles intents one at a time.
 */
package com.dallevex.nimo.common.config.view;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallevex.nimo.common.config.presenter.ConfigUpdatePresenter;
import com.dallevex.nimo.common.config.serviceapi.request.ConfigUpdateRequest;

public class ConfigService extends IntentService {

    private ConfigUpdatePresenter presenter;
    private ConfigUpdateRequest request;
    private int random;
    private int splashAdType;
    private int adCount;

    public ConfigService() {
        super("I am ConfigService");
    }


    public ConfigService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new ConfigUpdatePresenter();
        request = new ConfigUpdateRequest();
    }

    /**
     * Runs on the main thread before the intent is queued. Extras are copied into fields by
     * onHandleIntent on the worker thread. Missing keys default to 1; without extras the previous
     * values stay.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if(bundle!=null){
            splashAdType = bundle.getInt("splash_ad_type",1);
            random = bundle.getInt("random",1);
            adCount = bundle.getInt("ad_count",1);
        }
        // ad_count goes to adCount, random to pageNum and splash_ad_type to screenType; a negative
        // value is passed on unchanged.
        try {
            request.setAdCount(adCount);
            request.setPageNum(random);
            request.setScreenType(splashAdType);
            presenter.updateSplashAd(request);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
