package com.dallevex.nimo.features.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A push clicked while the app is in the background opens the splash page, which routes from the
 * push's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushClickRoutingTest {

    @Test
    public void backgroundClickOpensSplashWithThePushExtras() {
        Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        AppProvider.init(app);
        MultiProcessDataSource.setBackground(true);
        PushMessage message = new PushMessage("p9", "c1", 2, 2, 0, 1, 0, "nimo://huya.nimo.com/living_room?anchor_id=7",
                null, null, 0, null, null, null, null, "Live now", null, "k", "Come in", false, 0, null, false, null, 0);

        PushNotificationManager.INSTANCE.onPushClick(message);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.dallevex.nimo.homepage.ui.activity.SplashActivity", started.getComponent().getClassName());
        assertEquals("p9", started.getStringExtra("pushId"));
        assertEquals("2", started.getStringExtra("messagetype"));
        assertEquals("nimo://huya.nimo.com/living_room?anchor_id=7", started.getStringExtra("action"));
    }
}
