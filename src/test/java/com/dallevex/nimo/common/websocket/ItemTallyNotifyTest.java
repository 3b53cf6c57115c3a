package com.dallevex.nimo.common.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.calnorel.wup.itemtallybase.ItemTallyUserInfo;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.dallevex.nimo.BusinessExtensionsKt;
import com.duowan.Nimo.RichText;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.taf.jce.JceOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A wish-complete notify (uri 10602) as the socket hands it on: ProtoParser decodes it, and only a
 * notify that carries its record and a message passes hasAudienceSystemMessage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemTallyNotifyTest {

    private static ItemTallyInfoNotify parse(ItemTallyInfoNotify sent) {
        JceOutputStream os = new JceOutputStream();
        sent.writeTo(os);
        return (ItemTallyInfoNotify) ProtoParser.parsePacket(new DOWN_PACKET(10602, os.toByteArray()));
    }

    private static ItemTallyInfoNotify notifyWithMessage() {
        HashMap<String, String> content = new HashMap<>();
        content.put("en", "wish done");
        RichText message = new RichText();
        message.mContent = content;
        ItemTallyInfoNotify notify = new ItemTallyInfoNotify();
        notify.iNotifyType = 2;
        notify.tAudienceSystemMessage = message;
        return notify;
    }

    @Test
    public void wishNotifyKeepsRecordAndContributors() {
        ItemTallyInfoNotify sent = notifyWithMessage();
        ItemTallyUserInfo contributor = new ItemTallyUserInfo();
        contributor.sAvatarUrl = "avatar-1";
        sent.tRecord = new ItemTallyRecord();
        sent.tRecord.lFinishTimestamp = 5L;
        sent.tRecord.vContributerInfo = new ArrayList<>();
        sent.tRecord.vContributerInfo.add(contributor);

        ItemTallyInfoNotify got = parse(sent);

        assertTrue(BusinessExtensionsKt.hasAudienceSystemMessage(got));
        assertEquals(2, got.iNotifyType);
        assertEquals(5L, got.tRecord.lFinishTimestamp);
        assertEquals("avatar-1", got.tRecord.vContributerInfo.get(0).sAvatarUrl);
    }

    @Test
    public void notifyWithoutRecordIsDropped() {
        ItemTallyInfoNotify got = parse(notifyWithMessage());

        assertFalse(BusinessExtensionsKt.hasAudienceSystemMessage(got));
    }
}
