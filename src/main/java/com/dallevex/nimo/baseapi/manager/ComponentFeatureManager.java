package com.dallevex.nimo.baseapi.manager;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.api.feature.NiMoCrashDebugFeatureApi;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.share.IJumpShare;
import com.dallevex.nimo.impl.FeatureManager;

/**
 * What the component modules reach of the app: its context, and the common features the app
 * registers in FeatureManager (opening web pages, sharing, event reports, crash notes). The
 * getters give null while a feature is not registered.
 */
public class ComponentFeatureManager {

    private static Application application;

    public static void init(Application app) {
        setApplication(app);
        FeatureManager.init(app);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    private static CommonFeatureApi commonFeature() {
        return FeatureManager.getFeature(CommonFeatureApi.class);
    }

    public static void registerJumpH5(IJumpH5 jumpH5) {
        CommonFeatureApi api = commonFeature();
        if (api != null) {
            api.setJumpH5(jumpH5);
        }
    }

    public static void registerJumpShare(IJumpShare jumpShare) {
        CommonFeatureApi api = commonFeature();
        if (api != null) {
            api.setJumpShare(jumpShare);
        }
    }

    public static IJumpShare getJumpShare() {
        CommonFeatureApi api = commonFeature();
        return api == null ? null : api.getJumpShare();
    }

    public static void registerDataReportListener(DataReportListener listener) {
        CommonFeatureApi api = commonFeature();
        if (api != null) {
            api.addDataReportListener(listener);
        }
    }

    public static NiMoCrashDebugFeatureApi getCrashDebugFeature() {
        return FeatureManager.getFeature(NiMoCrashDebugFeatureApi.class);
    }
}
