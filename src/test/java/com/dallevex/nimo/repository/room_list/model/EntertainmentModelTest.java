package com.dallevex.nimo.repository.room_list.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calnorel.wup.nimo_buss.GetRecreationListReq;
import com.calnorel.wup.nimo_buss.GetRecreationListRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The entertainment list pages on with the server's contexts, and a pull to refresh starts it
 * again from the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntertainmentModelTest {

    private LocalWupServer server;
    private final BlockingQueue<GetRecreationListReq> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void refreshAfterLoadingMoreAsksForTheFirstPageAgain() throws Exception {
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
        server = LocalWupServer.start((request, reply) -> {
            requests.add(request.getByClass("tReq", new GetRecreationListReq()));
            GetRecreationListRsp rsp = new GetRecreationListRsp();
            rsp.videoPageContext = new byte[]{7};
            reply.put("tRsp", rsp);
        });
        EntertainmentModel model = new EntertainmentModel();

        load(model, true);
        assertEquals(1, requests.take().page);
        load(model, false);
        assertEquals(2, requests.take().page);
        load(model, true);
        GetRecreationListReq refresh = requests.take();
        assertEquals(1, refresh.page);
        assertNull(refresh.videoPageContext);
    }

    private static void load(EntertainmentModel model, boolean refresh) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        model.fetchRecreationList(refresh, 0).subscribe(done::set, done::set);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (done.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (done.get() instanceof Throwable) {
            throw new AssertionError((Throwable) done.get());
        }
    }
}
