package com.dallevex.nimo.features.push.ui.notification;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A pass-through push is checked before it is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationCheckerTest {

    @Test
    public void roomPushWithoutActionIsHidden() {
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
        PushMessage message = new PushMessage("p1", "c1", 2, 2, 0, 1, 0, null,
                null, null, 0, null, null, null, null, "Live now", null, "k", "Come in", true, 0, null, false, null, 0);

        assertFalse(NotificationChecker.INSTANCE.shouldShowPush(message));
    }
}
