package com.dallevex.nimo.login.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sign-in success hands the server's profile to applyUserInfo, as AccountMgr does; signing in
 * again as the same user replaces the held profile and the token that requests carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserMgrTest {

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void sameUserSigningInAgainTakesTheNewProfileAndToken() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        signIn("biz-old", "Old Name");
        signIn("biz-new", "New Name");

        assertEquals("New Name", UserMgr.getInstance().getUserInfo().nickName);
        assertEquals("biz-new", UserMgr.getInstance().getUserInfo().bizToken);
    }

    @Test
    public void bindingAPhoneKeepsTheNewMaskOnTheHeldProfile() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        signIn("biz", "Name");
        UserInfo held = UserMgr.getInstance().getUserInfo();
        held.mobileMask = "138****0000";
        UserMgr.getInstance().refreshUserInfo(held);

        assertEquals("138****0000", UserMgr.getInstance().getUserInfo().mobileMask);
    }

    private static void signIn(String bizToken, String nickName) {
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", bizToken);
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = nickName;
        UserMgr.getInstance().applyUserInfo(user);
    }
}
