package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;
import com.calnorel.wup.weekrank.AnchorWeekGiftRankReq;
import com.calnorel.wup.weekrank.WeekGiftNotice;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The show room's top bar asks for the anchor's week-star gift info over Wup; the first entry's
 * rank shows on the star level view as "NO. n", and an entry without a rank hides the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarLevelViewTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void weekStarRankFromTheServerShowsOnTheStarLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        serve();
        RobStarViewModel model = new RobStarViewModel();

        model.requestAnchorGiftInfo(42L);
        for (int i = 0; i < 100 && model.getAnchorGiftInfo().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("anchorGiftInfo:42", requests.take());
        StarLevelView view = new StarLevelView(app);
        view.updateFromAnchorInfo(model.getAnchorGiftInfo().getValue());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("NO. 3", ((TextView) view.findViewById(R.id.tv_star_level)).getText().toString());

        AnchorGiftInfoRsp unranked = new AnchorGiftInfoRsp();
        unranked.giftInfos = new ArrayList<>();
        unranked.giftInfos.add(new WeekGiftNotice(0, ""));
        view.updateFromAnchorInfo(unranked);
        assertEquals(View.GONE, view.getVisibility());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            AnchorWeekGiftRankReq req = request.getByClass("tReq", new AnchorWeekGiftRankReq());
            requests.add(request.getFuncName() + ":" + req.anchorId);
            AnchorGiftInfoRsp rsp = new AnchorGiftInfoRsp();
            rsp.giftInfos = new ArrayList<>();
            rsp.giftInfos.add(new WeekGiftNotice(3, ""));
            reply.put("tRsp", rsp);
        });
    }
}
