package com.tencent.Nimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.kuikly.jce.wup.UniPacket;

import java.util.Collections;

import org.junit.Test;

/**
 * The drama home page's WUP call as it travels: the page encodes it with the Kuikly runtime, the
 * host (KRWupModule) decodes and re-encodes it with com.duowan.jce.wup, and the page decodes the
 * reply by name.
 */
public class DramaHomeWupTest {

    @Test
    public void pagePacketSurvivesTheHostCodecBothWays() {
        UserId user = new UserId();
        user.setLUid(5_000_000_000L);
        user.setSGuid("guid-1");
        GetDramaHomeReq req = new GetDramaHomeReq();
        req.setTUser(user);
        DramaAnchorInfo anchor = new DramaAnchorInfo();
        anchor.setLRoomId(42L);
        anchor.setSNickname("anchor");
        DramaInfo drama = new DramaInfo();
        drama.setLDramaId(7L);
        drama.setSMainTitle("title");
        drama.setVAnchors(Collections.singletonList(anchor));
        GetDramaHomeRsp rsp = new GetDramaHomeRsp();
        rsp.setVDramaList(Collections.singletonList(drama));

        UniPacket page = new UniPacket(true);
        page.setServantName("xyzui");
        page.setFuncName("getDramaHome");
        page.put("tReq", req);
        page.put("tRsp", rsp);
        com.duowan.jce.wup.UniPacket host = new com.duowan.jce.wup.UniPacket(true);
        host.decode(page.encode());
        assertEquals("xyzui", host.getServantName());
        assertEquals("getDramaHome", host.getFuncName());

        UniPacket back = new UniPacket(true);
        back.decode(host.encode());
        UserId user2 = back.getByClass("tReq", new GetDramaHomeReq()).getTUser();
        assertEquals(5_000_000_000L, user2.getLUid());
        assertEquals("guid-1", user2.getSGuid());
        assertEquals(127, user2.getINetType());
        DramaInfo drama2 = back.getByClass("tRsp", new GetDramaHomeRsp()).getVDramaList().get(0);
        assertEquals(7L, drama2.getLDramaId());
        assertEquals("title", drama2.getSMainTitle());
        assertEquals(42L, drama2.getVAnchors().get(0).getLRoomId());
        assertEquals("anchor", drama2.getVAnchors().get(0).getSNickname());
        assertNull(back.getByClass("tResp", new GetDramaHomeRsp()));
    }
}
