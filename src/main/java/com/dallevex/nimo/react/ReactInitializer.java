/*
 * Sets up the React SDK once per process. initialize builds an OAK config from this package's log,
 * error, event, request and module-fetch handlers plus values from a ReactConfig, swaps in the
 * caller's page creator if one is given, then starts the SDK and statistics report and subscribes
 * to dynamic-config events. The static initialized flag makes later calls return at once.
 * getPageCreator serves the chosen creator to ReactRouter when it builds page intents.
 */
package com.dallevex.nimo.react;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.ThreadUtils;
import com.horcrux.svg.SvgPackage;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactBasicPackage;
import com.dallevex.hybrid.react.monitor.ReactMonitor;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.hybrid.react.publish.ReactPublishCenter;
import com.dallevex.nimo.react.events.ReactEventRegistry;
import com.dallevex.nimo.react.server.JceRequestHandler;
import com.dallevex.nimo.react.ui.IReactPageCreator;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.oak.miniapp.inner.MiniAppInnerPackage;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc React模块的初始化入口，对内部SDK及依赖的组件进行初始化。
 */
public final class ReactInitializer {

    private static boolean initialized;

    /**
     * Default creator until initialize replaces it: pages open in NimoReactActivity, and
     * createShareDialog returns null, so no share dialog is made.
     */
    private static IReactPageCreator pageCreator = new IReactPageCreator() {
        @Override
        public Class<? extends Activity> getActivityClass() {
            return NimoReactActivity.class;
        }

        @Override
        public DialogFragment createShareDialog(String shareContent, String shareLink, String shareViewUrl, String shareTypeStr, String callbackId) {
            return null;
        }
    };

    public static void initialize(Application application, ReactConfig config) {
        if (initialized) {
            return;
        }
        // The registry lambda runs collectPackages each time the SDK asks for the packages of a
        // type and module, so the ReactConfig registry is consulted per request rather than once
        // here.
        OAKReactConfig oakConfig = OAKReactConfig.builder()
                .setLogHandler(new ReactLogHandler())
                .setFatalErrorHandler(new ReactErrorHandler())
                .setForceDisableModuleHandler(config.forceDisableModuleHandler)
                .setReactEventRegistry(new ReactEventRegistry())
                .setReactModuleRegistry((type, module) -> collectPackages(config, type, module))
                .setReactRequestHandler(new JceRequestHandler())
                .setReactModuleFetcher(new ReactModuleFetcher())
                .setReactStateViewCreator(config.stateViewCreator)
                .setAppInfo("assets://react/hyrnbundle.json", "assets://react", "huya-Base", "nimo-ext", null, false)
                .build();

        //重置页面创建器
        if (config.pageCreator != null) {
            pageCreator = config.pageCreator;
        }

        //初始化oak sdk
        OAKReactSDK.initialize(application, oakConfig);
        HYReact.setStatisticsReport(ReactMonitor.create("nimorn"));

        ArkUtils.register(new Object() {
            @Subscribe
            public void onDynamicReceived(DynamicConfigResult result) {

                // Each dynamic-config result schedules a publish-center refresh after 3000 ms;
                // several results in a row schedule several refreshes.
                ThreadUtils.postDelayed(() -> refreshPublishCenter(), 3000L);
            }

            private void refreshPublishCenter() {
                ReactPublishCenter.getInstance().refresh();
            }
        });

        // Set only after every step above has run, so a call that throws part way leaves the flag
        // false and a later call starts over.
        initialized = true;
    }

    /**
     * Starts with the basic, SVG and mini-app inner packages, then appends what the config
     * registry returns for this type and module; a null registry or null result leaves just those
     * three. When the result is non-null, the registry's packages method is called twice.
     */
    private static List collectPackages(ReactConfig config, int type, String module) {
        List packages = new ArrayList();
        packages.add(HYReactBasicPackage.class);
        packages.add(SvgPackage.class);
        packages.add(MiniAppInnerPackage.class);

        if (config.moduleRegistry != null) {
            if (config.moduleRegistry.packages(type, module) != null) {
                packages.addAll(config.moduleRegistry.packages(type, module));
            }
        }
        return packages;
    }

    /**
     * 页面Activity可以进行替换，返回当前使用的页面创建器
     */
    public static IReactPageCreator getPageCreator() {
        return pageCreator;
    }

    /** True once initialize has run. */
    public static boolean isRnInitialized() {
        return initialized;
    }

}
