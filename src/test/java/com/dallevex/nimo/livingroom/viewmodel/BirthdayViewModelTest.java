package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoRsp;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityReqV2;

import com.dallevex.nimo.host.LocalWupServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The birthday panel of an anchor is asked of the birthday servant and handed to the room as the
 * panel the answer carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BirthdayViewModelTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void panelOfTheAskedAnchorReachesTheRoom() throws Exception {
        serve();
        BirthdayViewModel model = new BirthdayViewModel();
        model.fetchPanelInfo(55);

        long end = System.currentTimeMillis() + 10000;
        while (model.getPanelInfo().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        BirthdayActivityPanelInfoData panel = (BirthdayActivityPanelInfoData) model.getPanelInfo().getValue();
        assertEquals(55, panel.rank);
        assertEquals(1, panel.panelStatus);
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            BirthdayActivityReqV2 in = request.getByClass("tReq", new BirthdayActivityReqV2());
            BirthdayActivityPanelInfoRsp rsp = new BirthdayActivityPanelInfoRsp();
            rsp.data = new BirthdayActivityPanelInfoData();
            rsp.data.rank = (int) in.anchorId;
            rsp.data.panelStatus = 1;
            reply.put("tRsp", rsp);
        });
    }
}
