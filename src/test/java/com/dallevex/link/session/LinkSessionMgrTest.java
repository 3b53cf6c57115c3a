package com.dallevex.link.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimobase.LinkMicSessionStatNotify;
import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;
import com.duowan.NimoStreamer.LinkMicUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The audience side of a link: the anchor's session pushes reach the listener that
 * AudienceLinkManager registers, an invite once per session, then the join.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkSessionMgrTest {

    private static byte[] push(String sessionId, int seatState, int action) {
        LinkMicSessionSeatStat seat = new LinkMicSessionSeatStat();
        seat.lUid = 42L;
        seat.iPos = 3;
        seat.iState = seatState;
        seat.iCurAction = action;
        LinkMicSessionStatNotify notify = new LinkMicSessionStatNotify();
        notify.tStat = new LinkMicSessionStat();
        notify.tStat.lOwnerUid = 7L;
        notify.tStat.iState = 1;
        notify.tStat.sSessionId = sessionId;
        notify.tStat.mpClientData = Collections.singletonMap("link_mode", "audio");
        LinkMicUserInfo anchor = new LinkMicUserInfo();
        anchor.sNickName = "anchor";
        notify.tStat.vServerData = anchor.toByteArray();
        notify.vSeats = new ArrayList<>(Collections.singletonList(seat));
        return notify.toByteArray();
    }

    @Test
    public void anchorInviteThenJoinReachTheListener() {
        List<String> calls = new ArrayList<>();
        LinkSessionMgr mgr = new LinkSessionMgr(42L);
        mgr.setListener(new LinkSessionMgrListener() {
            @Override
            public void onRandomMatch(RandomLinkMicMatch randomLinkMicMatch) {
            }

            @Override
            public void onInvite(LinkUser linkUser, int pos, Map<String, String> clientMap) {
                calls.add("invite " + linkUser.getNickName() + " " + linkUser.getUid() + " " + linkUser.getSessionId() + " " + pos + " " + clientMap.get("link_mode"));
            }

            @Override
            public void onJoinSuccess(LinkUser linkUser, int pos, Map<String, String> map) {
                calls.add("join " + linkUser.getUid() + " " + linkUser.getSessionId() + " " + pos);
            }
        });

        mgr.onCastPush(2200, push("s1", 1, 1));
        mgr.onCastPush(2200, push("s1", 1, 4));
        mgr.onCastPush(2200, push("s2", 1, 4));
        mgr.onCastPush(2200, push("s2", 2, 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("invite anchor 7 s1 3 audio", "invite anchor 7 s2 3 audio", "join 7 s2 3"), calls);
    }
}
