package com.dallevex.nimo.initializer;

import android.content.Context;
import android.os.Trace;

import com.dallevex.nimo.component.libstartup.InitExecutorService;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.initializer.tasks.AdTradplusTask;
import com.dallevex.nimo.initializer.tasks.ComponentFeatureInitialTask;
import com.dallevex.nimo.initializer.tasks.DataTrackInitialTask;
import com.dallevex.nimo.initializer.tasks.DynamicConfigInitialTask;
import com.dallevex.nimo.initializer.tasks.FeedbackInitialTask;
import com.dallevex.nimo.initializer.tasks.GlobalConfigInitTask;
import com.dallevex.nimo.initializer.tasks.HyAdIdTask;
import com.dallevex.nimo.initializer.tasks.HyDeviceTask;
import com.dallevex.nimo.initializer.tasks.MixingInitialTask;

import java.util.Arrays;
import java.util.List;

/**
 * The app's main initializer (Feature.APP_MAIN_FEATURE): tracking, monitor, configs, feedback,
 * the component features and the ad SDKs. The activities wait for it to complete.
 */
public class AppMainInitializer extends Initializer {
    public AppMainInitializer(Initializer initializer) {
        super(initializer);
    }

    @Override
    public void init(Context context, InitExecutorService executorService) {
        Trace.beginSection("AppMainInitializer.init");
        super.init(context, executorService);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> initialTasks() {
        // Tracking starts after AppsFlyer, the monitor and the component features after tracking,
        // the global switches after the dynamic config.
        InitializerTask appFlyerTask = new DataTrackInitialTask.AppFlyerInitTask(getContext());
        InitializerTask dataTrackTask = new DataTrackInitialTask(getContext(), appFlyerTask);
        InitializerTask monitorTask = new DataTrackInitialTask.AppMonitorInitTask(getContext(), dataTrackTask);
        InitializerTask dynamicConfigTask = new DynamicConfigInitialTask(getContext());
        InitializerTask globalConfigTask = new GlobalConfigInitTask(getContext(), dynamicConfigTask);
        InitializerTask componentFeatureTask = new ComponentFeatureInitialTask(getContext(), dataTrackTask);
        return Arrays.asList(new HyDeviceTask(getContext()), dataTrackTask, monitorTask, globalConfigTask,
                componentFeatureTask, new FeedbackInitialTask(getContext()), new MixingInitialTask(getContext()),
                new HyAdIdTask(getContext()), new AdTradplusTask(getContext()));
    }
}
