package com.dallevex.nimo.living_room.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.ConfigListView;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.paychat.GetPayChatListRsp;
import com.calnorel.wup.paychat.PayChatOption;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.rank.ui.fragment.LivingShowRankListFragment;
import com.dallevex.nimo.featureapi.impl.LiveApiImpl;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.living_room.ui.fragment.LivingBottomInfoFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingBottomInfoLandFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingLandDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowInfoFragment;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager;
import com.dallevex.nimo.mystery.MysteryApiImpl;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.ToggleLiveRoomPayChatBean;
import com.duowan.taf.jce.JceStruct;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.HttpUrl;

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
 * Room lists opened from a live list card as the app opens the room, fed by a local server: each
 * list has room where it sits and shows the served rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h780dp")
public class RoomListsTest {

    private LocalWupServer server;
    private ActivityController<LivingRoomActivity> controller;
    private final Map<String, JceStruct> answers = new HashMap<>();

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
        // Pay chat as a fresh start has it: closed, with no options or choice.
        SwitchManager.getInstance().getConfig(ToggleLiveRoomPayChatBean.class).setState("0");
        PayChatOptionsManager.instance.setOptions(null);
        LivingRoomManager.getInstance().setPayChatOption(null);
        LivingRoomManager.getInstance().setCoverShown(false);
        ReflectionHelpers.setStaticField(NiMoApplication.class, "sApplication", null);
    }

    @Test
    public void showRoomRankDialogListsTheServedWeeklyRanks() throws Exception {
        LiveChannelStaticVo room = new LiveChannelStaticVo();
        room.liveStreamStatus = 1;
        LivingRoomActivity activity = openRoom(2, room, opened -> opened.findViewById(R.id.roomtop_info) != null);
        // The weekly consumption rank, a plain HTTP request to the rank host.
        server.http().createContext("/v2/consume/rank", exchange -> {
            byte[] bytes = ("{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"ranks\":["
                    + "{\"rank\":1,\"nickName\":\"Ann\",\"consumption\":900,\"udbUserId\":101},"
                    + "{\"rank\":2,\"nickName\":\"Bob\",\"consumption\":500,\"udbUserId\":102},"
                    + "{\"rank\":3,\"nickName\":\"Cid\",\"consumption\":300,\"udbUserId\":103},"
                    + "{\"rank\":4,\"nickName\":\"Dee\",\"consumption\":100,\"udbUserId\":104}]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });

        // The viewer count in the room's top bar opens the rank dialog; its weekly tab is picked.
        find(activity, LivingShowInfoFragment.class).getView().findViewById(R.id.roomtop_info)
                .findViewById(R.id.tv_viewer_count).performClick();
        idle(20);
        Fragment rank = find(activity, LivingShowRankListFragment.class);
        assertNotNull(rank);
        clickText(rank.getParentFragment().getParentFragment().getView(), activity.getString(R.string.leaderboard_week));
        ViewGroup list = ReflectionHelpers.getField(rank, "rankListView");
        long end = System.currentTimeMillis() + 10000;
        while (!hasText(list, "Dee") && System.currentTimeMillis() < end) {
            idle(1);
        }
        assertTrue(list.getHeight() > 0);
        for (String name : new String[] {"Ann", "Bob", "Cid", "Dee"}) {
            assertTrue(name, hasText(list, name));
        }
    }

    @Test
    public void landscapeTopMessageListsTheServedPayChatOptions() throws Exception {
        // The start's switch config opens pay chat in every room; the room's pay-chat options.
        ConfigListView config = new ConfigListView();
        config.configList = new HashMap<>();
        config.configList.put("live_room_pay_chat", "{\"state\":\"2\"}");
        answers.put("configSwitchList", config);
        GetPayChatListRsp payChat = new GetPayChatListRsp();
        payChat.vPayChatOption = new ArrayList<>();
        payChat.vPayChatRecord = new ArrayList<>();
        for (int count : new int[] {5, 20, 50}) {
            PayChatOption option = new PayChatOption();
            option.iType = payChat.vPayChatOption.size() + 1;
            option.iCount = count;
            option.iIsShow = 1;
            payChat.vPayChatOption.add(option);
        }
        answers.put("getPayChatList", payChat);
        LivingRoomActivity activity = openRoom(1, new LiveChannelStaticVo(), opened -> PayChatOptionsManager.instance.hasVisibleOptions());

        // Full screen, as the bottom bar's button asks, and the device turns.
        find(activity, LivingBottomInfoFragment.class).getView().findViewById(R.id.iv_screen_full).performClick();
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        controller.configurationChange();
        idle(10);
        // The landscape message box opens the input; its top-message box shows the pay-chat panel.
        find(activity, LivingBottomInfoLandFragment.class).getView().findViewById(R.id.tv_input).performClick();
        idle(10);
        View input = ((DialogFragment) find(activity, LivingLandDialogFragment.class)).getDialog().getWindow().getDecorView();
        input.findViewById(R.id.rl_living_room_top_msg).findViewById(R.id.cb_top_msg).performClick();
        idle(10);
        View options = input.findViewById(R.id.pay_chat_options_recycler);
        assertTrue(options.getWidth() > 0 && options.getHeight() > 0);
        for (String count : new String[] {"5", "20", "50"}) {
            assertTrue(count, hasText(options, count));
        }
    }

    /** Opens the room, then idles on until the room has what the test reads, or ten seconds pass. */
    private LivingRoomActivity openRoom(int template, LiveChannelStaticVo room, Predicate<LivingRoomActivity> shown) throws Exception {
        room.channelId = 5L;
        room.anchorId = 42L;
        room.templateType = template;
        room.businessType = template == 1 ? 1 : 2;
        room.roomType = room.businessType;
        room.anchorName = "Anchor";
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
        // Every host the app names is this machine's server.
        HttpUrl local = HttpUrl.get(server.url());
        RetrofitConfig rfConfig = new RetrofitConfig.Builder().baseUrl(server.url())
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build();
        RetrofitManager.initRetrofit(rfConfig);
        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(server.url(), NimoWupProtocol.class)
                .build());
        // The start's switch config (GlobalConfigInitTask).
        SwitchManager.getInstance().checkConfig(null);

        // The live list's card tap (LiveFragment.openLivingRoom).
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new Intent();
        intent.setClassName(list, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "discover");
        bundle.putLong("roomId", 5L);
        bundle.putLong("anchorId", 42L);
        bundle.putInt("templateType", template);
        bundle.putInt("businessType", room.businessType);
        bundle.putLong("room_type_list", room.roomType);
        intent.putExtras(bundle);
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(room.roomType);
        roomBean.setTemplateType(template);
        roomBean.setBusinessType(room.businessType);
        roomBean.setId(5L);
        roomBean.setAnchorId(42L);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(list, intent, roomBean);
        controller = Robolectric.buildActivity(LivingRoomActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup();
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; i < 60 || (!shown.test(controller.get()) && System.currentTimeMillis() < end); i++) {
            idle(1);
        }
        return controller.get();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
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

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
