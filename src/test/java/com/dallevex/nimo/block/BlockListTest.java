package com.dallevex.nimo.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.userprivilegeteservant.GetUserBlockListRsp;
import com.calnorel.wup.userprivilegeteservant.UserBlockInfo;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.base.NiMoAppApi;

import com.dallevex.nimo.host.LocalWupServer;
import huya.com.libcommon.R;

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
 * The block list opens as the privacy settings open it, through PersonalSdk's BLOCK_LIST tag, and
 * lists the users that the server reports as blocked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockListTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void blockListShowsTheReportedUsers() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        PersonalSdk.INSTANCE.launch(app, PersonalSdk.INSTANCE.getActivityClassForTag("BLOCK_LIST"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockListActivity.class.getName(), started.getComponent().getClassName());

        BlockListActivity activity = Robolectric.buildActivity(BlockListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_block_list);
        for (long end = System.currentTimeMillis() + 10_000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Every request gets a block list of two users.
     */
    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            GetUserBlockListRsp rsp = new GetUserBlockListRsp();
            rsp.vLists = new ArrayList<>();
            for (long uid = 1; uid <= 2; uid++) {
                UserBlockInfo info = new UserBlockInfo();
                info.lUID = uid;
                info.sNickName = "user" + uid;
                rsp.vLists.add(info);
            }
            reply.put("tRsp", rsp);
        });
    }
}
