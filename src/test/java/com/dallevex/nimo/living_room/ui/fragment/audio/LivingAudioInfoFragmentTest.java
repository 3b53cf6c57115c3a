package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.login.manager.UserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice room's handling of the ban notices that the room's message dispatch posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingAudioInfoFragmentTest {

    @Test
    public void voiceBanNoticeReachesASignedOutViewer() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        UserMgr.getInstance().clearUser();
        // Kim bans Ana from the mic for ten minutes, as MessageDispatchManager posts it (code 9).
        ChatForbidBean ban = new ChatForbidBean(600L, "Ana", "Kim", false);
        ban.forbidUid = 77L;
        new LivingAudioInfoFragment().onLinkNotice(new LivingRoomMessageEvent<>(9, ban));
    }
}
