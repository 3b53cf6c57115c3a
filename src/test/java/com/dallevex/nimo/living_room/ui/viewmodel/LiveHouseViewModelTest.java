package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live house card lists the director's shows from the servant: the live backup show first,
 * then the shows that are live or coming, in their order; ended ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveHouseViewModelTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void directorShowsListBackupFirstAndDropEndedShows() throws Exception {
        serve();
        LiveHouseViewModel model = new LiveHouseViewModel();
        model.fetchDirectorShow(88);

        long end = System.currentTimeMillis() + 10000;
        while (model.getDirectorShowLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        List<LiveHouseShowItemInfo> shown = model.getDirectorShowLiveData().getValue().vShowItem;
        assertEquals(3, shown.size());
        assertEquals(10, shown.get(0).lUid);
        assertEquals(1, shown.get(1).lUid);
        assertEquals(3, shown.get(2).lUid);
    }

    private static LiveHouseShowItemInfo show(long uid, int liveStatus) {
        LiveHouseShowItemInfo show = new LiveHouseShowItemInfo();
        show.lUid = uid;
        show.iLiveStatus = liveStatus;
        return show;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            LiveHouseDirectorShowRsp rsp = new LiveHouseDirectorShowRsp();
            rsp.tBackupShow = show(10, 1);
            rsp.vShowItem = new ArrayList<>();
            rsp.vShowItem.add(show(1, 1));
            rsp.vShowItem.add(show(2, 0));
            rsp.vShowItem.add(show(3, 2));
            reply.put("tRsp", rsp);
        });
    }
}
