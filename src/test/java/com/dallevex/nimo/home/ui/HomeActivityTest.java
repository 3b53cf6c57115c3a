package com.dallevex.nimo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnorel.wup.nimo_buss.AutoplayLiveRoom;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.follow.ui.FollowFragment;
import com.dallevex.nimo.home.ui.newhome.HomeNewFragment;
import com.dallevex.nimo.home.ui.widget.HomeRecyclerView;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.room_list.ui.DiscoveryFragment;
import com.dallevex.nimo.router.Pages;
import com.dallevex.nimo.search.SearchActivity;
import com.duowan.Nimo.FollowListData;
import com.duowan.taf.jce.JceStruct;
import com.google.android.material.tabs.TabLayout;

import huya.com.libcommon.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen as the app's start opens it (the manifest's application, the splash screen, the
 * home screen it routes to), with a local server answering the screen's requests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private LocalWupServer server;
    private final Map<String, JceStruct> answers = new HashMap<>();
    private View screen;
    private volatile int feedGesture;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void homeFeedShowsTheServedRoomsOnce() throws Exception {
        ArrayList<Card> cards = new ArrayList<>();
        cards.add(liveCard(1));
        cards.add(liveCard(2));
        cards.add(liveCard(1));
        GetFeedHomeListRsp feed = new GetFeedHomeListRsp();
        feed.dataList = new CardList(cards);
        feed.context = "page-2";
        answers.put("getFeedHome", feed);

        HomeActivity home = start(new Intent());
        View root = home.getWindow().getDecorView();
        waitFor(() -> shows(root, "Feed Room 2"));

        // The first page is asked for as the first gesture.
        assertEquals(1, feedGesture);
        assertTrue(shows(root, "Feed Room 1"));
        assertTrue(shows(root, "Feed Room 2"));
        assertEquals(2, count(root, "Feed Room"));
        // Each card holds its anchor and theme inside itself, in the window.
        assertTrue(shows(root, "Feed Theme 2"));
        for (String lost : WindowCheck.lost(root)) {
            assertFalse(lost, lost.contains("Feed "));
        }
    }

    @Test
    public void followedRoomJoinsAFeedWhoseFirstCardHasNoRedirect() throws Exception {
        Card first = new Card();
        first.cardType = 4;
        first.localRedirect = new ArrayList<>();
        ArrayList<Card> cards = new ArrayList<>();
        cards.add(first);
        cards.add(liveCard(1));
        GetFeedHomeListRsp feed = new GetFeedHomeListRsp();
        feed.dataList = new CardList(cards);
        // The list group of the followed-room guide puts the followed room into the feed.
        feed.autoplayLiveRoom = new AutoplayLiveRoom();
        feed.autoplayLiveRoom.abTestGroup = 2;
        feed.autoplayLiveRoom.data = liveCard(3);
        answers.put("getFeedHome", feed);

        HomeActivity home = start(new Intent());
        View root = home.getWindow().getDecorView();
        waitFor(() -> shows(root, "Feed Theme 3"));

        // The followed room's card leads the feed.
        assertTrue(shows(root, "Feed Theme 3"));
    }

    @Test
    public void pullToRefreshEndsWhenTheFeedArrives() throws Exception {
        ArrayList<Card> cards = new ArrayList<>();
        cards.add(liveCard(1));
        GetFeedHomeListRsp feed = new GetFeedHomeListRsp();
        feed.dataList = new CardList(cards);
        answers.put("getFeedHome", feed);
        HomeActivity home = start(new Intent());
        View root = home.getWindow().getDecorView();
        waitFor(() -> shows(root, "Feed Room 1"));
        HomeRecyclerView list = find(home.getSupportFragmentManager(), HomeNewFragment.class).getView().findViewById(R.id.recycler_view);
        feedGesture = 0;

        list.setRefreshing(true);
        waitFor(() -> feedGesture == 1 && !list.isRefreshing());

        // The refresh asked for the first page again, and its answer closed the refresh header.
        assertEquals(1, feedGesture);
        assertFalse(list.isRefreshing());
    }

    @Test
    public void switchingBottomTabsPlaysEachTabsAnimation() throws Exception {
        HomeActivity home = start(new Intent());
        // The discovery tab plays its animation from its second selection on, so every tab is
        // selected twice.
        int discovery = home.viewPagerAdapter.indexOfPage(DiscoveryFragment.class.getName());
        for (int pass = 0; pass < 2; pass++) {
            for (int i = home.tabLayout.getTabCount() - 1; i >= 0; i--) {
                TabLayout.Tab tab = home.tabLayout.getTabAt(i);
                tab.select();
                NiMoAnimationView icon = tab.getCustomView().findViewById(R.id.tab_icon);
                boolean skipped = pass == 0 && i == discovery;
                waitFor(() -> skipped || icon.getComposition() != null);
            }
        }
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            NiMoAnimationView icon = home.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
            assertNotNull("tab " + i, icon.getComposition());
        }
    }

    @Test
    public void followTabShowsItsTitleRows() throws Exception {
        signIn();
        FollowAllListView follows = new FollowAllListView();
        follows.onLiveCount = 1;
        follows.offLiveCount = 1;
        follows.totalCount = 2;
        follows.list = new ArrayList<>();
        follows.list.add(followed(11, "Live Anchor", true));
        follows.list.add(followed(12, "Resting Anchor", false));
        answers.put("fanFollowListForMobile", follows);
        // The server's settings turn the follow tab's Flutter page off (the tab is the app's own
        // page) and have the followed anchors asked for over WUP.
        GetConfigRsp config = new GetConfigRsp();
        config.mpConfig = new HashMap<>();
        config.mpConfig.put("home_follow_flutter_page_enable", "0");
        config.mpConfig.put("follow_signal_gray_release", "1");
        config.mpExperiment = new HashMap<>();
        answers.put("getConfig", config);

        HomeActivity home = start(new Intent());
        home.tabLayout.getTabAt(home.viewPagerAdapter.indexOfPage(FollowFragment.class.getName())).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The follow tab's second page lists the followed anchors.
        Fragment follow = find(home.getSupportFragmentManager(), FollowFragment.class);
        TabLayout pages = follow.getView().findViewById(R.id.tab_layout);
        pages.getTabAt(1).select();
        View root = home.getWindow().getDecorView();
        waitFor(() -> shows(root, " (1)"));

        assertEquals(2, count(root, " (1)"));
    }

    @Test
    public void searchIconOpensTheSearchScreen() throws Exception {
        HomeActivity home = start(new Intent());
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.nimo_home_iv_search).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(search.findViewById(R.id.etInput).isShown());
    }

    @Test
    public void discoverySearchOpensTheSearchScreenWithTheHotWord() throws Exception {
        SearchHotVo word = new SearchHotVo();
        word.word = "Served Hot Word";
        SearchHotRsp hot = new SearchHotRsp();
        hot.searchHots = new ArrayList<>();
        hot.searchHots.add(word);
        answers.put("hotV3", hot);
        HomeActivity home = start(new Intent());
        home.tabLayout.getTabAt(home.viewPagerAdapter.indexOfPage(DiscoveryFragment.class.getName())).select();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();

        find(home.getSupportFragmentManager(), DiscoveryFragment.class).getView().findViewById(R.id.imv_search).performClick();
        // The click's debounce lets clicks through again once the main thread runs on.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Served Hot Word", next.getStringExtra("hot_word_to_search"));
    }

    @Test
    public void newUserSplashJumpOpensTheStarWall() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("newUserSplashJump", true);
        HomeActivity home = start(intent);

        // A first start with no signed-in user opens the sign-in screen too.
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !Pages.StarWall.starWallActivity.equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("flashscreen", next.getStringExtra("from"));
    }

    @Test
    public void mineTabShowsItsDotWhileANoticeIsPending() throws Exception {
        HomeActivity home = start(new Intent());
        // A first start has the watch-history setting unseen, which adds a notice for the mine tab.
        View dot = home.tabLayout.getTabAt(home.viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"))
                .getCustomView().findViewById(R.id.iv_notify);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    /**
     * The app's start: the features run, the splash screen routes to the home screen, and the home
     * screen opens with the splash's intent plus the given extras.
     */
    private HomeActivity start(Intent extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        waitFor(pre::isComplete);
        serve();
        // The settings are asked for again (as their poll does), now of this machine.
        DynamicConfigManager.getInstance().queryDynamicConfig();
        waitFor(() -> !answers.containsKey("getConfig") || !ABTestManager.getInstance().isHomeFollowFlutterPageEnabled());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        next.putExtras(extras);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = home.getWindow().getDecorView();
        return home;
    }

    private void signIn() {
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Viewer";
        UserMgr.getInstance().applyUserInfo(user);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Time moves on, so the frames that lay the views out come, and the screen is drawn
            // (scrolling pagers move as they are drawn).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (screen != null) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(20);
        }
    }

    private static Card liveCard(long id) {
        LiveRoomView room = new LiveRoomView();
        room.id = id;
        room.anchorName = "Feed Room " + id;
        room.roomTheme = "Feed Theme " + id;
        // The cover style the feed lists as a game card.
        room.coverStyle = 2;
        room.roomScreenshots = new ArrayList<>();
        room.roomScreenshots.add(new RoomScreenshotsView());
        Card card = new Card();
        card.cardType = 1;
        card.liveRoomView = new ArrayList<>();
        card.liveRoomView.add(room);
        return card;
    }

    private static FollowListData followed(long id, String name, boolean live) {
        FollowListData anchor = new FollowListData();
        anchor.anchorID = id;
        anchor.roomID = id;
        anchor.anchorName = name;
        anchor.onLive = live;
        anchor.roomImage = new ArrayList<>();
        return anchor;
    }

    private static Fragment find(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Text on screen: shown, laid out with a size, and inside the window. */
    private static int count(View view, String text) {
        Rect rect = new Rect();
        int found = view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && ((TextView) view).getText().toString().contains(text) ? 1 : 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found += count(group.getChildAt(i), text);
            }
        }
        return found;
    }

    private static boolean shows(View view, String text) {
        return count(view, text) > 0;
    }

    /** Answers each request with the struct given for its function, others with an empty one. */
    private void serve() throws Exception {
        server = LocalWupServer.startForAppProtocol((request, reply) -> {
            if ("getFeedHome".equals(request.getFuncName())) {
                feedGesture = request.getByClass("tReq", new GetFeedHomeReq()).gesture;
            }
            JceStruct answer = answers.get(request.getFuncName());
            if (answer != null) {
                reply.put("tRsp", answer);
            }
        });
    }
}
