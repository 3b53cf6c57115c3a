package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.router.PageFly;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile page opens as the web bridge opens it (the PRIVACY_PERSONAL_INFO_EDIT page), lists the
 * rows of its page file and shows the signed-in user's nickname on the nickname row. Its server
 * requests fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalInfoActivityTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.close();
    }

    @Test
    public void profilePageShowsTheSignedInUsersNickname() throws Exception {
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
        serve();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Nimo Tester";
        // A server's user info carries the sex, which the profile page's rows read.
        user.sex = 1;
        UserMgr.getInstance().applyUserInfo(user);

        PageFly.startPage(app, PersonalSdk.INSTANCE.getActivityClassForTag("PRIVACY_PERSONAL_INFO_EDIT"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), started.getComponent().getClassName());

        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !shows(root, "Nimo Tester"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(shows(root, "Nimo Tester"));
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

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            throw new IllegalStateException("no answer");
        });
    }
}
