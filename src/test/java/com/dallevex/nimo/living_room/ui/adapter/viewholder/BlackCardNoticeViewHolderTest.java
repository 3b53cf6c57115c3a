package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.BlackCardNotice;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game room's public-screen row for a card bought in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackCardNoticeViewHolderTest {

    @Test
    public void gameRoomRowShowsAnchorNameWithPercentAndEndsWithTheIcon() {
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
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        GameChatViewHolderFactory factory = new GameChatViewHolderFactory(true);
        BaseLivingRoomViewHolder holder = factory.createViewHolder(list, 39);

        factory.bindViewHolder(holder, 0, new LivingRoomMessageEvent<>(39, new BlackCardNotice("Top 1%", "Mia", 2)));

        Spanned text = (Spanned) ((TextView) holder.itemView.findViewById(huya.com.libcommon.R.id.tv_message_text)).getText();
        String shown = text.toString();
        assertEquals(" Top 1%:", shown.substring(0, 8));
        // The trailing icon covers the padding space, not the text's last character.
        assertEquals(' ', shown.charAt(shown.length() - 1));
        assertEquals(1, text.getSpans(shown.length() - 1, shown.length(), VerticalImageSpan.class).length);
    }
}
