package com.dallevex.nimogameassist.adapter.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The message centre list: a recycled row shows the title of the conversation bound to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgCenterAdapterTest {

    @Test
    public void recycledRowShowsItsOwnTitle() {
        Application context = RuntimeEnvironment.getApplication();
        App.init(context);
        MsgCenterAdapter adapter = new MsgCenterAdapter(context);
        adapter.setDataList(Arrays.asList(conversation(5L, "Ann"), conversation(2L, "Bob")));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals("Bob", ((TextView) holder.itemView.findViewById(R.id.msg_title)).getText().toString());
    }

    private static SwipeDataBean conversation(long sessionId, String name) {
        SwipeDataBean data = new SwipeDataBean();
        data.setSessionId(sessionId);
        data.setName(name);
        return data;
    }
}
