package com.calnorel.wup.nimobase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnorel.wup.udbgateway.Cookie;
import com.calnorel.wup.udbgateway.ResponseHeader;
import com.dallevex.nimo.entity.jce.GetVoteDataReq;
import com.dallevex.nimo.entity.jce.GetVoteDataRsp;
import com.dallevex.nimo.entity.jce.GiftPlay;
import com.dallevex.nimo.entity.jce.GiftResource;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.duowan.NimoStreamer.getVoteDataReq;
import com.duowan.NimoStreamer.getVoteDataRsp;
import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

/** Beans written by tag with JceOutputStream and read back with JceInputStream. */
public class JceBeanWireTest {

    private static <T extends JceStruct> T readBack(JceStruct from, T into) {
        JceOutputStream os = new JceOutputStream();
        from.writeTo(os);
        into.readFrom(new JceInputStream(os.toByteArray()));
        return into;
    }

    @Test
    public void beanWithNestedStructListAndMapComesBackEqual() {
        GiftItem gift = new GiftItem();
        gift.iGiftId = 1002;
        gift.sGiftName = "rose";
        gift.bIsNew = false;
        gift.tGiftResource = new GiftResource();
        gift.tGiftResource.sIcon = "icon.png";
        gift.vGiftPlay = new ArrayList<>();
        gift.vGiftPlay.add(new GiftPlay(3, 7));
        gift.mGiftShowDescription = new HashMap<>();
        gift.mGiftShowDescription.put("en", "A rose");
        // An absent map tag reads back as an empty map, not null.
        gift.mExtraData = new HashMap<>();

        assertEquals(gift, readBack(gift, new GiftItem()));

        // A bean written for this port: its nested struct, list and map go through its caches too.
        MessageNotice notice = new MessageNotice();
        notice.sContent = "hi";
        notice.tUserInfo = new com.dallevex.nimo.entity.jce.SenderInfo();
        notice.tUserInfo.lUid = 42;
        notice.vAtSomeone = new ArrayList<>();
        notice.vAtSomeone.add(new UidNickName());
        notice.vAtSomeone.get(0).lUid = 7;
        notice.mExtraData = new HashMap<>();
        notice.mExtraData.put("k", "v");
        assertEquals(notice, readBack(notice, new MessageNotice()));
    }

    @Test
    public void absentOptionalTagKeepsDefault() {
        // Only tag 0 is on the wire: bIsNew (tag 11, default true) and iNetType (default 127) stay.
        JceOutputStream os = new JceOutputStream();
        os.write(5, 0);
        GiftItem gift = new GiftItem();
        gift.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(5, gift.iGiftId);
        assertTrue(gift.bIsNew);

        UserId user = new UserId();
        user.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(5L, user.lUid);
        assertEquals(127, user.iNetType);
    }

    @Test(expected = JceDecodeException.class)
    public void absentRequiredTagFails() {
        // Cookie's uid (tag 0) is required; a stream holding only tag 1 must not decode.
        JceOutputStream os = new JceOutputStream();
        os.write("passport", 1);
        new Cookie().readFrom(new JceInputStream(os.toByteArray()));
    }

    @Test
    public void writtenBeansAgreeWithTheTagsOfTheirFirstCommitTwins() {
        // The streamer's vote request and reply against the viewer's copies of the same structs.
        getVoteDataReq voteReq = new getVoteDataReq();
        voteReq.lRoomId = 7L;
        voteReq.userid = new UserId();
        voteReq.userid.lUid = 5L;
        GetVoteDataReq viewerReq = readBack(voteReq, new GetVoteDataReq());
        assertEquals(7L, viewerReq.lRoomId);
        assertEquals(5L, viewerReq.userid.lUid);

        GetVoteDataRsp viewerRsp = new GetVoteDataRsp();
        viewerRsp.lshowtime = 90L;
        assertEquals(90L, readBack(viewerRsp, new getVoteDataRsp()).lshowtime);

        // A UDB reply carries its header at tag 0, as the first commit's SmsChangePasswordResp.
        SmsChangePasswordResp reply = new SmsChangePasswordResp(new ResponseHeader(1014, "", "busy"), "s-1");
        AppUnbindMobileSmscodeResp unbind = readBack(reply, new AppUnbindMobileSmscodeResp());
        assertEquals(1014, unbind.header.returnCode);
        assertEquals("s-1", unbind.sessionData);

        // Constructor order is tag order: the uid the callers pass first is tag 0.
        JceOutputStream os = new JceOutputStream();
        new UidNickName(42L, "nick").writeTo(os);
        assertEquals(42L, new JceInputStream(os.toByteArray()).read(0L, 0, true));
    }
}
