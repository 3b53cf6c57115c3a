/*
 * Startup task that initializes the ad business SDK with the application, the splash ad delegate
 * and the app version.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.adbusiness.HyAdBusinessSdk;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.VersionUtil;

public class HyAdIdTask extends InitializerTask {
    public HyAdIdTask(Context context) {
        super(context, "hyAdIdTask");
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.info("SplashInitializer", "hyAdIdTask executing");
        // Uses the application instance from AppProvider rather than the task's context parameter.
        HyAdBusinessSdk.init(AppProvider.getApplication(), SplashAdHelper.getInstance().getAdDelegate(), VersionUtil.getAppVersion());
    }
}
