package com.dallevex.nimo.mine.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.mine.ui.personal.view.UserAudioRoomView;
import com.dallevex.nimo.personal_impl.R;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The "more" entry of the personal page's audio room section opens the room list page, which asks
 * for the user's rooms and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalRoomListActivityTest {

    private LocalWupServer server;
    private final AtomicLong askedUser = new AtomicLong();
    private final List<Integer> askedPages = new CopyOnWriteArrayList<>();
    /** A full page (the list's page size, 20) lets the list load more; a short one ends it. */
    private int roomsPerPage = 2;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void moreRoomsOpensTheListAndShowsTheRoomsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserAudioRoomView section = new UserAudioRoomView(host);
        section.bindData(4242L, new ArrayList<>(), null);
        section.findViewById(R.id.more_layout).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalRoomListActivity.class.getName(), started.getComponent().getClassName());

        PersonalRoomListActivity activity = Robolectric.buildActivity(PersonalRoomListActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Room Two") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(4242L, askedUser.get());
        assertTrue(shows(root, "Room One"));
        assertTrue(shows(root, "Room Two"));
    }

    @Test
    public void loadMoreWhileAPageIsLoadingSkipsNoPage() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        roomsPerPage = 20;
        serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalRoomListActivity.class).putExtra("userUdbId", 4242L);
        PersonalRoomListActivity activity = Robolectric.buildActivity(PersonalRoomListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.room_recyclerview);
        waitForRows(list, 20);

        // The list's end is reached again before the next page has answered, then once more after.
        activity.onLoadMore();
        activity.onLoadMore();
        waitForRows(list, 40);
        activity.onLoadMore();
        waitForRows(list, 60);

        assertEquals(List.of(0, 1, 2), askedPages);
    }

    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < rows && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static LiveRoomView room(long id, String theme) {
        LiveRoomView room = new LiveRoomView();
        room.id = id;
        room.roomTheme = theme;
        return room;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            GetUserRoomListReq req = request.getByClass("tReq", new GetUserRoomListReq());
            askedUser.set(req.lUid);
            askedPages.add(req.iPage);
            GetUserRoomListRsp rsp = new GetUserRoomListRsp();
            rsp.iMaxPage = 9;
            rsp.vRoomList = new ArrayList<>();
            rsp.vRoomList.add(room(1, "Room One"));
            rsp.vRoomList.add(room(2, "Room Two"));
            for (int i = 2; i < roomsPerPage; i++) {
                rsp.vRoomList.add(room(req.iPage * 100 + i, "Room " + i));
            }
            reply.put("tRsp", rsp);
        });
    }
}
