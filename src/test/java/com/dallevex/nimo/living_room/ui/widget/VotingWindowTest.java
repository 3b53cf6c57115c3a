package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.duowan.taf.jce.JceOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * A vote broadcast pushed on the long link (uri 9601) opens the room's vote window with each
 * option's share of the votes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VotingWindowTest {

    @Test
    public void pushedVoteShowsSharesInPopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 40);
        params.topMargin = 600;
        root.addView(anchor, params);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // The bus's main-thread poster waits for a message that an earlier test's end dropped from
        // the main looper; a fresh process's poster is idle.
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        long roomId = 77L;
        VotingWindow window = new VotingWindow(activity, anchor, roomId);

        Map<String, String> topics = new HashMap<>();
        topics.put("1", "red");
        topics.put("2", "blue");
        VoteData voteData = new VoteData();
        voteData.lRoomId = roomId;
        voteData.mVoteTopic = topics;
        voteData.bVoteStatus = false;
        Map<String, Long> counts = new HashMap<>();
        counts.put("1", 3L);
        counts.put("2", 2L);
        JceOutputStream out = new JceOutputStream();
        new VoteBroadData(voteData, counts).writeTo(out);
        MessageDispatchManager.getInstance().onSignalMessage(new NSLongLinkApi.HySignalMessage(9601, out.toByteArray()));

        PopupWindow popup = null;
        for (int i = 0; i < 100 && popup == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            popup = shadowOf(app).getLatestPopupWindow();
        }
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals(60, ((ProgressBar) content.findViewById(R.id.vote_first).findViewById(R.id.vote_progress)).getProgress());
        assertEquals(40, ((ProgressBar) content.findViewById(R.id.vote_second).findViewById(R.id.vote_progress)).getProgress());
        assertEquals(View.GONE, content.findViewById(R.id.vote_third).getVisibility());
        window.release();
    }

    @Test
    public void roomSwitchAfterBroadcastWithoutVoteDataTakesTheNewRoom() {
        Application app = RuntimeEnvironment.getApplication();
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
        // Both fields of a vote broadcast are optional, so one may carry no vote data.
        LivingRoomManager manager = LivingRoomManager.getInstance();
        manager.getVoteBroadProperty().setPropertiesValue(new VoteBroadData());
        try {
            manager.setRoomInfo(88L, 9L);
            assertEquals(88L, manager.getCurrentRoomId());
        } finally {
            manager.getVoteBroadProperty().setPropertiesValue(null);
            manager.setRoomInfo(0, 0);
        }
    }
}
