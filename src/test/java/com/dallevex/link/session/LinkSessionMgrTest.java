package com.dallevex.link.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimobase.LinkMicSessionStatNotify;
import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.LinkServiceSession;
import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;
import com.dallevex.nimo.host.LocalWupServer;
import com.duowan.NimoStreamer.LinkMicUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The audience side of a link: the anchor's session pushes reach the listener that
 * AudienceLinkManager registers, an invite once per session, then the join. An invite rejected
 * with a reason sends that reason to the session servant, answered by a WUP server on 127.0.0.1.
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

    @Test
    public void rejectingAnInviteSendsTheReason() throws Exception {
        BlockingQueue<String> sent = new ArrayBlockingQueue<>(4);
        try (LocalWupServer server = LocalWupServer.start((request, reply) -> {
            LinkMicSessionActionReq req = request.getByClass("tReq", new LinkMicSessionActionReq());
            sent.add(req.iAction + " " + req.mpClientData.get("reject_msg"));
        })) {
            LinkServiceSession session = new LinkServiceSession("s1", 4);
            BizUserId user = new BizUserId();
            user.lUid = 42L;
            session.setSessionInfo(user, "app", "en", new HashMap<>(Collections.singletonMap("link_mode", "audio")));

            session.rejectInvite("s1", 3, 7L, "busy");

            assertEquals("3 busy", sent.poll(10, TimeUnit.SECONDS));
        }
    }
}
