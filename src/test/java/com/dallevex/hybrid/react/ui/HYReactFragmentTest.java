package com.dallevex.hybrid.react.ui;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An RN page whose module the publish platform could not give at first shows once a later fetch
 * brings the module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYReactFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final IReactModuleFetcher appFetcher = HYReact.getModuleFetcher();

    private ActivityController<Activity> host;

    @After
    public void tearDown() {
        // The page takes app-wide events and the fetcher is shared by later tests.
        host.destroy();
        HYReact.setModuleFetcher(appFetcher);
    }

    private void bundle(File dir, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write("__d(function(){});".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void pageStartsWhenAFailedFetchLaterSucceeds() throws Exception {
        File sandbox = folder.newFolder("sandbox");
        bundle(sandbox, "test-Base_1.0.0_b0.bundle");
        HYReact.initializeWithConfig(RuntimeEnvironment.getApplication(), null, null,
                "test-Base", "test-ExtBase", sandbox.getAbsolutePath(), true);
        HYReact.setModuleFetcher(new IReactModuleFetcher() {
            @Override
            public Set<Map.Entry<String, String>> getModuleEntries() {
                return null;
            }

            @Override
            public void fetchModule(String bundleName, OnFetcherCallback callback) {
                // The publish platform has nothing for the module yet.
                callback.onFetched("");
            }
        });
        HYRNBridge bridge = HYRNBridgeManager.getInstance().createBridge(
                Uri.parse("https://m.nimo.tv/rn?rnmodule=late&rnentry=main"), null);

        host = Robolectric.buildActivity(Activity.class).setup();
        HYReactFragment page = HYReactFragment.createFragment(bridge, "late", "main", null);
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // A later fetch brings the module, as the bridge manager reports it.
        bundle(sandbox, "late_1.0.0_l1.bundle");
        HYRNBundleManager.getInstance().initialize();
        EventBus.getDefault().post(new FetchModuleEvent(true, "late", "main"));

        assertSame(page, ReactPageController.getInstance().findController(page.getControllerName()));
    }
}
