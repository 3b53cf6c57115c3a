package com.dallevex.nimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the sign-in screen that a first start
 * opens, its phone choice and its close button, then each of the home screen's five tabs, signed out and
 * signed in, and the message tab's new-chat choices. On each screen
 * every shown control and text has a size and lies whole inside the window and its parents, and a touch at
 * a control's centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppWalkTest {

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        BalanceManager.getInstance().clearBalance();
    }

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        for (int i = 0; i < 1000 && !pre.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Set<String> faults = new LinkedHashSet<>();

        // The sign-in screen: its phone choice opens the phone page, its close button closes it.
        Activity login = open(home, LoginActivity.class);
        check(login, "sign-in", faults);
        touch(login.findViewById(R.id.phone_login_layout));
        Intent phone = shadowOf(login).getNextStartedActivity();
        assertNotNull("the phone choice opens the phone page", phone);
        Activity phonePage = Robolectric.buildActivity(Class.forName(phone.getComponent().getClassName())
                .asSubclass(Activity.class), phone).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        check(phonePage, "phone sign-in", faults);
        phonePage.finish();
        touch(login.findViewById(R.id.logo_close));
        assertTrue("the close button closes the sign-in screen", login.isFinishing());

        // The home screen's tabs, each touched in turn; the message tab asks a signed-out user to sign in.
        check(home, "home", faults);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the start opened, already walked
        }
        int messages = home.viewPagerAdapter.indexOfPage("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment");
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
                touch(home.tabLayout.getTabAt(i).view);
                settle(home);
                Intent started = shadowOf(home).getNextStartedActivity();
                if (i == messages && pass == 0) {
                    assertEquals("a signed-out touch on the message tab opens sign-in", LoginActivity.class.getName(),
                            started.getComponent().getClassName());
                    continue;
                }
                assertEquals("a touch on tab " + i + " selects it", i, home.tabLayout.getSelectedTabPosition());
                check(home, (pass == 0 ? "signed out, tab " : "signed in, tab ") + i, faults);
                if (i == messages) {
                    // The new-chat button offers its choices in a bottom dialog.
                    touch(home.findViewById(R.id.imv_chat));
                    Dialog choices = ShadowDialog.getLatestDialog();
                    assertTrue("the new-chat button opens its choices", choices != null && choices.isShowing());
                    check(choices.getWindow().getDecorView(), "new chat", faults);
                    choices.dismiss();
                }
            }
            // A user signs in, as the sign-in screen's answer does.
            AppLoginData data = new AppLoginData();
            data.cookie = new Cookie("7", "passport", "1", "biz-7");
            UserMgr.getInstance().setLoginData(data);
            UserInfo user = new UserInfo();
            user.udbUserId = 7L;
            user.userId = 70L;
            user.nickName = "Wanderer Kim";
            UserMgr.getInstance().applyUserInfo(user);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Opens the activity of the given type that the screen started, as the system would. */
    private static Activity open(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " opened", next);
        Activity opened = Robolectric.buildActivity(type, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return opened;
    }

    /** A touch at the centre of the view, down and up, sent through its window like a finger's. */
    private static void touch(View view) {
        Rect at = bounds(view);
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Frames as the device draws them: the pager's smooth scroll to a tab advances on each draw. */
    private static void settle(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(frame);
        }
    }

    private static void check(Activity screen, String name, Collection<String> faults) {
        check(screen.getWindow().getDecorView(), name, faults);
    }

    private static void check(View root, String name, Collection<String> faults) {
        Set<String> found = new LinkedHashSet<>();
        check(root, root, null, name, found);
        for (String fault : found) {
            if (faults.stream().noneMatch(known -> known.endsWith(": " + fault))) {
                faults.add(name + ": " + fault);
            }
        }
    }

    /** Faults of each shown control and text under view; a view scrolled out of a list or pager is not shown. */
    private static void check(View root, View view, View scroller, String name, Collection<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect at = bounds(view);
        if (scroller != null && scrolledAway(scroller, at)) {
            return;
        }
        boolean control = view.isClickable() && showsSomething(view);
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (control || text) {
            String what = describe(view);
            if (at.width() <= 1 || at.height() <= 1) {
                faults.add(what + " is " + at.width() + "x" + at.height() + " px");
            } else if (!new Rect(0, 0, root.getWidth(), root.getHeight()).contains(at)) {
                faults.add(what + " at " + at + " is not whole in the window");
            } else {
                for (View parent = (View) view.getParent(); parent != root && parent != scroller;
                        parent = (View) parent.getParent()) {
                    if (!bounds(parent).contains(at)) {
                        faults.add(what + " at " + at + " is cut by its parent " + describe(parent) + " " + bounds(parent));
                        break;
                    }
                }
                View reached = control ? hit(root, at.centerX(), at.centerY()) : view;
                if (reached != null && !isWithin(reached, view)) {
                    faults.add(what + ": a touch at its centre reaches " + describe(reached));
                }
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), scrolls ? view : scroller, name, faults);
            }
        }
    }

    /** Whether the place lies outside the scroller along the way it scrolls: a row or page scrolled out of sight. */
    private static boolean scrolledAway(View scroller, Rect at) {
        Rect shown = bounds(scroller);
        boolean across = scroller instanceof HorizontalScrollView || scroller instanceof ViewPager
                || scroller instanceof RecyclerView && ((RecyclerView) scroller).getLayoutManager() != null
                && ((RecyclerView) scroller).getLayoutManager().canScrollHorizontally();
        return across ? at.left < shown.left || at.right > shown.right : at.top < shown.top || at.bottom > shown.bottom;
    }

    /** Something a user sees: a text, an image, or a child that shows one. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || view.getBackground() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view a touch at x, y goes to: the topmost shown child under it first, then the group itself. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !bounds(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View reached = hit(children.get(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view's place in its window as laid out and moved, without the scale an animation gives it. */
    private static Rect bounds(View view) {
        float x = 0;
        float y = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            x += v.getLeft() + v.getTranslationX() - (v == view ? 0 : v.getScrollX());
            y += v.getTop() + v.getTranslationY() - (v == view ? 0 : v.getScrollY());
        }
        return new Rect(Math.round(x), Math.round(y), Math.round(x) + view.getWidth(), Math.round(y) + view.getHeight());
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
