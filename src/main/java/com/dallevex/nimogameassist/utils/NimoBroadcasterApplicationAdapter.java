package com.dallevex.nimogameassist.utils;

import android.app.Application;

import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.LanguageProperties;

/**
 * Sets up the streamer part inside the application that hosts it (the app's AnchorApi or the
 * streamer's own MyApplication): the application its code reaches through App, the language the
 * streamer chose, and the foreground watch of the live monitor. BroadcasterUtil looks this class
 * up by name to tell whether the streamer part is in the app.
 */
public class NimoBroadcasterApplicationAdapter {

    public static void initApplication(Application application) {
        App.init(application);
        LanguageProperties.applyStoredLanguage(application);
        LiveMonitor.getInstance().registerLifecycle(application);
    }
}
