package com.dallevex.nimogameassist.msg;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.msg.control.TimeItemViewControl;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A conversation's rows: a message arriving more than five minutes after the last one shown gets
 * a time row above it, a closer one does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMsgConversationTest {

    @Test
    public void newMessageAfterGapGetsTimeRow() {
        App.init(RuntimeEnvironment.getApplication());
        SystemConversation conversation = new SystemConversation(
                new SnapPlayRecyclerView(RuntimeEnvironment.getApplication()), new MsgConversationModel());
        new MsgListAdapter(conversation);

        long start = 1_700_000_000_000L;
        conversation.addItem(message(start), false);
        conversation.addItem(message(start + 10 * 60 * 1000), false);
        conversation.addItem(message(start + 11 * 60 * 1000), false);

        int timeRows = 0;
        for (Object item : conversation.getItems()) {
            if (item instanceof TimeItemViewControl.TimeParam) {
                timeRows++;
            }
        }
        assertEquals(2, timeRows);
        conversation.onDestroy();
    }

    private static MsgItemModel message(long time) {
        MsgItemModel model = new MsgItemModel();
        model.setTime(time);
        return model;
    }
}
