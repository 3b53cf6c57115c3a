package com.dallevex.nimo.switch_config;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.switch_config.bean.HomeInvite;
import com.dallevex.nimo.switch_config.bean.NightShiftSwitch;
import com.dallevex.nimo.switch_config.bean.StreamerInvite;
import com.calnorel.wup.nimo_buss.ConfigListView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The switch configs are fetched from the config servant, and each registered key's JSON value
 * becomes the bean that getConfig hands out; unlisted beans get a default instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchConfigFetchTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void fetchedConfigsAreParsedIntoTheirBeans() throws Exception {
        HashMap<String, String> configs = new HashMap<>();
        configs.put("night_shift_switch", "{\"ratio\":30}");
        configs.put("home_invite", "{\"status\":1,\"h5status\":\"on\"}");
        configs.put("streamer_invite", "[1,2]");
        serve(configs);

        CountDownLatch done = new CountDownLatch(1);
        SwitchManager.getInstance().checkConfig(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(30, SwitchManager.getInstance().getConfig(NightShiftSwitch.class).getRatio());
        HomeInvite invite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        assertTrue(invite.isStatus());
        assertEquals("on", invite.getH5status());
        // A value that is no JSON object leaves the default in place.
        assertEquals(null, SwitchManager.getInstance().getConfig(StreamerInvite.class).getH5status());
        try {
            SwitchManager.getInstance().getConfig(String.class);
            fail("an unregistered class is refused");
        } catch (RuntimeException expected) {
        }
    }

    private void serve(HashMap<String, String> configs) throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            ConfigListView rsp = new ConfigListView();
            rsp.configList = configs;
            reply.put("tRsp", rsp);
        });
    }
}
