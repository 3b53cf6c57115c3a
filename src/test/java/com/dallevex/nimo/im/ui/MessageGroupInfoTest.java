package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.im.R;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A group chat's info page, opened as the chat opens it (with the group info it holds): its window
 * shows the group's name and description rows and the members that the message servant lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageGroupInfoTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void groupRowsAndMembersAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        server = LocalWupServer.start((request, reply) -> {
            if ("getMsgGroupMemberInfoList".equals(request.getFuncName())) {
                MsgGroupMemberInfo member = new MsgGroupMemberInfo();
                member.lUid = 31;
                member.sNickName = "Mira";
                GetMsgGroupMemberInfoListRsp rsp = new GetMsgGroupMemberInfoListRsp();
                rsp.vMemberList = new ArrayList<>(List.of(member));
                reply.put("tRsp", rsp);
            }
        });
        MsgSession session = new MsgSession();
        session.lId = 900;
        GetMsgGroupInfoRsp group = new GetMsgGroupInfoRsp();
        group.lMsgGroupId = 900;
        group.sTitle = "Weekend Squad";
        group.sDescribe = "Friday games";
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        MessageGroupInfoActivity.startMessageGroupInfo(chat, session, group, 0, 7);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessageGroupInfoActivity.class.getName(), started.getComponent().getClassName());
        MessageGroupInfoActivity activity = Robolectric.buildActivity(MessageGroupInfoActivity.class, started).setup().get();
        View members = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 200 && members.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();

        assertEquals("Weekend Squad", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Friday games", ((TextView) activity.findViewById(R.id.tv_group_desc)).getText().toString());
        assertEquals(View.VISIBLE, members.getVisibility());
        TextView nick = ((RecyclerView) members).getChildAt(0).findViewById(R.id.tv_nick_name);
        assertEquals("Mira", nick.getText().toString());
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        for (String text : new String[] {"Weekend Squad", "Friday games", "Mira"}) {
            assertTrue(lost.toString(), lost.stream().noneMatch(entry -> entry.startsWith("'" + text + "'")));
        }
    }
}
