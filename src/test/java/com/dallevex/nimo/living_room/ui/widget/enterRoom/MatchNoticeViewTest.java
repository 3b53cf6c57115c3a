package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.MatchAnchorInfo;
import com.calnorel.wup.nimo_buss.MatchRecommendView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The match card under the player names the room's anchor and the match: "playing" while the
 * match runs (status 3), "joined" once the anchor joined one (status 2 with match info), and no
 * text before that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchNoticeViewTest {

    @After
    public void tearDown() {
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(new RoomBean());
    }

    @Test
    public void tipFollowsMatchStatus() {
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomBean room = new RoomBean();
        room.id = 21;
        room.anchorName = "Ana";
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(room);
        MatchNoticeView card = new MatchNoticeView(activity);
        TextView tip = card.findViewById(R.id.tv_content);

        MatchRecommendView recommend = new MatchRecommendView();
        recommend.liveRoomView = new ArrayList<>();
        recommend.liveRoomView.add(new LiveRoomView());
        recommend.matchAnchorInfo = new MatchAnchorInfo();
        recommend.matchAnchorInfo.title = "Cup";

        recommend.matchStatus = 3;
        card.setMatchRecommendView(recommend);
        assertEquals(String.format(activity.getString(R.string.match_tips_playing), "Ana", "Cup")
                + activity.getString(R.string.match_tips_cheer_up), tip.getText().toString());

        recommend.matchStatus = 2;
        card.setMatchRecommendView(recommend);
        assertEquals(String.format(activity.getString(R.string.match_tips_joined), "Ana", "Cup")
                + activity.getString(R.string.match_tips_check_match), tip.getText().toString());

        recommend.matchStatus = 1;
        card.setMatchRecommendView(recommend);
        assertEquals("", tip.getText().toString());
    }
}
