package com.dallevex.hybrid.react.bridge;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.utils.ReactSandboxFileObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening an RN link picks its bundle: the newest local version of the module (or the one the link
 * pins) on top of its base bundle; without a usable pair the bridge waits for a download, or asks
 * the publish platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYRNBridgeChoiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> fetched = new ArrayList<>();

    private void bundle(File dir, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write("__d(function(){});".getBytes(StandardCharsets.UTF_8));
        }
    }

    private HYRNBridge open(String link) {
        return HYRNBridgeManager.getInstance().createBridge(Uri.parse(link), null);
    }

    @Test
    public void linkChoosesLocalBundleOrWaits() throws Exception {
        File sandbox = folder.newFolder("sandbox");
        bundle(sandbox, "test-Base_1.0.0_b0.bundle");
        bundle(sandbox, "game_1.9.0_g9.bundle");
        bundle(sandbox, "game_1.10.0_g10.bundle");
        bundle(sandbox, "lonely_1.0.0_l1.bundle");
        // The debug watcher's fixed path is on a device; here it watches the test's sandbox.
        Field watcher = ReactSandboxFileObserver.class.getDeclaredField("instance");
        watcher.setAccessible(true);
        watcher.set(null, new ReactSandboxFileObserver(new File(sandbox, "test-Base_1.0.0_b0.bundle").getPath()));
        HYReact.initializeWithConfig(RuntimeEnvironment.getApplication(), null, null,
                "test-Base", "test-ExtBase", sandbox.getAbsolutePath(), true);
        HYReact.setModuleFetcher(new IReactModuleFetcher() {
            @Override
            public Set<Map.Entry<String, String>> getModuleEntries() {
                return null;
            }

            @Override
            public void fetchModule(String bundleName, OnFetcherCallback callback) {
                fetched.add(bundleName);
            }
        });

        // 1.10.0 is newer than 1.9.0, though it sorts before it as text.
        HYRNBridge newest = open("https://m.nimo.tv/rn?rnmodule=game&rnentry=main");
        assertEquals(0, newest.statInfo.bridgeSource);
        assertEquals("1.10.0", newest.busiConfig.version);
        assertEquals("test-Base", newest.baseConfig.moduleName);
        assertTrue(newest.baseLoaded && newest.busiLoaded);

        HYRNBridge pinned = open("https://m.nimo.tv/rn?rnmodule=game&rnversion=1.9.0");
        assertEquals("1.9.0", pinned.busiConfig.version);

        // An ext app runs on the ext base bundle, which is not there: nothing loads, the publish
        // platform is asked for the module.
        HYRNBridge noBase = open("https://m.nimo.tv/rn?rnmodule=lonely&rnext=1");
        assertEquals(3, noBase.statInfo.bridgeSource);
        assertEquals("fallback", noBase.type);
        assertEquals("lonely", fetched.get(0));

        // A module that is not local but has a download url gets an empty bridge that waits.
        HYRNBridge waiting = open("https://m.nimo.tv/rn?rnmodule=absent&rnurl=http%3A%2F%2F127.0.0.1%3A9%2Fabsent.bundle");
        assertNotNull(waiting.bundleConfig);
        assertEquals(2, waiting.statInfo.bridgeSource);
        assertEquals(1, fetched.size());
    }
}
