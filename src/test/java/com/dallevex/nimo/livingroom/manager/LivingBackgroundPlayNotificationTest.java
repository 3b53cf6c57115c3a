package com.dallevex.nimo.livingroom.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.view.View;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.service.LivingKeepAliveService;

import huya.com.libcommon.CommonApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

/**
 * When a room keeps playing in the floating window with the app in the background, the room asks
 * LivingBackgroundManager for the keep-alive notification: the declared media-playback service
 * starts and goes foreground with the room's title, and removing the notification stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingBackgroundPlayNotificationTest {

    private ServiceController<LivingKeepAliveService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        LivingKeepAliveService.isForegroundStarted = false;
    }

    @Test
    public void backgroundPlayShowsTheRoomTitleInAForegroundNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The app context is cached statically; this test's application replaces one an earlier test left.
        ReflectionHelpers.setStaticField(CommonApplication.class, "sContext", app);

        LivingBackgroundManager.getInstance().showNotification("Late night ludo", "");

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // The service must be declared, or Android refuses the start.
        ServiceInfo declared = app.getPackageManager().resolveService(started, 0).serviceInfo;
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, declared.getForegroundServiceType());

        controller = Robolectric.buildService(LivingKeepAliveService.class, started).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());
        Notification notification = service.getLastForegroundNotification();
        assertNotNull(notification);
        RemoteViews content = notification.contentView;
        View shown = content.apply(app, null);
        assertEquals("Late night ludo", ((TextView) shown.findViewById(R.id.notification_title)).getText().toString());
        assertTrue(LivingKeepAliveService.isForegroundStarted);

        LivingBackgroundManager.getInstance().removeNotification();
        assertEquals(LivingKeepAliveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
