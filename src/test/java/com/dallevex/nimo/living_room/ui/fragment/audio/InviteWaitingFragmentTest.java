package com.dallevex.nimo.living_room.ui.fragment.audio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.duowan.NimoStreamer.MeetingUserInfo;

import huya.com.libcommon.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The voice room's waiting list asks the meeting servant for the current anchor's queue and shows
 * one numbered row per waiting user, the empty hint hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteWaitingFragmentTest {

    private LocalWupServer server;
    private volatile GetMeetingWaitingListReq received;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void waitingUsersFromTheServantAreListedInOrder() throws Exception {
        serve();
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
        LivingRoomManager.getInstance().setCurrentRoom(31L, 4242L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InviteWaitingFragment fragment = new InviteWaitingFragment();
        fragment.show(activity.getSupportFragmentManager(), "InviteWaitingFragment");
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerview);
        long end = System.currentTimeMillis() + 10000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(4242L, received.lAnchorUID);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.tv_hint).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("01", ((TextView) list.getChildAt(0).findViewById(R.id.item_view_index)).getText().toString());
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.item_view_name)).getText().toString());
        assertEquals("02", ((TextView) list.getChildAt(1).findViewById(R.id.item_view_index)).getText().toString());
        assertEquals("Bo", ((TextView) list.getChildAt(1).findViewById(R.id.item_view_name)).getText().toString());
    }

    private static MeetingWaitSeat seat(long uid, String nick) {
        MeetingUserInfo user = new MeetingUserInfo();
        user.lUID = uid;
        user.sNickname = nick;
        MeetingWaitSeat seat = new MeetingWaitSeat();
        seat.tUserInfo = user;
        return seat;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getMeetingWaitingList".equals(request.getFuncName())) {
                received = request.getByClass("tReq", new GetMeetingWaitingListReq());
                GetMeetingWaitingListRsp rsp = new GetMeetingWaitingListRsp();
                rsp.vWaitSeat = new ArrayList<>();
                rsp.vWaitSeat.add(seat(7L, "Ann"));
                rsp.vWaitSeat.add(seat(8L, "Bo"));
                reply.put("tRsp", rsp);
            }
        });
    }
}
