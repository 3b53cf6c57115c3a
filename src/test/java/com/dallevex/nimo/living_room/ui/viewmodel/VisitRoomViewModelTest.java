package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.calnorel.wup.checkroombase.CheckRoomStatus;
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq;
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp;

import com.dallevex.nimo.host.LocalWupServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room-check status of an anchor comes from the check-room servant; the status it returns
 * reaches the view model's LiveData, which VisitRoomFragment reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitRoomViewModelTest {

    private LocalWupServer server;
    private volatile long askedAnchor;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void checkStatusOfTheAskedAnchorReachesTheLiveData() throws Exception {
        serve();
        VisitRoomViewModel model = new VisitRoomViewModel();
        model.requestRoomStatus(4242);

        long end = System.currentTimeMillis() + 10000;
        while (model.getStatusLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        CheckRoomStatus status = model.getStatusLiveData().getValue();
        assertEquals(4242, askedAnchor);
        assertEquals(1, status.iStatus);
        assertEquals("checker", status.sNickName);
        assertEquals(99, status.lRoomID);
    }

    @Test
    public void failedRequestLeavesNoStatus() throws Exception {
        serve();
        server.close();
        VisitRoomViewModel model = new VisitRoomViewModel();
        model.getStatusLiveData().setValue(new CheckRoomStatus());
        model.requestRoomStatus(4242);

        long end = System.currentTimeMillis() + 10000;
        while (model.getStatusLiveData().getValue() != null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(model.getStatusLiveData().getValue());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            askedAnchor = request.getByClass("tReq", new GetCheckRoomStatusReq()).lAnchorUID;
            CheckRoomStatus status = new CheckRoomStatus();
            status.iStatus = 1;
            status.sNickName = "checker";
            status.lRoomID = 99;
            GetCheckRoomStatusRsp rsp = new GetCheckRoomStatusRsp();
            rsp.tStatus = status;
            reply.put("tRsp", rsp);
        });
    }
}
