package com.dallevex.nimo.common.webview.main.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;

import huya.com.libcommon.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A page asks the app through the native bridge to play a video, giving only the fields it has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsNativeInterfaceTest {

    @Test
    public void pageOpensTheVideoWithoutTheOptionalFields() {
        Application app = RuntimeEnvironment.getApplication();
        // The app context is cached statically; this test's application replaces one an earlier test left.
        ReflectionHelpers.setStaticField(CommonApplication.class, "sContext", app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewManager manager = new WebViewManager(activity);

        JsNativeCallManager.getInstance().navToDemandPlayer(manager,
                "{\"resourceId\":\"v-7\",\"videoUrl\":\"https://v.example/7.mp4\",\"businessType\":1,\"title\":\"Clip\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DemandPlayerActivity.class.getName(), started.getComponent().getClassName());
    }
}
