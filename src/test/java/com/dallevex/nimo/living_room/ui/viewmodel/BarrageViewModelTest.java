package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat message sent from the room after a sign-in goes to the server with the signed-in user's
 * uid and nickname, and the server's acceptance runs the success path to its end (the comment
 * topic subscribed, the sticker flag spent).
 */
@RunWith(RobolectricTestRunner.class)
public class BarrageViewModelTest {

    private LocalWupServer server;
    private volatile SendMessageReq received;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
        LivingRoomManager.getInstance().setActive(false);
        server.close();
    }

    @Test
    public void roomMessageCarriesTheSignedInUserAndItsAcceptanceSucceeds() throws Exception {
        // The app's start, up to its login-state observer.
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        for (int i = 0; i < 1000 && !pre.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server = LocalWupServer.start((request, reply) -> {
            if ("sendMessage".equals(request.getFuncName())) {
                received = request.getByClass("tReq", new SendMessageReq());
            }
        });
        // A sign-in's answer applied as the account manager applies it, then its login state.
        AppLoginData login = new AppLoginData();
        login.uid = 7L;
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Viewer";
        user.sex = 1;
        UserMgr.getInstance().applyUserInfo(user);
        AccountMgr.getInstance().notifyLoginState(1);
        for (int i = 0; i < 200 && !"Viewer".equals(AppProvider.getUserInfo().getNickName()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        LivingRoomManager.getInstance().setRoomInfo(5L, 42L);
        LivingRoomManager.getInstance().setActive(true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProviders.of(activity).get(BarrageViewModel.class).sendShowMessage(activity, "hello room", 5L);
        long end = System.currentTimeMillis() + 5000;
        while (LivingRoomManager.getInstance().isActive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull(received);
        assertEquals("hello room", received.sContent);
        assertEquals(7L, received.user.lUid);
        assertEquals("Viewer", received.sNickName);
        assertTrue(SharedPreferenceManager.getBoolean("android_push_theme", "android_push_theme_comment", false));
        assertFalse(LivingRoomManager.getInstance().isActive());
    }
}
