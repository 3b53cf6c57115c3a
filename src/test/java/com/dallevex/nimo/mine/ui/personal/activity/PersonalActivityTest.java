package com.dallevex.nimo.mine.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.LoginSdkApiImpl;
import com.dallevex.nimo.featureapi.impl.PersonalApiImpl;
import com.dallevex.nimo.homepage.data.response.GameEntity;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mystery.MysteryApiImpl;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.GameListView;
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.udbgateway.Cookie;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wupbean.nimo_buss.DelContentInFeedReq;
import com.calnorel.wupbean.nimo_buss.DelContentInFeedRsp;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile page as a video's author opens it (PersonalUtil resolves the PERSONAL_PAGE tag to the
 * screen): it asks a local server for the user's info card, channels and videos, and its window
 * shows the answered name, counts, ID and Follow in the header, the bio, gift counts and channels
 * on the about tab, and the clips with their play count, length and date on the videos tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalActivityTest {

    private LocalWupServer server;
    private ActivityController<PersonalActivity> controller;
    private ActivityController<PersonalDynamicPostActivity> postController;
    private final AtomicLong askedUser = new AtomicLong();
    private final AtomicReference<String> deleted = new AtomicReference<>();
    private final AtomicInteger feedPages = new AtomicInteger();
    private String videoTabName = "Clips";

    @After
    public void tearDown() {
        if (postController != null) {
            postController.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
        UserMgr.getInstance().clearUser();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        // The app's settings as PreInitializer sets them (the channel request sends the lcid as a number).
        NiMoAppApi.setAppInfoConfig(new AppInfoConfig() {
            public UserId getUserId() { return new UserId(); }
            public String getChannelName() { return ""; }
            public int getPlatformId() { return 0; }
            public String getLcid() { return "1033"; }
            public String getRegionCode() { return "ID"; }
            public String getLanguageId() { return "1033"; }
            public String getLocationCode() { return "ID"; }
            public BaseParam getBaseParam() { return new BaseParam(); }
        });
        // The features the app's start registers (ComponentFeatureInitialTask) that the page looks up.
        FeatureManager.addFeatureImplClass(LoginSdkApiImpl.class);
        FeatureManager.addFeatureImplClass(MysteryApiImpl.class);
        FeatureManager.addFeatureImplClass(PersonalApiImpl.class);
        serve();
    }

    @Test
    public void profileOpensFromItsRouteAndShowsTheAnsweredUserAndClips() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As a video's author opens it: the author's id and room.
        PersonalUtil.Companion.openPersonalPage(host, 4242L, 77L, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());

        controller = Robolectric.buildActivity(PersonalActivity.class, started).setup().visible();
        PersonalActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        waitFor(root, "Trip Teller");
        assertEquals(4242L, askedUser.get());
        assertShown(root, "Trip Teller", "1234", "following: 56", "4242", "Follow");
        // The about tab, first as the page opens: the bio and the gift wall's counts, then, with the
        // header collapsed as a swipe up collapses it, the channels under them.
        waitFor(root, "Lane Wars");
        assertShown(root, "Tells of trips", "17", "/30");
        ((AppBarLayout) activity.findViewById(R.id.appbar_layout)).setExpanded(false, false);
        waitFor(root, "Lane Wars");
        assertShown(root, "Tells of trips", "17", "/30", "Lane Wars");

        // The videos tab, as a tap on its title selects it.
        activity.findViewById(R.id.tab_home).findViewById(2).performClick();
        waitFor(root, "Personal Clip One");
        // The card's cover carries the play count and length, the author row the upload date.
        assertShown(root, "Personal Clip One", "987", "12:34", "2023/11/14");

        // The posts tab: the served post's text and its like and comment counts.
        activity.findViewById(R.id.tab_home).findViewById(1).performClick();
        waitFor(root, "Sunset over the bay");
        assertShown(root, "Sunset over the bay", "85", "63");
    }

    @Test
    public void ownerDeletesAPostAfterConfirming() throws Exception {
        // The page's own user, signed in.
        AppLoginData login = new AppLoginData();
        login.uid = 4242L;
        login.cookie = new Cookie("4242", "passport", "1", "biz-4242");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 4242L;
        user.userId = 4242L;
        UserMgr.getInstance().applyUserInfo(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalUtil.Companion.openPersonalPage(host, 4242L, 77L, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
        controller = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        PersonalActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.tab_home).findViewById(1).performClick();
        waitFor(root, "Sunset over the bay");

        // The post's more menu offers share and delete; the user taps delete.
        activity.findViewById(R.id.dynamic_recycler_view).findViewById(R.id.more_img).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PersonalDynamicFragmentmore");
        TextView delete = menu.getDialog().findViewById(R.id.text2);
        assertEquals(activity.getString(R.string.user_profile_post_deletepost), delete.getText().toString());
        delete.performClick();
        ShadowLooper.idleMainLooper();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(holds(confirm.getWindow().getDecorView(), activity.getString(R.string.user_profile_post_deleteprompt)));

        // Confirming sends the delete, and the answer takes the post off the list.
        confirm.findViewById(R.id.btn_negative).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (holds(root, "Sunset over the bay") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("post-1", deleted.get());
        assertTrue(!holds(root, "Sunset over the bay"));
    }

    @Test
    public void ownerOpensANewPostFromThePage() throws Exception {
        // The page's own user, signed in, opens a new post from the page.
        AppLoginData login = new AppLoginData();
        login.uid = 4242L;
        login.cookie = new Cookie("4242", "passport", "1", "biz-4242");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 4242L;
        user.userId = 4242L;
        UserMgr.getInstance().applyUserInfo(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalUtil.Companion.openPersonalPage(host, 4242L, 77L, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
        controller = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        PersonalActivity activity = controller.get();
        waitFor(activity.getWindow().getDecorView(), "Trip Teller");
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        activity.findViewById(R.id.edit_layout).performClick();
        postController = Robolectric.buildActivity(PersonalDynamicPostActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible();
        PersonalDynamicPostActivity post = postController.get();

        // The new post's editor shows in the window, with its publish button.
        ShadowLooper.idleMainLooper();
        assertShown(post.getWindow().getDecorView(), post.getString(R.string.post_publish_1));
        assertTrue(post.findViewById(R.id.et_desc).isShown());
    }

    @Test
    public void cancellingTheCheckInLoginOpensNoFurtherLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalUtil.Companion.openPersonalPage(host, 4242L, 77L, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
        controller = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PersonalActivity activity = controller.get();
        // Whatever the page itself started while opening is set aside.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        // A logged-out user closes the login screen that the new-user check-in opened.
        activity.onActivityResult(2040, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showMoreSendsAVideoTabNameWithAnAmpersandWhole() throws Exception {
        videoTabName = "Tips & Tricks";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalUtil.Companion.openPersonalPage(host, 4242L, 77L, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
        controller = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        PersonalActivity activity = controller.get();
        activity.findViewById(R.id.tab_home).findViewById(2).performClick();
        waitFor(activity.getWindow().getDecorView(), "Tips & Tricks");
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        activity.findViewById(R.id.show_more_text).performClick();

        Uri url = Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals("Tips & Tricks", url.getQueryParameter("_title"));
        assertEquals("2", url.getQueryParameter("_rank"));
    }

    private static void waitFor(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(root, text) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Each text is shown in the tree, and the window shows it (a size inside the window and its parents). */
    private static void assertShown(View root, String... texts) {
        List<String> lost = WindowCheck.lost(root);
        for (String text : texts) {
            assertTrue(text + " is not in the tree", holds(root, text));
            for (String entry : lost) {
                // An entry is "'text' why".
                assertTrue(entry, !entry.substring(0, entry.lastIndexOf("' ")).contains(text));
            }
        }
    }

    private static boolean holds(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getUserInfoCard".equals(request.getFuncName())) {
                askedUser.set(request.getByClass("tReq", new GetUserInfoCardReq()).lClickedUid);
                GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
                rsp.tClickedInfo = new ClickedUserInfo();
                rsp.tClickedInfo.lUDBId = 4242L;
                rsp.tClickedInfo.lNimoId = 4242L;
                rsp.tClickedInfo.sNickName = "Trip Teller";
                rsp.tClickedInfo.iFollowers = 1234;
                rsp.tClickedInfo.iFollowing = 56;
                rsp.tClickedInfo.sBio = "Tells of trips";
                rsp.tClickedInfo.iIsAnchor = 1;
                rsp.vGiftLightUpRecord = new ArrayList<>();
                rsp.iTotalGiftCount = 17;
                rsp.iAvailableTotalGiftCount = 30;
                reply.put("tRsp", rsp);
            } else if ("anchorGameTagList".equals(request.getFuncName())) {
                GameEntity game = new GameEntity();
                game.name = "Lane Wars";
                GameListView rsp = new GameListView();
                rsp.gameDetailList = new ArrayList<>(List.of(game));
                reply.put("tRsp", rsp);
            } else if ("getInformationFeedByAuthorId".equals(request.getFuncName())) {
                InformationFeedVo post = new InformationFeedVo();
                post.contentId = "post-1";
                post.authorId = "4242";
                post.authorNickName = "Trip Teller";
                post.text = "Sunset over the bay";
                post.postTypeList = new ArrayList<>(List.of(1));
                post.auditStatus = 1;
                post.likeCount = 85;
                post.commentCount = 63;
                GetInformationFeedByAuthorIdRsp rsp = new GetInformationFeedByAuthorIdRsp();
                // One post, on the first page only.
                rsp.content = new ArrayList<>(feedPages.getAndIncrement() == 0 ? List.of(post) : List.of());
                reply.put("tRsp", rsp);
            } else if ("delContentInFeed".equals(request.getFuncName())) {
                deleted.set(request.getByClass("tReq", new DelContentInFeedReq()).contentId);
                reply.put("tRsp", new DelContentInFeedRsp());
            } else if ("aggregateVideos".equals(request.getFuncName())) {
                LiveVideoView clip = new LiveVideoView();
                clip.title = "Personal Clip One";
                clip.author = "Trip Teller";
                clip.playNum = 987;
                clip.playDuration = 754000L;
                clip.createdTime = 1699963200000L;
                AggregateVideoList list = new AggregateVideoList();
                list.tabId = 1;
                list.tabName = videoTabName;
                list.liveVideoViewList = new ArrayList<>(List.of(clip));
                AggregateVideosView rsp = new AggregateVideosView();
                rsp.aggregateVideoLists = new ArrayList<>(List.of(list));
                reply.put("tRsp", rsp);
            }
        });
        // The network set up as NetworkInitialTask sets it up, with this machine as the server.
        RetrofitConfig rfConfig = new RetrofitConfig.Builder().baseUrl(server.url()).build();
        RetrofitManager.initRetrofit(rfConfig);
        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(server.url(), NimoWupProtocol.class)
                .build());
    }
}
