package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Loading the room's treasure boxes again, as the show room does when it comes back, only reads
 * them: the box still counting down is not reported finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyRewardViewModelTest {

    private LocalWupServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.close();
    }

    @Test
    public void reloadingBoxesSendsNoFinish() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            calls.add(request.getFuncName());
            if ("getUserBoxInfo".equals(request.getFuncName())) {
                BoxTaskUserInfo box = new BoxTaskUserInfo();
                box.iBoxId = 1;
                box.iCountdownTimeS = 300;
                GetUserBoxTaskInfoRsp rsp = new GetUserBoxTaskInfoRsp();
                rsp.iBoxListSize = 1;
                rsp.vBoxList = new ArrayList<>();
                rsp.vBoxList.add(box);
                reply.put("tRsp", rsp);
            } else {
                reply.put("tRsp", new FinishBoxTaskRsp());
            }
        });
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        UserMgr.getInstance().applyUserInfo(user);
        DailyRewardViewModel model = new DailyRewardViewModel();

        model.loadBoxTaskInfo(5L, 42L, false);
        waitForCalls(1);
        model.loadBoxTaskInfo(5L, 42L, false);
        waitForCalls(2);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        assertEquals("getUserBoxInfo", calls.get(1));
        assertFalse(calls.contains("finishBoxTask"));
    }

    private void waitForCalls(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }
}
