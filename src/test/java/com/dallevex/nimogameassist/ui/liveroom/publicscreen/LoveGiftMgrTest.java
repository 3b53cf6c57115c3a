package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.duowan.NimoStreamer.GetFavorInfoRsp;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room's favor gifts: a room whose server lists none is asked once, not again and again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoveGiftMgrTest {

    @Test
    public void emptyFavorListIsAskedForOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the application and PreInitializer do at the start.
        NiMoAppApi.setApplication(app);
        AnchorApi.intAnchorApplication(app, false);
        AtomicInteger asked = new AtomicInteger();
        LocalWupServer server = LocalWupServer.start((request, answer) -> {
            if ("getFavorInfo".equals(request.getFuncName())) {
                asked.incrementAndGet();
                GetFavorInfoRsp none = new GetFavorInfoRsp();
                none.vResInfo = new ArrayList<>();
                answer.put("tRsp", none);
            }
        });
        String previous = System.setProperty("streamer.server", server.url());
        try {
            LoveGiftMgr.getInstance().fetchFavorGifts();
            long deadline = System.currentTimeMillis() + 3_000;
            while (System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(1, asked.get());
        } finally {
            server.close();
            if (previous == null) {
                System.clearProperty("streamer.server");
            } else {
                System.setProperty("streamer.server", previous);
            }
        }
    }
}
