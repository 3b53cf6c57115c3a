package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.router.PageFly;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message tab's "new group" entry opens the group form (as MessageCenterFragment opens it): the
 * typed name, with the default description for a blank one, creates the group at the message
 * servant, and the new group's chat opens in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageGroupCreateTest {

    private LocalWupServer server;
    private final AtomicReference<CreateMsgGroupReq> created = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void createdGroupOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", 0);
        PageFly.startPageWithExtras(app, "com.dallevex.nimo.im.ui.MessageGroupCreateActivity", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageGroupCreateActivity.class.getName(), started.getComponent().getClassName());
        MessageGroupCreateActivity activity = Robolectric.buildActivity(MessageGroupCreateActivity.class, started).setup().get();

        ((EditText) activity.findViewById(R.id.et_group_name)).setText("  Weekend Squad ");
        activity.findViewById(R.id.tv_commit).performClick();
        Intent chat = null;
        for (int i = 0; i < 200 && chat == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            chat = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals("Weekend Squad", created.get().sTitle);
        assertEquals(activity.getString(R.string.groupchat_groupdescription_default), created.get().sDescribe);
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(900L, chat.getLongExtra("msgSessionLId", 0));
        assertEquals("create_group", chat.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("createMsgGroup".equals(request.getFuncName())) {
                created.set(request.getByClass("tReq", new CreateMsgGroupReq()));
                CreateMsgGroupRsp rsp = new CreateMsgGroupRsp();
                rsp.lMsgGroupId = 900;
                reply.put("tRsp", rsp);
            }
        });
    }
}
