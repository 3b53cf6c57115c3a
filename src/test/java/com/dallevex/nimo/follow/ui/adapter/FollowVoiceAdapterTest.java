package com.dallevex.nimo.follow.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.NimoStreamer.MeetingUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A followed voice room's card shows the avatars of the users on its seats.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowVoiceAdapterTest {

    @Test
    public void cardWhoseHostSeatHasNoUserShowsTheSeatedUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeetingUserInfo user = new MeetingUserInfo();
        user.sAvatar = "file:///avatar.png";
        MeetingSeat seat = new MeetingSeat();
        seat.tUserInfo = user;
        seat.iSeatStatus = 1;
        MeetingInfo meeting = new MeetingInfo();
        meeting.vSeat = new ArrayList<>();
        meeting.vSeat.add(seat);
        // The host seat came without its user.
        meeting.tHostSeat = new MeetingSeat();
        LiveRoomView room = new LiveRoomView();
        room.templateType = 3;
        room.meetingInfo = meeting;
        Card card = new Card();
        card.liveRoomView = new ArrayList<>();
        card.liveRoomView.add(room);
        FollowVoiceAdapter.VoiceViewHolder holder = (FollowVoiceAdapter.VoiceViewHolder)
                new FollowVoiceAdapter().onCreateViewHolder(new FrameLayout(activity), 0);

        holder.bindCard(card, 0);

        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.participant_avatar_first).getVisibility());
    }
}
