package com.dallevex.nimo.host;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.component.monitor.performance.AppStateManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.component.libstartup.InitializerFeature;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.google.android.gms.common.internal.zzah;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

/**
 * The host's process start: a device starts each process with the app's statics fresh, where
 * Robolectric keeps the app's classes from test to test and drops each test's main-looper messages
 * at its end. So the startup container of an earlier start (its features marked done, its main
 * thread tasks dropped before they ran) would stand in for this start, which then never completes.
 * Before the manifest's application starts, the container and its features start fresh.
 * Play services reads the manifest's meta-data once per process; an earlier start's task that read
 * it between tests, when no package was installed, would leave version 0 for this start to report
 * as a missing manifest value. It is read afresh too.
 * The crash task installs the app's handler over the process's default one; each start begins from
 * the process's own, as a fresh process would. The current-activity tracker registers with the
 * process's first application only; each start's application registers it again. A process starts
 * signed out (login state 0) until the app restores or makes a sign-in.
 */
public class HostApplication extends NiMoApplication {

    private static final Thread.UncaughtExceptionHandler PROCESS_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onCreate() {
        InitializerContainer last = ReflectionHelpers.getStaticField(InitializerContainer.class, "instance");
        if (last != null) {
            for (InitializerFeature feature : ReflectionHelpers.<List<InitializerFeature>>getField(last, "features")) {
                feature.initialized = false;
            }
            ReflectionHelpers.setStaticField(InitializerContainer.class, "instance", null);
        }
        ReflectionHelpers.setStaticField(zzah.class, "zzb", false);
        Thread.setDefaultUncaughtExceptionHandler(PROCESS_HANDLER);
        if (ReflectionHelpers.getField(SwitchManager.getInstance(), "configCache") != null) {
            ReflectionHelpers.setField(SwitchManager.getInstance(), "configCache", new HashMap<>());
        }
        ReflectionHelpers.setStaticField(NightShiftSwitchManager.class, "instance", null);
        ReflectionHelpers.setField(AppStateManager.INSTANCE, "registered", false);
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(LoginSdk.class, "loginStateObservable"), "loginState", 0);
        super.onCreate();
    }
}
