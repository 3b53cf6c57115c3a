package com.dallevex.nimogameassist.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorNimoGameAppResult;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's go-live entry: for a logged-in user on a device with enough memory, the app's
 * AnchorAppJumpUtil reaches the streamer module's AnchorApi by name, which opens the streamer's
 * live-setting screen, and that screen comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamerEntryTest {

    @Test
    public void goLiveOpensTheStreamerLiveSettingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        AppLoginData login = new AppLoginData();
        login.uid = 2002L;
        login.cookie = new Cookie();
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.userId = 1001L;
        user.udbUserId = 2002L;
        user.nickName = "streamer";
        UserMgr.getInstance().applyUserInfo(user);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorNimoGameAppResult result = AnchorAppJumpUtil.startAnchorLive(home, 0);

        assertTrue(result.message, result.success);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveSettingActivity.class.getName(), next.getComponent().getClassName());
        LiveSettingActivity screen = Robolectric.buildActivity(LiveSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.isFinishing());
    }
}
