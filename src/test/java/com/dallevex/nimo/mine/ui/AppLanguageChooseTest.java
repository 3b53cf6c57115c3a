package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings screen's language entry opens the app-language list, which lists the languages of
 * the app's language file; a language picked there is saved when the list is left with back, and
 * the home screen starts again in a fresh task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageChooseTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        if (server != null) server.close();
    }

    @Test
    public void pickedLanguageIsSavedAndHomeRestarts() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        serveNothing();
        // The push-tag update that a language change sends goes over the long link, started as the
        // app's network task starts it.
        NSEasy.a(new HalConfigWrapper.Builder(app).build(), true, false);
        PageFly.startPage(app, "com.dallevex.nimo.mine.ui.SettingActivity");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(com.dallevex.nimo.R.id.item_language).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppLanguageChooseActivity.class.getName(), started.getComponent().getClassName());

        AppLanguageChooseActivity page = Robolectric.buildActivity(AppLanguageChooseActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(com.dallevex.nimo.R.id.rcv_languages);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View portuguese = rowShowing(list, "Português");
        assertNotNull(portuguese);
        portuguese.performClick();
        page.onBackPressed();

        assertEquals("1046", LanguageUtil.getSavedLcid());
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.home.ui.HomeActivity", home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void pickedGermanIsTheLanguageReported() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        LanguageUtil.applyLanguage(RuntimeEnvironment.getApplication(), "1031");
        assertEquals("1031", LanguageUtil.getCurrentLanguage());
    }

    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The settings screen's own requests get a server error. */
    private void serveNothing() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            throw new IllegalStateException("no answer");
        });
    }
}
