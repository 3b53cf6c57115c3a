package com.dallevex.nimogameassist.revenue.reqandrsp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The proxied revenue reply: the envelope's plain result is unwrapped into the bean, whatever text
 * the server's message carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TafProxyConverGsonTest {

    @Test
    public void plainResultIsUnwrappedWhenMessageHasQuotes() throws Exception {
        BattleSwitchRsp rsp = TafProxyConverGson.parseResponse("{\"code\":\"200\",\"message\":\"Panel \\\"battle\\\" is on\","
                + "\"data\":{\"keyType\":0,\"result\":{\"state\":2,\"linkUrl\":\"https://m.example.com/b\"}}}",
                BattleSwitchRsp.class);

        assertEquals(2, rsp.getData().getState());
        assertEquals("https://m.example.com/b", rsp.getData().getLinkUrl());
    }
}
