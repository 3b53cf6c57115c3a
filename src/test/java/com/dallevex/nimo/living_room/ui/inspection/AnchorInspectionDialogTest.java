package com.dallevex.nimo.living_room.ui.inspection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationContent;
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationContent;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusReq;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.living_room.ui.inspection.dialog.AnchorInspectionDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The inspector's panel asks the servant for the room anchor's recommendation status, shows the
 * anchor's counts beside its two recommendation pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorInspectionDialogTest {

    private LocalWupServer server;
    private volatile long requestedAnchor = -1;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
    }

    @Test
    public void panelShowsTheStatusOfTheRoomAnchor() throws Exception {
        serve();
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
        LivingRoomManager.getInstance().setRoomInfo(55, 77);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnchorInspectionDialog dialog = new AnchorInspectionDialog();
        dialog.show(activity.getSupportFragmentManager(), "AnchorInspectionDialog");
        ShadowLooper.idleMainLooper();

        long end = System.currentTimeMillis() + 10000;
        while (dialog.tvFollowerNum.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(77, requestedAnchor);
        assertEquals("12", dialog.tvFollowerNum.getText().toString());
        assertEquals("34", dialog.tvAudienceNum.getText().toString());
        assertEquals("5", dialog.tvInteractionNum.getText().toString());
        assertEquals(2, dialog.viewPager.getAdapter().getCount());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            StreamerRecommendationStatusReq req = request.getByClass("tReq", new StreamerRecommendationStatusReq());
            requestedAnchor = req.streamerId;
            StreamerRecommendationStatusRsp rsp = new StreamerRecommendationStatusRsp();
            rsp.followerCount = 12;
            rsp.audienceCount = 34;
            rsp.interactionCount = 5;
            rsp.increaseRecommendationContents = new ArrayList<IncreaseRecommendationContent>();
            rsp.decreaseRecommendationContents = new ArrayList<DecreaseRecommendationContent>();
            reply.put("tRsp", rsp);
        });
    }
}
