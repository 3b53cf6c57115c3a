package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab, selected on the home screen that the app's start opens, shows the menu that
 * mine.json lists: the revenue items under the first title, the feedback items under the last,
 * each in its list's order and labelled with the string its content names; with a user signed in,
 * its head shows the user's name in the window.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        BalanceManager.getInstance().clearBalance();
    }

    @Test
    public void selectedMineTabShowsTheMenuFromMineJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        long end = System.currentTimeMillis() + 20000;
        while (!pre.isComplete() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A user signs in, as the sign-in screen's answer does.
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Wanderer Kim";
        UserMgr.getInstance().applyUserInfo(user);
        shadowOf(Looper.getMainLooper()).idle();

        home.tabLayout.getTabAt(home.viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment")).select();
        View root = home.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        end = System.currentTimeMillis() + 15000;
        while (!shown.contains("Faq text") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown.clear();
            collect(root, shown);
        }

        assertTrue(shown.toString(), shown.indexOf("Backpack medal") >= 0);
        assertTrue(shown.indexOf("Backpack medal") < shown.indexOf("Guardian"));
        assertTrue(shown.indexOf("Guardian") < shown.indexOf("Faq text"));
        // Items the code enables only for a signed-in user with rights stay out.
        assertEquals(-1, shown.indexOf("Clan management"));
        // The head holds the signed-in user's name, and the window shows it once the pager has scrolled to the tab.
        assertTrue(shown.toString(), shown.contains("Wanderer Kim"));
        // Frames as the device draws them: the pager's smooth scroll to the tab advances on each draw.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(frame);
        }
        List<String> lost = WindowCheck.lost(root);
        assertTrue(lost.toString(), lost.stream().noneMatch(entry -> entry.startsWith("'Wanderer Kim'")));
    }

    /** Texts on screen: shown and laid out with a size, in layout order. */
    private static void collect(View view, List<String> shown) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            shown.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
