package com.dallevex.nimo.living_room.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.PlayAndActivityListView;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimorank.UserRankInfo;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameRankFragment;
import com.dallevex.nimo.featureapi.impl.LiveApiImpl;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.living_room.more_dialog.GameRoomMoreDialog;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionViewModel;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.mystery.MysteryApiImpl;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.duowan.taf.jce.JceStruct;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game room's panels, opened from a live list card as the app opens the room, with a local
 * server's answers: the contribution list shows the served viewers in its top, normal and mystery
 * rows, and the more button's dialog lists the room's functions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameRoomPanelsTest {

    private LocalWupServer server;
    private ActivityController<LivingRoomActivity> controller;
    private final Map<String, JceStruct> answers = new HashMap<>();

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
        ReflectionHelpers.setStaticField(NiMoApplication.class, "sApplication", null);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void contributionListShowsTheServedViewers() throws Exception {
        CurrentLiveRankRsp ranks = new CurrentLiveRankRsp();
        ranks.ranks = new ArrayList<>();
        String[] names = {"Ann", "Bob", "Cid", "Dee", "Eve"};
        for (int i = 0; i < names.length; i++) {
            UserRankInfo info = new UserRankInfo();
            info.nickName = names[i];
            info.rank = i + 1;
            info.score = 500 - i * 100;
            info.udbUserId = 100 + i;
            ranks.ranks.add(info);
        }
        // The fifth viewer hides behind a mystery name and avatar: the mystery row.
        ranks.ranks.get(4).isMystery = 1;
        ranks.ranks.get(4).avatarUrl = "http://127.0.0.1:9/mystery.png";
        answers.put("retrieveCurrentLiveRank", ranks);
        LivingRoomActivity activity = openGameRoom(room -> hasText(room.getWindow().getDecorView(), "Ann"));

        Fragment rank = find(activity, LivingGameRankFragment.class);
        assertNotNull(rank);
        ViewGroup list = ReflectionHelpers.getField(rank, "rankListView");
        for (String name : names) {
            assertTrue(name, hasText(list, name));
        }
        // The top row shows its diamonds, a later row its place.
        assertTrue(hasText(list, "500"));
        assertTrue(hasText(list, "04"));
    }

    @Test
    public void moreButtonListsTheRoomFunctions() throws Exception {
        LivingRoomActivity activity = openGameRoom(room -> room.findViewById(R.id.btn_more_function) != null);

        activity.findViewById(R.id.btn_more_function).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Fragment dialog = find(activity, GameRoomMoreDialog.class);
        assertNotNull(dialog);
        View view = dialog.getView();
        assertTrue(hasText(view, activity.getString(R.string.user_profile_message)));
        assertTrue(hasText(view, activity.getString(R.string.feedback_lag)));
    }

    @Test
    public void clickedActivityIsStillListedOnTheNextRequest() throws Exception {
        // A strategy-2 activity, which the viewer has opened before, as the more dialog records it.
        ActivityPosition activity = new ActivityPosition();
        activity.id = 31L;
        activity.remindStrategy = 2;
        PlayAndActivityListView lists = new PlayAndActivityListView(new ArrayList<>(), new ArrayList<>());
        lists.activityList.add(activity);
        answers.put("playAndActivityList", lists);
        MoreFunctionViewModel model = ViewModelProviders.of(openGameRoom(room -> true)).get(MoreFunctionViewModel.class);
        SharedPreferenceManager.putBoolean("living_preference", "31", true);

        // The room asks for the lists again, as on the next room info; each answer lists it.
        for (int i = 0; i < 2; i++) {
            model.getActivityListLiveData().setValue(null);
            model.requestPlayAndActivityList(5L, 1L, false);
            long end = System.currentTimeMillis() + 10_000;
            while (model.getActivityListLiveData().getValue() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(model.getActivityListLiveData().getValue());
            assertEquals(3, model.getActivityListLiveData().getValue().get(0).remindStrategy);
        }
    }

    /** Opens the room, then idles on until the room shows what the test reads, or ten seconds pass. */
    private LivingRoomActivity openGameRoom(Predicate<LivingRoomActivity> shown) throws Exception {
        LiveChannelStaticVo room = new LiveChannelStaticVo();
        room.channelId = 5L;
        room.anchorId = 42L;
        room.templateType = 1;
        room.businessType = 1;
        room.roomType = 1L;
        room.anchorName = "Game Anchor";
        answers.put("liveChannelStatic", room);
        answers.put("liveChannelDynamic", new LiveChannelDynamicVo());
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
        ReflectionHelpers.setStaticField(NiMoApplication.class, "sApplication", new NiMoApplication());
        FeatureManager.addFeatureImplClass(LiveApiImpl.class);
        FeatureManager.addFeatureImplClass(MysteryApiImpl.class);
        server = LocalWupServer.start((request, reply) -> {
            JceStruct rsp = answers.get(request.getFuncName());
            if (rsp != null) {
                reply.put("tRsp", rsp);
            }
        });
        String url = server.url();
        RetrofitConfig rfConfig = new RetrofitConfig.Builder().baseUrl(url).build();
        RetrofitManager.initRetrofit(rfConfig);
        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(url, NimoWupProtocol.class)
                .build());

        // The live list's card tap (LiveFragment.openLivingRoom).
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new Intent();
        intent.setClassName(list, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "discover");
        bundle.putLong("roomId", 5L);
        bundle.putLong("anchorId", 42L);
        bundle.putInt("templateType", 1);
        bundle.putInt("businessType", 1);
        bundle.putLong("room_type_list", 1L);
        intent.putExtras(bundle);
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(1L);
        roomBean.setTemplateType(1);
        roomBean.setBusinessType(1);
        roomBean.setId(5L);
        roomBean.setAnchorId(42L);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(list, intent, roomBean);
        controller = Robolectric.buildActivity(LivingRoomActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup();
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; i < 60 || (!shown.test(controller.get()) && System.currentTimeMillis() < end); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return controller.get();
    }

    private static Fragment find(FragmentActivity activity, Class<?> type) {
        ArrayList<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
