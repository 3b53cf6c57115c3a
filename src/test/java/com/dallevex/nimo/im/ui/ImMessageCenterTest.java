package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.router.PageFly;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message screens as the app opens them, for a user who signs in, with a local server
 * answering: the sign-in asks for the user's sessions, the message centre lists them, and a group
 * chat shows its title with the received and the sent messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ImMessageCenterTest {

    private static final long ME = 7L;
    private static final long GROUP = 900L;

    private LocalWupServer server;
    private final Map<String, JceStruct> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        Initializer main = InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE);
        waitFor(main::isComplete);
        // The settings stores are this app's own, as on a new install, not those an earlier test's
        // application was left with.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        serve();
    }

    @After
    public void tearDown() {
        server.close();
        // Signed out again, as a new process starts: the login state lives on in the JVM.
        UserMgr.getInstance().clearUser();
        AccountMgr.getInstance().notifyLoginState(0);
    }

    @Test
    public void signedInUsersMessageCentreListsTheServedSessions() throws Exception {
        SessionHistoryRsp history = new SessionHistoryRsp();
        history.vMsgSession = new ArrayList<>();
        history.vMsgSession.add(session(GROUP, 5, "Weekend Squad"));
        MsgSession ann = session(901L, 3, "Ann");
        ann.iNewMsgCount = 4;
        history.vMsgSession.add(ann);
        history.bOver = true;
        answers.put("getSessionHistoryV2", history);
        signIn();

        Application app = RuntimeEnvironment.getApplication();
        PageFly.startPage(app, "com.dallevex.nimo.im.ui.ImMessageCenterActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        View root = Robolectric.buildActivity(ImMessageCenterActivity.class, started).setup().get()
                .getWindow().getDecorView();
        waitFor(() -> shows(root, "Ann"));

        assertTrue(shows(root, "Weekend Squad"));
        assertTrue(shows(root, "Ann"));
        // The titles and Ann's unread count are inside the window (each row's mute and delete
        // stay off its end until the row is swiped).
        assertTrue(shows(row(find(root, "Ann")), "4"));
        List<String> lost = WindowCheck.lost(root);
        for (String text : new String[] {"Weekend Squad", "Ann", "4"}) {
            assertFalse(lost.toString(), lost.stream().anyMatch(entry -> entry.startsWith("'" + text + "'")));
        }
    }

    @Test
    public void groupChatShowsItsTitleAndTheReceivedAndSentMessages() throws Exception {
        MsgSession group = session(GROUP, 5, "Weekend Squad");
        group.lGroupMemberCount = 3;
        group.vMsgItem = new ArrayList<>();
        group.vMsgItem.add(message(2, ME, GROUP, "see you there"));
        group.vMsgItem.add(message(1, 8L, GROUP, "who is in tonight"));
        MsgSessionRsp page = new MsgSessionRsp();
        page.tMsgSession = group;
        page.sSyncKey = "k2";
        answers.put("getMsgSession", page);
        GetMsgGroupInfoRsp info = new GetMsgGroupInfoRsp();
        info.sTitle = "Weekend Squad";
        info.iGroupMemberCount = 3;
        answers.put("getMsgGroupInfo", info);
        signIn();

        Application app = RuntimeEnvironment.getApplication();
        MessageSessionActivity.launchSessionWithFlags(app, GROUP, 0, "message_center");
        Intent started = shadowOf(app).getNextStartedActivity();
        MessageSessionActivity chat = Robolectric.buildActivity(MessageSessionActivity.class, started).setup().get();
        View root = chat.getWindow().getDecorView();
        waitFor(() -> shows(root, "see you there") && shows(root, "Weekend Squad(3)"));

        assertTrue(shows(root, "Weekend Squad(3)"));
        assertTrue(chat.findViewById(com.dallevex.nimo.im.R.id.imv_more).isShown());
        View received = find(root, "who is in tonight");
        View sent = find(root, "see you there");
        assertNotNull(received);
        // The sent bubble's row carries the resend mark; the received one's the sender's avatar
        // on the other side.
        assertNotNull(row(sent).findViewById(com.dallevex.nimo.im.R.id.imv_resend));
        assertEquals(null, row(received).findViewById(com.dallevex.nimo.im.R.id.imv_resend));
    }

    @Test
    public void interactionPageListsTheServedCommentReply() throws Exception {
        MsgCommType reply = new MsgCommType();
        reply.sTitle = "replied to your comment";
        reply.tSrcUser = new com.dallevex.nimogameassist.bean.tafbean.UserInfo();
        reply.tSrcUser.lUserId = 8L;
        reply.tSrcUser.sNickName = "Ann";
        reply.mBizData = new HashMap<>();
        reply.mBizData.put("previewContent", "Nice stream");
        JceOutputStream out = new JceOutputStream();
        reply.writeTo(out);
        MsgItem item = new MsgItem();
        item.lMsgId = 3;
        item.lSndrUid = 8L;
        item.lRcvrUid = ME;
        item.vData = out.toByteArray();
        MsgSession comments = session(-3L, 2, "Comments");
        comments.vMsgItem = new ArrayList<>();
        comments.vMsgItem.add(item);
        MsgSessionRsp page = new MsgSessionRsp();
        page.tMsgSession = comments;
        page.sSyncKey = "k2";
        answers.put("getMsgSession", page);
        signIn();

        // As the message centre's category row opens it.
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("msgSessionLId", -3L);
        bundle.putLong("msgId", 0);
        bundle.putString("from", "messagelist");
        PageFly.startPageWithExtras(app, "com.dallevex.nimo.im.ui.MessageInteractionSessionActivity", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        View root = Robolectric.buildActivity(MessageInteractionSessionActivity.class, started).setup().get()
                .getWindow().getDecorView();
        waitFor(() -> shows(root, "Nice stream"));

        View row = row(find(root, "Nice stream"));
        assertTrue(shows(row, "Ann"));
        assertTrue(shows(row, "replied to your comment"));
    }

    /** Signs in as the account screens do: the user is applied, then the login state goes out. */
    private static void signIn() {
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie(String.valueOf(ME), "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = ME;
        user.userId = 70L;
        user.nickName = "Viewer";
        UserMgr.getInstance().applyUserInfo(user);
        AccountMgr.getInstance().notifyLoginState(1);
    }

    private static MsgSession session(long id, int type, String title) {
        MsgSession session = new MsgSession();
        session.lId = id;
        session.iSessionType = type;
        session.sTitle = title;
        return session;
    }

    private static MsgItem message(long id, long sender, long receiver, String text) {
        MsgCommType body = new MsgCommType();
        body.sBody = text;
        JceOutputStream out = new JceOutputStream();
        body.writeTo(out);
        MsgItem item = new MsgItem();
        item.lMsgId = id;
        item.lSndrUid = sender;
        item.lRcvrUid = receiver;
        item.vData = out.toByteArray();
        return item;
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A text view showing the text: shown, laid out with a size, and inside the window. */
    private static View find(View view, String text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Answers each request with the struct given for its function, others with an empty one. */
    private void serve() throws Exception {
        server = LocalWupServer.startForAppProtocol((request, reply) -> {
            JceStruct answer = answers.get(request.getFuncName());
            if (answer != null) {
                reply.put("tRsp", answer);
            }
        });
    }
}
