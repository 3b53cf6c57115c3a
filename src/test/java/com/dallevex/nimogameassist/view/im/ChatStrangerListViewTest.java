package com.dallevex.nimogameassist.view.im;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.DaoSession;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stranger conversations list: a stored conversation with a message shows as one row, and
 * loading again shows the same rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatStrangerListViewTest {

    @Test
    public void eachConversationShowsOnce() {
        App.init(RuntimeEnvironment.getApplication());
        DaoSession session = DataBaseManager.getInstance().getDaoSession();
        MsgConversationModel conversation = new MsgConversationModel();
        conversation.setId("c1");
        conversation.setSessionId(-1);
        conversation.setUdbId(UserMgr.getInstance().getUdbUserId());
        session.getMsgConversationModelDao().insert(conversation);
        MsgItemModel message = new MsgItemModel();
        message.setId("m1");
        message.setConversationId("c1");
        message.setMsgId(5);
        message.setTime(System.currentTimeMillis());
        message.setTitle("Hello");
        session.getMsgItemModelDao().insert(message);

        ChatStrangerListView view = new ChatStrangerListView(RuntimeEnvironment.getApplication());
        view.loadConversations(false);
        view.loadConversations(false);

        RecyclerView list = view.findViewById(R.id.chat_stranger_list_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
