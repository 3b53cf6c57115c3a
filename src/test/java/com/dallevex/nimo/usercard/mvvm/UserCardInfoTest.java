package com.dallevex.nimo.usercard.mvvm;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.dallevex.nimo.host.LocalWupServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user card asks nimoui/getUserInfoCard for the clicked user through the app's WUP path,
 * answered by a server on 127.0.0.1; the answer, or null on a failure, reaches the card's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCardInfoTest {

    private LocalWupServer server;
    private volatile boolean failing;

    @Before
    public void setUp() throws Exception {
        server = LocalWupServer.start((request, answer) -> {
            if (failing) {
                throw new IllegalStateException("refused");
            }
            GetUserInfoCardReq in = request.getByClass("tReq", new GetUserInfoCardReq());
            GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
            rsp.iRelationShip = (int) in.lClickedUid;
            rsp.iIsMysteryMan = in.iIsMysteryMan;
            rsp.sBackgroundUrl = request.getServantName() + "/" + request.getFuncName();
            answer.put("tRsp", rsp);
        });
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Returns what the card's LiveData was set to, after waiting for it. */
    private static GetUserInfoCardRsp awaitCard(UserInfoViewModel model) throws InterruptedException {
        List<GetUserInfoCardRsp> set = new ArrayList<>();
        model.userCardLiveData.observeForever(set::add);
        long deadline = System.currentTimeMillis() + 10000;
        while (set.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, set.size());
        return set.get(0);
    }

    @Test
    public void clickedUsersCardReachesTheLiveData() throws Exception {
        UserInfoViewModel model = new UserInfoViewModel();
        model.loadUserCardInfo(77, 9, true);
        GetUserInfoCardRsp card = awaitCard(model);
        assertEquals(77, card.iRelationShip);
        assertEquals(1, card.iIsMysteryMan);
        assertEquals("nimoui/getUserInfoCard", card.sBackgroundUrl);
    }

    @Test
    public void failedRequestLeavesNoCard() throws Exception {
        failing = true;
        UserInfoViewModel model = new UserInfoViewModel();
        model.loadUserCardInfo(77, 9, false);
        assertNull(awaitCard(model));
    }
}
