package com.dallevex.nimogameassist.utils;

import android.app.Application;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.hysdk.HYSDKHelper;
import com.dallevex.nimogameassist.monitor.helper.MonitorHelper;
import com.dallevex.nimogameassist.rtmp.Rtmp;

/**
 * Sets up the streamer part inside the application that hosts it (the app's AnchorApi or the
 * streamer's own MyApplication): the application its code reaches through App, its file log
 * (LogManager, which MyApplication destroys at its end), the language the streamer chose, the
 * monitor (MonitorHelper's settings, with the default collectors that the live's reports go to),
 * the media SDK with its token (HYSDKHelper, which needs the language) and the application its
 * capture and effect layer reads (MintConfig), the foreground watch of
 * the live monitor, and the capture holder (Rtmp) that the go-live and live-room screens reach
 * through Rtmp.getInstance(). BroadcasterUtil looks this class up by name to tell whether the
 * streamer part is in the app.
 */
public class NimoBroadcasterApplicationAdapter {

    public static void initApplication(Application application) {
        App.init(application);
        // Inside the app the start's log task may have set it up already (with the business log).
        if (!LogManager.isInitialized()) {
            LogManager.init(application);
        }
        LanguageProperties.applyStoredLanguage(application);
        MonitorHelper.initMonitor();
        MonitorManager.getInstance().registerDefaultCollectors();
        HYSDKHelper.init();
        MintConfig.getInstance().setApplication(application);
        LiveMonitor.getInstance().registerLifecycle(application);
        Rtmp.init(application);
    }
}
