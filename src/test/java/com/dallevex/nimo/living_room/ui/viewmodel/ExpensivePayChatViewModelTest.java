package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.paychat.GetPayChatListReq;
import com.calnorel.wup.paychat.GetPayChatListRsp;
import com.calnorel.wup.paychat.PayChatOption;
import com.calnorel.wup.paychat.PayChatRecord;
import com.calnorel.wup.paychat.RichTextItem;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room's paid chats load as records sorted by type then newest first, cut to the server's limit,
 * and the options the server offers become the room's pay-chat choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpensivePayChatViewModelTest {

    private LocalWupServer server;
    private volatile String funcName;
    private volatile GetPayChatListReq received;

    @Before
    public void setUp() {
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
        AppProvider.init(app);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        PayChatOptionsManager.instance.setOptions(null);
        LivingRoomManager.getInstance().setPayChatOption(null);
    }

    @Test
    public void getPayChatInfoKeepsTheNewestRecordsOfTheHighestTypeFirst() throws Exception {
        serve();
        RoomBean room = new RoomBean();
        room.setId(5);
        room.setAnchorId(42);
        ExpensivePayChatViewModel model = new ExpensivePayChatViewModel();
        model.getPayChatInfo(room);

        long end = System.currentTimeMillis() + 10000;
        while (model.getPayChatRecords().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("getPayChatList", funcName);
        assertEquals(42, received.lAnchorId);
        List<PayChatRecord> records = model.getPayChatRecords().getValue();
        assertNotNull(records);
        assertEquals(2, records.size());
        assertEquals("b", records.get(0).sNickName);
        assertEquals("c", records.get(1).sNickName);
        assertEquals(2, PayChatOptionsManager.instance.getOptions().size());
        assertEquals(2, LivingRoomManager.getInstance().getPayChatOption().iType);
    }

    @Test
    public void eachTickCountsDownWithoutDeepeningTheTimer() {
        TestScheduler time = new TestScheduler();
        int[] subscribes = {0};
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            subscribes[0]++;
            return observer;
        });
        try {
            ExpensivePayChatViewModel model = new ExpensivePayChatViewModel();
            List<PayChatRecord> records = new ArrayList<>();
            records.add(record("a", 1, 100));
            model.getPayChatRecords().setValue(records);
            time.advanceTimeBy(30, TimeUnit.SECONDS);
            assertEquals(30, model.getPayChatRecords().getValue().get(0).iTimeLeftS);

            subscribes[0] = 0;
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            assertEquals(29, model.getPayChatRecords().getValue().get(0).iTimeLeftS);
            assertTrue("subscribes on one tick: " + subscribes[0], subscribes[0] < 10);
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }

    private static PayChatRecord record(String name, int type, long sendTime) {
        PayChatRecord record = new PayChatRecord();
        record.sNickName = name;
        record.iType = type;
        record.lSendTime = sendTime;
        record.iTimeLeftS = 60;
        record.tRichTextItem = new RichTextItem();
        return record;
    }

    private static PayChatOption option(int type) {
        PayChatOption option = new PayChatOption();
        option.iType = type;
        option.iIsShow = 1;
        return option;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            funcName = request.getFuncName();
            received = request.getByClass("tReq", new GetPayChatListReq());
            GetPayChatListRsp rsp = new GetPayChatListRsp();
            rsp.iRecordSizeLimit = 2;
            rsp.vPayChatOption = new ArrayList<>();
            rsp.vPayChatOption.add(option(1));
            rsp.vPayChatOption.add(option(2));
            rsp.vPayChatRecord = new ArrayList<>();
            rsp.vPayChatRecord.add(record("a", 1, 100));
            rsp.vPayChatRecord.add(record("b", 2, 50));
            rsp.vPayChatRecord.add(record("c", 1, 200));
            reply.put("tRsp", rsp);
        });
    }
}
