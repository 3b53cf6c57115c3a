package com.dallevex.nimo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dallevex.nimo.push.utils.UtilsKtKt;

import org.junit.Test;

/**
 * A pushed JSON payload (the form the Huawei and OPPO channels hand on) becomes a PushMessage: the
 * lowercase keys fill the service and message types, numbers given as text are read, text that is
 * no number reads 0, and the channel's push type is kept.
 */
public class PushContentConverterTest {

    @Test
    public void payloadBecomesAMessageOfTheChannel() {
        PushContent content = UtilsKtKt.parsePushContent("{\"pushId\":\"p1\",\"servicetype\":\"3\","
                + "\"messagetype\":\"12\",\"picType\":\"big\",\"title\":\"Live now\",\"body\":\"come\","
                + "\"kind\":\"k\",\"theme\":2}");

        PushMessage message = new PushContentConverter(2).convert(false, content);

        assertEquals("p1", message.getPushId());
        assertEquals(3, message.getServiceType());
        assertEquals(12, message.getMessageType());
        assertEquals(0, message.getPicType());
        assertEquals(2, message.getPushType());
        assertEquals("Live now", message.getTitle());
        assertEquals("come", message.getContent());
        assertEquals("k", message.getKind());
        assertEquals(2, message.getTheme());
        assertFalse(message.isPassThrough());
    }
}
