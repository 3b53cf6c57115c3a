package com.dallevex.nimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.common.utils.NiMoMonitorApi;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.initializer.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The manifest's application runs the start: its onCreate registers the features and the root
 * feature's tasks run to the end, the monitor among them. The manifest's launcher, the splash
 * screen, then passes the privacy and update checks and opens the home screen, which sets up its
 * tab pages.
 */
@RunWith(RobolectricTestRunner.class)
public class NiMoApplicationStartTest {

    @Test
    public void startRunsTheFeaturesAndTheSplashOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NiMoApplication);
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        long deadline = System.currentTimeMillis() + 20000;
        while (!pre.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(pre.isComplete());
        assertTrue(MTPApi.MONITOR instanceof NiMoMonitorApi);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.home.ui.HomeActivity", next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(home.isFinishing());
        assertNotNull(home.mMainPager.getAdapter());
    }
}
